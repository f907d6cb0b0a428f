/*
 * Shows one forum post with its author header, video or picture grid, recommended posts and a
 * paged comment list, and lets the user follow, like, collect, report, reward, share and comment.
 * The post id arrives in the "id" intent extra. onResume, pull-to-refresh, load-more and taps on a
 * recommended post all call the presenter's getForumDetail with the inherited page counter.
 * postForumDetailNewSuccess stores the returned bean, fills the header only on page 1, and sets or
 * appends the comments. Follow, like, collect and comment-like taps only send a request; their
 * success callbacks flip the matching flag and counter in the cached bean or list item and redraw
 * the views involved. The share link is fetched up front and cached, and the share button either
 * uses the cached link or requests it with a flag that opens the dialog when the link arrives.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ReplyDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.iview.ForumDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.ForumDetailPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ForumNewDetailActivity extends MvpActivity<ForumDetailView, ForumDetailPresenter>
        implements ForumDetailView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_detail)
    TitleBar tbDetail;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_forum_content)
    TextView tvForumContent;
    @BindView(R.id.iv_nine_layout)
    BGANinePhotoLayout ivNineLayout;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.rlv_like)
    RecyclerView rlvLike;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_forum_comment_content)
    EditText etForumCommentContent;
    @BindView(R.id.tv_forum_sumbit)
    TextView tvForumSumbit;
    @BindView(R.id.tv_forum_reply_num_top)
    TextView tvForumReplyNumTop;
    @BindView(R.id.iv_user_name)
    CircleImageView ivUserName;


    //帖子编号
    private String id;


    /**
     * All three adapters are filled from the same detail response: imageAdapter holds picture URLs
     * for the 3-column grid, likeAdapter the recommended posts from hobbies, and commentAdapter
     * the comment rows. The click handlers read their items back from these adapters by position.
     */
    private BaseQuickAdapter imageAdapter;
    private BaseQuickAdapter likeAdapter;
    private BaseQuickAdapter commentAdapter;

    //加载管理器
    private LoadService loadSir;

    //请求详情返回的数据
    private ForumDetailNewBean forumDetailBean;
    //是否加载更多
    private boolean loadMore = true;
    /**
     * Holds the share link for the current post. Only postForumShareResultSuccess sets it, and
     * only with a non-empty URL; while it is null, the share button requests the link instead of
     * opening the dialog.
     */
    private String shareUrl = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_new_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's layout; every later method reads those
        // views, so this must follow super.onCreate.
        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {


        // If the extra is missing, id stays null and the handlers guarded by
        // EmptyUtils.isEmpty(id) do nothing.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }

        // The activity answers both gestures itself through onRefresh and onLoadMore.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        initRecylerView();
        initListener();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The menu's collect item is built from the cached bean, so before the first detail
        // response the title bar's right button does nothing. An is_sou of 1 shows the item as
        // selected with the 已收藏 label.
        if (EmptyUtils.isEmpty(forumDetailBean)) {
            return;
        }
        // 弹出菜单
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean(EmptyUtils.isNotEmpty(forumDetailBean.getIs_sou()) && forumDetailBean.getIs_sou() == 1 ? "已收藏" : "收藏", R.drawable.bg_wikipedia_collection).setSelect(EmptyUtils.isNotEmpty(forumDetailBean.getIs_sou()) && forumDetailBean.getIs_sou() == 1),
                        new PopUpBean("反馈", R.mipmap.icon_report_error), new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean data) {
                        popupWindow.dismiss();
                        if (EmptyUtils.isEmpty(position)) {
                            return;
                        }
                        // Positions follow the order of the three PopUpBean items: 0 toggles
                        // collection, 1 opens feedback and 2 opens report.
                        switch (position) {
                            case 0:
                                if (EmptyUtils.isEmpty(id)) {
                                    return;
                                }
                                // Only the request is sent here; postForumCollectionSuccess flips
                                // is_sou in the cached bean, and the menu reads the new value the
                                // next time it is built.
                                mPresenter.collectionOrCancleCollectionForum(id);
                                break;
                            case 1:
                                //反馈
                                if (EmptyUtils.isEmpty(id)) {
                                    return;
                                }
                                Intent intent = new Intent(ForumNewDetailActivity.this, NewsReportErrorActivity.class);
                                intent.putExtra("id", id);
                                // Feedback and report both open NewsReportErrorActivity with the
                                // post id and differ only in the "type" extra: "1" here, "2" for
                                // report.
                                intent.putExtra("type", String.valueOf(1));
                                startActivity(intent);
                                break;
                            case 2:

                                if (EmptyUtils.isEmpty(id)) {
                                    return;
                                }
                                //举报
                                Intent intent2 = new Intent(ForumNewDetailActivity.this, NewsReportErrorActivity.class);
                                intent2.putExtra("id", id);
                                intent2.putExtra("type", String.valueOf(2));
                                startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(view);
    }

    /**
     * Creates the three adapters and attaches each to its list. This must run before initListener,
     * which registers click handlers on these adapter fields.
     */
    private void initRecylerView() {
        //图片列表
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_news) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                RoundedImageView ivImage = helper.getView(R.id.iv_news);
                GlideApp.with(getContext()).load(item).into(ivImage);
            }
        };


        commentAdapter = new BaseQuickAdapter<ForumDetailNewBean.ClistBean.ListBean, BaseViewHolder>(R.layout.item_forum_detail_comment) {
            @Override
            protected void convert(BaseViewHolder helper, ForumDetailNewBean.ClistBean.ListBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        // Only these three child views of a comment row raise onItemChildClick; their ids are the
        // cases handled in initListener.
        commentAdapter.addChildClickViewIds(R.id.tv_main_item_reply_like_num, R.id.tv_main_item_forum_detail_reply, R.id.iv_main_item_reply);

        likeAdapter = new BaseQuickAdapter<ForumDetailNewBean.HobbiesBean, BaseViewHolder>(R.layout.item_forum_like) {
            @Override
            protected void convert(BaseViewHolder helper, ForumDetailNewBean.HobbiesBean item) {
                helper.setText(R.id.tv_item_like, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
        };


        // The span count 3 matches the GridLayoutManager below, so the spacing, converted from 8dp
        // to pixels, is computed for the same three columns.
        GridSpacingItemDecoration mItemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false);

        rlvImages.addItemDecoration(mItemDecoration);
        rlvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rlvImages.setAdapter(imageAdapter);

        rlvLike.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvLike.setLayoutManager(new LinearLayoutManager(this));
        rlvLike.setAdapter(likeAdapter);

        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(commentAdapter);

    }

    /**
     * Follow buttons, like, reward, share and submit all go through onClick; the list items and
     * the header avatar use their own listeners registered below.
     */
    private void initListener() {
        tvForumReplyNum.setOnClickListener(this);
        tvForumReplyNumTop.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvReward.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvForumSumbit.setOnClickListener(this);

        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean is looked up by adapter position. For a like, that same position
                // goes to the presenter and comes back in postForumCommentLikeSuccess, which uses
                // it to find the row to update.
                ForumDetailNewBean.ClistBean.ListBean data = (ForumDetailNewBean.ClistBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_main_item_reply:
                        Intent intent = new Intent(ForumNewDetailActivity.this, UserInfoActivity.class);
                        intent.putExtra("id", String.valueOf(data.getUid()));
                        startActivity(intent);
                        break;
                    case R.id.tv_main_item_forum_detail_reply:
                        //回复
                        showReplyDialog(String.valueOf(data.getId()));
                        break;
                    case R.id.tv_main_item_reply_like_num:
                        if (EmptyUtils.isNotEmpty(id)) {
                            mPresenter.likeForumComment(id, String.valueOf(data.getId()), position);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on a recommended post reloads this screen in place rather than opening a
                // new one. The current video is paused, paging restarts, id is replaced, and both
                // the detail and its share link are fetched. share is false, so the link is only
                // cached.
                player.pause();
                //推荐列表点击事件
                loadMore = true;
                pageNumClear();
                ForumDetailNewBean.HobbiesBean data = (ForumDetailNewBean.HobbiesBean) adapter.getData().get(position);
                id = String.valueOf(data.getId());
                if (EmptyUtils.isNotEmpty(id)) {
                    pageNumClear();
                    loadMore = true;
                    mPresenter.getForumDetail(id, pageNum, 10);
                    //获取分享的链接
                    mPresenter.getShareUrl(id, false);
                }
            }
        });

        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header avatar opens the post author's profile by uid and does nothing until
                // a detail response has been stored.
                if (EmptyUtils.isEmpty(forumDetailBean)) {
                    return;
                }
                Intent intent = new Intent(ForumNewDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(forumDetailBean.getUid()));
                startActivity(intent);
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //预览图片
                List<String> urls = (List<String>) adapter.getData();
                ImagePreviewActivity.start(getActivity(), urls);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the compact
        // title row never changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    int[] location = new int[2];
                    // The header row's on-screen y is compared with the title bar height. When
                    // scrollY grows while the row is still below the bar's height, llTitle is
                    // shown and the bar title is cleared. When scrollY shrinks while the row is at
                    // or above that height, llTitle is hidden and 详情 returns. Any other case
                    // changes nothing.
                    llTop.getLocationOnScreen(location);    //获取在屏幕上的坐标
                    int x = location[0];
                    int y = location[1];

                    if (scrollY > oldScrollY && y > tbDetail.getHeight()) {
                        llTitle.setVisibility(View.VISIBLE);
                        tbDetail.setTitle("");
                    }
                    if (scrollY < oldScrollY && y <= tbDetail.getHeight()) {
                        llTitle.setVisibility(View.GONE);
                        tbDetail.setTitle("详情");
                    }
                }
            });
        }


    }

    /**
     * dialog 回复
     *
     * @param commentId
     */
    private void showReplyDialog(String commentId) {
        // The dialog closes before the request is sent. The post id used is whatever the field
        // holds when the reply is sent, and postReplyCommentSuccess reloads page 1 so the reply
        // shows up.
        new ReplyDialog.Builder(this)
                .setOnReplyClick(new ReplyDialog.OnReplyClick() {
                    @Override
                    public void onReply(String reply, Dialog dialog) {
                        dialog.dismiss();
                        //评论回复
                        mPresenter.replyForumComment(id, commentId, reply);
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forum_reply_num:
                //关注
                if (EmptyUtils.isEmpty(forumDetailBean)) {
                    return;
                }
                // Both follow buttons send the same toggle for the post author;
                // postForumAttentionSuccess then updates both labels together.
                mPresenter.attentionOrCancleAttention(String.valueOf(forumDetailBean.getUid()));
                break;
            case R.id.tv_forum_reply_num_top:
                //关注
                if (EmptyUtils.isEmpty(forumDetailBean)) {
                    return;
                }
                mPresenter.attentionOrCancleAttention(String.valueOf(forumDetailBean.getUid()));
                break;
            case R.id.tv_reward:
                //打赏
                if (EmptyUtils.isEmpty(id)) {
                    return;
                }
                // The reward screen always gets the post id and type "1"; the author's picture and
                // name are added only once the detail has loaded.
                Intent intent = new Intent(ForumNewDetailActivity.this, RewardActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", String.valueOf(1));
                if (EmptyUtils.isNotEmpty(forumDetailBean)) {
                    intent.putExtra("url", forumDetailBean.getPic());
                    intent.putExtra("name", forumDetailBean.getName());
                }
                startActivity(intent);

                break;
            case R.id.tv_like:
                //点赞
                if (EmptyUtils.isEmpty(id)) {
                    return;
                }
                // Only the toggle request is sent; the count and selected state change in
                // postForumLikeSuccess.
                mPresenter.likeForum(id);
                break;
            case R.id.tv_share:
                //分享
                if (EmptyUtils.isNotEmpty(shareUrl)) {
                    if (EmptyUtils.isEmpty(forumDetailBean)) {
                        return;
                    }
                    showShareDialog(shareUrl);
                } else {
                    if (EmptyUtils.isNotEmpty(id)) {
                        mPresenter.getShareUrl(id, true);
                    }
                }
                break;
            case R.id.tv_forum_sumbit:
                // The text is trimmed before the check, so input made only of spaces shows the
                // empty-content toast; the trimmed text is what gets sent.
                if (EmptyUtils.isEmpty(etForumCommentContent.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                // The input is cleared only in postCommentSuccess, so a failed request keeps the
                // typed text.
                mPresenter.commentForum(id, etForumCommentContent.getText().toString().trim());

                break;
            default:
                break;
        }
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog(final String url) {
        // Share type 1 sends to WeChat, 2 to WeChat Moments and 3 to QQ, each with the post title
        // and content as text and url as the link; an empty title or content becomes an empty
        // string. forumDetailBean is read without a null check here, and both callers check it
        // before calling.
        new ShareDialog.Builder(this).setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
            @Override
            public void onShare(ShareBean shareBean, Dialog shareDialog) {
                // The dialog is dismissed before any branch, so an unknown type or a denied
                // permission still closes it.
                shareDialog.dismiss();
                if (EmptyUtils.isEmpty(shareBean)) {
                    return;
                }
                switch (shareBean.getType()) {
                    case 1:

                        ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(forumDetailBean.getTitle()) ? "" : forumDetailBean.getTitle(),
                                !EmptyUtils.isEmpty(forumDetailBean.getContent()) ? forumDetailBean.getContent() : "", url, SHARE_MEDIA.WEIXIN);
                        break;
                    case 2:

                        ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(forumDetailBean.getTitle()) ? "" : forumDetailBean.getTitle(),
                                !EmptyUtils.isEmpty(forumDetailBean.getContent()) ? forumDetailBean.getContent() : "", url, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 3:

                        // The QQ share waits for the storage and camera permissions. If any is
                        // denied, the toast lists the denied permissions and nothing is shared.
                        PermissionX.init(ForumNewDetailActivity.this.getActivity())
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                        if (allGranted) {
                                            ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(forumDetailBean.getTitle()) ? "" : forumDetailBean.getTitle(),
                                                    !EmptyUtils.isEmpty(forumDetailBean.getContent()) ? forumDetailBean.getContent() : "", url, SHARE_MEDIA.QQ);
                                        } else {
                                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                        }
                                    }
                                });


                        break;
                    default:
                        break;
                }

            }
        }).show();

    }

    @Override
    protected void initData() {
        // share is false, so postForumShareResultSuccess only fills shareUrl and no dialog
        // appears.
        mPresenter.getShareUrl(id, false);
    }

    @Override
    protected ForumDetailPresenter createPresenter() {
        return new ForumDetailPresenter(this, this);
    }

    @Override
    public void postForumDetailError(BaseBean baseBean) {

    }

    /**
     * The ForumDetailBean and comment-list callbacks are empty; this screen renders only from
     * postForumDetailNewSuccess.
     */
    @Override
    public void postForumDetailSuccess(ForumDetailBean forumDetailBean) {

    }

    private void setDataForLayout(ForumDetailNewBean forumDetailBean) {
        // Header fields are filled only for page 1, so load-more responses only add comments and
        // neither reset the header nor restart the video. The topic tag is appended only to a
        // non-empty title: title A with tids B shows A#B#, while an empty title shows nothing,
        // even with tids set.
        if (pageNum == 1) {
            //浏览量
            tvLookNum.setText(EmptyUtils.isEmpty(forumDetailBean.getNum()) ? "浏览量:0" : "浏览量:" + forumDetailBean.getNum());
            //标题
            tvTitle.setText(EmptyUtils.isEmpty(forumDetailBean.getTitle()) ? "" : forumDetailBean.getTitle() + (EmptyUtils.isEmpty(forumDetailBean.getTids()) ? "" : "#" + forumDetailBean.getTids() + "#"));
            //正文
            tvForumContent.setText(EmptyUtils.isEmpty(forumDetailBean.getContent()) ? "" : forumDetailBean.getContent());
            //用户姓名 top开始
            tvName.setText(EmptyUtils.isEmpty(forumDetailBean.getName()) ? "" : forumDetailBean.getName());
            // The author's name goes both to the header and to the compact title row that the
            // scroll listener shows.
            tvTitleName.setText(EmptyUtils.isEmpty(forumDetailBean.getName()) ? "" : forumDetailBean.getName());
            tvPosition.setText(EmptyUtils.isEmpty(forumDetailBean.getAddtime()) ? "" : forumDetailBean.getAddtime());
            //是否已点赞
            if (EmptyUtils.isNotEmpty(forumDetailBean.getZanid())) {
                // A zanid of 0 or null means not liked; any other value marks tvLike as selected.
                // The count text is the same in every branch.
                if (forumDetailBean.getZanid() == 0) {
                    tvLike.setSelected(false);
                    tvLike.setText(forumDetailBean.getZan() + "人已赞");
                } else {
                    tvLike.setSelected(true);
                    tvLike.setText(forumDetailBean.getZan() + "人已赞");
                }
            } else {
                tvLike.setSelected(false);
                tvLike.setText(forumDetailBean.getZan() + "人已赞");
            }
            //是否已关注
            if (EmptyUtils.isNotEmpty(forumDetailBean.getLook())) {
                // look follows the same pattern: 0 or null shows the follow label and anything
                // else shows 已关注. Only the lower button gets the selected state; the top one only
                // changes its text.
                if (forumDetailBean.getLook() == 0) {
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");
                    tvForumReplyNumTop.setText("+ 关注");
                } else {
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                    tvForumReplyNumTop.setText("已关注");
                }
            } else {
                tvForumReplyNum.setSelected(false);
                tvForumReplyNum.setText("+ 关注");
                tvForumReplyNumTop.setText("+ 关注");

            }
            if (EmptyUtils.isNotEmpty(forumDetailBean.getPic())) {
                // The same author picture feeds both the header avatar and the title-row image.
                GlideApp.with(this).load(forumDetailBean.getPic()).into(ivAvaral);
                GlideApp.with(this).load(forumDetailBean.getPic()).into(ivUserName);
            }
            // top 结束
            //兴趣爱好
            if (EmptyUtils.isNotEmpty(forumDetailBean.getHobbies()) && forumDetailBean.getHobbies().size() > 0) {
                // An empty or missing hobbies list leaves the adapter's current items in place.
                likeAdapter.setNewData(forumDetailBean.getHobbies());
            }
            //视频
            if (EmptyUtils.isNotEmpty(forumDetailBean.getFile())) {
                // A non-empty file makes the player visible, sets the URL and starts playback at
                // once. A new controller, titled with the post title, is attached every time page
                // 1 is rendered.
                player.setVisibility(View.VISIBLE);
                player.setUrl(forumDetailBean.getFile());
                StandardVideoController controller = new StandardVideoController(this);
                controller.addDefaultControlComponent(EmptyUtils.isEmpty(forumDetailBean.getTitle()) ? "" : forumDetailBean.getTitle(), false);
                player.setVideoController(controller);

                player.start();
            } else {
                player.setVisibility(View.GONE);
            }
            //图片
            if (EmptyUtils.isNotEmpty(forumDetailBean.getPics()) && forumDetailBean.getPics().size() > 0) {
                // The picture grid is hidden when the list is missing or empty.
                rlvImages.setVisibility(View.VISIBLE);
                imageAdapter.setNewData(forumDetailBean.getPics());
            } else {
                rlvImages.setVisibility(View.GONE);
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player follows the activity lifecycle: it pauses here, resumes in onResume and is
        // released in onDestroy.
        if (EmptyUtils.isEmpty(player)) {
            return;
        }
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新请求数据
        if (EmptyUtils.isNotEmpty(id)) {
            // This is where the post body is first requested; initData only fetches the share
            // link. It restarts from the first page, which also refreshes the header.
            loadMore = true;
            // This also runs when returning from the reward, report or user-info screens, so page
            // 1 is requested again each time the screen comes back.
            pageNumClear();
            mPresenter.getForumDetail(id, pageNum, 10);
        }
        if (EmptyUtils.isEmpty(player)) {
            return;
        }
        player.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isEmpty(player)) {
            return;
        }
        player.release();
    }

    @Override
    public void postForumCommentListError(BaseBean baseBean) {

    }

    @Override
    public void postForumCommentListSuccess(ForumDetailCommentBean forumDetailCommentBeans) {

    }

    @Override
    public void postForumCollectionSuccess() {
        // Flips is_sou in the cached bean: 1 becomes 0, and any other value, or null, becomes 1.
        // No view changes here; onRightClick reads the new value when the menu is next opened.
        if (EmptyUtils.isNotEmpty(forumDetailBean)) {
            if (EmptyUtils.isNotEmpty(forumDetailBean.getIs_sou())) {
                if (forumDetailBean.getIs_sou() == 1) {
                    forumDetailBean.setIs_sou(0);
                } else {
                    forumDetailBean.setIs_sou(1);
                }

            } else {
                forumDetailBean.setIs_sou(1);
            }
        }

    }

    @Override
    public void postForumCollectionError(BaseBean baseBean) {

    }

    @Override
    public void postForumReportSuccess() {

    }

    @Override
    public void postForumReportError(BaseBean baseBean) {

    }

    @Override
    public void postForumAttentionSuccess() {
        LogUtils.e("详情是否为空" + EmptyUtils.isEmpty(forumDetailBean));
        // Flips look: 0 becomes 1 with 已关注 on both buttons and the lower one selected; a non-zero
        // value becomes 0 with the follow label; null is treated as not followed and becomes 1.
        if (EmptyUtils.isNotEmpty(forumDetailBean)) {
            if (EmptyUtils.isNotEmpty(forumDetailBean.getLook())) {
                //为0关注
                if (forumDetailBean.getLook() == 0) {
                    forumDetailBean.setLook(1);
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                    tvForumReplyNumTop.setText("已关注");
                } else {
                    forumDetailBean.setLook(0);
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");
                    tvForumReplyNumTop.setText("+ 关注");
                }
            } else {
                //关注
                forumDetailBean.setLook(1);
                tvForumReplyNum.setSelected(true);
                tvForumReplyNum.setText("已关注");
                tvForumReplyNumTop.setText("已关注");
            }
        }

    }

    @Override
    public void postForumAttentionError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Shows the server message. Apart from postForumDetailNewError, every other error
            // callback in this activity is empty.
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void postForumLikeSuccess() {
        if (EmptyUtils.isNotEmpty(forumDetailBean)) {

            if (EmptyUtils.isNotEmpty(forumDetailBean.getZanid())) {
                // Example: zan 5 with zanid 0 becomes zan 6 with zanid 1, shown as 6人已赞. Unliking
                // from 6 gives 5, and a count of 0 is never lowered. A null zanid counts as not
                // liked.
                int zan = forumDetailBean.getZan();
                if (forumDetailBean.getZanid() == 0) {
                    forumDetailBean.setZanid(1);
                    forumDetailBean.setZan(zan + 1);
                    tvLike.setSelected(true);
                    tvLike.setText(forumDetailBean.getZan() + "人已赞");
                } else {
                    forumDetailBean.setZanid(0);
                    if (zan >= 1) {
                        forumDetailBean.setZan(zan - 1);
                    }
                    tvLike.setSelected(false);
                    tvLike.setText(forumDetailBean.getZan() + "人已赞");
                }
            } else {
                int zan = forumDetailBean.getZan();
                forumDetailBean.setZanid(1);
                forumDetailBean.setZan(zan + 1);
                tvLike.setSelected(true);
                tvLike.setText(forumDetailBean.getZan() + "人已赞");
            }

        }

    }

    @Override
    public void postForumLikeError(BaseBean baseBean) {

    }

    @Override
    public void postCommentSuccess(PostSubBean postSubBean) {
        //重新请求列表数据
        ToastUtils.showToast("评论发布成功");
        etForumCommentContent.setText("");
        // Clears the input and restarts at page 1 so the new comment appears in a fresh first
        // page.
        pageNumClear();
        mPresenter.getForumDetail(id, pageNum, 10);
    }

    @Override
    public void postCommentError(BaseBean baseBean) {

    }

    @Override
    public void postReplyCommentSuccess() {
        //重新请求列表数据
        ToastUtils.showToast("评论发布成功");
        etForumCommentContent.setText("");
        // Reloads page 1 so the reply appears in the list.
        pageNumClear();
        mPresenter.getForumDetail(id, pageNum, 10);
    }

    @Override
    public void postReplyCommentError(BaseBean baseBean) {

    }

    @Override
    public void postForumCommentLikeSuccess(int position) {

        // Flips the comment's zan the same way as the post like: 0 or null becomes 1 with znum +
        // 1, and non-zero becomes 0 with znum - 1, but never below 0. notifyDataSetChanged rebinds
        // every row, which redraws the count and icon through setDataForItemLayout.
        ForumDetailNewBean.ClistBean.ListBean data = (ForumDetailNewBean.ClistBean.ListBean) commentAdapter.getData().get(position);
        if (EmptyUtils.isNotEmpty(data.getZan())) {
            if (data.getZan() == 0) {
                int likeCount = data.getZnum();
                data.setZan(1);
                data.setZnum(likeCount + 1);
            } else {
                int likeCount = data.getZnum();
                if (likeCount >= 1) {
                    data.setZnum(likeCount - 1);
                }
                data.setZan(0);
            }
        } else {
            int likeCount = data.getZnum();
            data.setZan(1);
            data.setZnum(likeCount + 1);
        }
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void postForumCommentLikeError(BaseBean baseBean) {

    }

    @Override
    public void postForumShareResultSuccess(String url, boolean share) {
        // Empty URLs are ignored, which keeps any earlier link. share is true only when the share
        // button triggered the request.
        if (EmptyUtils.isNotEmpty(url)) {
            this.shareUrl = url;
            if (share && EmptyUtils.isNotEmpty(forumDetailBean)) {
                showShareDialog(url);
            }
        }
    }

    @Override
    public void postForumShareResultError(BaseBean baseBean) {

    }

    @Override
    public void postForumDetailNewSuccess(ForumDetailNewBean forumDetailBean) {
        // Every response clears the loading layout and stops both refresh indicators before its
        // content is checked.
        loadSir.showSuccess();
        clearRefrshAndLoadMore();
        if (EmptyUtils.isNotEmpty(forumDetailBean)) {
            this.forumDetailBean = forumDetailBean;
            setDataForLayout(forumDetailBean);

            //和并数据
            if (EmptyUtils.isNotEmpty(forumDetailBean.getClist())
                    && EmptyUtils.isNotEmpty(forumDetailBean.getClist().getPage())
                    && EmptyUtils.isNotEmpty(forumDetailBean.getClist().getPage().getPage())
                    && EmptyUtils.isNotEmpty(forumDetailBean.getClist().getPage().getTotal())) {

                // Page against total decides further loading: page 2 of 3 keeps loadMore true, and
                // page 3 of 3 sets it false. A page above the total, or a response missing either
                // number, leaves loadMore unchanged.
                if (forumDetailBean.getClist().getPage().getPage() == forumDetailBean.getClist().getPage().getTotal()) {
                    loadMore = false;
                } else if (forumDetailBean.getClist().getPage().getPage() < forumDetailBean.getClist().getPage().getTotal()) {
                    loadMore = true;
                }

            }

            if (EmptyUtils.isNotEmpty(forumDetailBean.getClist()) && EmptyUtils.isNotEmpty(forumDetailBean.getClist().getList()) && forumDetailBean.getClist().getList().size() > 0) {
                // Page 1 replaces the comment list and later pages append to it. An empty page
                // ends loading; on page 1 it also replaces llContent with the empty layout, while
                // on later pages the existing comments stay.
                if (pageNum == 1) {
                    commentAdapter.setNewData(forumDetailBean.getClist().getList());
                } else {
                    commentAdapter.addData(forumDetailBean.getClist().getList());
                }
            } else {
                if (pageNum == 1) {
                    loadSir.showCallback(EmptyCallback.class);
                }
                loadMore = false;

            }

        }

    }

    @Override
    public void postForumDetailNewError(BaseBean baseBean) {
        //显示错误布局
        clearRefrshAndLoadMore();
        // A failed later page steps pageNum back, so the next load-more asks for the same page
        // again; a failed first page shows the error layout instead.
        if (pageNum > 1) {
            pageNum--;
        } else {
            loadSir.showCallback(ErrorCallback.class);
        }
    }


    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        if (loadMore) {
            // nextPage advances the inherited page counter before the request. When loadMore is
            // false, no request is made and only the spinner is stopped.
            nextPage();
            mPresenter.getForumDetail(id, pageNum, 10);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables loading and asks for page 1 again, which also rebuilds the header in
        // setDataForLayout.
        loadMore = true;
        //刷新
        pageNumClear();
        mPresenter.getForumDetail(id, pageNum, 10);
    }

    /**
     * Binds one comment row. Rows are recycled, so the avatar is cleared explicitly when a comment
     * has no picture; otherwise the image from the row's previous use would stay.
     */
    private void setDataForItemLayout(BaseViewHolder helper, ForumDetailNewBean.ClistBean.ListBean item) {

        CircleImageView ivAvaral = helper.getView(R.id.iv_main_item_reply);
        TextView tvLike = helper.getView(R.id.tv_main_item_reply_like_num);
        TextView tvName = helper.getView(R.id.tv_main_item_reply_name);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(ivAvaral);
            } else {
                Glide.with(this).clear(ivAvaral);
            }
            if (EmptyUtils.isNotEmpty(item.getNames())) {
                // When names is non-empty, the line is parsed as HTML: uname A with names B shows
                // A回复:B, with the middle part in blue.
                tvName.setText(Html.fromHtml(item.getUname() + "<font color=#5F9BFF>回复:</font>" + item.getNames()));
            } else {
                helper.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getUname()) ? "" : item.getUname());
            }

            helper.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            helper.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getPl()) ? "" : item.getPl());
            // The like count is shown as plain text; an empty znum gives an empty label.
            helper.setText(R.id.tv_main_item_reply_like_num, !EmptyUtils.isEmpty(item.getZnum()) ? String.valueOf(item.getZnum()) : "");

            /**
             * 0为点赞
             * 1为已赞
             */
            if (EmptyUtils.isNotEmpty(item.getZan())) {
                // Any non-zero zan shows the selected like icon, and 0 shows the normal one.
                if (item.getZan() != 0) {

                    ViewUtils.setLeft(ForumNewDetailActivity.this, tvLike, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(ForumNewDetailActivity.this, tvLike, R.mipmap.icon_like);
                }
            }

            if (EmptyUtils.isNotEmpty(item.getTypes())) {
                // Only types 2 and 3 show the tv_comment_position label, with 执业医师 and 企业
                // respectively; every other value, including null, hides it.
                switch (item.getTypes()) {
                    case 0:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 1:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 2:
                        helper.setText(R.id.tv_comment_position, "执业医师");
                        helper.setVisible(R.id.tv_comment_position, true);
                        break;
                    case 3:
                        helper.setText(R.id.tv_comment_position, "企业");
                        helper.setVisible(R.id.tv_comment_position, true);
                        break;
                    case 4:
                        helper.setVisible(R.id.tv_comment_position, false);

                        break;
                    case 5:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 6:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 7:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 8:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 9:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    default:
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                }
            } else {
                helper.setVisible(R.id.tv_comment_position, false);
            }

        }
    }

    /**
     * The returned listener measures the visible window frame and takes screen height minus its
     * bottom edge as the keyboard height. It pads contentView's bottom by that amount so the
     * content can sit above the keyboard. Padding is rewritten only when it differs, which avoids
     * a new layout pass on every callback, and left, top and right padding are always set to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return () -> {
            Rect r = new Rect();

            // 获取当前页面窗口的显示范围，并设置到Rect对象中
            decorView.getWindowVisibleDisplayFrame(r);
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            int keyboardHeight = screenHeight - r.bottom;

            if (keyboardHeight != 0) {
                // 高度不一样说明键盘弹出了
                // 如，contentView总高度为100, decorView显示的高度为80（键盘高度为20），
                // 此时contentView不可见高度为(100 - 80) = 20 = 键盘高度，即contentView.getPaddingBottom() 应撑起键盘的高度
                if (contentView.getPaddingBottom() != keyboardHeight) {
                    contentView.setPadding(0, 0, 0, keyboardHeight);
                }
            } else {
                // 如果没有键盘弹出，将paddingBottom置0
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        };
    }

    public void clearRefrshAndLoadMore() {
        // Stops both the refresh and load-more animations. Every detail response, success or
        // error, and a load-more with nothing left all call this; the null check covers calls made
        // before the views are bound.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }

    /**
     * 加载loadview
     */
    private void initLoadSir() {
        // 初始化 LoadSir
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            // loadSir wraps llContent, so the empty and error layouts replace it. This reload
            // listener does nothing, so tapping those layouts does not retry the request.
            @Override
            public void onReload(View v) {
            }
        });
    }

}
