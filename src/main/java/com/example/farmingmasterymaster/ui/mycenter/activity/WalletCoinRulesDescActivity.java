/*
 * Shows the coin rules as HTML in a WebView. initData sends the stored token to the presenter, and
 * its success callback loads the returned markup. An empty result or an error leaves the page
 * blank.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mycenter.iview.WalletCoinRulesDescView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WalletCoinRulesDescPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

/**
 * 文件描述：钱包-金币规则说明界面实现类
 */
public class WalletCoinRulesDescActivity extends MvpActivity<WalletCoinRulesDescView, WalletCoinRulesDescPresenter> implements WalletCoinRulesDescView {

    @BindView(R.id.tb_rules_desc)
    TitleBar tbRulesDesc;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void initView() {
        // Calling requestDisallowInterceptTouchEvent(true) on every touch keeps enclosing
        // scrollable parents from taking over the gesture, so drags scroll the page itself.
        // Returning false still lets the WebView process the event.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        // Runs with whatever token SpUtils currently holds; this screen does no login check of its
        // own before the request.
        mPresenter.getCoinRules(SpUtils.getToken());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_coin_rules_desc;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_rules_desc;
    }

    @Override
    protected WalletCoinRulesDescPresenter createPresenter() {
        return new WalletCoinRulesDescPresenter(this, this);
    }

    @Override
    public void postHistoryResultSuccess(String htmlData) {
        // Null or empty HTML is skipped, so the WebView is never loaded with nothing and keeps its
        // previous content.
        if (EmptyUtils.isNotEmpty(htmlData)) {
            WebViewUtils.setHtmlData(webView, htmlData);
        }
    }

    @Override
    public void postHistoryResultError(BaseBean baseBean) {

    }
}
