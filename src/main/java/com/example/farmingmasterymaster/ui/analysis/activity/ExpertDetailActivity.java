/*
 * Shows one expert's profile. `initData` asks the presenter for the detail, and
 * `posExpertInfoResultSuccess` hands a non-null bean to `setDataForLayout`. That method fills the
 * photo, name, title and an HTML body. Each part is filled only when the bean holds a value for
 * it, and the error callback changes nothing.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AnalysisExportInfoDetailBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.analysis.iview.ExpertDetailView;
import com.example.farmingmasterymaster.ui.analysis.presenter.ExpertDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;

/**
 * Describe：专家详情页面
 */
public class ExpertDetailActivity extends MvpActivity<ExpertDetailView, ExpertDetailPresenter> implements ExpertDetailView {


    @BindView(R.id.tb_expert_desc)
    TitleBar tbExpertDesc;
    @BindView(R.id.iv_expert_image)
    RoundImageView ivExpertImage;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_desc)
    TextView tvExpertDesc;
    @BindView(R.id.expert_desc)
    ConstraintLayout expertDesc;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_expert_desc;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The result arrives through `posExpertInfoResultSuccess`. This call passes no argument
        // from the activity.
        mPresenter.getExpertDetail();
    }

    @Override
    protected ExpertDetailPresenter createPresenter() {
        return new ExpertDetailPresenter(this, this);
    }

    @Override
    public void posExpertInfoResultSuccess(AnalysisExportInfoDetailBean analysisExportInfoDetailBean) {
        // A null bean is ignored, so the views keep their layout defaults.
        if (EmptyUtils.isNotEmpty(analysisExportInfoDetailBean)) {
            setDataForLayout(analysisExportInfoDetailBean);
        }
    }

    @Override
    public void postExpertInfoResultError(BaseBean baseBean) {

    }


    /**
     * The photo and the HTML body are set only when their strings are non-empty, so otherwise the
     * layout defaults stay. The name and title fall back to "" so that a missing value clears any
     * earlier text.
     */
    private void setDataForLayout(AnalysisExportInfoDetailBean analysisExportInfoDetailBean) {
        if (EmptyUtils.isNotEmpty(analysisExportInfoDetailBean.getRpic())) {
            // `Glide.with(this)` ties the load to this activity's lifecycle, so the request stops
            // when the activity is destroyed.
            Glide.with(this).load(analysisExportInfoDetailBean.getRpic()).into(ivExpertImage);
        }
        tvExpertName.setText(EmptyUtils.isEmpty(analysisExportInfoDetailBean.getRname()) ? "" : analysisExportInfoDetailBean.getRname());
        tvExpertDesc.setText(EmptyUtils.isEmpty(analysisExportInfoDetailBean.getRtitle()) ? "" : analysisExportInfoDetailBean.getRtitle());
        if (EmptyUtils.isNotEmpty(analysisExportInfoDetailBean.getRxq())) {
            WebViewUtils.setH5Data(webView, analysisExportInfoDetailBean.getRxq());
        }
    }
}
