/*
 * Runs the personal center screen: it wires taps on its bound views to other screens, asks the
 * presenter for person info, the customer service phone and the notice state, and fills the layout
 * from the presenter's success callbacks. initData sends all three requests once, onResume and any
 * delivered UserInfoEvent re-request person info, and each person info result updates the cached
 * verification state, persists user fields through SpUtils and redraws the avatar, member block,
 * verification label and balance. The real-name and service taps depend on that cached state: they
 * navigate or open a dialog when data is already known and otherwise trigger a request whose
 * callback finishes the action.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.event.UserInfoEvent;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ServiceDialog;
import com.example.farmingmasterymaster.ui.home.iview.MyCenterView;
import com.example.farmingmasterymaster.ui.home.presenter.MyCenterPresenter;
import com.example.farmingmasterymaster.ui.main.activity.ShareActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.FileManagerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.HelpAppChangeActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAnswerActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyAttentionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyCollectionActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyFansActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyPostActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyStoreActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MySupplyActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.MyWalletActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.NoticeMessageActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.PersonInfoActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.RealNameAuthenticationResultActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.SettingActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心页面
 */
public class MyCenterFragment extends MvpLazyFragment<MyCenterView, MyCenterPresenter> implements MyCenterView, View.OnClickListener {
    @BindView(R.id.iv_my_center_notice_msg)
    ImageView ivMyCenterNoticeMsg;
    @BindView(R.id.iv_my_center_recommend)
    ImageView ivMyCenterRecommend;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_user_avaral)
    CircleImageView ivUserAvaral;
    @BindView(R.id.iv_vip_more)
    ImageView ivVipMore;
    @BindView(R.id.ll_my_center_wallet)
    ConstraintLayout llMyCenterWallet;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tb_my_center_title)
    TitleBar tbMyCenterTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_my_center_ask)
    TextView tvMyCenterAsk;
    @BindView(R.id.tv_my_center_attention)
    TextView tvMyCenterAttention;
    @BindView(R.id.tv_my_center_collection)
    TextView tvMyCenterCollection;
    @BindView(R.id.tv_my_center_fans)
    TextView tvMyCenterFans;
    @BindView(R.id.tv_my_center_file_manager)
    TextView tvMyCenterFileManager;
    @BindView(R.id.tv_my_center_help)
    TextView tvMyCenterHelp;
    @BindView(R.id.tv_my_center_money)
    TextView tvMyCenterMoney;
    @BindView(R.id.tv_my_center_person_info)
    TextView tvMyCenterPersonInfo;
    @BindView(R.id.tv_my_center_post)
    TextView tvMyCenterPost;
    @BindView(R.id.tv_my_center_real_name_authentication)
    TextView tvMyCenterRealNameAuthentication;
    @BindView(R.id.tv_my_center_service)
    TextView tvMyCenterService;
    @BindView(R.id.tv_my_center_store)
    TextView tvMyCenterStore;
    @BindView(R.id.tv_my_center_supply)
    TextView tvMyCenterSupply;
    @BindView(R.id.tv_my_center_user_name)
    TextView tvMyCenterUserName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_notice)
    TextView tvVipNotice;
    @BindView(R.id.tv_vip_time)
    TextView tvVipTime;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_top1)
    View viewTop1;
    @BindView(R.id.view_vip)
    ConstraintLayout viewVip;
    /**
     * Last is_real value received; it stays 0 until a result arrives, and 0 also means unverified,
     * so it can't tell "not loaded" apart from "unverified" on its own.
     */
    private int realNameVertifyState;
    /**
     * Set only after a non-empty person info result. It lets the real-name tap tell a real 0
     * (unverified) from the default 0 before any load.
     */
    private boolean personInfoLoaded;
    /**
     * Cached customer service number. postServiceInfoSuccess sets it only from non-empty results,
     * so a later empty response never clears a known number.
     */
    private String phone;

    public static MyCenterFragment newInstance() {
        return new MyCenterFragment();
    }

    @Override
    public boolean isFragmentVisible() {
        return super.isFragmentVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests person info on each resume, so edits made on screens opened from here show
        // up when the user comes back.
        mPresenter.getPersonInfo();
    }

    @Override
    protected void initView() {
        initListener();
    }

    /**
     * onClick dispatches on view id, so a view only reacts if it is registered here; ivVipMore and
     * llVip, for example, are bound but get no listener.
     */
    private void initListener() {
        ivMyCenterNoticeMsg.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvMyCenterFans.setOnClickListener(this);
        tvMyCenterStore.setOnClickListener(this);
        tvMyCenterAttention.setOnClickListener(this);
        tvMyCenterSupply.setOnClickListener(this);
        tvMyCenterHelp.setOnClickListener(this);
        ivMyCenterRecommend.setOnClickListener(this);
        tvMyCenterFileManager.setOnClickListener(this);
        tvMyCenterService.setOnClickListener(this);
        viewVip.setOnClickListener(this);
        llMyCenterWallet.setOnClickListener(this);
        tvMyCenterRealNameAuthentication.setOnClickListener(this);
        tvMyCenterPersonInfo.setOnClickListener(this);
        tvMyCenterAsk.setOnClickListener(this);
        tvMyCenterCollection.setOnClickListener(this);
        tvMyCenterPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most branches only open a screen through the base class's startActivity(Class). The
        // real-name and service branches depend on cached state and may defer to a presenter
        // callback.
        switch (v.getId()) {
            case R.id.iv_my_center_notice_msg:
                startActivity(NoticeMessageActivity.class);
                break;
            case R.id.iv_my_center_recommend:
                //推荐
                startActivity(ShareActivity.class);
                break;
            case R.id.iv_setting:
                //设置
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_my_center_wallet:
                //我的钱包
                startActivity(MyWalletActivity.class);
                break;
            case R.id.tv_my_center_ask:
                //我的问答
                startActivity(MyAnswerActivity.class);
                break;
            case R.id.tv_my_center_attention:
                //我的关注
                startActivity(MyAttentionActivity.class);
                break;
            case R.id.tv_my_center_collection:
                //我的收藏
                startActivity(MyCollectionActivity.class);
                break;
            case R.id.tv_my_center_fans:
                //我的粉丝
                startActivity(MyFansActivity.class);
                break;
            case R.id.tv_my_center_file_manager:
                //文件管理
                startActivity(FileManagerActivity.class);
                break;
            case R.id.tv_my_center_help:
                //帮助
                startActivity(HelpAppChangeActivity.class);
                break;
            case R.id.tv_my_center_person_info:
                //个人信息
                startActivity(PersonInfoActivity.class);
                break;
            case R.id.tv_my_center_post:
                //帖子
                startActivity(MyPostActivity.class);
                break;
            case R.id.tv_my_center_real_name_authentication:
                //实名认证
                if (!personInfoLoaded || EmptyUtils.isEmpty(realNameVertifyState)) {
                    mPresenter.getPersonInfo();
                    return;
                }
                // Only 0 (unverified) opens the form; 1 (pending), 2 (verified), 3 (failed) and
                // any other value open the result page.
                if (realNameVertifyState == 0) {
                    //展示认证页面
                    startActivity(RealNameAuthenticationActivity.class);
                } else {
                    //展示认证结果页面
                    startActivity(RealNameAuthenticationResultActivity.class);
                }
                break;
            case R.id.tv_my_center_service:
                LogUtils.e("极光推送设备id" + JPushInterface.getRegistrationID(getContext()));
                //客服服务
                if (EmptyUtils.isNotEmpty(phone)) {
                    showServiceDialog(phone);
                } else {
                    mPresenter.getServiceInfo(true);
                }
                break;
            case R.id.tv_my_center_store:
                //店铺
                startActivity(MyStoreActivity.class);
                break;
            case R.id.tv_my_center_supply:
                //我的供销
                startActivity(MySupplyActivity.class);
                break;
            case R.id.view_vip:
                //会员页面
                startActivity(VipActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * The confirm action dismisses the dialog before callPhone, and it uses this method's
     * parameter rather than the field.
     */
    private void showServiceDialog(String phone) {
        new ServiceDialog.Builder(getContext())
                .setPhone(phone)
                .setOnServiceClickListener(new ServiceDialog.OnServiceClickListener() {
                    @Override
                    public void onServiceClick(Dialog dialog) {
                        dialog.dismiss();
                        callPhone(phone);
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // The service number is prefetched with showDialog false, so it is cached silently and a
        // later service tap can skip the request.
        mPresenter.getPersonInfo();
        mPresenter.getServiceInfo(false);
        mPresenter.getNoticeState();
    }

    @Override
    protected MyCenterPresenter createPresent() {
        // The fragment is passed for both constructor parameters; it serves as the presenter's
        // MyCenterView.
        return new MyCenterPresenter(this, this);
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean data) {
        // The state and the loaded flag are stored before any UI work, so the real-name tap sees
        // the new value even if the rest of this method does nothing more.
        if (EmptyUtils.isNotEmpty(data)) {
            realNameVertifyState = data.getIs_real();
            personInfoLoaded = true;
            if (EmptyUtils.isNotEmpty(data.getIs_real())) {
                // Only the background is chosen here: 1 and 2 get the orange shape, 0 and 3 the
                // gray one. An unknown code keeps the previous background, and the label text is
                // set in setDataForLayout.
                switch (data.getIs_real()) {
                    case 1:
                        //待审核
                        tvMyCenterRealNameAuthentication.setBackgroundDrawable(
                                getResources().getDrawable(R.drawable.shape_rect_radius10_ff9915));
                        break;
                    case 2:
                        //认证成功
                        tvMyCenterRealNameAuthentication.setBackgroundDrawable(
                                getResources().getDrawable(R.drawable.shape_rect_radius10_ff9915));
                        break;
                    case 0:
                        //未实名认证
                    case 3:
                        //认证失败
                        tvMyCenterRealNameAuthentication.setBackgroundDrawable(
                                getResources().getDrawable(R.drawable.shape_rect_radius10_999999));
                        break;
                    default:
                        break;
                }
            }
            // Values are persisted before the layout is filled, and they are saved as received,
            // including empty ones.
            saveUserInfo(data);
            setDataForLayout(data);
        }

    }

    /**
     * The three flags drive three views independently. Non-members call (false, false, true):
     * expiry time and arrow hidden, notice shown. Both member levels call (true, true, false), the
     * reverse.
     */
    private void setVipLayoutState(boolean hasVip, boolean isTimeInfoVisible, boolean hasVipResult) {
        tvVipTime.setVisibility(hasVip ? View.VISIBLE : View.GONE);
        ivVipMore.setVisibility(isTimeInfoVisible ? View.VISIBLE : View.GONE);
        tvVipNotice.setVisibility(hasVipResult ? View.VISIBLE : View.GONE);
    }

    /**
     * 请求个人信息成功后为布局赋值
     *
     * @param data
     */
    private void setDataForLayout(PersonInfoBean data) {
        // An empty pic URL skips loading, so the view keeps whatever avatar it already shows.
        if (EmptyUtils.isNotEmpty(data.getPic())) {
            Glide.with(getContext()).load(data.getPic()).into(ivUserAvaral);
        }
        tvMyCenterUserName.setText(EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
        //0非会员，1普通会员，2高级会员
        if (EmptyUtils.isNotEmpty(data.getVip())) {
            // Codes 0, 1 and 2 are listed in the comment above; any other code leaves the member
            // views as they were.
            switch (data.getVip()) {
                case 0:
                    tvVipName.setVisibility(View.INVISIBLE);
                    setVipLayoutState(false, false, true);
                    break;
                case 1:
                    tvVipName.setVisibility(View.VISIBLE);
                    tvVipName.setText("普通会员");
                    setVipLayoutState(true, true, false);
                    // The expiry label always shows its prefix, and the date is appended only when
                    // viptime is non-empty.
                    tvVipTime.setText(EmptyUtils.isEmpty(data.getViptime()) ? "会员有限期:" : "会员有限期:" + data.getViptime());
                    ViewUtils.setLeft(getContext(), tvVipName, R.mipmap.icon_vip);
                    break;
                case 2:
                    tvVipName.setVisibility(View.VISIBLE);
                    tvVipName.setText("高级会员");
                    setVipLayoutState(true, true, false);
                    tvVipTime.setText(EmptyUtils.isEmpty(data.getViptime()) ? "会员有限期:" : "会员有限期:" + data.getViptime());
                    ViewUtils.setLeft(getContext(), tvVipName, R.mipmap.icon_vip_high);
                    break;
                default:
                    break;
            }
        }
        if (EmptyUtils.isNotEmpty(data.getIs_real())) {
            // Codes 0, 1 and 3 get a status text plus the right-side icon. Code 2 replaces the
            // text with the account type through setPositionLayout; if type is empty, the text
            // from the last render stays.
            switch (data.getIs_real()) {
                case 1:
                    //待审核
                    tvMyCenterRealNameAuthentication.setText("待审核");
                    ViewUtils.setRight(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_more_white);
                    break;
                case 2:
                    //认证成功
                    if (EmptyUtils.isNotEmpty(data.getType())) {
                        setPositionLayout(data.getType());
                    }
                    break;
                case 0:
                    //未实名认证
                    tvMyCenterRealNameAuthentication.setText("未实名认证");
                    ViewUtils.setRight(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_more_white);
                    break;
                case 3:
                    //认证失败
                    tvMyCenterRealNameAuthentication.setText("实名认证失败");
                    ViewUtils.setRight(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_more_white);
                    break;
                default:
                    break;
            }
        } else {
            // A missing is_real is shown the same way as code 0.
            tvMyCenterRealNameAuthentication.setText("未实名认证");
            ViewUtils.setRight(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_more_white);
        }
        // An empty balance clears the field instead of leaving the previous amount.
        tvMoney.setText(!EmptyUtils.isEmpty(data.getMoney()) ? data.getMoney() : "");
    }

    private void setPositionLayout(int position) {
        // Types 1 and 2 share the same left icon and type 3 has its own. Any other type leaves
        // text and icon unchanged.
        switch (position) {
            case 1:
                //个人
                tvMyCenterRealNameAuthentication.setText("个人");
                ViewUtils.setLeft(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_position);
                break;
            case 2:
                //医生
                tvMyCenterRealNameAuthentication.setText("医生");
                ViewUtils.setLeft(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_position);
                break;
            case 3:
                //企业
                tvMyCenterRealNameAuthentication.setText("企业");
                ViewUtils.setLeft(getContext(), tvMyCenterRealNameAuthentication, R.mipmap.icon_position_company);
                break;
            default:
                break;
        }
    }

    private void saveUserInfo(PersonInfoBean data) {
        // Name, avatar, type and member level go into SpUtils so that code outside this screen can
        // read them without a new request.
        SpUtils.saveUserName(data.getName());
        SpUtils.saveUserAvaral(data.getPic());
        //地位
        SpUtils.saveUserType(data.getType());
        //会员状态
        SpUtils.saveVipType(data.getVip());
    }

    @Override
    public void postVertifyStateSuccess(PersonInfoBean data) {
        // Uses the same routing as the real-name tap (0 opens the form, anything else the result
        // page), but it works from a fresh response. A missing is_real opens nothing.
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getIs_real())) {
                if (data.getIs_real() == 0) {
                    startActivity(RealNameAuthenticationActivity.class);
                } else {
                    startActivity(RealNameAuthenticationResultActivity.class);
                }
            }
        }
    }

    /**
     * Error callbacks in this fragment do nothing, so after a failed request the screen keeps its
     * previous values with no message.
     */
    @Override
    public void postPersonInfoError(BaseBean bean) {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_center;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_center_title;
    }

    @Override
    public void postUpdateImageError(BaseBean bean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {

    }

    @Override
    public void postVertifyStateError(BaseBean bean) {

    }

    @Override
    public void postEditBackgroundResultSuccess(String data) {

    }

    /**
     * 请求到电话号成功
     *
     * @param phone
     * @param showDialog
     */
    @Override
    public void postServiceInfoSuccess(String phone, boolean showDialog) {
        // Example: initData's prefetch (showDialog false) only caches the number. A later tap
        // either opens the dialog from the cache or sends a request with showDialog true, and that
        // request shows the dialog here. It can also fall back to an earlier cached number if the
        // new response is empty.
        if (EmptyUtils.isNotEmpty(phone)) {
            this.phone = phone;
        }
        if (EmptyUtils.isNotEmpty(this.phone) && showDialog) {
            showServiceDialog(this.phone);
        }
    }

    @Override
    public void postServiceInfoError(BaseBean bean) {

    }

    @Override
    public void postNoticeStateSuccess(Integer data) {
        if (EmptyUtils.isNotEmpty(data)) {
            // Code 1 loads icon_message and code 2 loads icon_message_no into the notice button;
            // other codes keep the current image.
            switch (data) {
                case 1:
                    Glide.with(this).load(R.mipmap.icon_message).into(ivMyCenterNoticeMsg);
                    break;
                case 2:
                    Glide.with(this).load(R.mipmap.icon_message_no).into(ivMyCenterNoticeMsg);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void postEditBackgroundResultError(BaseBean bean) {

    }

    @Override
    public void postNoticeStateError(BaseBean bean) {

    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number prefilled and doesn't place the call
        // itself, so the user still confirms it. The number is turned into a tel: URI as given.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, which is needed because the callbacks that follow change
     * views. Any non-empty event triggers a full person info reload; its type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(UserInfoEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            LogUtils.e("个人中心数据刷新" + event.getType());
            mPresenter.getPersonInfo();
        }
    }
}
