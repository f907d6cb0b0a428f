/*
 * Shows one price offer from the forum and lets the user like it, follow its poster, comment on
 * it, reply to comments, reward, collect, report and share it. The offer id comes from the
 * launching intent and keys every presenter request except follow, which sends the poster's uid
 * instead. The presenter answers through the post...Success and post...Error callbacks, which copy
 * server data into views or flip local flags in deatilData and in the comment rows, so that
 * buttons update without a reload. onResume asks for the detail and the comment list each time the
 * screen comes back, and a tap on a recommended offer swaps id and reloads everything in place.
 * The share URL is fetched in the background and cached in shareUrl, while the share, follow, menu
 * and avatar actions wait for deatilData, which stays null until the first detail arrives.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.OfferCommentBean;
import com.example.farmingmasterymaster.bean.OfferDetailBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ReplyDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.main.activity.SignActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.ForumNewDetailOfPriceView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.ForumNewDetailOfPricePresenter;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格页圈组详情页
 */
public class ForumNewDetailOfPriceActivity extends MvpActivity<ForumNewDetailOfPriceView, ForumNewDetailOfPricePresenter> implements ForumNewDetailOfPriceView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_detail_offer)
    TitleBar tbDetailOffer;

    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.rlv_like)
    RecyclerView rlvLike;
    @BindView(R.id.tv_forum_like)
    TextView tvForumLike;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.tv_bei)
    TextView tvBei;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_notice_buy)
    LinearLayout llNoticeBuy;
    @BindView(R.id.tv_forum_vip)
    TextView tvForumVip;
    @BindView(R.id.tv_forum_store)
    TextView tvForumStore;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.tv_forum_share)
    TextView tvForumShare;
    @BindView(R.id.tv_forum_reward)
    TextView tvForumReward;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_attention_top)
    TextView tvAttentionTop;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_user_name)
    CircleImageView ivUserName;
    @BindView(R.id.et_offer_comment)
    EditText etOfferComment;
    @BindView(R.id.tv_offer_comment_sumbit)
    TextView tvOfferCommentSumbit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_comment)
    TextView tvTitleComment;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private BaseQuickAdapter commentAdapter;//评论适配器
    private BaseQuickAdapter likeAdapter;//推荐列表适配器
    /**
     * Id of the offer on screen. It starts as the intent's "id" extra and is replaced when a
     * recommended offer is tapped, so later requests, including the ones in onResume, use the
     * newest value.
     */
    private String id;
    private boolean loadMore = true;
    /**
     * Stays null until postOfferDetailResultSuccess stores a result. Later callbacks change its
     * like, follow and collect flags in place, so it is the local copy that the buttons are drawn
     * from.
     */
    private OfferDetailBean deatilData;//详情数据
    private OfferCommentBean offerCommentBean;
    /**
     * Cached web address for sharing. It is set by postAddPriceShareResultSuccess and reset to
     * null when the user switches offers, so a share tap never reuses the previous offer's
     * address.
     */
    private String shareUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_new_detail_of_price;
    }


    @Override
    protected int getTitleBarId() {
        // Returns the title bar's view id so the base activity can bind it; its right button ends
        // up in onRightClick below.
        return R.id.tb_detail_offer;
    }


    @Override
    protected void initView() {
        // A missing intent leaves id null. onResume then skips its loads, and the click handlers
        // return early because each one checks id first.
        if (getIntent() != null)
            id = getIntent().getStringExtra("id");
        initRecylerView();
        initListener();

    }


    @Override
    protected void initData() {
        // Prefetches the share URL with isNew false, so it is only cached and no dialog opens on
        // start-up.
        mPresenter.getShareUrl(id,false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail and the comments load here and not in initData, so returning from reward,
        // user info or report screens shows fresh counts and flags.
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getOfferDetail(id);
            mPresenter.getCommentsListOfOffer(id, pageNum);
        }
    }

    @Override
    protected ForumNewDetailOfPricePresenter createPresenter() {
        return new ForumNewDetailOfPricePresenter(this, this);
    }

    private void initRecylerView() {
        // 评论适配器
        (commentAdapter = new BaseQuickAdapter<OfferCommentBean.DataBean, BaseViewHolder>(R.layout.item_forum_detail_comment) {
            // Each comment row is bound by setDataForItemLayout, which rewrites every field it
            // handles so that a recycled view does not show the previous row.
            @Override
            protected void convert(BaseViewHolder holder, OfferCommentBean.DataBean item) {
                setDataForItemLayout(holder, item);

            }
        }).addChildClickViewIds(R.id.iv_main_item_reply, R.id.tv_main_item_reply_like_num, R.id.tv_main_item_forum_detail_reply);
        //推荐列表适配器
        likeAdapter = new BaseQuickAdapter<OfferDetailBean.ListBean, BaseViewHolder>(R.layout.item_forum_like) {
            @Override
            protected void convert(BaseViewHolder holder, OfferDetailBean.ListBean item) {
                // A null or empty title becomes "" so the row never shows leftover text from a
                // recycled view.
                holder.setText(R.id.tv_item_like, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
        };
        rlvLike.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvLike.setLayoutManager(new LinearLayoutManager(this));
        rlvLike.setAdapter(likeAdapter);
        //评论适配器
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(commentAdapter);

    }


    private void initListener() {
        tvForumShare.setOnClickListener(this);
        tvForumReward.setOnClickListener(this);
        tvForumLike.setOnClickListener(this);
        tvForumReplyNum.setOnClickListener(this);
        tvOfferCommentSumbit.setOnClickListener(this);
        //评论条目
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OfferCommentBean.DataBean dataBean = (OfferCommentBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_main_item_reply://进入用户详情
                        Intent intent = new Intent(ForumNewDetailOfPriceActivity.this, UserInfoActivity.class);
                        // Opens the profile of the comment's author, from the comment's uid and
                        // not from the offer's.
                        intent.putExtra("id", String.valueOf(dataBean.getUid()));
                        startActivity(intent);
                        break;
                    case R.id.tv_main_item_forum_detail_reply://评论,显示dialog
                        showReplyDialog(String.valueOf(dataBean.getId()));
                        break;
                    case R.id.tv_main_item_reply_like_num://点赞
                        if (EmptyUtils.isNotEmpty(id))
                            mPresenter.getOfferLikeOfComments(id, String.valueOf(dataBean.getId()), position);
                        break;
                }
            }
        });
        //推荐列表条目，切换到所选报价
        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching offers resets the comment paging and drops the cached share URL, then
                // loads the detail, the comments and a new URL for the chosen id without leaving
                // the activity.
                loadMore = true;
                pageNumClear();
                shareUrl = null;
                OfferDetailBean.ListBean data = (OfferDetailBean.ListBean) adapter.getData().get(position);
                id = String.valueOf(data.getId());
                if (EmptyUtils.isNotEmpty(id)) {
                    mPresenter.getOfferDetail(id);
                    mPresenter.getCommentsListOfOffer(id, pageNum);
                    // isNew is false, so the new URL is only cached. A share tap made before it
                    // arrives starts its own request with isNew true.
                    mPresenter.getShareUrl(id,false);
                }

            }
        });
        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The poster's uid lives only in the loaded detail, so the avatar does nothing
                // until the detail arrives.
                if (EmptyUtils.isEmpty(deatilData))
                    return;
                Intent intent = new Intent(ForumNewDetailOfPriceActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(deatilData.getUid()));
                startActivity(intent);

            }
        });

        tvForumVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VipActivity.class);
            }
        });
        tvForumStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SignActivity.class);
            }
        });


    }

    /**
     * 显示弹窗（评论某个人的评论）
     *
     * @param commentId 被评论的评论id
     */
    private void showReplyDialog(String commentId) {
        new ReplyDialog.Builder(this)
                .setOnReplyClick(new ReplyDialog.OnReplyClick() {
                    @Override
                    public void onReply(String reply, Dialog dialog) {
                        dialog.dismiss();
                        // id is read when the reply is sent, not when the dialog opened, so the
                        // reply is posted under the offer on screen at that moment, and commentId
                        // names the comment being answered.
                        mPresenter.getofferCommentOfCommentsList(id, commentId, reply);
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forum_like://点赞
                if (EmptyUtils.isEmpty(id))
                    return;
                // Success toggles the like locally in postLikeResultSuccess. There is no guard
                // against a second tap before the first answer arrives.
                mPresenter.getOfferLike(id);
                break;
            case R.id.tv_forum_reply_num:////关注
                if (EmptyUtils.isEmpty(id))
                    return;
                // Follow targets the poster, whose uid comes from the detail, so both the id and
                // the detail must be present.
                if (EmptyUtils.isEmpty(deatilData))
                    return;
                mPresenter.getOfferAttention(String.valueOf(deatilData.getUid()));
                break;
            case R.id.tv_forum_reward://打赏
                if (EmptyUtils.isEmpty(id))
                    return;
                Intent intent = new Intent(this, RewardActivity.class);
                intent.putExtra("id", id);
                // Type "2" is passed as a fixed value to RewardActivity. The avatar url and poster
                // name are added only when the detail has loaded; without it they are left out and
                // the reward screen opens anyway.
                intent.putExtra("type", String.valueOf(2));
                if (EmptyUtils.isNotEmpty(deatilData)) {
                    intent.putExtra("url", deatilData.getPic());
                    intent.putExtra("name", deatilData.getUname());
                }
                startActivity(intent);
                break;
            case R.id.tv_forum_share://分享-先判断有没有分享网址  再判断有没有id
                // With a cached URL, the dialog opens only once the detail has loaded, because
                // shareContent reads deatilData fields. Without a cached URL, the URL is requested
                // with isNew true, and postAddPriceShareResultSuccess opens the dialog if the
                // detail has loaded.
                if (EmptyUtils.isNotEmpty(shareUrl)) {
                    if (EmptyUtils.isEmpty(deatilData))
                        return;
                    showShareDialog(shareUrl);
                    return;
                }
                if (EmptyUtils.isNotEmpty(id))
                    mPresenter.getShareUrl(id, true);
                break;
            case R.id.tv_offer_comment_sumbit://提交评论
                if (EmptyUtils.isEmpty(id))
                    return;
                // Text made only of spaces trims to empty, so it shows the "请填写评论" toast and sends
                // nothing.
                if (EmptyUtils.isEmpty(etOfferComment.getText().toString().trim())) {
                    ToastUtils.showToast("请填写评论");
                    return;
                }
                // The input is cleared only in postCommentOfOfferResultSuccess, so after a failed
                // post the typed text is still there.
                mPresenter.getOfferComment(id, etOfferComment.getText().toString().trim());
                break;

        }

    }

    /**
     * 设置评论条目数据
     */
    private void setDataForItemLayout(final BaseViewHolder holder, OfferCommentBean.DataBean item) {
        // iv and tvlike are fetched directly because the avatar needs Glide and the like count
        // needs a drawable on its left, which the holder's text setters can't do.
        CircleImageView iv = holder.getView(R.id.iv_main_item_reply);

        TextView tvlike = holder.getView(R.id.tv_main_item_reply_like_num);
        TextView tvName = holder.getView(R.id.tv_main_item_reply_name);
        if (EmptyUtils.isNotEmpty(item)) {

            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(iv);
            } else {
                // Clearing the ImageView when there is no picture stops a recycled row from
                // keeping another user's avatar.
                Glide.with(this).clear(iv);
            }
            if (EmptyUtils.isNotEmpty(item.getNames())) {
                // With a reply target, the name line becomes the author's name, a blue "回复:" and
                // the target's name, rendered from HTML. Otherwise it shows the plain author name.
                tvName.setText(Html.fromHtml(item.getName() + "<font color=#5F9BFF>" + "回复:" + "</font>" + item.getNames()));
            } else {
                holder.setText(R.id.tv_main_item_reply_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            }

            holder.setText(R.id.tv_main_item_reply_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            holder.setText(R.id.tv_main_item_reply_content, EmptyUtils.isEmpty(item.getPl()) ? "" : item.getPl());
            // The like count is set here and again by tvlike.setText below, and the second call
            // wins. A null zan shows "0" rather than an empty label.
            holder.setText(R.id.tv_main_item_reply_like_num, EmptyUtils.isEmpty(item.getZan()) ? "" : String.valueOf(item.getZan()));
            if (EmptyUtils.isNotEmpty(item.getIs_zan())) {
                // A flag of 1 shows the selected like icon and any other value shows the plain
                // one. If the flag is null the icon is not touched.
                if (item.getIs_zan() == 1)
                    ViewUtils.setLeft(this, tvlike, R.mipmap.icon_like_selected);
                else
                    ViewUtils.setLeft(this, tvlike, R.mipmap.icon_like);
            }
            tvlike.setText(EmptyUtils.isEmpty(item.getZan()) ? "0" : String.valueOf(item.getZan()));
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // Type "1" hides the role label, while "2" and "3" show a fixed label. A missing
                // type also hides it, and any other value leaves the label as the recycled view
                // had it.
                switch (item.getType()) {
                    case "1": //无需身份认证
                        holder.setVisible(R.id.tv_comment_position, false);
                        break;
                    case "2"://个人认证
                        holder.setText(R.id.tv_comment_position, "执业医师");
                        holder.setVisible(R.id.tv_comment_position, true);
                        break;
                    case "3": //企业认证
                        holder.setText(R.id.tv_comment_position, "企业");
                        holder.setVisible(R.id.tv_comment_position, true);
                        break;
                    default:
                        break;
                }
            } else {
                holder.setVisible(R.id.tv_comment_position, false);

            }
        }
    }


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The menu is built from the loaded detail, so the right button does nothing before the
        // first detail arrives.
        if (EmptyUtils.isEmpty(deatilData))
            return;
        // The first entry reads "收藏" only when Is_sou is exactly 0, and shows as selected only
        // when it is exactly 1. A null Is_sou therefore reads "已收藏" but is not selected.
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean(EmptyUtils.isNotEmpty(deatilData.getIs_sou()) && deatilData.getIs_sou() == 0 ? "收藏" : "已收藏", R.drawable.bg_wikipedia_collection).setSelect(EmptyUtils.isNotEmpty(deatilData.getIs_sou()) && deatilData.getIs_sou() == 1),
                        new PopUpBean("反馈", R.mipmap.icon_report_error),
                        new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean item) {
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            // Positions follow the order of setList: 0 toggles the collection
                            // through the presenter, while 1 and 2 open AddOfferErrorActivity with
                            // type "1" for feedback and "2" for a report.
                            switch (position) {
                                case 0://收藏
                                    if (EmptyUtils.isEmpty(id))
                                        return;
                                    // On success postColletionResultSuccess flips Is_sou locally,
                                    // and the next time the menu opens it reads that flag for its
                                    // label.
                                    mPresenter.getOfferCollection(id);
                                    break;
                                case 1://反馈
                                    if (EmptyUtils.isEmpty(id))
                                        return;
                                    Intent intent1 = new Intent(ForumNewDetailOfPriceActivity.this, AddOfferErrorActivity.class);
                                    intent1.putExtra("id", id);
                                    intent1.putExtra("type", String.valueOf(1));
                                    startActivity(intent1);
                                    break;
                                case 2://举报
                                    if (EmptyUtils.isEmpty(id))
                                        return;
                                    Intent intent = new Intent(ForumNewDetailOfPriceActivity.this, AddOfferErrorActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("type", String.valueOf(2));
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                })
                .showAsDropDown(view);

    }

    @Override
    public void postOfferDetailResultSuccess(OfferDetailBean data) {

        if (EmptyUtils.isNotEmpty(data)) {
            deatilData = data;
            // A null or 0 Look hides the comment list and the bottom input bar and shows the
            // notice panel. llContent goes INVISIBLE rather than GONE, so it keeps its space in
            // the layout. Any other value shows the full view.
            if (EmptyUtils.isEmpty(data.getLook()) || data.getLook() == 0) {
                tvComment.setVisibility(View.GONE);
                rlvComment.setVisibility(View.GONE);
                llContent.setVisibility(View.INVISIBLE);
                llNoticeBuy.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.GONE);

            } else {
                llNoticeBuy.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.VISIBLE);
                rlvComment.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.VISIBLE);
            }
            // The header and the prices are filled in for either Look state; only the blocks'
            // visibility differs.
            setDatForLayout(data);
        }
    }

    private void setDatForLayout(OfferDetailBean data) {
        // The like label reads "<zan>人已赞" in all three branches; for example, zan 5 gives "5人已赞".
        // It is drawn as selected only when Is_zan is present and not 0.
        if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
            if (EmptyUtils.isNotEmpty(data.getTitle())) {
                tvContentTitle.setText(data.getTitle());
            }
            if (data.getIs_zan() == 0) {
                tvForumLike.setSelected(false);
                tvForumLike.setText(data.getZan() + "人已赞");
            } else {
                tvForumLike.setSelected(true);
                tvForumLike.setText(data.getZan() + "人已赞");
            }
        } else {
            tvForumLike.setSelected(false);
            tvForumLike.setText(data.getZan() + "人已赞");
        }
        if (EmptyUtils.isNotEmpty(data.getIs_look())) {
            // This reads deatilData rather than data; the caller has just assigned data to
            // deatilData, so both name the same object.
            if (deatilData.getIs_look() == 0) {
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
        if (EmptyUtils.isNotEmpty(data.getContent())) {
            tvBei.setVisibility(View.VISIBLE);
            tvBei.setText(EmptyUtils.isEmpty(data.getContent()) ? "备注:" : ("备注:" + data.getContent()));
        } else {
            tvBei.setVisibility(View.GONE);
        }
        tvTitle.setText(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        tvName.setText(EmptyUtils.isEmpty(data.getUname()) ? "" : data.getUname());
        tvPosition.setText(EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
        // Without a picture the avatar is not cleared, so after switching offers the previous
        // poster's image stays until a new one loads.
        if (EmptyUtils.isNotEmpty(data.getPic())) {
            GlideApp.with(this).load(data.getPic()).into(ivAvaral);
        }

        // The recommendation list is replaced only when the new one is non-empty. An offer with no
        // recommendations keeps the previous list on screen.
        if ((data.getList() != null) && (data.getList().size() > 0)) {
            likeAdapter.setNewData(data.getList());
        }
        if (EmptyUtils.isNotEmpty(data.getType())) {
            // Type picks which price fields fill the three content lines and with which unit. For
            // example, type 2 with Ymutton 12.5 gives "山羊:12.5元/斤". Each line is hidden when its
            // value is empty, and for type 3 the third line is always hidden. Other types leave
            // the lines as they were.
            switch (data.getType()) {
                case 1: //牛
                    if (EmptyUtils.isNotEmpty(data.getYbeef())) {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("品种牛:" + data.getYbeef() + "元/斤");
                    } else
                        tvContent.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(data.getPbeef())) {
                        tvContent1.setVisibility(View.VISIBLE);
                        tvContent1.setText("土杂牛:" + data.getPbeef() + "元/斤");
                    } else
                        tvContent1.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(data.getCalf())) {
                        tvContent2.setVisibility(View.VISIBLE);
                        tvContent2.setText("牛犊:" + data.getCalf() + "元/只");
                    } else
                        tvContent2.setVisibility(View.GONE);

                    break;
                case 2://羊
                    if (EmptyUtils.isNotEmpty(data.getYmutton())) {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("山羊:" + data.getYmutton() + "元/斤");
                    } else
                        tvContent.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(data.getPmutton())) {
                        tvContent1.setVisibility(View.VISIBLE);
                        tvContent1.setText("绵羊:" + data.getPmutton() + "元/斤");
                    } else
                        tvContent1.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(data.getLambs())) {
                        tvContent2.setVisibility(View.VISIBLE);
                        tvContent2.setText("羔羊:" + data.getLambs() + "元/只");
                    } else
                        tvContent2.setVisibility(View.GONE);
                    break;
                case 3://饲料
                    if (EmptyUtils.isNotEmpty(data.getMaize())) {
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("玉米:" + data.getMaize() + "元/吨");
                    } else
                        tvContent.setVisibility(View.GONE);
                    if (EmptyUtils.isNotEmpty(data.getPulp())) {
                        tvContent1.setVisibility(View.VISIBLE);
                        tvContent1.setText("豆粕:" + data.getPulp() + "元/吨");
                    } else
                        tvContent1.setVisibility(View.GONE);
                    tvContent2.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public void postOfferDetailResultError(BaseBean data) {

    }

    @Override
    public void postOfferCommentsListResultSuccess(OfferCommentBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // setNewData replaces the whole list rather than appending. An empty page clears the
            // current rows.
            if (EmptyUtils.isNotEmpty(bean.getData()) && (bean.getData().size() > 0))
                commentAdapter.setNewData(bean.getData());
            else
                commentAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void postOfferCommentsListResultError(BaseBean data) {

    }

    /**
     * This flips the local follow flag so the button matches without a reload. The branch tests
     * the follow flag, and a null flag marks the offer as followed.
     */
    @Override
    public void postAttenertionResultSuccess() {//关注
        // A response that arrives before the detail has loaded changes nothing, because the flag
        // and the button text both depend on deatilData.
        if (EmptyUtils.isNotEmpty(deatilData)) {
            if (EmptyUtils.isNotEmpty(deatilData.getIs_look())) {
                if (deatilData.getIs_look() == 0) {//没关注
                    deatilData.setIs_look(1);
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                } else {//已关注
                    deatilData.setIs_look(0);
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");

                }
            } else {
                deatilData.setIs_look(1);
                tvForumReplyNum.setSelected(true);
                tvForumReplyNum.setText("已关注");
            }
        }
    }

    @Override
    public void postAttenertionResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean))
            ToastUtils.showToast(baseBean.getMsg());
    }

    @Override
    public void postLikeResultSuccess() {
        // Toggles the like locally. If it was not liked, or the flag was null, the flag becomes 1
        // and the count goes up, so 7 becomes "8人已赞". Otherwise the flag becomes 0 and the count
        // goes down, but never below 0: a count of 0 stays at 0.
        if (EmptyUtils.isNotEmpty(deatilData)) {
            if (EmptyUtils.isNotEmpty(deatilData.getIs_zan())) {
                int like_num = deatilData.getZan();
                if (deatilData.getIs_zan() == 0) {//没点赞
                    deatilData.setIs_zan(1);
                    deatilData.setZan(like_num + 1);
                    tvForumLike.setSelected(true);
                    tvForumLike.setText(deatilData.getZan() + "人已赞");
                } else {
                    deatilData.setIs_zan(0);
                    if (like_num >= 1)
                        deatilData.setZan(like_num - 1);
                    tvForumLike.setSelected(false);
                    tvForumLike.setText(deatilData.getZan() + "人已赞");

                }
            } else {
                int like_num = deatilData.getZan();
                deatilData.setIs_zan(1);
                deatilData.setZan(like_num + 1);
                tvForumLike.setSelected(true);
                tvForumLike.setText(deatilData.getZan() + "人已赞");
            }
        }
    }

    @Override
    public void postLikeResultError(BaseBean baseBean) {

    }

    @Override
    public void postColletionResultSuccess() {
        // Only the flag changes, because no visible view shows collection state; the menu reads
        // Is_sou each time it is built. A null flag counts as not collected and becomes 1.
        if (EmptyUtils.isNotEmpty(deatilData)) {
            if (EmptyUtils.isNotEmpty(deatilData.getIs_sou())) {
                if (deatilData.getIs_sou() == 1)
                    deatilData.setIs_sou(0);
                else
                    deatilData.setIs_sou(1);
            } else
                deatilData.setIs_sou(1);
        }
    }

    @Override
    public void postCollectionResultError() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {


    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    @Override
    public void postCommentOfOfferResultSuccess() {//发表评论后
        // After a post the input is emptied, and the comment list is requested again from the
        // reset page so the new comment shows up. The adapter replaces its rows with the result.
        etOfferComment.setText("");
        loadMore = true;
        pageNumClear();
        mPresenter.getCommentsListOfOffer(id, pageNum);

    }

    @Override
    public void postCommentOfOfferResultError(BaseBean baseBean) {

    }

    @Override
    public void postCommentOfCommentListResultSuccess() {//评论某条评论结束后调用
        // A reply to a comment reloads the list the same way, because the reply text shows up
        // inside the list as a new row.
        loadMore = true;
        pageNumClear();
        mPresenter.getCommentsListOfOffer(id, pageNum);

    }

    @Override
    public void postCommentOfCommentListResultError(BaseBean baseBean) {

    }

    @Override
    public void postLikeOfCommentListResultSuccess(int position) {
        // position is the one captured when the like was tapped, so it indexes the adapter's data
        // as it is now.
        OfferCommentBean.DataBean data = (OfferCommentBean.DataBean) commentAdapter.getData().get(position);
        // Same toggle as the offer like: not liked or a null flag becomes liked with count plus
        // one, and liked becomes unliked with the count floored at 0. For example, zan 3 with
        // Is_zan 1 becomes zan 2 with Is_zan 0.
        if (EmptyUtils.isNotEmpty(data.getIs_zan())) {
            if (data.getIs_zan() == 0) {
                int like_num = data.getZan();
                data.setIs_zan(1);
                data.setZan(like_num + 1);
            } else {
                int like_num = data.getZan();
                if (like_num >= 1)
                    data.setZan(like_num - 1);
                data.setIs_zan(0);
            }
        } else {
            int like_num = data.getZan();
            data.setIs_zan(1);
            data.setZan(like_num + 1);
        }
        // Rebinding every row runs setDataForItemLayout again, which redraws the like icon and
        // count from the changed flags.
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public void postLikeOfCommentListResultError(BaseBean baseBean) {

    }

    /**
     * isNew is false for the background fetch in initData and on offer switch, so the URL is only
     * cached. It is true when the share button found no cached URL, so the dialog opens as soon as
     * the URL arrives if the detail has loaded. An empty URL is ignored and keeps the previous value.
     */
    @Override
    public void postAddPriceShareResultSuccess(String url,boolean isNew) {
        if (EmptyUtils.isNotEmpty(url)) {
            shareUrl = url;
            if (isNew && EmptyUtils.isNotEmpty(deatilData))
                showShareDialog(url);
        }

    }

    @Override
    public void postAddPriceShareResultError(BaseBean baseBean) {

    }

    /**
     * 显示分享弹窗
     *
     * @param url 贴详情web地址
     */
    private void showShareDialog(String url) {
        new ShareDialog.Builder(this)
                .setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean item, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(item)) {
                            // Types 1 and 2 share straight to WeChat or WeChat Moments. Type 3
                            // first asks for storage and camera permissions through PermissionX
                            // and shares to QQ only if all of them are granted; otherwise it shows
                            // a toast listing the denied ones. Any other type closes the dialog
                            // and does nothing.
                            switch (item.getType()) {
                                case 1://微信
                                    shareContent(SHARE_MEDIA.WEIXIN, url);
                                    break;
                                case 2://微信圈
                                    shareContent(SHARE_MEDIA.WEIXIN_CIRCLE, url);
                                    break;
                                case 3://qq
                                    PermissionX.init(getActivity())
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
                                            .request(new RequestCallback() {
                                                @Override
                                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                    if (allGranted) {
                                                        shareContent(SHARE_MEDIA.QQ, url);
                                                    } else {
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
     * 分享图文
     *
     * @param platform 分享平台
     * @param url  贴详情web地址
     */
    private void shareContent(SHARE_MEDIA platform, String url) {
        // deatilData is read without a null check; both paths that open the share dialog check it
        // first. A null or unmatched type shares nothing.
        if (EmptyUtils.isNotEmpty(deatilData.getType())) {
            switch (deatilData.getType()) {
                case 1://牛
                    // The price parts are joined with no separator and empty values are skipped.
                    // For example, type 1 with only Calf 3000 set gives "牛犊:3000元/只", and a
                    // description can end up as "".
                    String description0 = (EmptyUtils.isEmpty(deatilData.getYbeef()) ? "" : ("品种牛:" + deatilData.getYbeef() + "元/斤"))
                            + (EmptyUtils.isEmpty(deatilData.getPbeef()) ? "" : ("土杂牛:" + deatilData.getPbeef() + "元/斤"))
                            + (EmptyUtils.isEmpty(deatilData.getCalf()) ? "" : ("牛犊:" + deatilData.getCalf() + "元/只"));
                    ShareUtils.shareInviteFriendLink(mActivity,
                            EmptyUtils.isEmpty(deatilData.getTitle()) ? "" : (deatilData.getTitle()),
                            description0, url, platform);
                    break;
                case 2://羊
                    String description1 = (EmptyUtils.isEmpty(deatilData.getYmutton()) ? "" : ("山羊:" + deatilData.getYmutton() + "元/斤"))
                            + (EmptyUtils.isEmpty(deatilData.getPmutton()) ? "" : ("绵羊:" + deatilData.getPmutton() + "元/斤"))
                            + (EmptyUtils.isEmpty(deatilData.getLambs()) ? "" : ("羔羊:" + deatilData.getLambs() + "元/只"));

                    ShareUtils.shareInviteFriendLink(mActivity,
                            EmptyUtils.isEmpty(deatilData.getTitle()) ? "" : (deatilData.getTitle()),
                            description1, url, platform);
                    break;
                case 3://饲料
                    // The feed case has only two price parts, just as its view in setDatForLayout
                    // hides the third line.
                    String description2 = (EmptyUtils.isEmpty(deatilData.getMaize()) ? "" : ("玉米:" + deatilData.getMaize() + "元/吨"))
                            + (EmptyUtils.isEmpty(deatilData.getPulp()) ? "" : ("豆粕:" + deatilData.getPulp() + "元/吨"));
                    ShareUtils.shareInviteFriendLink(mActivity,
                            EmptyUtils.isEmpty(deatilData.getTitle()) ? "" : (deatilData.getTitle()),
                            description2, url, platform);
                    break;

            }
        }
    }
}
