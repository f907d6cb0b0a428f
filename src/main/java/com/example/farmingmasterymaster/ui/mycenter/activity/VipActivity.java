/*
 * Runs the membership purchase screen. On every resume the presenter loads two tiers of plans and
 * the user's profile; the plans fill two three-column grids and the profile fills the header.
 * Tapping a plan leaves only that plan selected and clears the other grid. The submit button sends
 * the chosen plan's id, label, prices and tier to BuyVipActivity. Presenter callbacks pass a
 * server order on to Alipay or WeChat, and both success paths post a UserInfoEvent. The activity
 * registers as a pay listener in initView and removes itself in onDestroy; it also takes VipEvent
 * messages through EventBus.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.VipBean;
import com.example.farmingmasterymaster.bean.VipSubBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.event.VipEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.pay.PayListenerUtils;
import com.example.farmingmasterymaster.pay.PayResult;
import com.example.farmingmasterymaster.pay.PayResultListener;
import com.example.farmingmasterymaster.pay.WxPayBean;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceAnalysisClassDialog;
import com.example.farmingmasterymaster.ui.dialog.PayForVipDialog;
import com.example.farmingmasterymaster.ui.dialog.PayPasswordDialog;
import com.example.farmingmasterymaster.ui.mycenter.iview.VipView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.VipPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :开通vip
 */
