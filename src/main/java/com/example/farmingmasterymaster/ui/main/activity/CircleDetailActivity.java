/*
 * Shows one circle post with its paged comment list, and lets the user like, share, follow the
 * author, collect, give feedback on, report and comment on it. The post id from the intent extra
 * "id" drives the presenter requests. The presenter answers through the CircleDetailView
 * callbacks, which update the views and the shared fields detailData, like, loadMore and pageNum.
 * Each resume reloads the detail and the first comment page, and refresh or load-more pages
 * through the comments. Share, follow and avatar taps do nothing until a detail response has
 * stored detailData. A comment tapped in the list turns the next submitted comment into a reply.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CircleCommentBean;
import com.example.farmingmasterymaster.bean.CircleDetailBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommentDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.CircleDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.CircleDetailPresenter;
import com.example.farmingmasterymaster.ui.mainnew.activity.CircleReportErrorActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own presenter view and as the refresh/load-more listener of smartRefresh, so every
 * server result and every paging gesture arrives at one of the methods below.
 */
public class CircleDetailActivity extends MvpActivity<CircleDetailView, CircleDetailPresenter> implements CircleDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_circle_detail_title)
    TitleBar tvCircleDetailTitle;
    @BindView(R.id.tv_circle_detail_name)
    TextView tvCircleDetailName;
    @BindView(R.id.iv_circle_avaral)
    CircleImageView ivCircleAvaral;
    @BindView(R.id.tv_circle_detail_time)
    TextView tvCircleDetailTime;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_circle_detail_content)
    TextView tvCircleDetailContent;
    @BindView(R.id.rlv_iamges)
    NineGridView rlvIamges;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_circle_reply_num)
    TextView tvCircleReplyNum;
    @BindView(R.id.tv_circle_reply)
    TextView tvCircleReply;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_circle_detail_share)
    TextView tvCircleDetailShare;
    @BindView(R.id.tv_circle_detail_like)
    TextView tvCircleDetailLike;
    @BindView(R.id.et_circle_comment)
    ClearEditText etCircleComment;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    /**
     * Wraps llContent so the whole content area can be swapped for the empty or error view. The
     * empty view shows only for an empty first comment page, and the error view only for a failed
     * first page.
     */
    private LoadService loadSir;
    private BaseQuickAdapter adapter;
    private BaseQuickAdapter largeAdapter;

    /**
     * Id of the comment being replied to, passed unchanged to commentOrReply. It is null at first,
     * is set by tapping a comment row, and is reset to an empty string after a successful post.
     */
    private String subId;

    /**
     * Post id from the intent. It stays null when the extra is absent, and then the detail,
     * comment, like and share-count requests are skipped because each checks it first.
     */
    private String id;
    /**
     * Whether another comment page may exist. It starts true, is cleared when current_page equals
     * last_page or a page comes back empty, and is set true again on refresh, resume and after
     * posting a comment.
     */
    private boolean loadMore = true;
    /**
     * Local like state. Each detail response that carries is_zan overwrites it, and each
     * successful like call flips it; it picks both the icon and the direction of the count change.
     */
    private boolean like;

    /**
     * Latest detail response, null until the first success. The collect and follow callbacks
     * change its flags in place, so the popup label and the follow toggle reflect the new state
     * without a refetch.
     */
    private CircleDetailBean detailData;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Swipe and load-more gestures call onRefresh and onLoadMore on this activity.
        smartRefresh.setOnRefreshLoadMoreListener(this);

        // The reload listener is empty, so tapping the empty or error view sends no request; only
        // a resume or a swipe-refresh loads data again.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        // The id must be set before onResume issues its requests. initRecylerView then runs before
        // initListener because initListener attaches the row click listener to adapter, which is
        // null until the list is built.
        Intent intent = getIntent();
        if (null != intent && intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }

        //初始化子评论列表
        initRecylerView();
        //初始化监听器
        initListener();
    }

    private void initRecylerView() {

        // Binds each comment row. postCircleCommentListSuccess replaces its data on page 1 and
        // appends on later pages.
        adapter = new BaseQuickAdapter<CircleCommentBean.DataBean, BaseViewHolder>(R.layout.main_item_circle_comment) {
            @Override
            protected void convert(BaseViewHolder helper, CircleCommentBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        // Draws a divider between comment rows in the bg_ebebeb colour.
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(adapter);
    }

    /**
     * Rows are recycled, so every field is set on each bind. A null item, or a types value outside
     * 1 to 3, leaves the row's views as an earlier item left them.
     */
    private void setDataForItemLayout(BaseViewHolder helper, CircleCommentBean.DataBean item) {
        CircleImageView mCircleImageView = helper.getView(R.id.iv_main_item_circle_comment_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            //设置头像
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(mCircleImageView);
            } else {
                // Clearing stops a recycled row from keeping the previous commenter's avatar.
                Glide.with(this).clear(mCircleImageView);
            }
            //名字
            helper.setText(R.id.tv_main_item_circle_comment_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            //添加时间
            helper.setText(R.id.tv_main_item_circle_comment_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            //设置标题
            helper.setText(R.id.tv_main_item_circle_comment_content, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            //用户身份types，2为执业医师
            if (EmptyUtils.isNotEmpty(item.getTypes())) {
                // Example: types 2 shows the label with "执业医师", while types 1 or 3 hide it
                // entirely.
                switch (item.getTypes()) {
                    case 1:
                        helper.setGone(R.id.tv_main_item_circle_comment_position, true);
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_main_item_circle_comment_position, true);
                        helper.setText(R.id.tv_main_item_circle_comment_position, "执业医师");
                        break;
                    case 3:
                        helper.setGone(R.id.tv_main_item_circle_comment_position, true);
                        break;
                }
            }
        }
    }

    private void initListener() {
        //回复
        tvCircleReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        //评论
        etCircleComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        //点赞
        tvCircleDetailLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No local change happens here. The icon and count change only in
                // postCircleLikeSuccess, after the server accepts the like.
                if (EmptyUtils.isNotEmpty(id)) {
                    mPresenter.setCircleLike(id);
                }
            }
        });
        tvCircleDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share texts are built from detailData's title, so sharing waits until a
                // detail response has arrived.
                if (EmptyUtils.isEmpty(detailData)) {
                    return;
                }
                //分享
                showShareDialog();
            }
        });

        //加关注
        tvCircleReplyNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following goes by the author's uid. postAttentionSuccess toggles the label
                // afterwards, so the same tap both follows and unfollows.
                if (EmptyUtils.isEmpty(detailData)) {
                    return;
                }
                //加关注
                if (EmptyUtils.isEmpty(detailData.getUid())) {
                    return;
                }
                mPresenter.getAttention(String.valueOf(detailData.getUid()));
            }
        });

        //评论子评论
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stores the tapped comment's id as subId and names its author in the hint. The
                // next comment sent through the dialog becomes a reply to that comment, until a
                // successful post clears subId.
                CircleCommentBean.DataBean item = (CircleCommentBean.DataBean) adapter.getData().get(position);
                etCircleComment.setHint("对" + item.getName() + "的评论进行回复");
                subId = String.valueOf(item.getId());
            }
        });

        //头像
        ivCircleAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile, passing the uid as a string under "id".
                if (EmptyUtils.isEmpty(detailData)) {
                    return;
                }
                //跳转到个人中心
                Intent intent = new Intent(CircleDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(detailData.getUid()));
                startActivity(intent);
            }
        });
    }

    //显示分享的弹框
    private void showShareDialog() {
        // The dialog is dismissed before sharing starts. Each ShareUtils result reports the
        // platform, and only a matching platform calls setCircleShare; on success,
        // postCircleShareSuccess refetches the detail so the share count shown comes from the
        // server.
        new ShareDialog.Builder(this).setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
            @Override
            public void onShare(ShareBean bean, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(bean)) {
                    switch (bean.getType()) {
                        // Type 1 shares the post link to SHARE_MEDIA.WEIXIN, using the post title
                        // as the description and the post id in the link.
                        case 1:
                            //微信
                            ShareUtils.shareInviteFriendLink(mActivity, "牛易通", EmptyUtils.isEmpty(detailData.getTitle()) ? "" : detailData.getTitle(), "http://circle.example/h5/#/pages/circleMessage/circleMessage?id=" + id,
                                    SHARE_MEDIA.WEIXIN, new ShareUtils.OnShareListener() {
                                        @Override
                                        public void onResult(SHARE_MEDIA platform) {
                                            if (platform == SHARE_MEDIA.WEIXIN) {
                                                mPresenter.setCircleShare(id);
                                            }
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA platform) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA platform) {

                                        }
                                    });
                            break;
                        // Type 2 shares to SHARE_MEDIA.WEIXIN_CIRCLE and uses the post title,
                        // rather than the fixed name, as the share title when detailData is set.
                        case 2:
                            //朋友圈
                            String shareTitle = "";
                            if (detailData != null) {
                                shareTitle = detailData.getTitle();
                            } else {
                                shareTitle = "牛易通";
                            }
                            ShareUtils.shareInviteFriendLink(mActivity, shareTitle, EmptyUtils.isEmpty(detailData.getTitle()) ? "" : detailData.getTitle(), "http://circle.example/h5/#/pages/circleMessage/circleMessage?id=" + id,
                                    SHARE_MEDIA.WEIXIN_CIRCLE, new ShareUtils.OnShareListener() {
                                        @Override
                                        public void onResult(SHARE_MEDIA platform) {

                                            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                                mPresenter.setCircleShare(id);
                                            }
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA platform) {

                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA platform) {

                                        }
                                    });
                            break;
                        // Type 3 first asks for storage and camera permissions and shares to QQ
                        // only if every one is granted.
                        case 3:
                            //QQ
                            PermissionX.init(getActivity())
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .request(new RequestCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                            if (allGranted) {
                                                //QQ好友
                                                ShareUtils.shareInviteFriendLink(mActivity, "牛易通", EmptyUtils.isEmpty(detailData.getTitle()) ? "" : detailData.getTitle(), "http://circle.example/h5/#/pages/circleMessage/circleMessage?id=" + id,
                                                        SHARE_MEDIA.QQ, new ShareUtils.OnShareListener() {
                                                            @Override
                                                            public void onResult(SHARE_MEDIA platform) {
                                                                if (platform == SHARE_MEDIA.QQ) {
                                                                    mPresenter.setCircleShare(id);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(SHARE_MEDIA platform) {

                                                            }

                                                            @Override
                                                            public void onCancel(SHARE_MEDIA platform) {

                                                            }
                                                        });
                                            } else {
                                                // Lists the denied permissions, and nothing is
                                                // shared.
                                                ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                            }
                                        }
                                    });
                            break;
                    }
                }
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取子评论列表
        if (EmptyUtils.isNotEmpty(id)) {
            // This runs on every resume, not just the first, so coming back from the user, report
            // or share screens refetches the detail and reloads the comments from the first page.
            loadMore = true;
            // Resets pageNum to the first page. postCircleCommentListSuccess checks pageNum == 1
            // to replace the list rather than append to it.
            pageNumClear();
            // The comment list and the detail have separate callbacks, so either response may
            // arrive first.
            mPresenter.getCommentList(id, String.valueOf(pageNum));
            //获取圈子详情
            mPresenter.getCircleDetail(id);
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The first item reads "已收藏" only when detailData's is_sou is 1. With no detail yet, a
        // null is_sou or any other value, it reads "收藏". Items are in the order collect, feedback,
        // report, matching positions 0, 1 and 2 below.
        new TopListPopUp.Builder(this)
                .setList(EmptyUtils.isEmpty(detailData) ? new PopUpBean("收藏", R.mipmap.icon_collection_new) : EmptyUtils.isEmpty(detailData.getIs_sou()) ? new PopUpBean("收藏", R.mipmap.icon_collection_new) : (detailData.getIs_sou() == 1) ? new PopUpBean("已收藏", R.mipmap.icon_collection_new) : new PopUpBean("收藏", R.mipmap.icon_collection_new),
                        new PopUpBean("反馈", R.mipmap.icon_report_error),
                        new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean popUpBean) {
                        popupWindow.dismiss();
                        if (EmptyUtils.isEmpty(position)) {
                            return;
                        }
                        switch (position) {
                            case 0:
                                //收藏
                                mPresenter.postCollectionCircle(id);
                                break;
                            case 1:
                                //反馈
                                if (EmptyUtils.isEmpty(id)) {
                                    return;
                                }
                                //跳转到圈子反馈界面
                                Intent intent = new Intent(CircleDetailActivity.this, CircleReportErrorActivity.class);
                                intent.putExtra("id", id);
                                // Feedback and report open the same screen and differ only by
                                // type, "1" for feedback and "2" for report.
                                intent.putExtra("type", String.valueOf(1));
                                startActivity(intent);

                                break;
                            case 2:
                                //举报
                                if (EmptyUtils.isEmpty(id)) {
                                    return;
                                }
                                //跳转到举报界面
                                Intent intent2 = new Intent(CircleDetailActivity.this, CircleReportErrorActivity.class);
                                intent2.putExtra("id", id);
                                intent2.putExtra("type", String.valueOf(2));
                                startActivity(intent2);
                                break;

                        }
                    }
                })
                .showAsDropDown(view);
    }

    @Override
    protected CircleDetailPresenter createPresenter() {
        return new CircleDetailPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the layout given by getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_detail;
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // nextPage advances pageNum before the request. If that page fails,
        // postCircleCommentListError steps it back, so the same page is asked for again on the
        // next pull.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(id)) {
                mPresenter.getCommentList(id, String.valueOf(pageNum));
            }
        } else {
            // With nothing left to load, this only stops the load-more indicator.
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tv_circle_detail_title;
    }

    /**
     * Restarts comment paging from page 1; the post detail is not refetched here.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    public void postCircleShareSuccess(Object data) {
        // Refetches the detail so the share count reflects the server's value.
        ToastUtils.showCenterToast("分享成功");
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCircleDetail(id);
        }
    }

    @Override
    public void postCircleShareError(BaseBean baseBean) {

    }

    @Override
    public void postCircleLikeSuccess(Object data) {
        // Flipped before the count changes, and even when detailData is null, so the icon always
        // follows the toggle.
        like = !like;
        if (like) {
            ViewUtils.setLeft(this, tvCircleDetailLike, R.mipmap.icon_circle_like);
        } else {
            ViewUtils.setLeft(this, tvCircleDetailLike, R.mipmap.icon_circle_like_normal);
        }

        if (EmptyUtils.isNotEmpty(detailData)) {

            // Example: zan 5 and liked goes to 6, then unliking goes back to 5. At zan 0 an unlike
            // keeps 0, and a null or negative zan is reset to 0 and shown as 0.
            if (EmptyUtils.isNotEmpty(detailData.getZan()) && (detailData.getZan() >= 0)) {
                // 点赞
                if (like) {
                    detailData.setZan(detailData.getZan() + 1);
                } else {
                    if (detailData.getZan() > 0) {
                        detailData.setZan(detailData.getZan() - 1);
                    }
                }
                tvCircleDetailLike.setText(String.valueOf(detailData.getZan()));
            } else {
                detailData.setZan(0);
                tvCircleDetailLike.setText(String.valueOf(detailData.getZan()));
            }
        }
    }

    @Override
    public void postCircleLikeError(BaseBean baseBean) {

    }


    @Override
    public void postCircleCommentListSuccess(CircleCommentBean data) {
        // Both indicators are stopped on every path, including the empty-page one.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // Example: current_page 2 and last_page 2 sets loadMore to false, and current_page 1 with
        // last_page 3 sets it true. A current page above the last page leaves loadMore unchanged.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
            int currentPage = Integer.valueOf(data.getCurrent_page());
            int lastPage = Integer.valueOf(data.getLast_page());
            if (currentPage == lastPage) {
                loadMore = false;
            } else if (currentPage < lastPage) {
                loadMore = true;
            }
        }
        // A page with items replaces the list when it is page 1 and appends otherwise. An empty
        // page 1 shows the empty view, while an empty later page keeps the loaded items; either
        // way paging stops.
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(data.getData());
            } else {
                adapter.addData(data.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }

            loadMore = false;
        }
    }

    /**
     * The null check covers a call before the views are bound.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }


    @Override
    public void postCircleCommentListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // A 401 wipes the stored preferences and sends the user to login. Any other error
            // shows the server's message, and on the first page the error view; a failed later
            // page is requested again.
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                // Example: page 3 fails, pageNum goes back to 2, and the next load-more asks for
                // page 3 again. A failure on page 1 leaves the list as it was under the error
                // view.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void postCircleDetailSuccess(CircleDetailBean data) {
        setDataForLayout(data);
    }

    /**
     * A null response changes nothing and keeps the previous detailData. An empty upic or a null
     * is_zan leaves the current avatar or like state in place, and empty counts show as empty
     * text.
     */
    private void setDataForLayout(CircleDetailBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            //是否关注 0未关注 其他为已关注
            if (EmptyUtils.isEmpty(data.getIs_look())) {
                tvCircleReplyNum.setText("+关注");
            } else {
                if (data.getIs_look() == 0) {
                    tvCircleReplyNum.setText("+关注");
                } else {
                    tvCircleReplyNum.setText("已关注");
                }
            }
            //只有类型2显示身份标签
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Example: type 2 shows the identity label, types 1 and 3 hide it, and a null type
                // hides it too.
                switch (data.getType()) {
                    case 1:
                        tvPosition.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvPosition.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvPosition.setVisibility(View.GONE);
                        break;
                }
            } else {
                tvPosition.setVisibility(View.GONE);
            }

            // Stored before the texts are filled, so the share, follow and avatar taps work as
            // soon as this response is handled.
            detailData = data;
            //设置标题
            tvCircleDetailContent.setText(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            //添加时间
            tvCircleDetailTime.setText(EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            //分享次数
            tvCircleDetailShare.setText(EmptyUtils.isEmpty(data.getFen()) ? "" : String.valueOf(data.getFen()));
            //点赞次数
            tvCircleDetailLike.setText(EmptyUtils.isEmpty(data.getZan()) ? "" : String.valueOf(data.getZan()));
            //头像
            if (EmptyUtils.isNotEmpty(data.getUpic())) {
                Glide.with(this).load(data.getUpic()).into(ivCircleAvaral);
            }
            //名字
            tvCircleDetailName.setText(EmptyUtils.isEmpty(data.getUname()) ? "" : data.getUname());
            //是否赞过 1赞过
            if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
                if (data.getIs_zan() == 1) {
                    like = true;
                    ViewUtils.setLeft(this, tvCircleDetailLike, R.mipmap.icon_circle_like);
                } else {
                    like = false;
                    ViewUtils.setLeft(this, tvCircleDetailLike, R.mipmap.icon_circle_like_normal);
                }
            }
            // 设置图片
            List<ImageInfo> list = new ArrayList<>();
            // The grid gets a new adapter only when there are pictures; with none, the grid keeps
            // whatever adapter it had.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                for (int i = 0; i < data.getPics().size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();
                    // The same URL is used for the thumbnail and the full image.
                    imageInfo.setThumbnailUrl(data.getPics().get(i));
                    imageInfo.setBigImageUrl(data.getPics().get(i));
                    list.add(imageInfo);
                }

                NineGridViewClickAdapter mAdapter = new NineGridViewClickAdapter(getActivity(), list) {
                    @Override
                    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfos) {
                        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes the tapped index, the picture count and the list itself, so the
                        // preview opens on the tapped picture.
                        bundle.putInt("jumpDataPosition", index);
                        bundle.putInt("jumpDataListPosition", imageInfos.size());
                        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) imageInfos);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    protected ImageView generateImageView(Context context) {
                        ImageView view = super.generateImageView(context);
                        // Center-crop fills each grid cell and trims images that don't match the
                        // cell's shape.
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return view;
                    }
                };
                rlvIamges.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void postCircleDetailError(BaseBean baseBean) {

    }

    @Override
    public void postCircleDetailCommentOrReplySuccess() {
        // Clears the reply target so the next comment goes to the post itself, restores the
        // default hint, and reloads comments from page 1 so the new one is shown.
        subId = "";
        etCircleComment.setHint("请输入您想说的内容");
        ToastUtils.showCenterToast("发布评论成功");
        //获取子评论列表
        if (EmptyUtils.isNotEmpty(id)) {
            loadMore = true;
            pageNumClear();
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    public void postCircleDetailCommentOrReplyError(BaseBean baseBean) {

    }

    @Override
    public void postCircleCollectionResultSuccess() {
        // Mirrors the server toggle locally. Example: is_sou 1 becomes 0, any other value becomes
        // 1, and null becomes 1. With no detailData there is nothing to update.
        if (EmptyUtils.isNotEmpty(detailData)) {
            if (EmptyUtils.isNotEmpty(detailData.getIs_sou())) {
                if (detailData.getIs_sou() == 1) {
                    detailData.setIs_sou(0);
                } else {
                    detailData.setIs_sou(1);
                }
            } else {
                detailData.setIs_sou(1);
            }
        }
    }

    @Override
    public void postCircleCollectionResultError(BaseBean baseBean) {

    }

    @Override
    public void postAttentionSuccess() {
        // Example: is_look 0 becomes 1 with "已关注" shown, any other value becomes 0 with the follow
        // label shown, and null becomes 1. With no detailData, neither the label nor a toast is
        // shown.
        if (EmptyUtils.isNotEmpty(detailData)) {
            //是否关注 0未关注 其他为已关注
            if (EmptyUtils.isNotEmpty(detailData.getIs_look())) {
                if (detailData.getIs_look() == 0) {
                    detailData.setIs_look(1);
                    tvCircleReplyNum.setText("已关注");
                    ToastUtils.showToast("关注成功");
                } else {
                    detailData.setIs_look(0);
                    tvCircleReplyNum.setText("+ 关注");
                    ToastUtils.showToast("取消关注");
                }
            } else {
                detailData.setIs_look(1);
                tvCircleReplyNum.setText("已关注");
                ToastUtils.showToast("关注成功");
            }
        }
    }

    @Override
    public void postAttentionError(BaseBean baseBean) {
        //告诉用户关注失败
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Shows the server's message; a null result shows nothing.
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    //显示评论的弹框
    private void showCommentDialog() {
        // The dialog is always dismissed on submit, but the comment is sent only when both the
        // post id and the text are non-empty. A non-empty subId makes it a reply to that comment.
        new CommentDialog.Builder(this).setOnCommentClick(new CommentDialog.OnCommentClick() {
            @Override
            public void onComment(String value, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(value)) {
                    mPresenter.commentOrReply(id, subId, value);
                }
            }
        }).show();
    }
}
