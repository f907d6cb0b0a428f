/*
 * Shows the user agreement or the privacy agreement in a WebView, chosen by the "type" extra: "1"
 * selects the user agreement and "2" the privacy one. initView sets the title from the type, and
 * initData asks UserAgreementPresenter for the matching text, which comes back through a success
 * callback and is loaded as HTML. initData reads the type that initView stored, so it depends on
 * initView running first. A missing or other type leaves the title unchanged and loads nothing,
 * and the error callbacks do nothing.
 */
package com.example.farmingmasterymaster.ui.loginnew.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.loginnew.iview.UserAgreementView;
import com.example.farmingmasterymaster.ui.loginnew.presenter.UserAgreementPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.hjq.bar.TitleBar;

/**
 * 用户协议与隐私协议界面
 */
public class UserAgreementActivity extends MvpActivity<UserAgreementView, UserAgreementPresenter> implements UserAgreementView {


    @BindView(R.id.tv_setting_agreement)
    TitleBar tvSettingAgreement;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Stays null when the extra is absent, which makes both switches skip all their cases.
     */
    private String type;


    @Override
    protected void initView() {
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }
            if (EmptyUtils.isNotEmpty(type)) {
                switch (type) {
                    case "1":
                        tvSettingAgreement.setTitle("用户协议");
                        break;
                    case "2":
                        tvSettingAgreement.setTitle("隐私协议");
                        break;
                }
            }
        }
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case "1":
                    //用户协议
                    mPresenter.getUserAgreement();
                    break;
                case "2":
                    mPresenter.getPrivateAgreement();
                    break;
            }
        }
    }

    @Override
    protected UserAgreementPresenter createPresenter() {
        return new UserAgreementPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tv_setting_agreement;
    }

    @Override
    public void postUserAgreementResultSuccess(String info) {
        // Empty text leaves the WebView as it was.
        if (EmptyUtils.isNotEmpty(info)) {
            WebViewUtils.setHtmlData(webView, info);
        }
    }

    @Override
    public void postUserAgreementResultError(BaseBean baseBean) {

    }

    @Override
    public void postPrivateAgreementResultSuccess(String info) {
        // Loaded the same way as the user agreement, into the same WebView.
        if (EmptyUtils.isNotEmpty(info)) {
            WebViewUtils.setHtmlData(webView, info);
        }
    }

    @Override
    public void postPrivateAgreementResultError(BaseBean baseBean) {

    }
}
