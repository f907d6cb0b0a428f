/*
 * Screen whose initData asks the presenter for the posting rules; the presenter answers through
 * postWikiRulesResultSuccess with an HTML string or through postWikiRulesResultError. A success
 * hands the markup to WebViewUtils for display, and the web view's touch listener claims each
 * gesture from its parents.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.WikiRulesView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.WikiRulesPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

/**
 * Shows the wiki (encyclopedia) posting rules as HTML in a WebView. The presenter fetches the
 * content.
 */
public class WikiRulesActivity extends MvpActivity<WikiRulesView, WikiRulesPresenter> implements WikiRulesView {
    @BindView(R.id.tb_wiki_rules)
    TitleBar tbWikiRules;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_rules;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_wiki_rules;
    }

    @Override
    protected void initView() {
        // The listener runs on every touch event, so the claim is renewed for each step of a
        // gesture.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep parent views from intercepting touches meant for the web view, which still
                // handles the touch itself.
                ((WebView) v).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getWikiRules();
    }

    @Override
    protected WikiRulesPresenter createPresenter() {
        return new WikiRulesPresenter(this, this);
    }

    @Override
    public void postWikiRulesResultSuccess(String data) {
        // A null or empty reply is not loaded, so the web view keeps whatever it showed before,
        // blank on first load.
        if (EmptyUtils.isNotEmpty(data)) {
            WebViewUtils.setH5Data(webView, data);
        }
    }

    /**
     * Failures are not reported here, so the page simply stays as it was.
     */
    @Override
    public void postWikiRulesResultError(BaseBean error) {

    }
}
