/*
 * Shows one encyclopedia (百科) entry and its action menu. initView reads the entry's "id" and "cid"
 * from the launching Intent and builds two five-column image grids. initData then asks the
 * presenter for the entry detail and its share URL. The presenter answers through the view
 * callbacks: postDetailResultSuccess stores the bean in wikipediaDetail and fills the labels and
 * grids, and postShareResultSuccess caches shareUrl. A right title-bar click opens a drop-down
 * menu whose like and collect items call the presenter; their success callbacks flip the
 * is_zan/is_sou flags kept in wikipediaDetail, so the next menu shows the new label.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.EncyclopediaDetailBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeDetailView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.FarmingKnowledgeDetailPresenter;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * <pre>
 *      desc   : 百科详情页
 * </pre>
 */
public class FarmingKnowledgeDetailActivity extends MvpActivity<FarmingKnowledgeDetailView, FarmingKnowledgeDetailPresenter> implements FarmingKnowledgeDetailView {
    /**
     * Same view id that getTitleBarId returns, which ties the title bar to the onRightClick
     * override below.
     */
    @BindView(R.id.tb_knowleadge_detail)
    TitleBar tbKnowleadgeDetail;

    /**
     * tvDesc through tvDesc7 hold the eight header lines (name, alias, source, category, latency,
     * route, infectivity, stage); setLayoutState hides each one whose field is empty.
     */
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_desc1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc2)
    TextView tvDesc2;
    @BindView(R.id.tv_desc3)
    TextView tvDesc3;
    @BindView(R.id.tv_desc4)
    TextView tvDesc4;
    @BindView(R.id.tv_desc5)
    TextView tvDesc5;
    @BindView(R.id.tv_desc6)
    TextView tvDesc6;
    @BindView(R.id.tv_desc7)
    TextView tvDesc7;
    /**
     * Receives one block of text built in setDataForLayout from up to five control sections, each
     * ending in a newline.
     */
    @BindView(R.id.tv_all_control)
    TextView tvAllControl;
    //临床表现
    @BindView(R.id.tv_clinical_performance)
    TextView tvClinicalPerformance;
    /**
     * Grid of clinical-symptom image URLs, filled from getClinics; tapping any cell previews the
     * whole list.
     */
    @BindView(R.id.rlv_clinical_performance)
    RecyclerView rlvClinicalPerformance;
    //解剖病理
    @BindView(R.id.tv_anatomy_pathology)
    TextView tvAnatomyPathology;
    /**
     * Grid of anatomy-pathology image URLs, filled from getPathologys.
     */
    @BindView(R.id.rlv_anatomy_pathology)
    RecyclerView rlvAnatomyPathology;
    //引起原因
    @BindView(R.id.tv_case_reason)
    TextView tvCaseReason;
    @BindView(R.id.tv_ill_winter)
    TextView tvIllWinter;
    /**
     * Created in initRecylerView; initListener must run after it, or setting the click listener
     * would hit null.
     */
    private BaseQuickAdapter anatomyPathologyAdapter;
    /**
     * Null until postShareResultSuccess receives a non-empty URL; the menu's share item checks it
     * to choose between fetching the URL and opening the dialog at once.
     */
    public String shareUrl = null;
    /**
     * From the Intent extra "id"; every presenter request and every launched activity use it, and
     * when it is empty initData sends no request.
     */
    private String id;
    /**
     * From the Intent extra "cid"; only passed on to the create activity.
     */
    private String cid;
    /**
     * Null until the detail arrives; showPopUp uses that to pick a menu, and the like/collect
     * success callbacks change its flags in place.
     */
    private EncyclopediaDetailBean wikipediaDetail;
    private BaseQuickAdapter clinicalPerformanceAdapter;

    /**
     * Order matters: the ids must be read before initData uses them, and the adapters must exist
     * before initListener attaches listeners to them.
     */
    @Override
    protected void initView() {
        // With no Intent, id and cid stay null, so initData makes no request.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            id = getIntent().getStringExtra("id");
            cid = getIntent().getStringExtra("cid");
        }
        initRecylerView();
        initListener();
    }

    private void initListener() {
        // The whole adapter list is passed, not the tapped position, so the preview gets every
        // image of that grid.
        anatomyPathologyAdapter.setOnItemClickListener((adapter, view, position) -> {
            List list = adapter.getData();
            ImagePreviewActivity.start(getActivity(), list);
        });
        // Same preview behaviour as the pathology grid, for the clinical images.
        clinicalPerformanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击预览
            List list = adapter.getData();
            ImagePreviewActivity.start(getActivity(), list);
        });
    }

    private void initRecylerView() {
        //临床表现
        clinicalPerformanceAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wikipedia_detail) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView iv = helper.getView(R.id.iv_wikipedia);
                //加载图片
                Glide.with(getActivity()).load(item).into(iv);
            }
        };
        // Five images per row; more items wrap onto further rows.
        rlvClinicalPerformance.setLayoutManager(new GridLayoutManager(this, 5));
        rlvClinicalPerformance.setAdapter(clinicalPerformanceAdapter);
        //解剖病理
        anatomyPathologyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wikipedia_detail) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView iv = helper.getView(R.id.iv_wikipedia);
                //加载图片
                Glide.with(getActivity()).load(item).into(iv);
            }
        };
        rlvAnatomyPathology.setLayoutManager(new GridLayoutManager(this, 5));
        rlvAnatomyPathology.setAdapter(anatomyPathologyAdapter);
    }

    /**
     * Two requests start together; their callbacks can arrive in either order because each writes
     * a different field.
     */
    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getEncyclopediaDetail(id, SpUtils.getToken());
            // The false flag makes postShareResultSuccess only cache the URL without opening the
            // share dialog.
            mPresenter.getEncyclopediaShareUrl(id, SpUtils.getToken(), false);
        }
    }

    @Override
    protected FarmingKnowledgeDetailPresenter createPresenter() {
        // The activity is passed twice, apparently as context and as the view that receives the
        // callbacks.
        return new FarmingKnowledgeDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farming_knowledge_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_knowleadge_detail;
    }


    /**
     * Calls the base handler first, then opens the menu anchored under the tapped view.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        showPopUp(view);
    }


    /**
     * Toggles the local collect flag once the server accepts the request: is_sou 1 shows "取消收藏成功"
     * and becomes 0; 0 or any other value shows "收藏成功" and becomes 1.
     */
    @Override
    public void postCollectionResultSuccess() {
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            // A null is_sou counts as not collected, so the first successful collect sets it to 1.
            if (EmptyUtils.isNotEmpty(wikipediaDetail.getIs_sou())) {
                if (wikipediaDetail.getIs_sou() == 1) {
                    ToastUtils.showToast("取消收藏成功");
                    wikipediaDetail.setIs_sou(0);
                } else {
                    ToastUtils.showToast("收藏成功");
                    wikipediaDetail.setIs_sou(1);
                }
            } else {
                ToastUtils.showToast("收藏成功");
                wikipediaDetail.setIs_sou(1);
            }
        }
    }

    @Override
    public void postCollectionResultError(BaseBean baseBean) {

    }

    /**
     * A null bean is ignored, so wikipediaDetail and the layout keep whatever they showed before.
     */
    @Override
    public void postDetailResultSuccess(EncyclopediaDetailBean wikipediaDetail) {
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            this.wikipediaDetail = wikipediaDetail;
            setDataForLayout(wikipediaDetail);
        }
    }

    @Override
    public void postDetailResultError(BaseBean baseBean) {


    }

    /**
     * Same toggle as collecting but on is_zan: 1 becomes 0 with "取消点赞成功"; null or another value
     * becomes 1 with "点赞成功".
     */
    @Override
    public void postLikeResultSuccess() {
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            if (EmptyUtils.isNotEmpty(wikipediaDetail.getIs_zan())) {
                if (wikipediaDetail.getIs_zan() == 1) {
                    ToastUtils.showToast("取消点赞成功");
                    wikipediaDetail.setIs_zan(0);
                } else {
                    ToastUtils.showToast("点赞成功");
                    wikipediaDetail.setIs_zan(1);
                }
            } else {
                ToastUtils.showToast("点赞成功");
                wikipediaDetail.setIs_zan(1);
            }
        }
    }

    @Override
    public void postLikeResultError(BaseBean errorBean) {
    }

    /**
     * The URL is cached in every case, but the dialog opens only for requests sent with true.
     * Example: the menu's share item finds shareUrl null and requests with true; this callback
     * then stores the URL and shows the dialog. An empty URL changes nothing.
     */
    @Override
    public void postShareResultSuccess(String shareUrl, boolean is_share) {
        if (EmptyUtils.isNotEmpty(shareUrl)) {
            this.shareUrl = shareUrl;
            if (is_share) {
                showShareDialog(shareUrl);
            }
        }
    }

    @Override
    public void postShareResultError(BaseBean errorBean) {
    }


    /**
     * 设置数据
     *
     * @param wikipediaDetail
     */
    private void setDataForLayout(EncyclopediaDetailBean wikipediaDetail) {
        // Fills every text view and both grids from one bean; visibility is set first so empty
        // header fields are hidden before their text is written.
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            //头部
            setLayoutState(wikipediaDetail);
            // When a value is empty only the bare prefix is written, but setLayoutState has
            // already hidden that view.
            tvDesc.setText(!EmptyUtils.isEmpty(wikipediaDetail.getTitle()) ? "名称:" + wikipediaDetail.getTitle() : "名称:");
            tvDesc1.setText(!EmptyUtils.isEmpty(wikipediaDetail.getName()) ? "别名:" + wikipediaDetail.getName() : "别名:");
            tvDesc2.setText(!EmptyUtils.isEmpty(wikipediaDetail.getEtiology()) ? "病源:" + wikipediaDetail.getEtiology() : "病源:");
            tvDesc3.setText(!EmptyUtils.isEmpty(wikipediaDetail.getCids()) ? "所属分类:" + wikipediaDetail.getCids() : "所属分类:");
            tvDesc4.setText(!EmptyUtils.isEmpty(wikipediaDetail.getLurk()) ? "潜伏期:" + wikipediaDetail.getLurk() : "潜伏期:");
            tvDesc5.setText(!EmptyUtils.isEmpty(wikipediaDetail.getPathway()) ? "传播途径:" + wikipediaDetail.getPathway() : "传播途径:");
            tvDesc6.setText(!EmptyUtils.isEmpty(wikipediaDetail.getInfect()) ? "传染性:" + wikipediaDetail.getInfect() : "传染性:");
            tvDesc7.setText(!EmptyUtils.isEmpty(wikipediaDetail.getStage()) ? "发病阶段:" + wikipediaDetail.getStage() : "发病阶段:");
            // Skips empty sections. Example: definite "A", cure "B", the rest empty gives
            // "确诊方法:A\n治疗方案:B\n".
            tvAllControl.setText(new StringBuilder().append(EmptyUtils.isEmpty(wikipediaDetail.getDefinite()) ? "" :
                            "确诊方法:" + wikipediaDetail.getDefinite() + "\n")
                    .append(EmptyUtils.isEmpty(wikipediaDetail.getCure()) ? "" :
                            "治疗方案:" + wikipediaDetail.getCure() + "\n")
                    .append(EmptyUtils.isEmpty(wikipediaDetail.getImmune()) ? "" :
                            "免疫方案:" + wikipediaDetail.getImmune() + "\n")
                    .append(EmptyUtils.isEmpty(wikipediaDetail.getSynthesize()) ? "" :
                            "综合防治:" + wikipediaDetail.getSynthesize() + "\n")
                    .append(EmptyUtils.isEmpty(wikipediaDetail.getNotice()) ? "" :
                            "注意事项:" + wikipediaDetail.getNotice() + "\n")
                    .toString());

            //临床表现
            tvClinicalPerformance.setText(EmptyUtils.isEmpty(wikipediaDetail.getClinic()) ? "" : "临床症状:" + wikipediaDetail.getClinic());
            // Lists are pushed only when non-empty; with a null or empty list the adapter keeps
            // its current data, which is empty on first load.
            if (EmptyUtils.isNotEmpty(wikipediaDetail.getClinics()) && wikipediaDetail.getClinics().size() > 0) {
                clinicalPerformanceAdapter.setNewData(wikipediaDetail.getClinics());
            }
            //解剖病理
            tvAnatomyPathology.setText(EmptyUtils.isEmpty(wikipediaDetail.getPathology()) ? "" : "解剖病理:" + wikipediaDetail.getPathology());
            //引起原因
            tvCaseReason.setText(EmptyUtils.isEmpty(wikipediaDetail.getCause()) ? "" : "引起原因:" + wikipediaDetail.getCause());
            // Unlike the header lines, this view stays visible and simply shows an empty string
            // when there is no season.
            tvIllWinter.setText(!EmptyUtils.isEmpty(wikipediaDetail.getSeason()) ? "发病季节:" + wikipediaDetail.getSeason() : "");
            if (EmptyUtils.isNotEmpty(wikipediaDetail.getPathologys()) && wikipediaDetail.getPathologys().size() > 0) {
                anatomyPathologyAdapter.setNewData(wikipediaDetail.getPathologys());
            }
        }
    }

    /**
     * 设置布局的状态信息
     *
     * @param wikipediaDetail
     */
    private void setLayoutState(EncyclopediaDetailBean wikipediaDetail) {
        // GONE rather than INVISIBLE, so hidden lines also give up their space in the layout.
        tvDesc.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getTitle()) ? View.GONE : View.VISIBLE);
        tvDesc1.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getName()) ? View.GONE : View.VISIBLE);
        tvDesc2.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getEtiology()) ? View.GONE : View.VISIBLE);
        tvDesc3.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getCids()) ? View.GONE : View.VISIBLE);
        tvDesc4.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getLurk()) ? View.GONE : View.VISIBLE);
        tvDesc5.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getPathway()) ? View.GONE : View.VISIBLE);
        tvDesc6.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getInfect()) ? View.GONE : View.VISIBLE);
        tvDesc7.setVisibility(EmptyUtils.isEmpty(wikipediaDetail.getStage()) ? View.GONE : View.VISIBLE);

    }

    /**
     * With the detail loaded, the menu depends on the user's role; before it loads, the six-item
     * menu is shown and its like/collect labels fall back to the unset wording.
     */
    private void showPopUp(View view) {
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            //收藏
            boolean collected = (EmptyUtils.isNotEmpty(wikipediaDetail.getIs_sou())) && (wikipediaDetail.getIs_sou() == 1);
            // The computed collected flag is only logged here; the menus read is_sou themselves.
            LogUtils.e("收藏的状态" + collected);
            showStatePopUp(view);
        } else {
            showNormalPopUp(view);
        }
    }

    /**
     * 分享弹窗
     *
     * @param url
     */
    private void showShareDialog(String url) {
        // Every share builds the same link share with the given url and fixed title and text:
        // types 1 and 2 share directly, and type 3 first needs storage and camera permissions. Any
        // other type does nothing.
        new ShareDialog.Builder(this)
                .setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean shareBean, Dialog dialog) {
                        if (EmptyUtils.isNotEmpty(shareBean)) {
                            switch (shareBean.getType()) {
                                case 1://微信
                                    ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.WEIXIN);
                                    break;
                                case 2: //朋友圈
                                    ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case 3: //QQ
                                    // The callback receives the permission outcome; the link is
                                    // shared only when all three permissions are granted.
                                    PermissionX.init(getActivity())
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                            .request(new RequestCallback() {
                                                @Override
                                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                    if (allGranted) {
                                                        ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.QQ);

                                                    } else {
                                                        // The denied permission names are printed from the
                                                        // list's toString.
                                                        ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                                    }
                                                }
                                            });
                                    break;
                            }
                        }

                    }
                })
                .show();
    }

    /**
     * 根据用户身份展示相应的弹窗布局
     */
    private void showStatePopUp(View view) {
        // Menu depends on the stored user type: 1 or 3 get the five-item menu, 2 gets the six-item
        // menu with "创建百科", and 0 or any other value gets no menu.
        if (EmptyUtils.isNotEmpty(wikipediaDetail)) {
            if (EmptyUtils.isNotEmpty(SpUtils.getUserType())) {
                int userType = SpUtils.getUserType();
                switch (userType) {
                    case 0:
                        break;
                    case 1:
                    case 3:
                        showNormalPopUp1(view);
                        break;
                    case 2:
                        showNormalPopUp(view);
                        break;
                }
            }
        }
    }

    /***
     * 需要创建百科
     * @param view
     */
    private void showNormalPopUp(View view) {
        // Six items whose list positions 0–5 match the switch below. The like and collect labels
        // come from the current flags; for example is_zan 1 gives "已点赞" and anything else gives
        // "点赞".
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean("分享", R.mipmap.icon_share_new_grey), new PopUpBean(
                                EmptyUtils.isNotEmpty(wikipediaDetail) &&
                                        EmptyUtils.isNotEmpty(wikipediaDetail.getIs_zan()) &&
                                        wikipediaDetail.getIs_zan() == 1 ? "已点赞" : "点赞"
                                , R.drawable.bg_wikipedia_like),
                        new PopUpBean(
                                EmptyUtils.isNotEmpty(wikipediaDetail) &&
                                        EmptyUtils.isNotEmpty(wikipediaDetail.getIs_sou()) &&
                                        wikipediaDetail.getIs_sou() == 1 ? "已收藏" : "收藏"
                                , R.drawable.bg_wikipedia_collection)
                        , new PopUpBean("反馈", R.mipmap.icon_reply_new),
                        new PopUpBean("报错", R.mipmap.icon_report_error),
                        new PopUpBean("创建百科", R.mipmap.icon_crete))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean bean) {
                        // The menu closes before the chosen action runs, including when that
                        // action returns early.
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            switch (position) {
                                case 0://分享
                                    // The first tap with no cached URL fetches it with true, so
                                    // the dialog opens from postShareResultSuccess; later taps
                                    // reuse the cache.
                                    if (EmptyUtils.isEmpty(shareUrl)) {
                                        //未获取到分享链接
                                        mPresenter.getEncyclopediaShareUrl(id, SpUtils.getToken(), true);
                                    } else {
                                        //已经获取到分享链接
                                        showShareDialog(shareUrl);
                                    }
                                    break;
                                case 1://点赞
                                    // Without an id, nothing is sent and the menu simply closes.
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // The result comes back through postLikeResultSuccess, which
                                    // flips is_zan.
                                    mPresenter.getLike(id, SpUtils.getToken());
                                    break;
                                case 2://收藏
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // The result comes back through postCollectionResultSuccess,
                                    // which flips is_sou.
                                    mPresenter.getCollection(id, SpUtils.getToken());
                                    break;
                                case 3://反馈
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // The feedback screen gets only the entry id.
                                    Intent intent1 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeFeedbackActivity.class);
                                    intent1.putExtra("id", id);
                                    startActivity(intent1);
                                    break;
                                case 4://报错
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // The error-report screen gets only the entry id.
                                    Intent intent2 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeReportErrorActivity.class);
                                    intent2.putExtra("id", id);
                                    startActivity(intent2);
                                    break;
                                case 5://创建百科
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // The create screen is the only target that also receives cid.
                                    Intent intent3 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeInfoCreateActivity.class);
                                    intent3.putExtra("id", id);
                                    intent3.putExtra("cid", cid);
                                    startActivity(intent3);
                                    break;

                            }
                        }
                    }
                }).showAsDropDown(view);
    }

    /***
     *不需要创建百科
     */
    private void showNormalPopUp1(View view) {
        // Five items with fixed labels, so like and collect do not show the current state.
        // Positions 0–4 run the same actions as in showNormalPopUp.
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean("分享", R.mipmap.icon_share_new_grey),
                        new PopUpBean("点赞", R.drawable.bg_wikipedia_like)
                        , new PopUpBean("收藏", R.drawable.bg_wikipedia_collection)
                        , new PopUpBean("反馈", R.mipmap.icon_reply_new),
                        new PopUpBean("报错", R.mipmap.icon_report_error))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean bean) {
                        // Dismissed before any action runs, as in the six-item menu.
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            switch (position) {
                                case 0://分享
                                    // Uses the same cached-URL check as the six-item menu's share
                                    // item.
                                    if (EmptyUtils.isEmpty(shareUrl)) {
                                        //未获取到分享链接
                                        mPresenter.getEncyclopediaShareUrl(id, SpUtils.getToken(), true);
                                    } else {
                                        //已经获取到分享链接
                                        showShareDialog(shareUrl);
                                    }
                                    break;
                                case 1://点赞
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    // Like and collect here also rely on the shared success
                                    // callbacks to update the flags.
                                    mPresenter.getLike(id, SpUtils.getToken());
                                    break;
                                case 2://收藏
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    mPresenter.getCollection(id, SpUtils.getToken());
                                    break;
                                case 3://反馈
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    Intent intent1 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeFeedbackActivity.class);
                                    intent1.putExtra("id", id);
                                    startActivity(intent1);
                                    break;
                                case 4://报错
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    Intent intent2 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeReportErrorActivity.class);
                                    intent2.putExtra("id", id);
                                    startActivity(intent2);
                                    break;
                                case 5://创建百科
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    Intent intent3 = new Intent(FarmingKnowledgeDetailActivity.this, FarmingKnowledgeInfoCreateActivity.class);
                                    intent3.putExtra("id", id);
                                    intent3.putExtra("cid", cid);
                                    startActivity(intent3);
                                    break;

                            }
                        }
                    }
                }).showAsDropDown(view);
    }


}
