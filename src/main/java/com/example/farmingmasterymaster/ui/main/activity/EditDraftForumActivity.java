/*
 * Screen for editing a forum draft. It binds title, content, region and image views over the
 * activity_post layout and creates a ReportForumPresenter with this activity as both arguments.
 * Its report callbacks, initView and initData have empty bodies, so a success or failure reported
 * to it changes nothing on screen. It returns 0 as its title bar id, unlike CirclePostActivity,
 * which returns its bar's id.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.ReportForumView;
import com.example.farmingmasterymaster.ui.main.presenter.ReportForumPresenter;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

public class EditDraftForumActivity extends MvpActivity<ReportForumView, ReportForumPresenter> implements ReportForumView {
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.tv_add_offer_region)
    TextView tvAddOfferRegion;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.et_title)
    ClearEditText etTitle;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.et_post_forum_content)
    EditText etPostForumContent;
    @BindView(R.id.tb_post_title)
    TitleBar tbPostTitle;

    // 提交发帖信息
    @Override
    public void postForumReportSuccess() {

    }

    @Override
    public void postForumReportError(BaseBean bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after super.onCreate, so the lookup sees whatever view
        // hierarchy the base activity has set up by that point; a missing id throws here.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected ReportForumPresenter createPresenter() {
        return new ReportForumPresenter(this, this);
    }
}
