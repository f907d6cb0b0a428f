/*
 * Screen with a title bar and a WebView that shows HTML content fetched by its presenter. initData
 * asks the presenter for the content, and the presenter answers through postAboutAppInfoSuccess or
 * postAboutAppInfoError. Only a non-empty success result is passed to WebViewUtils.setH5Data for
 * display.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.DescAboutAppView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.DescAboutAppPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

public class DescAboutAppActivity extends MvpActivity<DescAboutAppView, DescAboutAppPresenter> implements DescAboutAppView {
    @BindView(R.id.tb_desc_title)
    TitleBar tbDescTitle;
    @BindView(R.id.web_view)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_desc_about_app;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_desc_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The request starts as soon as the base class runs initData. Nothing here shows a loading
        // state.
        mPresenter.getAboutAppInfo();
    }

    @Override
    protected DescAboutAppPresenter createPresenter() {
        return new DescAboutAppPresenter(this,this);
    }

    @Override
    public void postAboutAppInfoSuccess(String content) {
        // An empty or null result leaves the WebView as it was, with no message shown.
        if (EmptyUtils.isNotEmpty(content)){
            WebViewUtils.setH5Data(webView,content);
        }
    }

    /**
     * Failures are ignored, so the WebView keeps whatever it last showed.
     */
    @Override
    public void postAboutAppInfoError(BaseBean baseBean) {

    }
}
