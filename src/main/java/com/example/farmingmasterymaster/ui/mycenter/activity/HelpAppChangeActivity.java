/*
 * Feedback screen. The submit button reads the text box and rejects blank input with a toast;
 * otherwise it hands the trimmed text to the presenter, which reports back through
 * postFeedBackSuccess or postFeedBackError. On success the screen shows a toast and closes itself.
 * On error, code 401 clears stored preferences and opens login, and any other code shows the
 * server's message.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.HelpAppChangeView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.HelpAppChangePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;

/**
 * function: 意见反馈
 */
public class HelpAppChangeActivity extends MvpActivity<HelpAppChangeView, HelpAppChangePresenter> implements
        HelpAppChangeView {
    /**
     * These fields have no access modifier, so the binding class in the same package can assign
     * them and null them again.
     */
    @BindView(R.id.tb_help_title)
    TitleBar tbHelpTitle;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;


    @Override
    protected HelpAppChangePresenter createPresenter() {
        return new HelpAppChangePresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_app_change;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_help_title;
    }

    @Override
    protected void initView() {
        initListener();
    }


    private void initListener() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, so "   " becomes "" and
                // only the prompt toast appears.
                String inputMsg = etFeedbackContent.getText().toString().trim();
                if (EmptyUtils.isEmpty(inputMsg)) {
                    ToastUtils.showCenterToast("请填写你要反馈的内容");
                } else {
                    // The text is read and trimmed again instead of reusing inputMsg, which gives
                    // the same string.
                    mPresenter.feedback(etFeedbackContent.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void postFeedBackSuccess() {
        ToastUtils.showCenterToast("反馈问题提交成功");
        finish();
    }

    @Override
    public void postFeedBackError(BaseBean baseBean) {
        // A null error bean is ignored, with no toast and no navigation.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                // This screen does not call finish here, so it stays on the back stack behind the
                // login screen.
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
}
