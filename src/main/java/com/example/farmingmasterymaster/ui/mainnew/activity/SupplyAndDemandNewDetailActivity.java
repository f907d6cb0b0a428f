/*
 * Shows one supply-and-demand post, picked by the "id" intent extra, along with its paged comment
 * list. initView reads the id and sets up the refresh layout, LoadSir and both RecyclerViews;
 * initData then asks the presenter for the detail and a comment page, and the presenter answers
 * through the SupplyAndDemandDetailView callbacks. The detail callback stores detailData. The
 * follow button and the avatar click read it, and the follow-success callback flips its look
 * value. Comment paging shares the inherited pageNum and the loadMore flag between onRefresh,
 * onLoadMore and the list callbacks. Posting a comment resets paging to the first page.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CommentBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandDetailBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.InputTextMsgDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.SupplyAndDemandDetailPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDKeyBoardUtil;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * description: 供求信息-详情
 */
public class SupplyAndDemandNewDetailActivity extends MvpActivity<SupplyAndDemandDetailView, SupplyAndDemandDetailPresenter> implements
        SupplyAndDemandDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_detail)
    TitleBar tbDetail;

    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_nine_layout)
    BGANinePhotoLayout ivNineLayout;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.rlv_comments)
    RecyclerView rlvComments;
    @BindView(R.id.tv_supply_and_demand_detail_comment)
    TextView tvSupplyAndDemandDetailComment;
    @BindView(R.id.tv_supply_and_demand_detail_call_phone)
    TextView tvSupplyAndDemandDetailCallPhone;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Target of the LoadSir registration, so the empty-state callback shown for an empty first
     * comment page replaces this whole area.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * 供需信息的id（同时用于获取详情和评论列表）
     */
    private String id;

    /**
     * Renders CommentBean.DataBean rows with main_item_reply through setDataForItemLayout; page 1
     * replaces its data and later pages append to it.
     */
    private BaseQuickAdapter commentAdapter;

    /**
     * Wraps llContent; every comment-list success calls showSuccess, and the empty callback is
     * used only for an empty first page.
     */
    private LoadService loadSir;

    @BindView(R.id.video_play)
    VideoView videoPlay;
    /**
     * Backs the three-column image grid; it is filled from the detail's pics list and replaced
     * only when that list is non-empty.
     */
    private BaseQuickAdapter subAdapter;

    /**
     * 是否能够上拉加载
     */
    private boolean loadMore = true;
    /**
     * Stays null until the detail request succeeds, so the follow and avatar clicks return early
     * until then; the follow-success callback changes its look value in place so data and button
     * agree.
     */
    private SupplyAndDemandDetailBean detailData;

    /**
     * Binds one comment row. The avatar is cleared when there is no picture because RecyclerView
     * reuses holders, and a reused row would otherwise keep the previous comment's image.
     */
    private void setDataForItemLayout(BaseViewHolder holder, CommentBean.DataBean bean) {
        CircleImageView ivMainImage = holder.getView(R.id.iv_main_item_reply);
        if (EmptyUtils.isNotEmpty(bean)) {
            if (EmptyUtils.isNotEmpty(bean.getPic())) {
                Glide.with(this).load(bean.getPic()).into(ivMainImage);
            } else {
                Glide.with(this).clear(ivMainImage);
            }
            // A missing name, time or text is shown as an empty string. The avatar is only loaded
            // when a picture URL exists, and is cleared otherwise.
            holder.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            holder.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(bean.getAddtime()) ? "" : bean.getAddtime());
            holder.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        }
    }


    /**
     * The id is read here before any request; without an "id" extra it stays null, and the
     * requests in initData, onLoadMore and onRefresh are guarded against an empty id.
     */
    @Override
    protected void initView () {

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // 设置可以刷新
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // LoadSir swaps llContent for state callbacks; the reload listener does nothing, so
        // tapping the empty state triggers no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                //do nothing

            }
        });
        initRecylerView();
        initListener();
    }

    private void initRecylerView() {
        // 评论列表
        commentAdapter = new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.main_item_reply) {

            @Override
            protected void convert(BaseViewHolder helper, CommentBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        // 多张图片（供子adapter使用）
         subAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView iv = helper.getView(R.id.iv_news);

                // Each grid cell loads its URL directly from the pics list handed to setNewData.
                GlideApp.with(getContext())
                        .load(item)
                        .into(iv);
            }
        };

        // 供子条目的展示（多图片展示）
        rlvImages.setLayoutManager(new GridLayoutManager(this, 3));
        // 条目之间的间距
        rlvImages.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(this, 8f), false));
        rlvImages.setAdapter(subAdapter);
        // 条目的点击展示更大的图片
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The full URL list goes to the preview screen and the tapped position is not
                // passed; the cast holds because subAdapter only ever holds String items.
                List<?> data = adapter.getData();
                ImagePreviewActivity.start(SupplyAndDemandNewDetailActivity.this.getActivity() , (List<String>) data);

            }
        });

        // 评论具体列表
        rlvComments.setLayoutManager(new LinearLayoutManager(this));
        rlvComments.setAdapter(commentAdapter);
    }

    /**
     * Each handler depends on state set elsewhere: the follow and avatar clicks need detailData,
     * and the call button reads the phone text written by setDataForLayout.
     */
    private void initListener() {
        // 发表评论
        tvSupplyAndDemandDetailComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is toggled before the dialog opens; the dialog's dismiss and cancel
                // listeners hide it again through SDKeyBoardUtil.
                showKeyboard();
                showCommentDialog();
            }
        });

        // 关注
        tvForumReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label is not changed here; it flips only in
                // postForumAttentionSuccess, so a failed request leaves it as it was, and the same
                // presenter call is made whether or not the user already follows.
                if (EmptyUtils.isEmpty(detailData)) {
                    return;
                }
                // 关注
                // 这里传入的参数是需求方的 uid
                mPresenter.attentionOrCancleAttention(String.valueOf(detailData.getUid()));
            }
        });
        tvSupplyAndDemandDetailCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the displayed contact text, not from detailData, so before
                // the detail loads the text is empty and no dialer opens.
                if (EmptyUtils.isNotEmpty(tvContactPhone.getText().toString())) {
                    callPhone(tvContactPhone.getText().toString());
                }
            }
        });

        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 根据需求方的 uid 查看个人
                if (EmptyUtils.isEmpty(detailData)) {
                    return;
                }
                // 进入他人的个人信息界面
                Intent intent = new Intent(SupplyAndDemandNewDetailActivity.this, UserInfoActivity.class);
                // The poster's numeric uid is converted to a string and passed under the same "id"
                // extra key this screen reads.
                intent.putExtra("id", String.valueOf(detailData.getUid()));
                startActivity(intent);
            }
        });
    }

    // 显示键盘
    private void showKeyboard() {
        // toggleSoftInput flips the soft keyboard: it shows it when hidden and hides it when it is
        // already visible.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // 关闭键盘
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    private void showCommentDialog() {
        new InputTextMsgDialog.Builder(this)  //传入dialog context   采用builder构建器模式
                .setOnInputListener(new InputTextMsgDialog.onInputListener() {

                    @Override
                    public void onInput (String msg, Dialog dialog) {
                        // Dismissing first fires the dismiss listener that hides the keyboard;
                        // with an empty message or missing id the dialog just closes and nothing
                        // is posted.
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(msg)) {
                            //发表评论 (只有 id不为空 并且 输入框的不为空 的情况)
                            mPresenter.postComment(id, msg);
                        }
                    }
                })
                .addOnShowListener(new BaseDialog.OnShowListener() {
                    @Override
                    public void onShow (BaseDialog dialog) {

                    }
                })
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss (BaseDialog dialog) {
                        SDKeyBoardUtil.hideSoftInput(SupplyAndDemandNewDetailActivity.this);
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel (BaseDialog dialog) {
                        SDKeyBoardUtil.hideSoftInput(SupplyAndDemandNewDetailActivity.this);
                    }
                })
                .show();
    }

    @Override
    protected void initData () {
        // Detail and comments use the same id; the comment request sends the inherited pageNum
        // converted to a string.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getSupplyDetail(id);
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }

    }

    @Override
    protected int getLayoutId () {
        return R.layout.activity_supply_and_demand_new_detail;
    }

    @Override
    protected int getTitleBarId () {
        return R.id.tb_detail;
    }

    @Override
    protected SupplyAndDemandDetailPresenter createPresenter () {
        // The activity fills both constructor arguments, and the presenter reports back through
        // the SupplyAndDemandDetailView methods below.
        return new SupplyAndDemandDetailPresenter(this, this);
    }

