/*
 * Shows an HTML description fetched through the presenter inside a WebView. initView does nothing,
 * and initData requests the text as soon as the data phase starts. The presenter answers through
 * postStoreDescSuccess, which renders non-empty text, or postStoreDescError, which leaves the page
 * as it is.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.IntroductionToIntegralView;
import com.example.farmingmasterymaster.ui.main.presenter.IntroductionToIntegralPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

public class IntroductionToIntegralActivity extends MvpActivity<IntroductionToIntegralView, IntroductionToIntegralPresenter> implements IntroductionToIntegralView {
    @BindView(R.id.tb_introductionToIntegral)
    TitleBar tbIntroductionToIntegral;
    @BindView(R.id.web_content)
    WebView webContent;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction_to_integral;
    }

    @Override
    protected void initData() {
        // The request needs no arguments from the intent; the result comes back through one of the
        // two callbacks below.
        mPresenter.getStoreDesc();
    }

    @Override
    protected IntroductionToIntegralPresenter createPresenter() {
        return new IntroductionToIntegralPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_introductionToIntegral;
    }

    @Override
    public void postStoreDescSuccess(String str) {
        // Empty or null text is skipped, so the WebView keeps whatever it showed before.
        if (EmptyUtils.isNotEmpty(str)) {
            WebViewUtils.setH5Data(webContent, str);
        }
    }

    /**
     * Nothing is shown on failure, so the WebView keeps whatever it showed before and no message
     * appears.
     */
    @Override
    public void postStoreDescError(BaseBean baseBean) {

    }

}
