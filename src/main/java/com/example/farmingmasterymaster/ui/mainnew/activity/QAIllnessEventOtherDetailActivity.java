/*
 * Shows one question item by id with its author, title, pictures or video, related items, ranking
 * avatars and a paged list of answers with their follow-ups, and offers like, follow, collect,
 * share, answer, follow-up and adopt actions. initView reads the id from the intent, wraps the
 * content area in a load-state service, builds the four adapters and only then attaches listeners
 * to them. initData asks the presenter for the detail, the ranking and the share link, and
 * onResume asks for the first page of answers. The presenter answers through the view callbacks,
 * which fill the views, cache the detail in detailBean and the link in shareUrl, and flip cached
 * like, follow and collect flags after a successful toggle. The field id keys every item request,
 * so switching items means changing id and then re-running those requests.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean.DataBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean.DataBean.ZhuiBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PopUpBean;
import com.example.farmingmasterymaster.bean.QAIllnessEventDetailBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ChoicePostAskQuestionTypesDialog;
import com.example.farmingmasterymaster.ui.dialog.InputTextMsgDialog;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.AnswerForOtherActivity;
import com.example.farmingmasterymaster.ui.main.activity.AskAnswerDetailForRewardActivity;
import com.example.farmingmasterymaster.ui.main.activity.KnowledgePersonRankingActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.QAIllnessEventDetailView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.QAIllnessEventDetailPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.ui.popup.TopListPopUp;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.SDKeyBoardUtil;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the click handler for the header buttons. Each success
 * callback updates views or cached state, while the error callbacks have empty bodies, so a failed
 * request leaves the screen as it was.
 */
public class QAIllnessEventOtherDetailActivity extends MvpActivity<QAIllnessEventDetailView, QAIllnessEventDetailPresenter> implements QAIllnessEventDetailView, View.OnClickListener {

