/*
 * Shows one forum post, chosen by the "id" intent extra, with its images, author, counters and a
 * paged, refreshable list of comments. The presenter makes every request, and results come back
 * through the ForumDetailView callbacks, which fill the views and keep the local like, collection
 * and attention flags. Those flags are first set from the post detail, then flipped in the
 * matching success callback, so labels and icons follow each confirmed toggle. Comment paging
 * shares the inherited pageNum and the loadMore flag between the refresh and load-more handlers
 * and the comment-list callbacks.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumDetailCommentBean;
import com.example.farmingmasterymaster.bean.ForumDetailNewBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.CommentDialog;
import com.example.farmingmasterymaster.ui.dialog.ReplyDialog;
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.ForumDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.ForumDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.ImageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:论坛详情
 */
public class ForumDetailActivity extends MvpActivity<ForumDetailView, ForumDetailPresenter> implements ForumDetailView, View.OnClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.tv_forum_detail_title)
    TextView tvForumDetailTitle;
    @BindView(R.id.tv_forum_detail_pageviews)
    TextView tvForumDetailPageviews;
    @BindView(R.id.tv_forum_detail_time)
    TextView tvForumDetailTime;
    @BindView(R.id.tv_forum_detail_like)
    TextView tvForumDetailLike;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_forum_detail_user_image)
    CircleImageView tvForumDetailUserImage;
    @BindView(R.id.tv_forum_detail_user_name)
    TextView tvForumDetailUserName;
    @BindView(R.id.tv_forum_detail_user_webcontent)
    TextView tvForumDetailUserWebcontent;
    @BindView(R.id.tv_forum_detail_attention)
    TextView tvForumDetailAttention;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_forum_detail_comment)
    ClearEditText etForumDetailComment;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.card_foot)
    CardView cardFoot;
    @BindView(R.id.tb_forum_detail_title)
    TitleBar tbForumDetailTitle;
    /**
     * Holds plain image URL strings from the post detail; its item click opens the full-screen
     * preview.
     */
    private BaseQuickAdapter imageAdapter;
    /**
     * Holds ForumDetailCommentBean.DataBean items; the like and reply child views of each row are
     * routed to initListener.
     */
    private BaseQuickAdapter commentAdapter;
    /**
     * Stays null when the intent has no "id" extra; every request that needs it is guarded by an
     * emptiness check, so nothing loads in that case.
     */
    private String id;
    private LoadService loadSir;
    /**
     * like, collection and attention are only flipped in success callbacks, never when the button
     * is tapped, so a failed request leaves both the flag and the label unchanged.
     */
    private boolean like = false;
    private boolean collection = false;
    private boolean attention = false;
    /**
     * Cleared once the last comment page arrives or a page comes back empty, and set back to true
     * by onRefresh.
     */
    private boolean loadMore = true;
    /**
     * Kept only when the detail result is non-empty; until then the attention button does nothing,
     * because its handler needs the author's uid from here.
     */
    private ForumDetailBean forumDetailBean;

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // Wraps llContent so the empty and error callbacks for the comment list can replace it,
        // and showSuccess can bring it back.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Must run before initListener, which only attaches the item listeners when both adapters
        // already exist; in the other order rows and images would not respond to taps.
        iniRecylerView();
        initListener();
    }

    private void initListener() {
        tvForumDetailAttention.setOnClickListener(this);
        tvCollection.setOnClickListener(this);
        tvReport.setOnClickListener(this);
        tvForumDetailLike.setOnClickListener(this);
        etForumDetailComment.setOnClickListener(this);
        if (commentAdapter != null) {
            commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The clicked row's bean supplies the comment id for both actions; the
                    // position is passed on so postForumCommentLikeSuccess can update the same
                    // row.
                    ForumDetailCommentBean.DataBean dataBean = (ForumDetailCommentBean.DataBean) adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tv_main_item_reply_like_num:
                            //点赞
                            if (EmptyUtils.isNotEmpty(id)) {
                                mPresenter.likeForumComment(id, String.valueOf(dataBean.getId()), position);
                            }
                            break;
                        case R.id.tv_main_item_forum_detail_reply:
                            //回复
                            showReplyDialog(String.valueOf(dataBean.getId()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        if (imageAdapter != null) {
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        // The preview gets the whole image list, not just the tapped one:
                        // jumpDataPosition is the tapped index and jumpDataListPosition the list
                        // size, e.g. tapping the second of three images sends 1 and 3.
                        List<ImageInfo> list = handleImageData();
                        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("jumpDataPosition", position);
                        bundle.putInt("jumpDataListPosition", list.size());
                        // The cast holds because handleImageData builds an ArrayList.
                        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) list);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }

    }

    /**
     * Turns every URL in the image adapter into an ImageInfo that uses the same URL as both the
     * large image and the thumbnail; returns an empty list when there are no images.
     */
    private List<ImageInfo> handleImageData() {
        List<ImageInfo> list = new ArrayList<>();
        if (imageAdapter != null && imageAdapter.getData() != null && imageAdapter.getData().size() > 0) {
            for (int i = 0; i < imageAdapter.getData().size(); i++) {
                String str = (String) imageAdapter.getData().get(i);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(str);
                imageInfo.setThumbnailUrl(str);
                list.add(imageInfo);
            }
        }
        return list;
    }

    /**
     * The dialog is dismissed before the reply request is sent; postReplyCommentSuccess then
     * reloads the comments from the first page.
     */
    private void showReplyDialog(String commentId) {
        new ReplyDialog.Builder(this).setOnReplyClick(new ReplyDialog.OnReplyClick() {
            @Override
            public void onReply(String reply, Dialog dialog) {
                dialog.dismiss();
                mPresenter.replyForumComment(id, commentId, reply);
            }
        }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_collection:
                // 收藏
                if (EmptyUtils.isNotEmpty(id)) {
                    mPresenter.collectionOrCancleCollectionForum(id);
                }
                break;
            case R.id.tv_forum_detail_attention:
                //关注
                if (EmptyUtils.isNotEmpty(forumDetailBean)) {
                    // The author is followed or unfollowed by the uid from the loaded detail, not
                    // by the post id.
                    mPresenter.attentionOrCancleAttention(String.valueOf(forumDetailBean.getUid()));
                }
                break;
            case R.id.tv_forum_detail_like:
                //点赞
                if (EmptyUtils.isNotEmpty(id)) {
                    mPresenter.likeForum(id);
                }
                break;
            case R.id.tv_report:
                //举报
                if (EmptyUtils.isNotEmpty(id)) {
                    Intent intent = new Intent(ForumDetailActivity.this, ReportForumActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.et_forum_detail_comment:
                showCommentDialog();
                break;
            default:
                break;
        }
    }

    private void showCommentDialog() {
        new CommentDialog.Builder(this).setOnCommentClick(new CommentDialog.OnCommentClick() {
            @Override
            public void onComment(String commentContent, Dialog dialog) {
                dialog.dismiss();
                // The dialog closes even when the text is empty, but a request is only sent when
                // both the post id and the text are non-empty.
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(commentContent)) {
                    mPresenter.commentForum(id, commentContent);
                }
            }
        }).show();
    }


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right action opens PostActivity.
        startActivity(PostActivity.class);
    }

    private void iniRecylerView() {
        commentAdapter = new BaseQuickAdapter<ForumDetailCommentBean.DataBean, BaseViewHolder>(R.layout.main_item_forum_detail_comment) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ForumDetailCommentBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        // Only these two views inside a comment row raise onItemChildClick.
        commentAdapter.addChildClickViewIds(R.id.tv_main_item_reply_like_num, R.id.tv_main_item_forum_detail_reply);
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_forum_detail_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_main_item_forum_detail);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imageView);
                }
            }
        };

        rlvIamges.setLayoutManager(new LinearLayoutManager(this));
        rlvIamges.setAdapter(imageAdapter);
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.setAdapter(commentAdapter);
    }

    /**
     * Binds one comment row; fields that are missing become empty text so a recycled row never
     * keeps another comment's values.
     */
    private void setDataForItemLayout(BaseViewHolder helper, ForumDetailCommentBean.DataBean item) {
        CircleImageView userImage = helper.getView(R.id.iv_main_item_reply);
        TextView likeNum = helper.getView(R.id.tv_main_item_reply_like_num);
        TextView userName = helper.getView(R.id.tv_main_item_reply_name);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(ForumDetailActivity.this).load(item.getPic()).into(userImage);
            } else {
                // Clearing removes any avatar left from the row's previous item when this comment
                // has no picture.
                Glide.with(ForumDetailActivity.this).clear(userImage);
            }
            if (EmptyUtils.isNotEmpty(item.getNames())) {
                // 对及回复
                userName.setText(Html.fromHtml(item.getName() + "<font color=" + "#5F9BFF" + ">" + "回复:" + "</font>" + item.getNames()));
            } else {
                helper.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            }
            helper.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            helper.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getPl()) ? "" : item.getPl());
            helper.setText(R.id.tv_main_item_reply_like_num, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
            // The like icon is selected only when is_zan equals 1; any other value shows the
            // normal icon, and a missing value leaves the icon as it was.
            if (EmptyUtils.isNotEmpty(item.getIs_zan())) {
                if (item.getIs_zan() == 1) {
                    ViewUtils.setLeft(this, likeNum, R.mipmap.icon_like_selected);
                } else {
                    ViewUtils.setLeft(this, likeNum, R.mipmap.icon_like);
                }
            }
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Type 1 hides the role badge and types 2 and 3 show it with their own text; any
                // other value leaves the badge as it was.
                switch (item.getType()) {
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
                    default:
                        break;
                }
            } else {
                helper.setVisible(R.id.tv_comment_position, false);
            }
        }
    }

    @Override
    protected void initData() {
        // Loads the first comment page and the post detail together; the two callbacks run
        // independently, in whatever order the responses arrive.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getForumCommentList(id, String.valueOf(pageNum));
            mPresenter.getForumDetail(id);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_forum_detail_title;
    }

    @Override
    protected ForumDetailPresenter createPresenter() {
        // The activity is passed twice, as context and as the view that receives the callbacks.
        return new ForumDetailPresenter(this, this);
    }

    @Override
    public void postForumDetailSuccess(ForumDetailBean forumDetailBean) {
        if (EmptyUtils.isNotEmpty(forumDetailBean)) {
            this.forumDetailBean = forumDetailBean;
        }
        // Called even when the bean is empty; setDataForLayout checks for that itself and then
        // changes nothing.
        setDataForLayout(forumDetailBean);
    }

    @Override
    public void postForumDetailError(BaseBean bean) {

    }

    @Override
    public void postForumDetailNewSuccess(ForumDetailNewBean newBean) {

    }

    @Override
    public void postForumDetailNewError(BaseBean bean) {

    }

    @Override
    public void postForumCommentListSuccess(ForumDetailCommentBean bean) {
        // Ends the spinner of whichever gesture started this request before any result handling.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean)) {
            if (EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
                // The pages are compared as integers: current 3 of last 3 stops load-more, current
                // 2 of last 3 allows it, and current 4 of last 3 leaves the flag unchanged.
                if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                    loadMore = false;
                } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // The first page replaces the list, so a refresh drops older rows; later pages are
            // appended.
            if (pageNum == 1) {
                commentAdapter.setNewData(bean.getData());
            } else {
                commentAdapter.addData(bean.getData());
            }
        } else {
            // An empty first page shows the empty view, while an empty later page only stops
            // paging and keeps the rows already shown.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postForumCommentListError(BaseBean bean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(bean)) {
            // A 401 code clears stored preferences and opens the login screen, with no toast and
            // no change to paging.
            if(bean.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else{
                // After a failed later page, pageNum is stepped back so it again points at the
                // last page that loaded; only a failed first page shows the error view.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(bean.getMsg());
            }

        }
    }

    @Override
    public void postForumCollectionSuccess() {
        // Flips the state taken from the detail's is_sou, then updates the label, toast and top
        // icon to match.
        collection = !collection;
        tvCollection.setText(collection ? "已收藏" : "收藏");
        ToastUtils.showCenterToast(collection ? "收藏成功" : "取消收藏成功");
        ViewUtils.setTop(this, tvCollection, collection ? R.mipmap.icon_collectioned : R.mipmap.icon_collection_normal);
    }

    @Override
    public void postForumCollectionError(BaseBean bean) {

    }

    @Override
    public void postForumAttentionSuccess() {
        // Flips the state taken from the detail's is_look; the label is text only, with no icon.
        if (attention) {
            attention = false;
        } else {
            attention = true;
        }
        ToastUtils.showCenterToast(attention ? "关注成功" : "取消关注成功");
        tvForumDetailAttention.setText(attention ? "已关注" : "+关注");
    }

    @Override
    public void postForumAttentionError(BaseBean bean) {

    }

    @Override
    public void postForumLikeSuccess() {
        // Flips the state taken from the detail's is_zan; the label becomes a state word without
        // the count that setDataForLayout shows.
        like = !like;
        ToastUtils.showCenterToast(like ? "点赞成功" : "取消点赞成功");
        tvForumDetailLike.setText(like ? "已点赞" : "点赞");
        ViewUtils.setTop(this, tvForumDetailLike, like ? R.mipmap.icon_zan : R.mipmap.icon_zan_normal);
    }

    @Override
    public void postForumLikeError(BaseBean bean) {

    }

    @Override
    public void postForumReportSuccess() {

    }

    @Override
    public void postForumReportError(BaseBean bean) {

    }

    @Override
    public void postCommentSuccess(PostSubBean bean) {
        // Reloads the comments from the first page so the new comment shows up, then reports it.
        onRefresh(smartRefresh);
        if(EmptyUtils.isNotEmpty(bean)){
            if(EmptyUtils.isNotEmpty(bean.getType())){
                if(bean.getType()==1){
                    // Type 1 appends the points from getJf, e.g. 5 gives "5积分", and a missing
                    // value gives "0积分"; a missing type shows no toast.
                    ToastUtils.showCenterToast("发布评论成功,获取"+(EmptyUtils.isEmpty(bean.getJf())?"0积分":bean.getJf()+"积分"));
                }else{
                    ToastUtils.showCenterToast("发布评论成功");
                }
            }
        }else{
            ToastUtils.showCenterToast("发布评论成功");
        }
    }

    @Override
    public void postCommentError(BaseBean bean) {

    }

    @Override
    public void postReplyCommentSuccess() {
        onRefresh(smartRefresh);
    }

    @Override
    public void postReplyCommentError(BaseBean bean) {

    }

    @Override
    public void postForumCommentLikeSuccess(int position) {
        // Updates the row in place instead of reloading the list: is_zan 1 becomes 2 and the count
        // drops, e.g. 4 to 3, but never below 0; any other value becomes 1 and the count rises by
        // one.
        ForumDetailCommentBean.DataBean dataBean = (ForumDetailCommentBean.DataBean) commentAdapter.getData().get(position);
        if (EmptyUtils.isNotEmpty(dataBean.getIs_zan())) {
            if (dataBean.getIs_zan() == 1) {
                dataBean.setIs_zan(2);
                if (dataBean.getZan() > 0) {
                    dataBean.setZan(dataBean.getZan() - 1);
                }
            } else {
                dataBean.setIs_zan(1);
                dataBean.setZan(dataBean.getZan() + 1);
            }
        }
        // Redraws all rows, including the one that changed.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void postForumCommentLikeError(BaseBean bean) {

    }

    @Override
    public void postForumShareResultSuccess(String shareId, boolean applet) {

    }

    @Override
    public void postForumShareResultError(BaseBean bean) {

    }

    /**
     * 设置数据
     */
    private void setDataForLayout(ForumDetailBean detailBean) {
        // Every field is optional; the state flags are only changed when the server sends them, so
        // without a value they keep their defaults of false.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_look())) {
                attention = detailBean.getIs_look() == 1 ? true : false;
                tvForumDetailAttention.setText(detailBean.getIs_look() == 1 ? "已关注" : "+关注");

            }
            if (EmptyUtils.isNotEmpty(detailBean.getIs_sou())) {
                collection = detailBean.getIs_sou() == 1 ? true : false;
                tvCollection.setText(detailBean.getIs_sou() == 1 ? "已收藏" : "收藏");
                ViewUtils.setTop(this, tvCollection, detailBean.getIs_sou() == 1 ? R.mipmap.icon_collectioned : R.mipmap.icon_collection_normal);
            }
            // An empty or missing picture list leaves the image adapter as it was.
            if (detailBean.getPics() != null && detailBean.getPics().size() > 0) {
                imageAdapter.setNewData(detailBean.getPics());
                imageAdapter.notifyDataSetChanged();
            }
            if (EmptyUtils.isNotEmpty(detailBean.getIs_zan())) {
                like = detailBean.getIs_zan() == 1 ? true : false;
                tvForumDetailLike.setText(detailBean.getIs_zan() == 1 ? "已点赞" : "点赞");
                ViewUtils.setTop(this, tvForumDetailLike, detailBean.getIs_zan() == 1 ? R.mipmap.icon_zan : R.mipmap.icon_zan_normal);
            }
            // Runs after the like-state block, so this count text replaces the label set there and
            // only the top icon keeps showing whether the post is liked.
            tvForumDetailLike.setText(EmptyUtils.isEmpty(detailBean.getZan()) ? "0点赞" : detailBean.getZan() + "点赞");
            tvForumDetailTitle.setText(EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle());
            tvForumDetailPageviews.setText(EmptyUtils.isEmpty(detailBean.getLook()) ? "0" : String.valueOf(detailBean.getLook()));
            tvForumDetailTime.setText(EmptyUtils.isEmpty(detailBean.getAddtime()) ? "" : detailBean.getAddtime());
            if (EmptyUtils.isNotEmpty(detailBean.getPic())) {
                Glide.with(this).load(detailBean.getPic()).into(tvForumDetailUserImage);
            }
            tvForumDetailUserName.setText(EmptyUtils.isEmpty(detailBean.getName()) ? "" : detailBean.getName());
            tvForumDetailUserWebcontent.setText(EmptyUtils.isEmpty(detailBean.getContent()) ? "" : detailBean.getContent());

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages the request is skipped and the load-more spinner is simply stopped.
        if (loadMore) {
            // The page is moved forward before the request; postForumCommentListError steps it
            // back if the request fails.
            nextPage();
            if (EmptyUtils.isNotEmpty(id)) {
                mPresenter.getForumCommentList(id, String.valueOf(pageNum));
            }
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is re-enabled and the page reset before the request, so
        // postForumCommentListSuccess sees the first page and replaces the list instead of
        // appending.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getForumCommentList(id, String.valueOf(pageNum));
        }
    }

    /**
     * 取消刷新状态和加载更多状态
     */
    private void clearRefreshAndLoadMoreState() {
        // Ends both states, since this is used for refresh and load-more alike; the null check
        // covers calls made when the view is not bound.
        if (null != smartRefresh) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
}
