/*
 * Shows an explanatory page that the presenter supplies as a string. `initData` starts the
 * request, and `postDescResultSuccess` renders a non-empty result into the WebView through
 * `WebViewUtils.setH5Data`. An empty result or an error leaves the WebView as it was.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.analysis.iview.AnalysisDescView;
import com.example.farmingmasterymaster.ui.analysis.presenter.AnalysisDescPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

/**
 * Describe：分析说明
 */
public class AnalysisDescActivity extends MvpActivity<AnalysisDescView, AnalysisDescPresenter> implements AnalysisDescView {

    /**
     * Filled by `AnalysisDescActivity_ViewBinding` and used only when a result arrives.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tb_analysis_desc)
    TitleBar tbAnalysisDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_desc;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_analysis_desc;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The page arrives later through `postDescResultSuccess`, not as a return value.
        mPresenter.getAnalyDesc();
    }

    @Override
    protected AnalysisDescPresenter createPresenter() {
        return new AnalysisDescPresenter(this, this);
    }

    @Override
    public void postDescResultSuccess(String data) {
        // An empty or null string is skipped, so the WebView is not loaded with nothing.
        if (EmptyUtils.isNotEmpty(data)) {
            WebViewUtils.setH5Data(webView, data);
        }
    }

    @Override
    public void postDescResultError(BaseBean baseBean) {

    }
}
