/*
 * Error-report screen for a knowledge entry. It reads the entry id from the intent. It asks the
 * presenter for the current user's profile to fill an avatar, name and position header. On submit
 * it sends the id, non-empty text, stored token and the number 2 through the presenter's feedback
 * call. Presenter callbacks decide the outcome. Success closes the screen with a toast, a failed
 * report toasts the server message, and a failed profile load is ignored.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.FarmingKnowledgeReportErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class FarmingKnowledgeReportErrorActivity
        extends MvpActivity<FarmingKnowledgeReportErrorView, FarmingKnowledgeReportErrorPresenter>
        implements FarmingKnowledgeReportErrorView {

    @BindView(R.id.tb_reprot)
    TitleBar tbReprot;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    private String type = "";
    /**
     * Stays null when the intent lacks an "id" extra, and is sent as null on submit.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farming_knowledge_report_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        initListener();
    }

    @Override
    protected void initData() {
        // Profile loading starts here, independently of submission. The header stays as the layout
        // left it until postPersonInfoSuccess runs.
        mPresenter.getPersonInfo();
    }

    private void initListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a prompt and returns without calling the presenter.
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("请填写要纠错的内容");
                    return;
                }
                // Passes 2 where the feedback screen passes 1 in the same argument position.
                mPresenter.feedback(id, etContent.getText().toString(), SpUtils.getToken(),2);
            }
        });
    }

    @Override
    protected FarmingKnowledgeReportErrorPresenter createPresenter() {
        return new FarmingKnowledgeReportErrorPresenter(this, this);
    }

    @Override
    public void postReportErrorResultSuccess() {
        // finish() only requests closing, so the toast that follows is still issued.
        finish();
        ToastUtils.showToast("报错成功");
    }

    @Override
    public void postReportErrorResultError(BaseBean data) {
        // Only a non-empty result produces a toast. The server's msg text is appended right after
        // the fixed prefix, with no separator.
        if (EmptyUtils.isNotEmpty(data)) {
            ToastUtils.showToast("报错失败" + data.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean data) {
        // An empty profile result leaves the avatar, name and position untouched.
        if (EmptyUtils.isNotEmpty(data)) {
            // The avatar loads only when a picture value exists; otherwise the image view keeps
            // its layout default.
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(this).load(data.getPic()).into(ivAvaral);
            }
            // A missing name sets empty text, so the label is cleared instead of showing null.
            tvName.setText(EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 2 shows the position line, and types 1 and 3 hide it. Any other value, for
                // example 4, falls to default and leaves visibility as it was.
                switch (data.getType()) {
                    case 1:
                        tvPosition.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvPosition.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvPosition.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            } else {
                // Without a type value, the position line is hidden.
                tvPosition.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void postPersonInfoError(BaseBean data) {

    }
}