//    SupplyAndDemandDetailView -------------------------------------------------------------------------------

    @Override
    public void postSupplyDetailSuccess(SupplyAndDemandDetailBean data) {
        // An empty response leaves detailData and the layout untouched, so the follow and avatar
        // clicks stay inactive.
        if (EmptyUtils.isNotEmpty(data)) {
            detailData = data;
            setDataForLayout(data);
        }
    }

    /**
     * Fills header, contact, title, membership, tag, follow state, images and video from one
     * detail bean. The title can be set twice: first from getF3() plus the title, then overridden
     * when getF2() and getF3() are both non-empty and getF3() is "1", "2" or "3".
     */
    private void setDataForLayout(SupplyAndDemandDetailBean data) {
        tvName.setText(EmptyUtils.isEmpty(data.getUname()) ? "" : data.getUname());


        // 需求方头像
        if (EmptyUtils.isNotEmpty(data.getPic())) {
            // With no picture URL nothing is loaded, and the avatar keeps what it already shows.
            Glide.with(this).load(data.getPic()).into(ivAvaral);
        }

        // 联系人名称
        tvContactName.setText(EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
        // 联系人电话
        tvContactPhone.setText(EmptyUtils.isEmpty(data.getPhone()) ? "" : data.getPhone());
        // 位置
        tvLocation.setText(data.getSheng() + data.getCity() + data.getQu());
        // 内容
        tvContent.setText(EmptyUtils.isEmpty(data.getBei()) ? "" : data.getBei());

        // 供求中心的标题的标注
        if (EmptyUtils.isNotEmpty(data.getF3())) {
            // The span covers indexes 0 to 2 of the combined text, so that text must be at least
            // two characters long; for example, prefix "AB" with title "Corn" gives "ABCorn", with
            // "AB" in white on orange.
            SpannableString spannableString = new SpannableString(data.getF3() + data.getTitle());
            // 设置两个字符的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
            spannableString.setSpan(colorSpan, 0, 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置背景颜色
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#FEA406"));
            spannableString.setSpan(backgroundColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        }


        // vip 会员信息(需求方是vip会员)  0未 1普通 2高级
        if (EmptyUtils.isNotEmpty(data.getVips())) {
            tvVipName.setVisibility(View.VISIBLE);
            // getVips() is unboxed for the switch. 0 hides the label but keeps its space
            // (INVISIBLE), 1 and 2 show it with different left icons, and any other value leaves
            // it visible with its earlier text.
            switch (data.getVips()) {
                case 0:
                    tvVipName.setVisibility(View.INVISIBLE);
                    tvVipName.setText("不是会员");
                    break;
                case 1:
                    tvVipName.setVisibility(View.VISIBLE);
                    ViewUtils.setLeft(this, tvVipName, R.mipmap.icon_vip);
                    tvVipName.setText("普通会员");
                    break;
                case 2:
                    tvVipName.setVisibility(View.VISIBLE);
                    ViewUtils.setLeft(this, tvVipName, R.mipmap.icon_vip_high);
                    tvVipName.setText("高级会员");
                    break;
            }
        }

        // tag 标签
        tvTag.setText(EmptyUtils.isEmpty(data.getF2()) ? "" : "#" + data.getF2() + "#");

        // 发表时间  addtime
        tvPosition.setText(EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());

        // 关注的状态设置
        if (EmptyUtils.isNotEmpty(data.getLook())) {
            // A null look falls to the else branch below and shows the same unfollowed state as 0.
            if (data.getLook() == 0) {
                tvForumReplyNum.setSelected(false);
                tvForumReplyNum.setText("+ 关注");
            } else {
                tvForumReplyNum.setSelected(true);
                tvForumReplyNum.setText("已关注");
            }
        } else {
            tvForumReplyNum.setSelected(false);
            tvForumReplyNum.setText("+ 关注");
        }

        // 图片数据
        if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {

            // An empty or missing list leaves the grid's previous contents in place.
            subAdapter.setNewData(data.getPics());
        }

        // 视频
        if (EmptyUtils.isNotEmpty(data.getFile())) {
            // The player appears only when there is a file URL, and playback starts as soon as the
            // detail arrives; onPause, onResume and onDestroy then pause, resume and release it.
            videoPlay.setVisibility(View.VISIBLE);

            videoPlay.setUrl(data.getFile());//设置视频地址
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle(), false);
            videoPlay.setVideoController(controller);//设置控制器
            videoPlay.start();
        }



        if (EmptyUtils.isNotEmpty(data.getF2()) && EmptyUtils.isNotEmpty(data.getF3())) {
            // This overrides the earlier title. "1" shows the plain title, "2" prefixes 供应 on blue
            // and "3" prefixes 求购 on green, each span covering exactly those two characters; for
            // example, "3" with title "玉米" shows "求购玉米" with 求购 highlighted. Any other value keeps
            // the title set above.
            switch (data.getF3()) {
                case "1":
                    tvTitle.setText(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
                    break;
                case "2":
                    SpannableString spannableString = new SpannableString("供应" + (EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()));
                    // 设置两个字符的颜色
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    spannableString.setSpan(colorSpan, 0, 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置背景颜色
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(Color.parseColor("#6A98FF"));
                    spannableString.setSpan(backgroundColorSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString);
                    break;
                case "3":
                    SpannableString spannableString1 = new SpannableString("求购" + (EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()));
                    // 设置两个字符的颜色
                    ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ffffff"));
                    spannableString1.setSpan(colorSpan1, 0, 2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 设置背景颜色
                    BackgroundColorSpan backgroundColorSpan1 = new BackgroundColorSpan(Color.parseColor("#48CC48"));
                    spannableString1.setSpan(backgroundColorSpan1, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTitle.setText(spannableString1);
                    break;
            }

        }
    }

    @Override
    public void postSupplyDetailError(BaseBean s) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EmptyUtils.isEmpty(videoPlay)) {
            return;
        }
        videoPlay.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (EmptyUtils.isEmpty(videoPlay)) {
            return;
        }
        videoPlay.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isEmpty(videoPlay)) {
            return;
        }
        videoPlay.release();
    }

    /**
     * Ends any refresh or load-more spinner and resets the LoadSir state before deciding paging
     * and showing rows, so the indicators stop even when the page is empty.
     */
    @Override
    public void postSupplyCommentListSuccess(CommentBean data) {

        // 首先清除下拉刷新和上拉加载
        clearRefrshAndLoadMore();
        loadSir.showSuccess();

        // 如果当前的页码是总共的最后一页,就是加载更多为否
        // 1.设置是否可以上拉加载
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            // Worked cases: current 3 and last 3 stops paging; current 2 and last 5 allows it; a
            // current page above the last one leaves loadMore as it was.
            if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                // 现在的页码数是最后一页
                loadMore = false;
            } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                loadMore = true;
            }
        }

        // 2.正式的展示数据
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            // Page 1 replaces the list, so a refresh or the reload after posting discards earlier
            // pages; later pages are appended.
            if (pageNum == 1) {
                commentAdapter.setNewData(data.getData());
            } else {
                commentAdapter.addData(data.getData());
            }
        } else {
            // 没有数据展示就是显示为空布局
            if (pageNum == 1) {
                // Only an empty first page shows the empty state; an empty later page just stops
                // further load-more requests.
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }

    }

    @Override
    public void postSupplyCommentListError(BaseBean s) {
        clearRefrshAndLoadMore();
        // Page 1 is never rolled back. Higher pages drop by one so that the next load-more, which
        // calls nextPage() before requesting, starts again from the earlier value.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postCommentError(BaseBean s) {

    }

    @Override
    public void postCommentSuccess() {
        // 发表评论成功 重置页码,重新获取数据
        loadMore = true;
        // Going back to the first page makes the success callback replace the list, so the new
        // comment shows up in freshly loaded data.
        pageNumClear();
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postForumAttentionError(BaseBean s) {

    }

    @Override
    public void postForumAttentionSuccess() {

        // The local look value is flipped after the server succeeds: 0 becomes 1, any non-zero
        // value becomes 0 and null becomes 1, and the button is set to match.
        if (EmptyUtils.isNotEmpty(detailData)) {
            if (EmptyUtils.isNotEmpty(detailData.getLook())) {
                if (detailData.getLook() == 0) {
                    // 未关注
                    // 刷新本地数据
                    detailData.setLook(1);
                    // 刷新控件
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                } else {
                    // 已关注
                    // 修改本地数据
                    detailData.setLook(0);
                    // 刷新控件
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");
                }
            } else {
                // 刷新本地数据
                detailData.setLook(1);
                // 刷新控件
                tvForumReplyNum.setSelected(true);
                tvForumReplyNum.setText("已关注");
            }
        }
    }

    // smartRefreshLayout 的 回调  ---------------------------------------------------------------------------------------
    @Override
    public void onLoadMore (RefreshLayout refreshLayout) {
        // 加载下一页评论
        if (EmptyUtils.isEmpty(id)) {
            // Each exit path stops the spinner, because otherwise the layout keeps showing the
            // load-more indicator.
            clearRefrshAndLoadMore();
            return;
        }

        // nextPage() runs before the request so the counter names the page being fetched; the
        // error callback rolls it back.
        if (loadMore) {
            nextPage();
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        } else {
            // 不能加载更多，结束加载
            clearRefrshAndLoadMore();
        }
    }

    @Override
    public void onRefresh (RefreshLayout refreshLayout) {
        // 重置加载更多的状态
        loadMore = true;
        // 1.页码置为 1
        pageNumClear();

        // 2.获取评论
        if (EmptyUtils.isEmpty(id)) {
            clearRefrshAndLoadMore();
            return;
        }

        // Only the comments are reloaded; the post detail above them is not requested again.
        mPresenter.getCommentList(id, String.valueOf(pageNum));

    }

    /**
     * Called on every comment response and on each early exit; the null check covers the case
     * where the layout is not bound.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
