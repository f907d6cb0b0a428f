/*
 * Shows the detail of one livestock record as a web page inside a WebView. initView takes the
 * record id from the starting intent and enables JavaScript, DOM storage, geolocation and file
 * access, with a wide viewport fitted to the screen and no zoom buttons. It then loads the page
 * URL with the stored token and the id as query parameters. initData sends the user to the login
 * screen and closes this one when no token is stored. The inner client keeps every followed link
 * inside the same WebView.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.FileManagerDetailView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.FileManagerDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;

/**
 * @Description 档案管理详情
 */
public class FileManagerDetailActivity extends MvpActivity<FileManagerDetailView, FileManagerDetailPresenter> implements FileManagerDetailView {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tb_file_manager_detail)
    TitleBar tbFileManagerDetail;

    private String url = "http://h5.example/h5/#/pages/analyse/analyse";
    /**
     * Record id read from the intent key id, which FileManagerActivity sets. It stays null when
     * the extra is absent, and string concatenation then puts the text null into the query.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_manager_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_file_manager_detail;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        webView.setHorizontalScrollBarEnabled(false);
        // 设置WebView属性，能够执行Javascript脚本
        webView.getSettings().setDatabaseEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);//允许加载网络图片
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false); // 隐藏缩放按钮
        webView.requestFocus(); // 使页面获取焦点
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The token and id are appended as query parameters. A missing token yields an empty or
        // null value in the query.
        webView.loadUrl(url+"?token="+ SpUtils.getToken()+"&id="+id);
        webView.setWebViewClient(new webViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs at the start of every page load, so both named interfaces are removed
                // again for each page.
                view.removeJavascriptInterface("access...");
                view.removeJavascriptInterface("acc...");
            }
        });
    }

    @Override
    protected void initData() {
        // An empty token clears stored preferences, opens the login screen and finishes this one.
        if (EmptyUtils.isNotEmpty(SpUtils.getToken())){
            if(EmptyUtils.isNotEmpty(id)){
                SpUtils.getToken();
            }
        }else{
            SpUtils.clear();
            startActivity(LoginActivity.class);
            finish();
        }


    }

    @Override
    protected FileManagerDetailPresenter createPresenter() {
        return new FileManagerDetailPresenter(this,this);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