    @BindView(R.id.tb_detail)
    TitleBar tbDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.rlv_like)
    RecyclerView rlvLike;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_ask_answer_detail_question)
    TextView tvAskAnswerDetailQuestion;
    @BindView(R.id.tv_ask_answer_detail_answer)
    TextView tvAskAnswerDetailAnswer;

    @BindView(R.id.rl_foot)
    ConstraintLayout rlFoot;

    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.rl_know)
    RelativeLayout rlKnow;
    @BindView(R.id.rlv_persons)
    RecyclerView rlvPersons;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;


    @BindView(R.id.tv_sick_num)
    TextView tvSickNum;
    @BindView(R.id.ll_sick_num)
    LinearLayout llSickNum;


    /**
     * Registered on llContent, so showSuccess and showCallback swap only the content area between
     * the loaded layout and the empty state.
     */
    private LoadService loadSir;
    /**
     * Reset to true whenever paging restarts, and set to false once a response reports its current
     * page equal to its last page or returns no answers.
     */
    private boolean loadMore = true;
    /**
     * Id of the item on screen; the detail, answer, like, share, answer-for-other, adopt, collect
     * and report actions all use it, and a tap in the related list replaces it.
     */
    private String id;
    /**
     * Stays null until the first detail response arrives, so handlers that need the author id or
     * the cached flags return early until then. The toggle callbacks change its flags in place.
     */
    private QAIllnessEventDetailBean detailBean;

    private BaseQuickAdapter personAdapter;
    private BaseQuickAdapter commentAdapter;
    private BaseQuickAdapter likeAdapter;
    private BaseQuickAdapter imagesAdapter;
    /**
     * Cached share link; null or empty makes a share tap request the link first, and switching
     * items clears it so the old item's link is not reused.
     */
    private String shareUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_a_illness_event_other_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_detail;
    }

    @Override
    protected void initView() {
        // The reload listener has an empty body, so tapping a shown state view starts no request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });
        // When no "id" extra is present, id stays null and initData returns without requesting
        // anything.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            id = getIntent().getStringExtra("id");
        }
        // Must run before initListener, which calls setOnItemClickListener on imagesAdapter,
        // likeAdapter and commentAdapter; reversing the order would dereference null adapters.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        tvForumReplyNum.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvAskAnswerDetailAnswer.setOnClickListener(this);
        tvAskAnswerDetailQuestion.setOnClickListener(this);
        tvForumReplyNum.setOnClickListener(this);
        // Opens the author's profile using the uid from the loaded detail; taps before the detail
        // arrives are ignored.
        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(detailBean)) {
                    return;
                }
                Intent intent = new Intent(QAIllnessEventOtherDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(detailBean.getUid()));
                startActivity(intent);
            }
        });

        // Passes the whole URL list of the grid to the preview screen; the tapped position is not
        // sent.
        imagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                List<?> data = adapter.getData();
                ImagePreviewActivity.start(QAIllnessEventOtherDetailActivity.this, (List) data);
            }
        });


        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a related item reuses this screen. It switches id, resets paging and
                // reloads the detail, ranking, share link and comments for the new item.
                QAIllnessEventDetailBean.ListBean data = (QAIllnessEventDetailBean.ListBean) adapter.getData().get(position);
                id = data.getId();
                shareUrl = null;
                // pageNumClear runs before pageNum is read, so the request below uses the cleared
                // page number; when that is 1, postAskAnswerCommentListSuccess replaces the answer
                // list instead of appending to the old item's answers.
                pageNumClear();
                loadMore = true;
                // shareUrl was cleared just above, so a share tap before the new link arrives
                // fetches a link for the new id instead of showing the old one.
                initData();
                mPresenter.getCommentList(id, String.valueOf(pageNum));
            }
        });

        rlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ranking screen; this needs no id or detail.
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the answer's detail screen with the whole answer bean and the question id.
                DataBean bean = (DataBean) adapter.getData().get(position);
                Intent intent = new Intent(QAIllnessEventOtherDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Only fires for the view ids registered with addChildClickViewIds in initRecylerView,
        // here the follow-up and adopt buttons.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DataBean bean = (DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_ask_again:
                        // The follow-up targets the answer's own id, not the question id held in
                        // id.
                        showAskAgainDialog(String.valueOf(bean.getId()));
                        break;
                    // Adoption sends both the question id and the answer's id; on success
                    // postAdoptAnswerSuccess reloads the detail and the first page of answers, so
                    // the adopt labels are redrawn from the response.
                    case R.id.tv_item_adopt:
                        // 采纳问答回答
                        mPresenter.adoptAnswer(id, String.valueOf(bean.getId()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the views given this listener in initListener; the avatar, ranking row and
        // adapter items have their own listeners.
        switch (v.getId()) {
            case R.id.tv_ask_answer_detail_question:
                // Lets the user choose which kind of question to post; showChoicePostAskDialog
                // maps the choice to a screen.
                showChoicePostAskDialog();
                break;
            case R.id.tv_forum_reply_num:
                // 关注用户接口
                if (EmptyUtils.isEmpty(detailBean)) {
                    return;
                }
                // The request does not say whether to follow or unfollow; the button and the
                // cached is_focus flag are flipped only in postAttentionSuccess.
                mPresenter.getAttention(String.valueOf(detailBean.getUid()));
                break;
            case R.id.tv_ask_answer_detail_answer:
                // 回答的接口
                if (EmptyUtils.isNotEmpty(id)) {
                    Intent intent = new Intent(this, AnswerForOtherActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_like:
                // 点赞
                if (EmptyUtils.isEmpty(id)) {
                    return;
                }
                // The like count and selected state change only after the server confirms, in
                // postLikeResultsuccess.
                mPresenter.getQALike(id);
                break;
            case R.id.tv_share:
                // 分享
                if (EmptyUtils.isNotEmpty(shareUrl)) {
                    showShareDialog(shareUrl);
                } else {
                    if (EmptyUtils.isNotEmpty(id)) {
                        mPresenter.getShareUrl(id, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is dismissed before the input is checked, so empty text closes it without
     * sending. The soft keyboard is hidden on both dismiss and cancel.
     */
    private void showAskAgainDialog(String askId) {
        // 追问的回答
        new InputTextMsgDialog.Builder(this)
                .setOnInputListener((imMessage, dialog) -> {
                    dialog.dismiss();
                    // Both the answer id and the typed text must be non-empty; on success
                    // postAskSuccess reloads the first page so the new follow-up appears under its
                    // answer.
                    if (EmptyUtils.isNotEmpty(askId) && EmptyUtils.isNotEmpty(imMessage)) {
                        mPresenter.askQuestionAgain(askId, imMessage);
                    }
                })
                .addOnShowListener(new BaseDialog.OnShowListener() {
                    @Override
                    public void onShow(BaseDialog dialog) {
                    }
                })
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        SDKeyBoardUtil.hideSoftInput(QAIllnessEventOtherDetailActivity.this);
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SDKeyBoardUtil.hideSoftInput(QAIllnessEventOtherDetailActivity.this);
                    }
                })
                .show();
    }

    /**
     * Fills the header from a detail response. Text fields fall back to "" when empty, so values
     * from a previously shown item are overwritten.
     */
    private void setDataForLayout(QAIllnessEventDetailBean bean) {
        // 头像
        if (EmptyUtils.isNotEmpty(bean.getUpic())) {
            GlideApp.with(this).load(bean.getUpic()).into(ivAvaral);
        }

        // 图片数据显示
        if (EmptyUtils.isNotEmpty(bean.getPics()) && bean.getPics().size() > 0) {
            imagesAdapter.setNewData(bean.getPics());
        }

        // With a video path the player is shown, given the URL and a standard controller titled
        // with the detail's title (or "" when empty), and started; without one the player is
        // hidden.
        if (EmptyUtils.isNotEmpty(bean.getPath())) {
            player.setVisibility(View.VISIBLE);
            player.setUrl(bean.getPath());
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle(), false);
            player.setVideoController(controller);
            player.start();
        } else {
            player.setVisibility(View.GONE);
        }

        tvName.setText(EmptyUtils.isEmpty(bean.getUname()) ? "" : bean.getUname());
        tvPosition.setText(EmptyUtils.isEmpty(bean.getAddtime()) ? "" : bean.getAddtime());
        if (EmptyUtils.isNotEmpty(bean.getType())) {
            // The type is drawn as a colored prefix before the title through Html.fromHtml. For
            // example, type "A" and title "B" give a colored "A:" followed by plain "B".
            String content = "<font color=#04E49D>" + bean.getType() + ":" + "</font>" + (EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            tvTitle.setText(Html.fromHtml(content));
        } else {
            tvTitle.setText(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        }
        // An empty count still shows the label with 0.
        tvViews.setText(EmptyUtils.isEmpty(bean.getNum()) ? "浏览量:0" : ("浏览量:" + bean.getNum()));
        tvContent.setText(EmptyUtils.isEmpty(bean.getDrug()) ? "" : bean.getDrug());
        // Joins the three location parts with no separator, and empty parts add nothing; parts
        // "P", "" and "Q" display as "PQ".
        tvLocation.setText((EmptyUtils.isEmpty(bean.getSheng()) ? "" : bean.getSheng()) + (EmptyUtils.isEmpty(bean.getCity()) ? "" : bean.getCity()) + (EmptyUtils.isEmpty(bean.getQu()) ? "" : bean.getQu()));

        // The like button is selected only when is_zan is present and not 0; every branch shows
        // the same count text.
        if (EmptyUtils.isNotEmpty(bean.getIs_zan())) {
            if (bean.getIs_zan() == 0) {
                tvLike.setSelected(false);
                tvLike.setText(bean.getZan() + "人已赞");
            } else {
                tvLike.setSelected(true);
                tvLike.setText(bean.getZan() + "人已赞");
            }
        } else {
            tvLike.setSelected(false);
            tvLike.setText(bean.getZan() + "人已赞");
        }

        // The follow button shows the followed state only when is_focus is present and not 0; a
        // missing flag is drawn as not followed.
        if (EmptyUtils.isNotEmpty(bean.getIs_focus())) {
            if (bean.getIs_focus() == 0) {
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

        // The related list is replaced only when the detail carries at least one related entry.
        if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
            likeAdapter.setNewData(bean.getList());
        }

        if (EmptyUtils.isNotEmpty(bean.getPath())) {
            player.setVisibility(View.VISIBLE);
            player.setUrl(bean.getPath());
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle(), false);
            player.setVideoController(controller);
            player.start();
        }
    }


    @Override
    protected void onResume() {
        // Besides resuming the video, the first page of answers is reloaded each time the screen
        // returns to the foreground, including after the answer-writing and answer-detail screens
        // close.
        super.onResume();
        if (EmptyUtils.isNotEmpty(player)) {
            player.resume();
        }
        loadMore = true;
        // Clearing the page before the request makes the success callback replace the list rather
        // than append to it.
        pageNumClear();
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    protected void onPause() {
        // Pauses the video while the screen is not visible; onResume resumes it.
        super.onPause();
        if (EmptyUtils.isNotEmpty(player)) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed.
        if (EmptyUtils.isNotEmpty(player)) {
            player.release();
        }
    }

    /**
     * Creates the four adapters and attaches them to their lists. Answer rows are bound through
     * setDataForItemLayout, which builds nested lists for each answer's pictures and follow-ups.
     */
    private void initRecylerView() {

        personAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerStoreRankBean item) {
                CircleImageView iv_avaral = holder.getView(R.id.iv_person_avaral);
                if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getPic())) {
                    Glide.with(getContext()).load(item.getPic()).into(iv_avaral);
                } else {
                    // Clearing the image on a recycled avatar keeps an entry without a picture
                    // from showing the previous entry's avatar.
                    Glide.with(getContext()).clear(iv_avaral);
                }
            }
        };

        commentAdapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean item) {
                setDataForItemLayout(holder, item);
            }
        };


        likeAdapter = new BaseQuickAdapter<QAIllnessEventDetailBean.ListBean, BaseViewHolder>(R.layout.item_forum_like) {
            @Override
            protected void convert(BaseViewHolder holder, QAIllnessEventDetailBean.ListBean item) {

                // Related entries show only their title, and tapping one reloads the screen for
                // its id in initListener.
                holder.setText(R.id.tv_item_like, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
        };

        imagesAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView ivImage = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(ivImage);
                }
            }
        };

        // Without this registration the follow-up and adopt buttons would not reach
        // onItemChildClick.
        commentAdapter.addChildClickViewIds(R.id.tv_ask_again, R.id.tv_item_adopt);

        rlvIamges.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with an 8 dp gap converted to pixels for this screen's density.
        rlvIamges.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false));
        rlvIamges.setAdapter(imagesAdapter);

        // Ranking avatars scroll horizontally in one row.
        rlvPersons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlvPersons.setAdapter(personAdapter);

        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        // Answer rows are separated by a divider in the bg_ebebeb color.
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        // Without an id no request is sent, so the header stays empty.
        if (EmptyUtils.isEmpty(id)) {
            return;
        }
        // The three requests are independent and their callbacks may arrive in any order; only
        // this one and the share request use id, while the ranking request takes no argument.
        mPresenter.getAskAnswerDetail(id);
        // 获取排名
        mPresenter.getStoreRank();
        // Prefetches the link with showDialog false, so postShareResultSuccess only caches it and
        // no dialog opens.
        mPresenter.getShareUrl(id, false);
    }

    /**
     * Builds the menu from the cached detail each time it opens, so nothing happens until the
     * detail has loaded.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (EmptyUtils.isEmpty(detailBean)) {
            return;
        }
        // The first item reads "已收藏" and is selected only when is_sou is 1; because
        // postCollcetionResultsuccess flips is_sou, reopening the menu shows the new state without
        // reloading the detail.
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean((EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1) ? "已收藏" : "收藏", R.drawable.bg_wikipedia_collection).setSelect((EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1)),
                        new PopUpBean("反馈", R.mipmap.icon_report_error),
                        new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean data) {
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            // Menu positions follow setList: 0 toggles collection, 1 opens the
                            // error screen with type "1", and 2 opens the same screen with type
                            // "2".
                            switch (position) {
                                case 0:
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    mPresenter.getQACollection(id);
                                    break;
                                case 1:
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    Intent error = new Intent(QAIllnessEventOtherDetailActivity.this, AskErrorActivity.class);
                                    error.putExtra("id", id);
                                    error.putExtra("type", String.valueOf(1));
                                    startActivity(error);
                                    break;
                                case 2:
                                    if (EmptyUtils.isEmpty(id)) {
                                        return;
                                    }
                                    Intent report = new Intent(QAIllnessEventOtherDetailActivity.this, AskErrorActivity.class);
                                    report.putExtra("id", id);
                                    report.putExtra("type", String.valueOf(2));
                                    startActivity(report);
                                    break;
                            }
                        }
                    }
                })
                .showAsDropDown(view);
    }

    @Override
    protected QAIllnessEventDetailPresenter createPresenter() {
        // The presenter receives this activity as both its context and its view.
        return new QAIllnessEventDetailPresenter(this, this);
    }

    @Override
    public void postDetailResultSuccess(QAIllnessEventDetailBean bean) {
        // A null response leaves detailBean and the header as they were.
        if (EmptyUtils.isNotEmpty(bean)) {
            detailBean = bean;
            setDataForLayout(bean);
        }
    }

    @Override
    public void postDetailResultError(BaseBean baseBean) {

    }

    @Override
    public void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean bean) {
        // Switches the content area back to the loaded layout before deciding whether the empty
        // state is needed.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean)) {
            // Compares the current and last page numbers from the response. With current 2 and
            // last 2, loadMore becomes false; with current 1 and last 3, it becomes true. When
            // either number is missing, loadMore keeps its value.
            if (EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
                if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                    loadMore = false;
                } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                    loadMore = true;
                }
            }
        }
        // An empty first page shows the empty state, while an empty later page leaves the list as
        // it is. Otherwise page 1 replaces the list and later pages are appended.
        if (EmptyUtils.isEmpty(bean) || bean.getData() == null || bean.getData().size() <= 0) {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        } else {
            if (pageNum == 1) {
                commentAdapter.setNewData(bean.getData());
            } else {
                commentAdapter.addData(bean.getData());
            }
        }
    }

    @Override
    public void postAskAnswerCommentListError(BaseBean baseBean) {

    }

    @Override
    public void postAskSuccess() {
        // After a follow-up is sent, paging restarts so the new follow-up is drawn from the first
        // page of answers.
        pageNumClear();
        loadMore = true;
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAskError(BaseBean baseBean) {

    }

    @Override
    public void postAdoptAnswerSuccess() {
        // Refetches the detail, ranking and share link through initData, then reloads the first
        // page of answers so adopted labels come from the server.
        initData();
        pageNumClear();
        loadMore = true;
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAdoptAnswerError(BaseBean baseBean) {

    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> list) {
        // An empty or null ranking list keeps the avatars already shown.
        if (EmptyUtils.isNotEmpty(personAdapter) && EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            personAdapter.setNewData(list);
        }
    }

    @Override
    public void postStoreRankError(BaseBean baseBean) {

    }

    @Override
    public void postAttentionSuccess() {
        // Flips the cached follow flag and the button without reloading the detail, with a missing
        // flag treated as not followed. For example, is_focus 0 becomes 1 and the button becomes
        // selected with "已关注"; is_focus 1 becomes 0 with "+ 关注".
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_focus())) {
                if (detailBean.getIs_focus() == 0) {
                    detailBean.setIs_focus(1);
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                } else {
                    detailBean.setIs_focus(0);
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");
                }
            } else {
                detailBean.setIs_focus(1);
                tvForumReplyNum.setSelected(true);
                tvForumReplyNum.setText("已关注");
            }
        }
    }

    @Override
    public void postAttentionError(BaseBean baseBean) {

    }

    @Override
    public void postCollcetionResultsuccess() {
        // Only the cached is_sou flag changes; the menu built in onRightClick shows it the next
        // time it opens. A missing flag becomes 1.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_sou())) {
                if (detailBean.getIs_sou() == 1) {
                    detailBean.setIs_sou(0);
                } else {
                    detailBean.setIs_sou(1);
                }
            } else {
                detailBean.setIs_sou(1);
            }
        }
    }

    @Override
    public void postCollectionResultError(BaseBean baseBean) {

    }

    @Override
    public void postLikeResultsuccess() {
        // Updates the cached flag and count locally. With zan 5 and is_zan 0, the result is is_zan
        // 1, zan 6 and a selected button. With is_zan 1 and zan 0, the flag becomes 0 and the
        // count stays 0 because of the num >= 1 check. A missing flag is handled like 0.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_zan())) {
                int num = detailBean.getZan();
                if (detailBean.getIs_zan() == 0) {
                    detailBean.setIs_zan(1);
                    detailBean.setZan(num + 1);
                    tvLike.setSelected(true);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                } else {
                    detailBean.setIs_zan(0);
                    if (num >= 1) {
                        detailBean.setZan(num - 1);
                    }
                    tvLike.setSelected(false);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                }
            } else {
                int num = detailBean.getZan();
                detailBean.setIs_zan(1);
                detailBean.setZan(num + 1);
                tvLike.setSelected(true);
                tvLike.setText(detailBean.getZan() + "人已赞");
            }

        }
    }


    @Override
    public void postLikeResultError(BaseBean baseBean) {

    }

    @Override
    public void postShareResultSuccess(String url, boolean showDialog) {
        // Caches any non-empty link; the dialog opens only for requests made by a share tap, which
        // pass showDialog true.
        if (EmptyUtils.isNotEmpty(url)) {
            shareUrl = url;
            if (showDialog) {
                showShareDialog(url);
            }
        }
    }

    @Override
    public void postShareResultError(BaseBean baseBean) {

    }

    /**
     * Binds one answer row: avatar, name, role label, time, title, picture grid, adopt button, the
     * more link and the follow-up list. A null answer leaves the row as last bound.
     */
    private void setDataForItemLayout(BaseViewHolder holder, DataBean data) {

        // 头像显示
        CircleImageView civAvaral = holder.getView(R.id.iv_user_avaral);


        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getPic())) {
                Glide.with(this).load(data.getPic()).into(civAvaral);
            } else {
                Glide.with(this).clear(civAvaral);
            }
            // 姓名
            holder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
            // 职称
            if (EmptyUtils.isNotEmpty(data.getType())) {
                // Type 1 hides the role label, while types 2 and 3 show a fixed label for each.
                switch (data.getType()) {
                    case 1:
                        holder.setGone(R.id.tv_user_position, true);
                        holder.setText(R.id.tv_user_position, "");
                        break;
                    case 2:
                        holder.setVisible(R.id.tv_user_position, true);
                        holder.setText(R.id.tv_user_position, "执业医师");
                        break;
                    case 3:
                        holder.setVisible(R.id.tv_user_position, true);
                        holder.setText(R.id.tv_user_position, "公司");
                        break;
                    default:
                        break;
                }
            } else {
                holder.setGone(R.id.tv_user_position, true);
            }

            // 时间
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());

            // 回答内容
            holder.setText(R.id.tv_ask_title, Html.fromHtml("<font color= #5F9BFF>回答内容:</font>" + data.getTitle()));
            // The content view is always hidden, so the answer text appears only in the title
            // line.
            holder.setGone(R.id.tv_ask_content, true);

            if (EmptyUtils.isNotEmpty(data.getZhui())) {
                if (data.getZhui().size() <= 3) {
                    holder.setGone(R.id.tv_more, false);
                } else {
                    holder.setGone(R.id.tv_more, true);
                }
            } else {
                holder.setGone(R.id.tv_more, false);
            }

            // The picture grid is hidden when the answer has no pictures and rebuilt when it has
            // some.
            holder.setGone(R.id.rlv_iamges, EmptyUtils.isEmpty(data.getPics()));
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                setDataForImageSubLayout(holder, data.getPics());
            }

            // 只有悬赏问答并且是问答的创建者才能采纳
            if (EmptyUtils.isNotEmpty(data.getX()) && data.getX() == 1) {
                LogUtils.e("问答是否是悬赏问答" + data.getX());
                if (EmptyUtils.isNotEmpty(data.getIs_my())) {
                    if (data.getIs_my() == 1) {
                        LogUtils.e("问答是否是本人" + data.getIs_my());
                        if (EmptyUtils.isNotEmpty(data.getIs_end())) {
                            LogUtils.e("问答是否已经结束" + data.getIs_end());
                            if (data.getIs_end() == 1) {
                                holder.setVisible(R.id.tv_item_adopt, false);
                            } else {
                                if (EmptyUtils.isNotEmpty(data.getIs_cai())) {
                                    LogUtils.e("问答是否已采纳" + data.getIs_cai());
                                    holder.setVisible(R.id.tv_item_adopt, true);
                                    if (data.getIs_cai() == 1) {
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    holder.setVisible(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                }
                            }
                        } else {
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }
                    } else {
                        holder.setVisible(R.id.tv_item_adopt, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_item_adopt, false);
                }
            } else {
                holder.setVisible(R.id.tv_item_adopt, false);
            }
            // This block sets the final visibility of the more link: it is shown when an answer
            // has 3 or more follow-ups and hidden otherwise.
            TextView tv_more = holder.getView(R.id.tv_more);
            if (EmptyUtils.isNotEmpty(data.getZhui()) && data.getZhui().size() > 0) {
                if (data.getZhui().size() >= 3) {
                    tv_more.setVisibility(View.VISIBLE);
                } else {
                    tv_more.setVisibility(View.GONE);
                }
            } else {
                tv_more.setVisibility(View.GONE);
            }
            // The listener is set again on each bind, so a recycled row opens the follow-up thread
            // of the answer it now shows, passing that answer and the question id.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QAIllnessEventOtherDetailActivity.this, AskAnswerDetailForOtherActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
            // The nested follow-up list is shown and rebound only when the answer has follow-ups;
            // otherwise it is removed from the layout.
            if (EmptyUtils.isNotEmpty(data.getZhui()) && data.getZhui().size() > 0) {
                holder.setVisible(R.id.rlv_ask_answer_again, true);
                setDataForSubItemLayout(holder, data);
            } else {
                holder.setGone(R.id.rlv_ask_answer_again, true);
            }
        }
    }

    /**
     * Each bind attaches a new adapter to the nested list and fills it with at most three
     * follow-ups: lists of up to three are used whole, and longer lists are cut by handlerSubData.
     */
    private void setDataForSubItemLayout(BaseViewHolder holder, DataBean item) {
        RecyclerView rlvAskAgain = holder.getView(R.id.rlv_ask_answer_again);

        BaseQuickAdapter<ZhuiBean, BaseViewHolder> adapter = new BaseQuickAdapter<ZhuiBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(BaseViewHolder holder, ZhuiBean item) {
                ConstraintLayout ll_item = holder.getView(R.id.ll_item);
                // Rows at adapter position 3 or below are made visible and filled with avatar,
                // name, time and text.
                if (holder.getAdapterPosition() <= 3) {
                    ll_item.setVisibility(View.VISIBLE);
                    // 头像显示
                    CircleImageView civAvaral = holder.getView(R.id.iv_user_avaral);
                    if (EmptyUtils.isNotEmpty(item)) {
                        if (EmptyUtils.isNotEmpty(item.getPic())) {
                            Glide.with(getContext()).load(item.getPic()).into(civAvaral);
                        }
                        // 姓名
                        holder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                        // 时间
                        holder.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
                        // 内容
                        holder.setText(R.id.tv_ask_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                    }
                } else {
                    ll_item.setVisibility(View.GONE);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        // Each nested list gets its own vertical layout manager, because a layout manager cannot
        // be shared between lists.
        rlvAskAgain.setLayoutManager(layoutManager);
        rlvAskAgain.setAdapter(adapter);
        if (EmptyUtils.isNotEmpty(item.getZhui()) && item.getZhui().size() > 0) {
            if (item.getZhui().size() <= 3) {
                adapter.setNewData(item.getZhui());
            } else {
                adapter.setNewData(handlerSubData(item.getZhui()));
            }
        }
    }

    // 只保留前三条追问
    private List<ZhuiBean> handlerSubData(List<ZhuiBean> list) {
        // Copies the entries at indices 0 to 2 into a new list; for example, five follow-ups give
        // a list of the first three, and the input list is left unchanged.
        List<ZhuiBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i <= 2) {
                data.add(list.get(i));
            }
        }
        return data;
    }


    /**
     * Builds a three-column picture grid inside one answer row, with a new adapter on each bind
     * and every URL in the list.
     */
    private void setDataForImageSubLayout(BaseViewHolder holder, List<String> datas) {
        RecyclerView rlv_iamges = holder.getView(R.id.rlv_iamges);

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView ivImage = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(ivImage);
                }
            }
        };
        rlv_iamges.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_iamges.setAdapter(adapter);
        adapter.setNewData(datas);
    }

    /**
     * Shares the given link with a fixed title and text. Type 1 targets SHARE_MEDIA.WEIXIN and
     * type 2 targets SHARE_MEDIA.WEIXIN_CIRCLE; other types do nothing.
     */
    private void showShareDialog(String url) {
        // 展示分享的dialog
        new ShareDialog.Builder(this).setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
            @Override
            public void onShare(ShareBean data, Dialog dialog) {
                if (EmptyUtils.isNotEmpty(data)) {
                    switch (data.getType()) {
                        case 1:
                            ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.WEIXIN);
                            break;
                        case 2:
                            ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case 3:
                            // Type 3 first requests the storage and camera permissions and shares
                            // to SHARE_MEDIA.QQ only if all are granted; otherwise a toast lists
                            // the denied permissions.
                            PermissionX.init(QAIllnessEventOtherDetailActivity.this.getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        ShareUtils.shareInviteFriendLink(mActivity, "邀请玩伴", "来小牛,一起happy吧", url, SHARE_MEDIA.QQ);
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
     * The dialog closes before the choice is handled. Index 1 opens PostIllnessEventActivity and
     * index 2 opens PostIllnessEventNormalActivity; any other index does nothing.
     */
    private void showChoicePostAskDialog() {
        // 展示选择发布问答的接口
        new ChoicePostAskQuestionTypesDialog.Builder(this).setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
            @Override
            public void onClick(int index, Dialog dialog) {
                dialog.dismiss();
                if (EmptyUtils.isEmpty(index)) {
                    return;
                }
                switch (index) {
                    case 1:
                        startActivity(PostIllnessEventActivity.class);
                        break;
                    case 2:
                        startActivity(PostIllnessEventNormalActivity.class);
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }
}
