/*
 * Shows one news item, chosen by the "id" extra of the launching intent. The screen has an HTML
 * body, an optional video, like and collect toggles, sharing, and a paged comment list with
 * replies and comment likes. initView reads the id and wires the views. initData then asks the
 * presenter for the detail, the first comment page and the share URL, and the results come back
 * through the NewsDetailView callbacks below. newsDetailBean, filled by the detail callback, is
 * the state shared by the share, menu, like and collect handlers; the toggle callbacks change it
 * in place once the server confirms. Paging lives in pageNum and loadMore: onLoadMore advances it,
 * and refresh, comment posting and replies reset it.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InfoCommentsBean;
import com.example.farmingmasterymaster.bean.NewsDetailBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ReplyDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.NewsDetailView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.NewsDetailPresenter;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.utils.WebViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 新闻资讯详情
 */

public class NewsDetailActivity extends MvpActivity<NewsDetailView, NewsDetailPresenter> implements NewsDetailView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_news_detail)
    TitleBar tbNewsDetail;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    /**
     * Renders the news body HTML through WebViewUtils, and only when the detail has content.
     */
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.rlv_comments)
    RecyclerView rlvComments;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Stays in its layout state unless the detail carries a file, in which case setDataForLayout
     * shows it and starts playback.
     */
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.et_forum_comment_content)
    EditText etForumCommentContent;
    @BindView(R.id.tv_forum_sumbit)
    TextView tvForumSumbit;


    /**
     * News id from the launching intent's "id" extra. Every presenter request and the report
     * screen need it, and each handler returns early while it is empty.
     */
    private String id;

    private NewsDetailBean detailBean;

    /**
     * Raw-typed adapter over InfoCommentsBean.DataBean rows. It is built in initRecylerView and is
     * null until then.
     */
    private BaseQuickAdapter commentAdapter;

    /**
     * Whether another comment page may be requested. The list callback sets it from current_page
     * and last_page, and refresh, posting and replying force it back to true.
     */
    private boolean loadMore = true;

    /**
     * Detail set in setDataForLayout, and null until the first non-empty detail arrives, so share
     * and the top menu do nothing before then. The like and collect success callbacks flip its
     * is_zan, zan and is_sou fields in place.
     */
    private NewsDetailBean newsDetailBean;

    /**
     * Non-empty default. postShareUrlResultSuccess replaces it with the server URL only when that
     * URL is non-empty.
     */
    private String shareUrl = "https://www.baidu.com";

    /**
     * LoadSir wrapper around llContent. It shows the empty callback when page one has no comments,
     * and the success state on every list response.
     */
    private LoadService loadSir;

    /**
     * Opens a drop-down with feedback and report entries once the detail has loaded. Both open
     * NewsDetailErrorActivity with the news id and a string type: "1" for position 0 and "2" for
     * position 1.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (EmptyUtils.isEmpty(newsDetailBean)) return;
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean("反馈", R.mipmap.icon_report_error), new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean item) {
                        // Dismissing first closes the popup even when the id is empty and nothing
                        // is launched.
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            switch (position) {
                                case 0:
                                    if (EmptyUtils.isEmpty(id)) return;
                                    Intent intent1 = new Intent(NewsDetailActivity.this, NewsDetailErrorActivity.class);
                                    intent1.putExtra("id", id);
                                    intent1.putExtra("type", String.valueOf(1));
                                    startActivity(intent1);
                                    break;
                                case 1:
                                    if (EmptyUtils.isEmpty(id)) return;
                                    Intent intent2 = new Intent(NewsDetailActivity.this, NewsDetailErrorActivity.class);
                                    intent2.putExtra("id", id);
                                    intent2.putExtra("type", String.valueOf(2));
                                    startActivity(intent2);
                                    break;
                            }
                        }
                    }
                })
                .showAsDropDown(view);
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initLoadSir();
        if (EmptyUtils.isNotEmpty(getIntent())) {
            // The id must be read before initData, which sends requests only when it is non-empty.
            id = getIntent().getStringExtra("id");
        }
        // Order matters: initListener attaches a child-click listener to commentAdapter, which
        // stays null until initRecylerView has run.
        initRecylerView();
        initListener();
    }

    /**
     * Wires the bottom bar and the comment rows to presenter calls. No view changes here; the
     * post...Success and post...Error callbacks below update the UI.
     */
    private void initListener() {
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(shareUrl)) {
                    // The share handlers read newsDetailBean's title, so sharing waits until the
                    // detail has loaded.
                    if (EmptyUtils.isEmpty(newsDetailBean)) return;
                    showShareDialog(shareUrl);
                }
            }
        });
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(id)) return;
                // The like count and selected state change only in postForumLikeSuccess, after the
                // server answers, not on the click itself.
                mPresenter.collectionIndexZan(id);
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(id)) return;
                mPresenter.collectionOrCancleCollectionForum(id);
            }
        });
        tvForumSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty, and the same trimmed text is what gets
                // sent.
                if (EmptyUtils.isEmpty(etForumCommentContent.getText().toString().trim())) {
                    ToastUtils.showToast("评论内容不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(id)) return;
                // On success, postCommentResultSuccess clears this field and reloads the comment
                // list.
                mPresenter.postCommentsOfInfo(id, etForumCommentContent.getText().toString().trim());
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position, so the cast relies on the adapter
                // holding only DataBean rows.
                InfoCommentsBean.DataBean dataBean = (InfoCommentsBean.DataBean) adapter.getData().get(position);
                if (EmptyUtils.isEmpty(id)) return;
                switch (view.getId()) {
                    case R.id.tv_main_item_forum_detail_reply:
                        // A reply targets the row's pid value, not its id.
                        showReplyDialog(dataBean.getPid());
                        break;
                    case R.id.tv_main_item_reply_like_num:
                        // The row position is sent with the request so that
                        // postLikeCommentsResultSuccess can update that same row without a reload.
                        mPresenter.postLikeOfComment(id, String.valueOf(dataBean.getId()), position);
                        break;
                }
            }
        });
    }

    /**
     * Shows a reply input dialog. On submit it dismisses the dialog and sends the text through the
     * three-argument postLikeOfComment overload, with the news id and the given comment id.
     */
    private void showReplyDialog(String commentId) {
        new ReplyDialog.Builder(this).setOnReplyClick(new ReplyDialog.OnReplyClick() {
            @Override
            public void onReply(String content, Dialog dialog) {
                dialog.dismiss();
                mPresenter.postLikeOfComment(id, commentId, content);
            }
        }).show();
    }

    private void initLoadSir() {
        // Registers llContent with the default LoadSir. The reload listener is empty, so tapping
        // the empty view triggers nothing.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
    }

    /**
     * Maps the chosen ShareBean type to a target: 1 is WEIXIN, 2 is WEIXIN_CIRCLE, and 3 is QQ
     * after a storage and camera permission request. Any other type only closes the dialog. Each
     * share passes newsDetailBean's title as the description, or an empty string when it has none.
     */
    private void showShareDialog(String url) {
        new ShareDialog.Builder(this).setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
            @Override
            public void onShare(ShareBean item, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(item)) {
                    switch (item.getType()) {
                        case 1:
                            ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.
                                    isEmpty("牛易通") ? "" : "牛易通", !EmptyUtils.isEmpty(newsDetailBean.getTitle()) ? newsDetailBean.getTitle() : "", url, SHARE_MEDIA.WEIXIN);
                            break;
                        case 2:
                            String shareTitle = newsDetailBean != null ? newsDetailBean.getTitle() : "牛易通";
                            ShareUtils.shareInviteFriendLink(mActivity, shareTitle, !EmptyUtils.isEmpty(newsDetailBean.getTitle()) ? newsDetailBean.getTitle() : "", url, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case 3:
                            // QQ sharing runs only when all three permissions are granted.
                            // Otherwise a toast lists the denied ones.
                            PermissionX.init(getActivity())
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                    .request(new RequestCallback() {
                                        @Override
                                        public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                            if (allGranted) {
                                                ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.
                                                        isEmpty("牛易通") ? "" : "牛易通", !EmptyUtils.isEmpty(newsDetailBean.getTitle()) ? newsDetailBean.getTitle() : "", url, SHARE_MEDIA.QQ);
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
            }
        }).show();
    }


    /**
     * The assignment inside the parentheses stores the adapter in the field while registering the
     * like and reply views as clickable children. onItemChildClick then dispatches on their ids.
     */
    private void initRecylerView() {
        (commentAdapter = new BaseQuickAdapter<InfoCommentsBean.DataBean, BaseViewHolder>(R.layout.item_forum_detail_comment) {
            @Override
            protected void convert(BaseViewHolder helper, InfoCommentsBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        }).addChildClickViewIds(R.id.tv_main_item_reply_like_num, R.id.tv_main_item_forum_detail_reply);
        rlvComments.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a divider in the bg_ebebeb color.
        rlvComments.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComments.setAdapter(commentAdapter);
    }

    /**
     * Fires three independent requests, each answering through its own callback, so the detail,
     * the comments and the share URL may arrive in any order.
     */
    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getNewsDetail(id);
            mPresenter.getCommentsList(id, pageNum);
            mPresenter.getShareUrl(id);
        }
    }

    @Override
    protected NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_news_detail;
    }

    @Override
    public void postNewsDetailResultError(BaseBean error) {

    }

    @Override
    public void postNewsDetailResultSuccess(NewsDetailBean detailBean) {
        if (EmptyUtils.isNotEmpty(detailBean)) {
            setDataForLayout(detailBean);
        }
    }

    /**
     * Stores the bean first so the other handlers can use it, then fills each text view with an
     * empty-string fallback. The read count falls back to zero; for example, num 120 shows
     * "120阅读".
     */
    private void setDataForLayout(NewsDetailBean bean) {
        newsDetailBean = bean;
        tvNewsTitle.setText(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        tvNewsTime.setText(EmptyUtils.isEmpty(bean.getAddtime()) ? "" : bean.getAddtime());
        tvName.setText(EmptyUtils.isEmpty(bean.getTag()) ? "" : bean.getTag());
        tvReadNum.setText(EmptyUtils.isEmpty(bean.getNum()) ? "0阅读" : (bean.getNum() + "阅读"));
        if (EmptyUtils.isNotEmpty(bean.getContent())) {
            WebViewUtils.setH5Data(webView, bean.getContent());
        }
        // is_sou 1 means collected. Any other value, or none, shows the plain label with the view
        // unselected.
        if (EmptyUtils.isNotEmpty(bean.getIs_sou())) {
            if (bean.getIs_sou() == 1) {//是否收藏（1是 0否）
                tvCollection.setSelected(true);
                tvCollection.setText("已收藏");

            } else {
                tvCollection.setSelected(false);
                tvCollection.setText("收藏");
            }
        } else {
            tvCollection.setSelected(false);
            tvCollection.setText("收藏");
        }
        // The like text is built the same way in every branch: zan plus the suffix, or zero when
        // zan is missing. Only the selected state depends on whether is_zan is 1.
        if (EmptyUtils.isNotEmpty(bean.getIs_zan())) {
            if (bean.getIs_zan() == 1) {
                if (EmptyUtils.isNotEmpty(bean.getZan())) {
                    tvLike.setText(bean.getZan() + "人点赞");
                } else {
                    tvLike.setText("0人点赞");
                }
                tvLike.setSelected(true);
            } else {
                if (EmptyUtils.isNotEmpty(bean.getZan())) {
                    tvLike.setText(bean.getZan() + "人点赞");
                } else {
                    tvLike.setText("0人点赞");
                }
                tvLike.setSelected(false);
            }
        } else {
            if (EmptyUtils.isNotEmpty(bean.getZan())) {
                tvLike.setText(bean.getZan() + "人点赞");
            } else {
                tvLike.setText("0人点赞");
            }
            tvLike.setSelected(false);
        }
        // The controller shows the title, or an empty one. Playback starts at once, as soon as the
        // detail is bound.
        if (EmptyUtils.isNotEmpty(bean.getFile())) {
            player.setVisibility(View.VISIBLE);
            player.setUrl(bean.getFile());
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(EmptyUtils
                    .isEmpty(bean.getTitle()) ? "" : bean.getTitle(), false);
            player.setVideoController(controller);
            player.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pause, resume and release follow the activity lifecycle, so the video stops in the
        // background and frees the player on destroy.
        if (EmptyUtils.isEmpty(player)) return;
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (EmptyUtils.isNotEmpty(player)) {
            player.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(player)) {
            player.release();
        }
    }


    /**
     * Flips is_sou locally once the server confirms. A value of 1 becomes 0 with the plain label;
     * any other value, or a missing one, becomes 1 with the collected label. Nothing happens if
     * the detail never loaded.
     */
    @Override
    public void postForumCollectionSuccess() {
        if (EmptyUtils.isNotEmpty(newsDetailBean)) {
            if (EmptyUtils.isNotEmpty(newsDetailBean.getIs_sou())) {
                if (newsDetailBean.getIs_sou() == 1) {
                    newsDetailBean.setIs_sou(0);
                    tvCollection.setText("收藏");
                    tvCollection.setSelected(false);
                } else {
                    newsDetailBean.setIs_sou(1);
                    tvCollection.setText("已收藏");
                    tvCollection.setSelected(true);
                }
            } else {
                newsDetailBean.setIs_sou(1);
                tvCollection.setText("已收藏");
                tvCollection.setSelected(true);
            }
        }
    }

    @Override
    public void postForumCollectionError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    /**
     * Mirrors the like toggle locally. From liked, zan drops by one but never below zero: is_zan 1
     * and zan 5 gives is_zan 0 and "4人点赞". From not liked or unknown, zan rises by one, or starts
     * at 1 when it is missing.
     */
    @Override
    public void postForumLikeSuccess() {

        if (EmptyUtils.isNotEmpty(newsDetailBean)) {
            if (EmptyUtils.isNotEmpty(newsDetailBean.getIs_zan())) {
                if (newsDetailBean.getIs_zan() == 1) {
                    newsDetailBean.setIs_zan(0);
                    if (EmptyUtils.isNotEmpty(newsDetailBean.getZan())) {
                        if (newsDetailBean.getZan() == 0) {
                            newsDetailBean.setZan(0);
                            tvLike.setText("0人点赞");
                            tvLike.setSelected(false);
                        } else {
                            newsDetailBean.setZan(newsDetailBean.getZan() - 1);
                            tvLike.setText(newsDetailBean.getZan() + "人点赞");
                            tvLike.setSelected(false);
                        }
                    } else {
                        newsDetailBean.setZan(0);
                        tvLike.setText("0人点赞");
                        tvLike.setSelected(false);
                    }
                } else {
                    newsDetailBean.setIs_zan(1);
                    if (EmptyUtils.isNotEmpty(newsDetailBean.getZan())) {
                        newsDetailBean.setZan(newsDetailBean.getZan() + 1);
                        tvLike.setText(newsDetailBean.getZan() + "人点赞");
                        tvLike.setSelected(true);
                    } else {
                        newsDetailBean.setZan(1);
                        tvLike.setText("1人点赞");
                        tvLike.setSelected(true);
                    }
                }
            } else {
                newsDetailBean.setIs_zan(1);//是否点赞（1是 0否）
                if (EmptyUtils.isNotEmpty(newsDetailBean.getZan())) {
                    newsDetailBean.setZan(newsDetailBean.getZan() + 1);
                    tvLike.setText(newsDetailBean.getZan() + "人点赞");
                    tvLike.setSelected(true);
                } else {
                    newsDetailBean.setZan(1);
                    tvLike.setText("1人点赞");
                    tvLike.setSelected(true);
                }
            }
        }
    }

    @Override
    public void postForumLikeError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    @Override
    public void postCommentResultSuccess() {
        // Calls pageNumClear before the request. The list callback replaces the rows only when
        // pageNum is 1 and appends otherwise.
        pageNumClear();
        loadMore = true;
        etForumCommentContent.setText("");
        mPresenter.getCommentsList(id, pageNum);
    }

    @Override
    public void postCommentResultError() {

    }

    /**
     * Both refresh indicators stop and LoadSir shows content before the paging check. Equal pages
     * stop paging, for example current 3 and last 3. A lower current page allows more, for example
     * 2 and 5. A current page above the last leaves loadMore unchanged.
     */
    @Override
    public void postCommentsListResultSuccess(InfoCommentsBean bean) {
        clearRefrshAndLoadMore();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        // Page 1 replaces the rows and later pages append. An empty page 1 shows the empty view,
        // and any empty or missing page ends paging.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            if (pageNum == 1) {
                commentAdapter.setNewData(bean.getData());
            } else {
                commentAdapter.addData(bean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postCommentsListResultError(BaseBean baseBean) {
        clearRefrshAndLoadMore();
        // Undoes the increment made in onLoadMore so the same page is requested again next time. A
        // value of 1 or less is left as it is.
        if (pageNum > 1) {
            pageNum--;
        }
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showToast(baseBean.getMsg());
        }
    }

    /**
     * Toggles the row at the given position in memory, then redraws the whole list. If is_zan is
     * "1", zan is decremented only when above zero (zan 0 stays 0) and is_zan becomes "0".
     * Otherwise zan is incremented, or set to 1 when missing, and is_zan becomes "1".
     */
    @Override
    public void postLikeCommentsResultSuccess(int position) {
        // The size check skips the update when the list is empty, for example after a reload has
        // emptied it.
        if (EmptyUtils.isNotEmpty(commentAdapter) && commentAdapter.getData().size() > 0) {
            InfoCommentsBean.DataBean dataBean = (InfoCommentsBean.DataBean) commentAdapter.getData().get(position);
            if (EmptyUtils.isNotEmpty(dataBean.getIs_zan())) {
                if (dataBean.getIs_zan().equals("1")) {
                    if (EmptyUtils.isNotEmpty(dataBean.getZan())) {
                        if (dataBean.getZan() > 0) {
                            dataBean.setZan(dataBean.getZan() - 1);
                        }
                    } else {
                        dataBean.setZan(0);
                    }
                    dataBean.setIs_zan(String.valueOf(0));
                } else {
                    if (EmptyUtils.isNotEmpty(dataBean.getZan())) {
                        dataBean.setZan(dataBean.getZan() + 1);
                    } else {
                        dataBean.setZan(1);
                    }
                    dataBean.setIs_zan(String.valueOf(1));

                }
            } else {
                if (EmptyUtils.isNotEmpty(dataBean.getZan())) {
                    dataBean.setZan(dataBean.getZan() + 1);
                } else {
                    dataBean.setZan(1);
                }
                dataBean.setIs_zan(String.valueOf(1));
            }
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void postLikeCommentsResultError(BaseBean error) {
        if (EmptyUtils.isNotEmpty(error)) {
            ToastUtils.showToast(error.getMsg());
        }

    }

    @Override
    public void postReplyForCommentResultSuccess() {
        // Same reset-and-reload as after posting a comment, so a new reply shows after the list is
        // fetched again.
        pageNumClear();
        loadMore = true;
        mPresenter.getCommentsList(id, pageNum);
    }

    @Override
    public void postReplyForCommentResultError(BaseBean error) {
        if (EmptyUtils.isNotEmpty(error)) {
            ToastUtils.showToast(error.getMsg());
        }
    }


    @Override
    public void postShareResultSuccess() {

    }

    @Override
    public void postShareResultError(BaseBean error) {

    }

    @Override
    public void postShareUrlResultSuccess(String url) {
        // An empty URL keeps the previous value, so sharing always has a non-empty link.
        if (EmptyUtils.isNotEmpty(url)) {
            shareUrl = url;
        }
    }

    @Override
    public void postShareUrlResultError(BaseBean error) {

    }

    /**
     * Binds one comment row. When names is set, the name line is built as HTML: the name, a
     * colored reply marker, then names. Otherwise it shows just the name.
     */
    private void setDataForItemLayout(BaseViewHolder helper, InfoCommentsBean.DataBean item) {
        CircleImageView headerIv = helper.getView(R.id.iv_main_item_reply);
        TextView likeNumTv = helper.getView(R.id.tv_main_item_reply_like_num);
        TextView replyTv = helper.getView(R.id.tv_main_item_reply_name);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(headerIv);
            } else {
                // Clearing matters because rows are recycled, and an avatar from an earlier item
                // could otherwise stay in the view.
                Glide.with(this).clear(headerIv);
            }
            if (EmptyUtils.isNotEmpty(item.getNames())) {
                replyTv.setText(Html.fromHtml(item.getName() + "<font color=#5F9BFF>回复:</font>" + item.getNames()));
            } else {
                helper.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            }
            helper.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            helper.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getPl()) ? "" : item.getPl());
            helper.setText(R.id.tv_main_item_reply_like_num, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
            // The like icon is updated only when zan is present. It is the selected icon when
            // is_zan equals "1".
            if (EmptyUtils.isNotEmpty(item.getZan())) {
                if ("1".equals(item.getIs_zan())) {
                    ViewUtils.setLeft(this, likeNumTv, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(this, likeNumTv, R.mipmap.icon_like);
                }
            }
            // Type 2 and type 3 show a role badge. Type 1 and a missing type hide it.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1://用户
                        helper.setVisible(R.id.tv_comment_position, false);
                        break;
                    case 2://执业医师
                        helper.setText(R.id.tv_comment_position, "执业医师");
                        helper.setVisible(R.id.tv_comment_position, true);
                        break;
                    case 3://企业
                        helper.setText(R.id.tv_comment_position, "企业");
                        helper.setVisible(R.id.tv_comment_position, true);
                        break;
                }
            } else {
                helper.setVisible(R.id.tv_comment_position, false);
            }

        }
    }


    /**
     * Advances the page with nextPage and requests it. When loadMore is false it only stops the
     * indicators, so the footer does not keep spinning.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            nextPage();
            mPresenter.getCommentsList(id, pageNum);
        } else {
            clearRefrshAndLoadMore();
        }
    }

    /**
     * Resets paging and reloads the comments only. The detail and the share URL are not requested
     * again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadMore = true;
        pageNumClear();
        mPresenter.getCommentsList(id, pageNum);
    }

    /**
     * Stops both indicators whichever one is running, guarded against a null layout.
     */
    public void clearRefrshAndLoadMore() {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
    }
}
