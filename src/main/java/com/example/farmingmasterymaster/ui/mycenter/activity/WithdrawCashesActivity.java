/*
 * Lets the user withdraw their balance to a WeChat account, an Alipay account or a chosen bank
 * card. Work is split MVP-style: the activity checks input and shows results, and the presenter
 * makes the requests and answers through the post* callbacks. initData asks for the balance and
 * the bound accounts, and those replies fill personInfo and the account fields. Tapping a method
 * title sets type and switches which input row shows; submit then runs check() and calls the
 * presenter method for that type. Bank cards and Alipay accounts arrive through onActivityResult,
 * while a WeChat account is bound through the Umeng authorization flow and getInfo, after which
 * the bound accounts are reloaded.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.BindAccountInfoBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.WithdrawCashesView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.WithdrawCashesPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.youth.banner.util.LogUtils;

import java.math.BigDecimal;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawCashesActivity extends MvpActivity<WithdrawCashesView, WithdrawCashesPresenter> implements WithdrawCashesView, View.OnClickListener {
    @BindView(R.id.tb_withdraw_cash_title)
    TitleBar tbWithdrawCashTitle;
    @BindView(R.id.iv_wechat_tag)
    ImageView ivWechatTag;
    @BindView(R.id.rl_wechat_title)
    RelativeLayout rlWechatTitle;
    @BindView(R.id.tv_wechat_title)
    TextView tvWechatTitle;
    @BindView(R.id.rl_wechat_content)
    RelativeLayout rlWechatContent;
    @BindView(R.id.iv_alipay_tag)
    ImageView ivAlipayTag;
    @BindView(R.id.rl_alipay_title)
    RelativeLayout rlAlipayTitle;
    @BindView(R.id.tv_alipay_title)
    TextView tvAlipayTitle;
    @BindView(R.id.rl_alipay_content)
    RelativeLayout rlAlipayContent;
    @BindView(R.id.iv_bank_tag)
    ImageView ivBankTag;
    @BindView(R.id.rl_bank_title)
    RelativeLayout rlBankTitle;
    @BindView(R.id.tv_bank_title)
    TextView tvBankTitle;
    @BindView(R.id.rl_bank_content)
    RelativeLayout rlBankContent;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    //微信啦
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.et_wechat)
    ClearEditText etWechat;
    //支付宝
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.et_alipay)
    ClearEditText etAlipay;
    //银行卡
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_money)
    ClearEditText etMoney;//提现的金额
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;//总提现的金额
    @BindView(R.id.tv_get_money)
    TextView tvGetMoney;//点击全部提现
    @BindView(R.id.iv_wechat_del)
    ImageView ivWechatDel;//清空绑定按钮

    /**
     * Starting at 1 makes WeChat the method in effect before any title is tapped. The submit
     * switch does nothing for a value outside 1 to 3.
     */
    private int type = 1;//提现方式 1微信，2支付宝，3银行卡

    /**
     * Shared by authListener and getInfo, which show it when a Umeng call starts and close it on
     * every outcome.
     */
    private ProgressDialog dialog;
    /**
     * Set only from BankListActivity's result. The bank branch of submit reads its id.
     */
    private BankBean bankBean;
    /**
     * Latest profile from postPersonInfoSuccess, or null until the first load succeeds. check()
     * and the withdraw-all link read its money string.
     */
    private PersonInfoBean personInfo;

    @Override
    protected void initView() {
        // The dialog must exist before any click can reach the Umeng listeners that show it.
        dialog = new ProgressDialog(getActivity());
        initListener();
        //限制EditText的最多2 位小数
        ViewHelper.limitTwoDecimal(etMoney);
    }

    /**
     * Every listener is this activity, so onClick tells the views apart by id.
     */
    private void initListener() {
        rlWechatTitle.setOnClickListener(this);
        rlAlipayTitle.setOnClickListener(this);
        rlBankTitle.setOnClickListener(this);
        rlBankContent.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);
        tvGetMoney.setOnClickListener(this);
        etWechat.setOnClickListener(this);
        rlAlipayContent.setOnClickListener(this);
        etWechat.setOnClickListener(this);
        etAlipay.setOnClickListener(this);
        etBank.setOnClickListener(this);
        ivWechatDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat_title:
                // type picks the submit branch. The two helpers keep the selected icon and the
                // visible input row in step with it.
                type = 1;
                setViewDrawableLeft(true, false, false);
                setViewVisibile(true, false, false);
                break;
            case R.id.rl_alipay_title:
                type = 2;
                setViewDrawableLeft(false, true, false);
                setViewVisibile(false, true, false);
                break;
            case R.id.rl_bank_title:
                type = 3;
                setViewDrawableLeft(false, false, true);
                setViewVisibile(false, false, true);
                break;
            case R.id.btn_sumbit:
                // Each branch first requires its own account field to have text and toasts if it
                // is empty, then runs check(). Only when both pass is a request sent.
                if (EmptyUtils.isNotEmpty(type)) {
                    switch (type) {
                        case 1:
                            if (EmptyUtils.isEmpty(etWechat.getText().toString())) {
                                ToastUtils.showCenterToast("请填写微信账号信息");
                                return;
                            }
                            if (check()) {
                                // A WeChat withdrawal sends only the amount text; the account is
                                // the one bound on the server side.
                                mPresenter.getMoneyOfWechat(etMoney.getText().toString());
                            }
                            break;
                        case 2:
                            if (EmptyUtils.isEmpty(etAlipay.getText().toString())) {
                                ToastUtils.showCenterToast("请填写支付宝账号信息");
                                return;
                            }
                            if (check()) {
                                // Alipay reuses withdrawCashOfBank, with an empty card id and the
                                // account text as the third argument.
                                mPresenter.withdrawCashOfBank("", etMoney.getText().toString(), etAlipay.getText().toString());
                            }
                            break;
                        case 3:
                            if (EmptyUtils.isEmpty(etBank.getText().toString())) {
                                ToastUtils.showCenterToast("请选择要提现的银行卡账号");
                                return;
                            }
                            if (check()) {
                                // The card id comes from bankBean and the amount goes as typed,
                                // e.g. "12.50", once check() has accepted it.
                                mPresenter.withdrawCashOfBank(String.valueOf(bankBean.getId()), etMoney.getText().toString(), "");
                            }
                            break;
                    }
                }
                break;
            case R.id.rl_bank_content:
            case R.id.et_bank:
                // Request code 158 pairs with result code 159 in onActivityResult.
                Intent intent = new Intent(WithdrawCashesActivity.this, BankListActivity.class);
                startActivityForResult(intent, 158);
                break;
            case R.id.rl_alipay_content:
            case R.id.et_alipay:
                // Request code 159 pairs with result code 160, which makes onActivityResult reload
                // the bound accounts.
                startActivityForResult(new Intent(this, BindAlipayActivity.class), 159);
                break;
            case R.id.et_wechat:
                // The config is applied before the authorization check. If the user is not yet
                // authorized, doOauthVerify runs first and authListener calls getInfo when it
                // completes; otherwise getInfo runs at once.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                if (!UMShareAPI.get(getActivity()).isAuthorize(getActivity(), SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    getInfo(SHARE_MEDIA.WEIXIN);//获取用户信息
                }
                break;
            case R.id.tv_get_money://点击全部提现
                // Withdraw-all copies the balance string into the amount field unchanged. Nothing
                // happens until personInfo has loaded with a money value.
                if (EmptyUtils.isNotEmpty(personInfo) && EmptyUtils.isNotEmpty(personInfo.getMoney())) {
                    etMoney.setText(personInfo.getMoney());
                }
                break;
            case R.id.iv_wechat_del:
                // On success postUnBindWechatAccountSuccess reloads the bound accounts, which
                // hides the delete icon again.
                mPresenter.unBindWechatAccount();
                break;
        }
    }

    /**
     * Checks run in a fixed order: zero balance, empty input, non-positive amount, amount above
     * balance. Only the first failure is toasted. A missing or empty balance counts as zero, and
     * otherwise both money strings must parse with new BigDecimal, which throws
     * NumberFormatException otherwise.
     */
    private boolean check() {
        // Both money strings are compared as BigDecimal, so decimal amounts compare exactly,
        // without float rounding.
        if (EmptyUtils.isEmpty(personInfo) || EmptyUtils.isEmpty(personInfo.getMoney())) {
            ToastUtils.showCenterToast("没有要提取的现金,继续努力");
            return false;
        }
        BigDecimal balance = new BigDecimal(personInfo.getMoney());
        if (balance.compareTo(BigDecimal.ZERO) == 0) {
            ToastUtils.showCenterToast("没有要提取的现金,继续努力");
            return false;
        }
        if (EmptyUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.showCenterToast("请填写要提现的金额");
            return false;
        }
        BigDecimal editMoney = new BigDecimal(etMoney.getText().toString());
        // compareTo ignores scale, so an input of "0.00" counts as zero here, and so does a
        // balance of "0.0" above.
        int result = editMoney.compareTo(BigDecimal.ZERO);
        if (result == 0) {
            ToastUtils.showCenterToast("填写的金额不能为0");
            return false;
        } else if (result == -1) {
            ToastUtils.showCenterToast("填写的金额不能小于0");
            return false;
        } else {
            // Example: balance 10.00 with input 10.5 gives -1 and is refused. Input 10 equals the
            // balance, gives 0, and passes.
            if (balance.compareTo(editMoney) == -1) {
                ToastUtils.showCenterToast("填写的金额不能大于总金额");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    protected void initData() {
        // The two requests are answered through separate callbacks, postPersonInfo* and
        // postBindAccountInfo*.
        mPresenter.getPersonInfo();
        mPresenter.getBindAccountInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cashes;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_withdraw_cash_title;
    }


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        //跳转到提现记录
        startActivity(WithdrawCashesHistoryActivity.class);
    }

    @Override
    protected WithdrawCashesPresenter createPresenter() {
        // The presenter gets this activity twice, as context and as the view it reports to.
        return new WithdrawCashesPresenter(WithdrawCashesActivity.this, this);
    }

    private void setViewDrawableLeft(boolean wechat, boolean alipay, boolean bank) {
        // Each caller passes exactly one true, so exactly one label gets the selected icon and the
        // other two get the normal one.
        ViewUtils.setRight(this, tvWechat, wechat ? R.mipmap.icon_select_selected : R.mipmap.icon_select_norma);
        ViewUtils.setRight(this, tvAlipay, alipay ? R.mipmap.icon_select_selected : R.mipmap.icon_select_norma);
        ViewUtils.setRight(this, tvBank, bank ? R.mipmap.icon_select_selected : R.mipmap.icon_select_norma);
    }

    public void setViewVisibile(boolean wechat, boolean alipay, boolean bank) {
        // GONE removes the hidden rows from layout, so only the chosen method's input row takes
        // space.
        rlWechatContent.setVisibility(wechat ? View.VISIBLE : View.GONE);
        rlAlipayContent.setVisibility(alipay ? View.VISIBLE : View.GONE);
        rlBankContent.setVisibility(bank ? View.VISIBLE : View.GONE);
    }

    @Override
    public void postGetMoneySuccess() {
        // The amount is cleared and the balance reloaded, so personInfo and the shown total
        // reflect the deducted funds.
        etMoney.setText("");
        // Same as the bank success path: clear the amount and reload the balance.
        mPresenter.getPersonInfo();
        ToastUtils.showCenterToast("申请银行卡提取现金成功,请耐心等待结果");
    }

    @Override
    public void postGetMoneyError(BaseBean bean) {
        // A null error bean shows nothing, and the user gets no message. The other error callbacks
        // do the same.
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean data) {
        // Null data keeps the earlier personInfo. An empty money value shows a blank total, and
        // check() then refuses every submit.
        if (EmptyUtils.isNotEmpty(data)) {
            this.personInfo = data;
            tvTotalMoney.setText(EmptyUtils.isEmpty(data.getMoney()) ? "" : data.getMoney());
        }
    }

    @Override
    public void postPersonInfoError(BaseBean bean) {
    }

    @Override
    public void postGetMoneyOfWechatSuccess() {
        etMoney.setText("");
        // The balance is reloaded so the next check() compares against the reduced amount.
        mPresenter.getPersonInfo();
        ToastUtils.showCenterToast("申请微信提取现金成功,请耐心等待结果");
    }

    @Override
    public void postGetMoneyOfWechatError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postGetMoneyOfAlipaySuccess() {
        etMoney.setText("");
        mPresenter.getPersonInfo();
        ToastUtils.showCenterToast("申请支付宝提取现金成功,请耐心等待结果");
    }

    @Override
    public void postGetMoneyOfAlipayError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postBindAccountInfoSuccess(BindAccountInfoBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // A bound WeChat name fills the field and shows the delete icon. Otherwise a bind
            // prompt is set as the hint and the icon is hidden.
            if (EmptyUtils.isNotEmpty(bean.getWx())) {
                etWechat.setText(bean.getWx());
                ivWechatDel.setVisibility(View.VISIBLE);
            } else {
                etWechat.setHint("点击绑定");
                ivWechatDel.setVisibility(View.GONE);
            }

            if (EmptyUtils.isNotEmpty(bean.getZfb())) {
                // The Alipay account is shown the same way, but this row has no delete icon.
                etAlipay.setText(bean.getZfb());
            } else {
                etAlipay.setHint("去绑定");
            }
        }
    }

    @Override
    public void postBindAccountInfoError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postBindWechatAccountSuccess() {
        ToastUtils.showCenterToast("微信绑定成功");
        // Reloading the bound accounts makes the field and delete icon match what the server now
        // holds.
        mPresenter.getBindAccountInfo();
    }

    @Override
    public void postBindWechatAccountError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void postUnBindWechatAccountSuccess() {
        ToastUtils.showCenterToast("微信解除绑定成功");
        mPresenter.getBindAccountInfo();
    }

    @Override
    public void postUnBindWechatAccountError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The card is taken only when both codes match and data is not null; the card number then
        // fills etBank.
        if (requestCode == 158 && resultCode == 159 && EmptyUtils.isNotEmpty(data)) {
            bankBean = (BankBean) data.getSerializableExtra("data");
            etBank.setText(EmptyUtils.isEmpty(bankBean.getCar()) ? "" : bankBean.getCar());
        }

        // The Alipay screen signals a change with result code 160, and the accounts are then
        // fetched again, not read from the intent.
        if (requestCode == 159 && resultCode == 160) {
            mPresenter.getBindAccountInfo();
        }
    }

    /**
     * Used only when WeChat is not yet authorized. Completion goes on to getInfo; error and cancel
     * just close the dialog and toast.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            SocializeUtils.safeShowDialog(dialog);
            LogUtils.e("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.e("授权完成");
            SocializeUtils.safeCloseDialog(dialog);
            ToastUtils.showToast("成功了");
            // getInfo then shows the same dialog again for the profile fetch.
            getInfo(share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            SocializeUtils.safeCloseDialog(dialog);
            LogUtils.e("授权失败");
            ToastUtils.showToast("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            SocializeUtils.safeCloseDialog(dialog);
            LogUtils.e("授权开始取消");
            ToastUtils.showToast("取消");
        }
    };

    /**
     * Fetches the platform profile and, for WeChat, binds it through the presenter. The result
     * arrives via postBindWechatAccountSuccess, which reloads the accounts.
     */
    private void getInfo(final SHARE_MEDIA platform) {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                SocializeUtils.safeCloseDialog(dialog);
                StringBuilder sb = new StringBuilder();
                for (String key : map.keySet()) {
                    sb.append(key).append(" : ").append(map.get(key)).append("\n");
                }
                // The profile map is wrapped as JSON so getString throws JSONException for a
                // missing key. The catch then skips both the displayed name and the bind call.
                JSONObject json = new JSONObject(map);
                try {
                    String uid = json.getString("uid");
                    String name = json.getString("name");
                    // gender is read but not kept, yet a missing gender still throws and stops the
                    // bind.
                    json.getString("gender");
                    String iconurl = json.getString("iconurl");
                    // The name shown here is replaced by the server value when the accounts reload
                    // after a successful bind.
                    etWechat.setText(name);
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        mPresenter.bindWechatAccount(uid, name, iconurl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                SocializeUtils.safeCloseDialog(dialog);
            }
        });
    }
}
