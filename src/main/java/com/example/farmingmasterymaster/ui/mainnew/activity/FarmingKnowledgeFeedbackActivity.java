/*
 * Feedback screen for a knowledge entry. It reads an entry id from the launching intent and
 * refuses to submit until some text is typed. It then hands the id, the text, the stored token and
 * the number 1 to its presenter. The presenter answers through postFeedbackResultSuccess, which
 * closes the screen and shows a toast, or through postFeedbackResultError, which does nothing.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeFeedbackView;
import com.example.farmingmasterymaster.ui.mycenter.FarmingKnowledgeFeedbackPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;

/**
 * Description: 农情百科反馈页面
 */
public class FarmingKnowledgeFeedbackActivity extends MvpActivity<FarmingKnowledgeFeedbackView, FarmingKnowledgeFeedbackPresenter>
        implements FarmingKnowledgeFeedbackView {

    @BindView(R.id.tb_feedback)
    TitleBar tbFeedback;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    /**
     * Stays null when the intent carries no "id" extra; submit then passes null as the id.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farming_knowledge_feedback;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_feedback;
    }

    @Override
    protected void initView() {
        // Both checks guard the read, so a launch without the extra leaves id untouched instead of
        // failing.
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        initListener();

    }

    private void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt toast and returns before any request is made.
                if (EmptyUtils.isEmpty(etFeedbackContent.getText().toString())) {
                    ToastUtils.showToast("请填写反馈内容");
                    return;
                }
                LogUtils.e("反馈页面" + id);
                // The report-error screen makes the same presenter call shape but passes 2 in this
                // last argument, where this screen passes 1.
                mPresenter.feedback(id, etFeedbackContent.getText().toString(), SpUtils.getToken(),1);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FarmingKnowledgeFeedbackPresenter createPresenter() {
        return new FarmingKnowledgeFeedbackPresenter(this,this);
    }

    @Override
    public void postFeedbackResultSuccess() {
        // finish() only requests closing, so the toast call that follows still runs.
        finish();
        ToastUtils.showToast("反馈成功");
    }

    @Override
    public void postFeedbackResultError(BaseBean data) {

    }
}