public class VipActivity extends MvpActivity<VipView, VipPresenter> implements VipView, PayResultListener {
    @BindView(R.id.tb_vip_title)
    TitleBar tbVipTitle;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_user_avaral)
    CircleImageView ivUserAvaral;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.rlv_primary_vip)
    RecyclerView rlvPrimaryVip;
    @BindView(R.id.tv_normal_permissions)
    TextView tvNormalPermissions;
    @BindView(R.id.rlv_senior_vip)
    RecyclerView rlvSeniorVip;
    @BindView(R.id.tv_high_vip_permissions)
    TextView tvHighVipPermissions;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;
    /**
     * Holds the first-tier plans (_$1Bean), while seniorAdapter holds the second-tier plans
     * (_$2Bean); both are created in initRecylerView and must exist before initListener attaches
     * click handlers to them.
     */
    private BaseQuickAdapter<VipBean._$1Bean, BaseViewHolder> primaryAdapter;
    private BaseQuickAdapter<VipBean._$2Bean, BaseViewHolder> seniorAdapter;
    /**
     * Only postCheckPswResultSuccess changes this value; balance payment in showPayDialog goes
     * ahead only when it is above zero, so both the initial -1 and 0 stop the password dialog from
     * opening.
     */
    private int ishasPsw = -1;//-1：初始状态，1：有支付密码 0：没有
    /**
     * Tags the message that carries the Alipay result from the worker thread in loadAliPay back to
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付成功");
                        //刷新信息
                        EventBus.getDefault().post(new UserInfoEvent(10));
                        initData();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast("支付失败");
                    }
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_vip_title;
    }

    @Override
    protected void initData() {

    }

    /**
     * Order matters here: initRecylerView creates both adapters and initListener then sets
     * listeners on them, so swapping the two calls would dereference null adapters.
     */
    @Override
    protected void initView() {
        // Registering here lets onPaySuccess, onPayError and onPayCancel receive payment outcomes;
        // the matching removeListener in onDestroy stops the registry from calling back into a
        // destroyed activity.
        PayListenerUtils.getInstance(this).addListener(this);
        initRecylerView();
        initListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    /**
     * 点击选中效果
     */
    private void initListener() {
        // A tap in the first tier first clears any second-tier selection, then marks only the
        // tapped position. For example, with three plans and a tap on position 1, items 0 and 2
        // become false and item 1 true, and the whole grid is redrawn.
        primaryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener receives the adapter as a wildcard type, so its list is cast back
                // to the first-tier bean type; this is primaryAdapter's own backing list, so the
                // flags set below change the bound items directly.
                List<VipBean._$1Bean> data = (List<VipBean._$1Bean>) adapter.getData();

                if (isHeightVipHasSelected()) {
                    clearHightVipSelectedState();
                }

                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                // A full refresh is needed because the cell that was highlighted before can sit at
                // any position and must be rebound to lose its state.
                primaryAdapter.notifyDataSetChanged();
            }
        });

        // Mirrors the first-tier listener: any first-tier selection is cleared first, so the
        // submit button sees at most the one plan just tapped.
        seniorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<VipBean._$2Bean> data = (List<VipBean._$2Bean>) adapter.getData();

                if (isBasicVipHasSelected()) {
                    clearBasicVipSelectedState();
                }
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelected(true);
                    } else {
                        data.get(i).setSelected(false);
                    }
                }
                seniorAdapter.notifyDataSetChanged();
            }
        });


        // Submit checks the first tier before the second. The label joins the tier name with the
        // plan name, getPrice goes out as realMoney, getMoney goes out as normalMoney, and the
        // tier goes out as "1" or "2". For example, a first-tier plan with id 5 and name X sends
        // id "5", name "初级会员-VipX" and type "1". With nothing selected, only a toast is shown.
        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //初级vip或者是高级vip只能选择一个
                if (isBasicVipHasSelected() || isHeightVipHasSelected()) {
                    if (isBasicVipHasSelected()) {
                        VipBean._$1Bean bean = getBasicVipSelectedData();
                        jumpToBugVipPage(String.valueOf(bean.getId()), "初级会员-Vip" + bean.getName(), bean.getPrice(), bean.getMoney(), String.valueOf(1));
                    } else if (isHeightVipHasSelected()) {
                        VipBean._$2Bean bean = getHighVipSelectedData();
                        jumpToBugVipPage(String.valueOf(bean.getId()), "高级会员-Vip" + bean.getName(), bean.getPrice(), bean.getMoney(), String.valueOf(2));
                    }
                } else {
                    ToastUtils.showToast("请选择要购买的vip");
                }
            }
        });
    }

    /**
     * Puts all five values into the Intent as string extras under the keys id, name, realMoney,
     * normalMoney and type, then starts BuyVipActivity. Renaming a key means changing the code
     * that reads these extras as well.
     */
    public void jumpToBugVipPage(String id, String name, String realMoney, String normalMoney, String type) {
        Intent intent = new Intent(this, BuyVipActivity.class);

        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("realMoney", realMoney);
        intent.putExtra("normalMoney", normalMoney);
        intent.putExtra("type", type);

        startActivity(intent);
    }

    /**
     * Scans the second-tier list in order and returns the first item whose selection flag is
     * present and true, or null when there is none. The submit handler calls
     * isHeightVipHasSelected first, so it does not reach the null return.
     */
    private VipBean._$2Bean getHighVipSelectedData() {
        List<VipBean._$2Bean> data = seniorAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (EmptyUtils.isNotEmpty(data.get(i).isSelected())) {
                if (data.get(i).isSelected()) {
                    return data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Same scan as getHighVipSelectedData, applied to the first-tier list; it returns null when no
     * item is selected or the list is empty.
     */
    private VipBean._$1Bean getBasicVipSelectedData() {
        List<VipBean._$1Bean> data = primaryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (EmptyUtils.isNotEmpty(data.get(i).isSelected())) {
                if (data.get(i).isSelected()) {
                    return data.get(i);
                }
            }
        }
        return null;
    }

    /**
     * 清空基础vip选中状态
     */
    private void clearBasicVipSelectedState() {
        // Resets every first-tier flag and redraws that grid; the second-tier click handler calls
        // this to keep the two tiers from both holding a selection.
        List<VipBean._$1Bean> data = primaryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(false);
        }
        primaryAdapter.notifyDataSetChanged();
    }

    /**
     * 清空高级vip选中状态
     */
    private void clearHightVipSelectedState() {
        List<VipBean._$2Bean> data = seniorAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(false);
        }
        seniorAdapter.notifyDataSetChanged();
    }

    /**
     * 判断普通vip是否有选择数据
     *
     * @return
     */
    private boolean isBasicVipHasSelected() {
        // Returns true at the first item whose flag is present and true; an empty list or an
        // all-unselected list gives false.
        List<VipBean._$1Bean> data = primaryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (EmptyUtils.isNotEmpty(data.get(i).isSelected())) {
                if (data.get(i).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断高级vip是否有选择数据
     *
     * @return
     */
    private boolean isHeightVipHasSelected() {
        List<VipBean._$2Bean> data = seniorAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (EmptyUtils.isNotEmpty(data.get(i).isSelected())) {
                if (data.get(i).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 支付方式dialog
     */
    private void showPayDialog(String id, String price, String desc) {
        // The dialog is dismissed before the pay type is examined. Only type 3, balance, is
        // handled here; any other type does nothing in this method. Balance opens the password
        // dialog only after the server has reported that a pay password exists (ishasPsw set to
        // 1).
        new PayForVipDialog.Builder(this)
                .setPrice(price)
                .setDesc(desc)
                .setOnPayClickListener(new PayForVipDialog.OnPayClickListener() {
                    @Override
                    public void onPay(int payType, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(payType)) {
                            switch (payType) {
                                case 3://余额支付
                                    //验证是否设置过支付密码
                                    if (ishasPsw > 0) {
                                        showPasswordDidalog(id, price);
                                    }
                                    break;
                            }
                        }
                    }
                }).show();
    }

    private void showPasswordDidalog(String id, String money) {
        // When the user completes the password, the plan id and the entered password go to the
        // presenter's buyingVipOfBalance; this listener does not dismiss the dialog.
        new PayPasswordDialog.Builder(this)
                .setMoney(money)
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        mPresenter.buyingVipOfBalance(id, password);
                    }
                }).show();
    }


    private void initRecylerView() {
        // Both adapters inflate the same cell layout and differ only in their bean type and bind
        // method.
        primaryAdapter = new BaseQuickAdapter<VipBean._$1Bean, BaseViewHolder>(R.layout.center_item_vip_new) {

            @Override
            protected void convert(BaseViewHolder helper, VipBean._$1Bean item) {
                setDataForItemLayout(helper, item);
            }
        };

        seniorAdapter = new BaseQuickAdapter<VipBean._$2Bean, BaseViewHolder>(R.layout.center_item_vip_new) {
            @Override
            protected void convert(BaseViewHolder helper, VipBean._$2Bean item) {
                setDataFor2ItemLayout(helper, item);
            }
        };

        // Both grids use three columns and the same white border decoration.
        rlvPrimaryVip.setLayoutManager(new GridLayoutManager(this, 3));
        rlvPrimaryVip.addItemDecoration(new BorderItemDecoration(getResources().getColor(R.color.bg_white_color), 14, 0));
        rlvPrimaryVip.setAdapter(primaryAdapter);

        rlvSeniorVip.setLayoutManager(new GridLayoutManager(this, 3));
        rlvSeniorVip.addItemDecoration(new BorderItemDecoration(getResources().getColor(R.color.bg_white_color), 14, 0));
        rlvSeniorVip.setAdapter(seniorAdapter);
    }

    /**
     * Binds a second-tier cell. The saving label reads "立省" plus getSave(), or "立省¥0" when empty;
     * for example, a save value of 20 shows "立省20". The original price is struck through. The
     * selection flag is copied onto the title and saving views so the layout can style the chosen
     * cell, and a missing flag counts as unselected. An empty price shows as blank here, whereas
     * the first-tier binder shows "0".
     */
    private void setDataFor2ItemLayout(BaseViewHolder helper, VipBean._$2Bean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_vip_title);
        TextView tvBug = (TextView) helper.getView(R.id.tv_bug);
        TextView tvSouponMoney = (TextView) helper.getView(R.id.tv_soupon_money);
        helper.setText(R.id.tv_bug, EmptyUtils.isEmpty(item.getSave()) ? "立省¥0" : "立省" + item.getSave());
        // Applied on every bind because RecyclerView reuses cell views, and a recycled view must
        // still show the old price crossed out.
        tvSouponMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_vip_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_vip_price, EmptyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice());
            helper.setText(R.id.tv_soupon_money, EmptyUtils.isEmpty(item.getMoney()) ? "0" : item.getMoney());

            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    tvTitle.setSelected(true);
                    tvBug.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                    tvBug.setSelected(false);
                }
            } else {
                tvTitle.setSelected(false);
                tvBug.setSelected(false);
            }
        }
    }

    /**
     * Binds a first-tier cell in the same way as setDataFor2ItemLayout, except that an empty price
     * is shown as "0" rather than blank.
     */
    private void setDataForItemLayout(BaseViewHolder helper, VipBean._$1Bean item) {
        TextView tvTitle = (TextView) helper.getView(R.id.tv_vip_title);
        TextView tvBug = (TextView) helper.getView(R.id.tv_bug);
        helper.setText(R.id.tv_bug, EmptyUtils.isEmpty(item.getSave()) ? "立省¥0" : "立省" + item.getSave());
        TextView tvSouponMoney = (TextView) helper.getView(R.id.tv_soupon_money);
        tvSouponMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_vip_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_vip_price, EmptyUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice());
            helper.setText(R.id.tv_soupon_money, EmptyUtils.isEmpty(item.getMoney()) ? "0" : item.getMoney());

            if (EmptyUtils.isNotEmpty(item.isSelected())) {
                if (item.isSelected()) {
                    tvTitle.setSelected(true);
                    tvBug.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                    tvBug.setSelected(false);
                }
            } else {
                tvTitle.setSelected(false);
                tvBug.setSelected(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, for example after returning from BuyVipActivity, keeps the
        // plan grids and the membership header in line with the server.
        mPresenter.getVipList();
    }

    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this, this);
    }


    @Override
    public void postPersonInfoSuccess(PersonInfoBean entry) {

    }

    @Override
    public void postPersonInfoError(BaseBean errorInfo) {

    }

    /**
     * Each tier's grid is replaced only when the server returns a non-empty list, so a missing or
     * empty tier keeps whatever data it showed before. The header is filled only when subBean is
     * present.
     */
    @Override
    public void postVipListSuccess(VipBean entry, VipSubBean subBean) {
        if (EmptyUtils.isNotEmpty(entry)) {
            if (EmptyUtils.isNotEmpty(entry.get_$1())) {
                if (entry.get_$1().size() > 0) {
                    primaryAdapter.setNewData(entry.get_$1());
                }
            }

            if (EmptyUtils.isNotEmpty(entry.get_$2())) {
                if (entry.get_$2().size() > 0) {
                    seniorAdapter.setNewData(entry.get_$2());
                }
            }
        }

        if (EmptyUtils.isNotEmpty(subBean)) {
            setDataForLayout(subBean);
        }

    }

    /**
     * Fills the header from the profile. The avatar loads only when a picture URL exists. The
     * membership code is saved through SpUtils before the switch. Code 0 makes the label
     * INVISIBLE, which keeps its space. Codes 1 and 2 show the label with a tier icon, and the
     * expiry text reads "会员VIP到期时间:" on its own when viptime is empty. Any other code leaves the
     * header views unchanged.
     */
    private void setDataForLayout(VipSubBean subBean) {
        if (EmptyUtils.isNotEmpty(subBean)) {
            //个人信息
            if (EmptyUtils.isNotEmpty(subBean.getUser())) {
                //头像
                if (EmptyUtils.isNotEmpty(subBean.getUser().getPic())) {
                    Glide.with(this).load(subBean.getUser().getPic()).into(ivUserAvaral);
                }
                //用户名称
                tvUserName.setText(EmptyUtils.isEmpty(subBean.getUser().getName()) ? "" : subBean.getUser().getName());
                //Vip有效期
                if (EmptyUtils.isNotEmpty(subBean.getUser().getVip())) {//vip类型
                    /**
                     * 用户会员（0：非会员、1：普通会员，2：高级会员）
                     */
                    SpUtils.saveVipType(subBean.getUser().getVip());
                    switch (subBean.getUser().getVip()) {
                        case 0:
                            tvVipName.setVisibility(View.INVISIBLE);
                            tvVipTime.setText("暂未开通会员");
                            tvVipName.setText("不是会员");
                            break;
                        case 1:
                            tvVipName.setVisibility(View.VISIBLE);
                            tvVipName.setText("普通会员");
                            tvVipTime.setText(EmptyUtils.isEmpty(subBean.getUser().getViptime()) ? "会员VIP到期时间:" : "会员VIP到期时间:" + subBean.getUser().getViptime());
                            ViewUtils.setLeft(this, tvVipName, R.mipmap.icon_vip);
                            break;
                        case 2:
                            tvVipName.setVisibility(View.VISIBLE);
                            tvVipName.setText("高级会员");
                            tvVipTime.setText(EmptyUtils.isEmpty(subBean.getUser().getViptime()) ? "会员VIP到期时间:" : "会员VIP到期时间:" + subBean.getUser().getViptime());
                            ViewUtils.setLeft(this, tvVipName, R.mipmap.icon_vip_high);
                            break;
                    }
                }
            }
            // The first-tier permissions text comes from the server as HTML and is rendered
            // through Html.fromHtml; if it is empty, the view is cleared.
            tvNormalPermissions.setText(EmptyUtils.isEmpty(subBean.getVip()) ? "" : Html.fromHtml(subBean.getVip()));
        }
    }

    @Override
    public void postAlipayResultError(BaseBean errorInfo) {

    }

    /**
     * Last server step of the Alipay path: the order string returned by payForAlipay goes to
     * loadAliPay, and an empty string is ignored.
     */
    @Override
    public void postAlipayResultSuccess(String payData) {
        if (EmptyUtils.isNotEmpty(payData)) {
            loadAliPay(payData);
        }
    }

    @Override
    public void postWechatResultError(BaseBean errorInfo) {

    }

    @Override
    public void postWechatResultSuccess(WxPayBean payData) {
        if (EmptyUtils.isNotEmpty(payData)) {
            loadWeChatPay(payData);
        }
    }

    /**
     * 购买vip接口回调（判断购买vip的支付方式）
     *
     * @param resdata
     * @param type    1：支付宝 2：微信
     */
    @Override
    public void postBugVipResultSuccess(String resdata, int type) {
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1://支付宝
                    if (EmptyUtils.isNotEmpty(resdata)) {
                        mPresenter.payForAlipay(resdata);
                    }
                    break;
                case 2://微信
                    if (EmptyUtils.isNotEmpty(resdata)) {
                        mPresenter.payForWechat(resdata);
                    }
                    break;
            }
        }
    }

    @Override
    public void postBugVipResultError(BaseBean errorInfo) {

    }

    @Override
    public void postCheckPswResultError(BaseBean errorInfo) {

    }

    /**
     * Only the strings "0" and "1" change ishasPsw; null, empty or any other value keeps the
     * previous state, including the initial -1.
     */
    @Override
    public void postCheckPswResultSuccess(String psw) {
        if (EmptyUtils.isNotEmpty(psw)) {
            switch (psw) {
                case "0":
                    ishasPsw = 0;
                    break;
                case "1":
                    ishasPsw = 1;
                    break;
            }
        }
    }

    @Override
    public void postVipListError(BaseBean errorInfo) {

    }

    @Override
    public void postRewardVertifyPayPasswordResultError(BaseBean errorInfo) {
    }

    @Override
    public void postRewardVertifyPayPasswrodResultSuccess(String entry) {
    }

    /**
     * 支付宝下单
     *
     * @param data
     */
    private void loadAliPay(String data) {
        // payV2 blocks until the user leaves the Alipay screen, so it runs on a new thread and its
        // result map travels back to the main thread through mHandler under SDK_PAY_FLAG.
        final String payInfo = data;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信调起支付
     *
     * @param weixinBean
     */
    private void loadWeChatPay(WxPayBean weixinBean) {
        // Builds a PayReq from the server's partner id, prepay id, nonce, timestamp and signature.
        // The package value is the fixed "Sign=WXPay" and the timestamp is converted to a string.
        // sendReq only hands the request to WeChat; the outcome arrives later through the pay
        // listener callbacks, not as a return value.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The app id is registered with the API object before sendReq uses it.
        api.registerApp("YOUR_WECHAT_APP_ID");
        final PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = weixinBean.getPartnerid();
        request.prepayId = weixinBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weixinBean.getNoncestr();
        request.timeStamp = String.valueOf(weixinBean.getTimestamp());
        request.sign = weixinBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void postBuyingVipOfBalanceResultError(BaseBean errorInfo) {

    }

    @Override
    public void postBuyingVipOfBalanceResultSuccess() {

    }

    @Override
    public void onPaySuccess() {
        //微信支付成功
        //刷新信息
        EventBus.getDefault().post(new UserInfoEvent(10));
        initData();
    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }

    /**
     * Receives VipEvent on the main thread; only type 1 opens the parse-type dialog, and null
     * events or other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(VipEvent vipEvent) {
        if (EmptyUtils.isNotEmpty(vipEvent)) {
            if (vipEvent.getType() == 1) {
                //弹出选择解析类型弹出框
                showAnalysiClass();
            }
        }
    }

    /**
     * 选择解析类型
     */
    public void showAnalysiClass() {
        new ChoiceAnalysisClassDialog.Builder(getActivity())
                .setOnDialogClickListener(new ChoiceAnalysisClassDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int type, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(type)) {
                            switch (type) {
                                case 1:
                                    mPresenter.choiceAnalysis(2);
                                    break;
                                case 2:
                                    mPresenter.choiceAnalysis(1);
                                    break;
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void postCHoiceAnalysisTypesResultError(BaseBean errorInfo) {

    }

    @Override
    public void postChoiceAnalysisTypesResultSuccess() {

    }
}
