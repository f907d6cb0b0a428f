/*
 * Shows an invite-friends page: the user's invite code, the reward amounts, an HTML notice and a
 * rotating list of notice titles, with buttons to copy the code, share an invite link and open the
 * wallet screen. initData asks the presenter for the invite info and the notice list, and the
 * ShareView callbacks fill the views when the results come back. The invite info is kept in
 * pagedata, which the copy button and every share target read; until it has arrived those actions
 * do nothing.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendNoticeBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ShareNewDialog;
import com.example.farmingmasterymaster.ui.main.iview.ShareView;
import com.example.farmingmasterymaster.ui.main.presenter.SharePresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyWalletNewsActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShareNewActivity extends MvpActivity<ShareView, SharePresenter> implements ShareView {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tb_share)
    TitleBar tbShare;
    @BindView(R.id.tv_my_invite_code)
    TextView tvMyInviteCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_invite_tag)
    TextView tvInviteTag;
    @BindView(R.id.tv_invite_money)
    TextView tvInviteMoney;
    @BindView(R.id.tv_cash_out)
    TextView tvCashOut;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_bottom1)
    TextView tvBottom1;
    @BindView(R.id.tv_bottom2)
    TextView tvBottom2;
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv_total_money_reward)
    TextView tvTotalMoneyReward;

    private BaseQuickAdapter stepAdapter;
    /**
     * Last invite info from the presenter; it is null until a non-empty result arrives, and the
     * copy and share handlers return early while it is empty.
     */
    private InviteFriendBean pagedata;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_share;
    }

    @Override
    protected void initView() {
        // Only click listeners are set here; every displayed value comes later from the presenter
        // callbacks.
        initListener();
    }

    private void setMoniData() {
        List<String> moniList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            moniList.add("");
        }
        stepAdapter.setNewData(moniList);
    }

    private void initListener() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        //提现
        tvCashOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyWalletNewsActivity.class);
            }
        });

        //复制
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying before the invite info has loaded does nothing and shows no message.
                if (EmptyUtils.isEmpty(pagedata)) {
                    return;
                }
                copy(pagedata.getYqm());
            }
        });
    }

    private void copy(String content) {
        // Uses the older android.text.ClipboardManager, whose setText replaces the clipboard
        // content with plain text.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(content);
        // The same toast follows a copy of the invite code and a copy of the share link.
        ToastUtils.showCenterToast("文本已复制，快去粘贴吧~");
    }

    private void showShareDialog() {
        // onShare dismisses the dialog first and then branches on the target type, so a target
        // that bails out below still closes the dialog.
        new ShareNewDialog.Builder(this)
                .setOnShareClickListener(new ShareNewDialog.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean bean, Dialog dialog) {
                        dialog.dismiss();
                        // Type values other than 1 to 4 match no case, so the tap only closes the
                        // dialog.
                        switch (bean.getType()) {//分享目标 1微信 2当面扫码 3QQ 4复制链接
                            case 1:
                                if (EmptyUtils.isEmpty(pagedata)) {
                                    return;
                                }
                                // WeChat and QQ share the same invite URL with the same title and
                                // description; only the SHARE_MEDIA platform differs.
                                UMWeb web = new UMWeb(pagedata.getUrl());
                                ShareUtils.shareUrl(getActivity(), "牛易通", web, shareListener, SHARE_MEDIA.WEIXIN, "欢迎使用牛易通，查行情，做配方，科学养殖就用牛易通");
                                break;
                            case 2:
                                if (EmptyUtils.isEmpty(pagedata)) {
                                    return;
                                }
                                // Face-to-face sharing hands the invite picture and content text
                                // to InviteFriendFaceToFaceActivity under the extra keys pic and
                                // desc, so that screen has to read them under the same names.
                                Intent intent = new Intent(ShareNewActivity.this, InviteFriendFaceToFaceActivity.class);
                                intent.putExtra("pic", pagedata.getYpic());
                                intent.putExtra("desc", pagedata.getContent());
                                startActivity(intent);
                                break;
                            case 3:
                                if (EmptyUtils.isEmpty(pagedata)) {
                                    return;
                                }
                                UMWeb qqWeb = new UMWeb(pagedata.getUrl());
                                ShareUtils.shareUrl(getActivity(), "牛易通", qqWeb, shareListener, SHARE_MEDIA.QQ, "欢迎使用牛易通，查行情，做配方，科学养殖就用牛易通");
                                break;
                            case 4:
                                if (EmptyUtils.isEmpty(pagedata)) {
                                    return;
                                }
                                // Copying the link goes through copy(), so the clipboard gets the
                                // bare URL and the usual toast appears.
                                copy(pagedata.getUrl());
                                break;
                        }
                    }
                }).show();
    }

    /**
     * All four callbacks are empty, so the result of a share is not reported on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The two requests are independent; each result comes back through its own callback below.
        mPresenter.getInvitationFriendInfo();
        mPresenter.getNotices();
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this, this);
    }

    @Override
    public void postInviatationInfoSuccess(InviteFriendBean bean) {
        // An empty result is ignored, leaving the views and pagedata as they were.
        if (EmptyUtils.isNotEmpty(bean)) {
            pagedata = bean;
            // An empty balance reads 0元 rather than a bare unit.
            tvInviteMoney.setText(EmptyUtils.isEmpty(bean.getYu()) ? "0元" : bean.getYu() + "元");
            // The content string is rendered as HTML markup, not shown as raw text.
            tvNotice.setText(EmptyUtils.isEmpty(bean.getContent()) ? "" : Html.fromHtml(bean.getContent()));
            tvMyInviteCode.setText(!EmptyUtils.isEmpty(bean.getYqm()) ? "我的邀请码：" + bean.getYqm() : "我的邀请码：");
            // Each bonus line stays blank when its amount is empty, instead of showing an empty
            // number.
            tvBottom.setText(EmptyUtils.isEmpty(bean.getMoney1()) ? "" : "您必得" + bean.getMoney1() + "元");
            tvBottom1.setText(EmptyUtils.isEmpty(bean.getMoney2()) ? "" : "您必得" + bean.getMoney2() + "元");
            tvBottom2.setText(!EmptyUtils.isEmpty(bean.getMoney3()) ? "再奖励您" + bean.getMoney3() + "元" : "");

            // These parse the raw strings directly. An empty money field counts as zero; a
            // non-numeric string still makes new BigDecimal throw NumberFormatException.
            BigDecimal money1 = new BigDecimal(EmptyUtils.isEmpty(bean.getMoney1()) ? "0" : bean.getMoney1());
            BigDecimal money2 = new BigDecimal(EmptyUtils.isEmpty(bean.getMoney2()) ? "0" : bean.getMoney2());
            BigDecimal money3 = new BigDecimal(EmptyUtils.isEmpty(bean.getMoney3()) ? "0" : bean.getMoney3());
            // The three bonuses are added exactly before any rounding; for example money1 "5",
            // money2 "3.5" and an empty money3 give 5 + 3.5 + 0 = 8.5.
            BigDecimal totalMoney = money1.add(money2).add(money3);
            // Rounds to two decimals with halves going up, so 8.5 shows as 8.50元 and 1.005 shows
            // as 1.01元.
            BigDecimal roundedTotal = totalMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoneyReward.setText(roundedTotal.toString() + "元");
        }
    }

    @Override
    public void postInviatationInfoError(BaseBean baseBean) {

    }

    @Override
    public void postInviatationFriendsVipResultSuccess(List<InviteFriendNoticeBean> list) {
        // A null or empty list adds no items and never starts the flipper.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each notice becomes one inflated item_flipper view that holds only its title; an
                // empty title shows as blank text.
                View view = getLayoutInflater().inflate(R.layout.item_flipper, null);
                TextView tvItemFlipper = view.findViewById(R.id.tv_item_flipper);
                InviteFriendNoticeBean bean = list.get(i);
                tvItemFlipper.setText(EmptyUtils.isEmpty(list.get(i).getTitle()) ? "" : list.get(i).getTitle());
                // Items are only appended, so any children already in the flipper stay in front of
                // the new ones.
                viewFlipper.addView(view);
            }

            // At 5000 ms, each title stays on screen for five seconds before the next one is
            // shown.
            viewFlipper.setFlipInterval(5000);          //设置循环间隔时间
            viewFlipper.startFlipping();       //开始循环
        }
    }

    @Override
    public void postInviatationFriendsVipResultError(BaseBean baseBean) {

    }
}
