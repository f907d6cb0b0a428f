/*
 * Shows page content fetched by the presenter in an embedded web view. initData requests the
 * content, and the success callback passes non-empty content to WebViewUtils.setH5Data, so an
 * empty result leaves the page blank. A touch listener keeps parent views from taking over
 * gestures that start on the web view.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferRuleView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AddOfferRulePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

public class AddOfferRuleActivity extends MvpActivity<AddOfferRuleView, AddOfferRulePresenter> implements AddOfferRuleView {
    @BindView(R.id.tb_rules_desc)
    TitleBar tbRulesDesc;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_offer_rule;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_rules_desc;
    }

    @Override
    protected void initView() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep parent views from intercepting touches meant for the web view
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                // Returning false still lets the web view receive and handle the touch itself, so
                // it scrolls normally once the parent has been told not to intercept.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // The reply arrives in postAddOfferRuleResultSuccess or postAddOfferRuleResultError.
        mPresenter.getAddOfferRule();
    }

    @Override
    protected AddOfferRulePresenter createPresenter() {
        return new AddOfferRulePresenter(this, this);
    }

    @Override
    public void postAddOfferRuleResultSuccess(String ruleResult) {
        if (EmptyUtils.isNotEmpty(ruleResult)) {
            WebViewUtils.setH5Data(webView, ruleResult);
        }
    }

    @Override
    public void postAddOfferRuleResultError(BaseBean baseBean) {

    }
}
