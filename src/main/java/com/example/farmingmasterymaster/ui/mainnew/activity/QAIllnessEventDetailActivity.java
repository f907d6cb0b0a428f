/*
 * Shows one question item from the ask-an-expert area, chosen by the "id" intent extra, along with
 * its paged answers, recommended users and related items. initView reads the id and builds the
 * adapters before wiring listeners, and initData asks the presenter for the detail, the user
 * ranking and a share URL. Each request comes back through a post...Success or post...Error
 * callback that fills the views. Answers are paged through the inherited pageNum and the loadMore
 * flag: onResume and every reload path reset to the first page, and onLoadMore advances. Like,
 * follow and collect are sent to the presenter and then flipped locally in detailBean on success,
 * without fetching the detail again.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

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
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.AnswerActivity;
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
import com.lzy.ninegrid.ImageInfo;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 问问专家 -- 经验详情
 */
public class QAIllnessEventDetailActivity extends MvpActivity<QAIllnessEventDetailView, QAIllnessEventDetailPresenter>
        implements OnRefreshLoadMoreListener, View.OnClickListener, QAIllnessEventDetailView {

    @BindView(R.id.tb_detail)
    TitleBar tbDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.rl_foot)
    ConstraintLayout rlFoot;
    @BindView(R.id.rl_know)
    RelativeLayout rlKnow;
    @BindView(R.id.rlv_persons)
    RecyclerView rlvPersons;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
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
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Grid of the question's own pictures, fed by imagesAdapter. It is hidden when the detail has
     * no pics.
     */
    @BindView(R.id.rlv_images_list)
    RecyclerView rlvIamges;
    /**
     * Shown only when the detail has a video path, which it then starts playing. onStop pauses it,
     * onResume resumes it, onDestroy releases it, and a related-item click pauses it before the
     * screen reloads.
     */
    @BindView(R.id.player)
    VideoView player;
    /**
     * List of related items taken from the detail's getList. Tapping one reloads this same screen
     * for that item instead of opening a new one.
     */
    @BindView(R.id.rlv_like)
    RecyclerView rlvLike;
    @BindView(R.id.tv_ask_answer_detail_question)
    TextView tvAskAnswerDetailQuestion;
    @BindView(R.id.tv_ask_answer_detail_answer)
    TextView tvAskAnswerDetailAnswer;
    @BindView(R.id.iv_nine_layout)
    BGANinePhotoLayout ivNineLayout;
    @BindView(R.id.tv_views)
    TextView tvViews;

    /**
     * Horizontal row of recommended-user avatars, filled by postStoreRankSuccess.
     */
    private BaseQuickAdapter personAdapter;
    /**
     * Answers to this question. The first page replaces its data and later pages append, following
     * the pageNum check in postAskAnswerCommentListSuccess.
     */
    private BaseQuickAdapter commentAdapter;
    /**
     * Related items shown in rlvLike. Its rows are QAIllnessEventDetailBean.ListBean, and their
     * ids are used to reload the screen.
     */
    private BaseQuickAdapter likeAdapter;
    /**
     * Stays null until postDetailResultSuccess stores it. Avatar clicks, the answer and follow
     * buttons, the top-right menu and sharing all do nothing while it is null. The like, follow
     * and collect success callbacks change its flags in place.
     */
    private QAIllnessEventDetailBean detailBean;
    private BaseQuickAdapter imagesAdapter;

    /**
     * Covers llContent. It shows EmptyCallback when the first page of answers comes back empty,
     * and shows success on any successful list result.
     */
    private LoadService loadSir;
    /**
     * The question id used for every presenter call. It comes from the intent and is replaced when
     * a related item is tapped.
     */
    private String id;
    /**
     * Set to false when the server's current_page equals last_page or a page comes back empty.
     * onLoadMore then only stops the spinner. Every reload to the first page sets it back to true.
     */
    private boolean loadMore = true;
    /**
     * Cached result of getShareUrl. It is reset to null on a related-item switch, so the next
     * share fetches the URL for the new item.
     */
    private String shareUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_a_illness_event_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_detail;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The reload listener has an empty body, so tapping the empty state sends no new request.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });

        // Without an "id" extra, id stays null, and initData returns before making any request.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            id = getIntent().getStringExtra("id");
        }
        // Must run before initListener, which sets listeners on imagesAdapter, likeAdapter and
        // commentAdapter. Those fields are null until initRecylerView creates them.
        initRecylerView();
        initListener();
    }

    /**
     * The five text views send their clicks to this activity's onClick switch. Adapter and avatar
     * clicks get their own anonymous listeners here.
     */
    private void initListener() {
        tvForumReplyNum.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvAskAnswerDetailAnswer.setOnClickListener(this);
        tvAskAnswerDetailQuestion.setOnClickListener(this);

        imagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the whole list of picture URLs to the preview but not the tapped
                // position.
                List<String> data = (List<String>) adapter.getData();
                ImagePreviewActivity.start(QAIllnessEventDetailActivity.this,data);
            }
        });


        // Opens the author's profile, passing the numeric uid as a String extra "id". Before the
        // detail has loaded, the tap is ignored.
        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(detailBean)) {
                    return;
                }

                Intent intent = new Intent(QAIllnessEventDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", String.valueOf(detailBean.getUid()));
                startActivity(intent);
            }
        });

        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Pausing first stops the old video while the new detail loads. setDataForLayout
                // sets a new URL and starts playback only if the new item has a path.
                player.pause();
                QAIllnessEventDetailBean.ListBean bean = (QAIllnessEventDetailBean.ListBean) adapter.getData().get(position);
                /**
                 * 获取列表传过来的id，重新加载
                 */
                id = bean.getId();
                shareUrl = null;
                pageNumClear();
                loadMore = true;
                initData();
                mPresenter.getCommentList(id, String.valueOf(pageNum));
            }
        });

        rlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });


        /**
         * 点击跳转到悬赏问答详情
         */
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the full answer screen, passing the whole answer bean as "data" and the
                // question id as "id". The more button on each row does the same.
                AskAndAnswerDetailSubBean.DataBean bean = (AskAndAnswerDetailSubBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(QAIllnessEventDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                intent.putExtra("data",bean);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });


        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only clicks on tv_ask_again and tv_item_adopt reach this listener, because those
                // are the only ids registered with addChildClickViewIds.
                AskAndAnswerDetailSubBean.DataBean bean = (AskAndAnswerDetailSubBean.DataBean) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_ask_again:

                        // The answer's own id, not the question id, becomes the target of the
                        // follow-up.
                        showAskAgainDialog(String.valueOf(bean.getId()));
                        break;
                    case R.id.tv_item_adopt:

                        if (EmptyUtils.isEmpty(bean.getIs_my()) && bean.getIs_my() == 1) {
                            ToastUtils.showToast("本人才可以采纳");
                            return;
                        }

                        if (EmptyUtils.isEmpty(bean.getIs_end()) && bean.getIs_end() == 1) {
                            ToastUtils.showToast("已采纳");
                            return;
                        }


                        // Sends the question id together with the chosen answer's id. On success,
                        // postAdoptAnswerSuccess reloads both the detail and the first page of
                        // answers, so the row's adopt state comes from the server again.
                        mPresenter.adoptAnswer(id, String.valueOf(bean.getId()));

                        break;
                }
            }
        });

    }

    /**
     * 追问
     */
    private void showAskAgainDialog(String id) {
        // The id parameter here is the answer id and hides the question-id field. The dialog is
        // dismissed before anything is sent. An empty message or id sends nothing. After a
        // successful send, postAskSuccess reloads the first page so the new follow-up appears.
        // Both dismiss and cancel hide the soft keyboard.
        new InputTextMsgDialog.Builder(this)
                .setOnInputListener(new InputTextMsgDialog.onInputListener() {
                    @Override
                    public void onInput(String msg, Dialog dialog) {
                        dialog.dismiss();
                        /**
                         * 对回答追问
                         */
                        if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(msg)) {
                            mPresenter.askQuestionAgain(id, msg);
                        }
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
                        SDKeyBoardUtil.hideSoftInput(QAIllnessEventDetailActivity.this);
                    }
                })
                .addOnCancelListener(new BaseDialog.OnCancelListener() {
                    @Override
                    public void onCancel(BaseDialog dialog) {
                        SDKeyBoardUtil.hideSoftInput(QAIllnessEventDetailActivity.this);
                    }
                })
                .show();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ask_answer_detail_question:
                // Lets the user pick a question type for a new post; see showChoicePostAskDialog.
                showChoicePostAskDialog();
                break;
            case R.id.tv_ask_answer_detail_answer:

                // Needs both the id and a loaded detail with a status. Status 1 opens
                // AnswerActivity and status 2 opens AnswerForOtherActivity. Any other status does
                // nothing.
                if (EmptyUtils.isNotEmpty(id) &&
                        EmptyUtils.isNotEmpty(detailBean) &&
                        EmptyUtils.isNotEmpty(detailBean.getStatus())) {
                    int status = detailBean.getStatus();
                    switch (status) {
                        case 1:

                            Intent answerIntent = new Intent(this, AnswerActivity.class);
                            answerIntent.putExtra("id", id);
                            startActivity(answerIntent);
                            break;
                        case 2:

                            Intent answerIntentForOther = new Intent(this, AnswerForOtherActivity.class);
                            answerIntentForOther.putExtra("id", id);
                            startActivity(answerIntentForOther);
                            break;
                    }
                }

                break;
            case R.id.tv_like:

                if (EmptyUtils.isEmpty(id)) {
                    return;
                }

                // Only sends the request. The button text and selected state change in
                // postLikeResultsuccess once the server accepts it.
                mPresenter.getQALike(id);

                break;
            case R.id.tv_forum_reply_num:
                if (EmptyUtils.isEmpty(detailBean)) {
                    return;
                }
                // Follows or unfollows the author by uid. The button is toggled in
                // postAttentionSuccess.
                mPresenter.getAttention(String.valueOf(detailBean.getUid()));
                break;
            case R.id.tv_share:

                // With a cached URL the dialog opens at once. Otherwise the URL is fetched with
                // isShare true, so postShareResultSuccess opens the dialog when it arrives.
                if (EmptyUtils.isNotEmpty(shareUrl)) {

                    showShareDialog(shareUrl);


                } else {
                    if (EmptyUtils.isNotEmpty(id)) {
                        mPresenter.getShareUrl(id, true);
                    }
                }


                break;
        }
    }

    private void initRecylerView() {
        //推荐用户的列表
        personAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AskAndAnswerStoreRankBean bean) {

                // The avatar is cleared when there is no picture, so a recycled row does not keep
                // the previous user's image.
                CircleImageView circleImageView = holder.getView(R.id.iv_person_avaral);

                if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getPic())) {

                    Glide.with(getContext()).load(bean.getPic()).into(circleImageView);
                } else {
                    Glide.with(getContext()).clear(circleImageView);
                }
            }
        };

        //评论的列表
        commentAdapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean bean) {

                setDataForItemLayout(holder, bean);
            }
        };

        likeAdapter = new BaseQuickAdapter<QAIllnessEventDetailBean.ListBean, BaseViewHolder>(R.layout.item_forum_like) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, QAIllnessEventDetailBean.ListBean listBean) {
                holder.setText(R.id.tv_item_like, EmptyUtils.isEmpty(listBean.getTitle()) ? "" : listBean.getTitle());
            }
        };


        //图片列表
        imagesAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                ImageView imageView = holder.getView(R.id.iv_main_item_ask_answer);

                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);

                }
            }
        };

        // BaseQuickAdapter delivers child clicks only for view ids registered this way. Without
        // this call the follow-up and adopt buttons would not reach the listener.
        commentAdapter.addChildClickViewIds(R.id.tv_ask_again, R.id.tv_item_adopt);

        // Question pictures use a 3-column grid with 8dp spacing, matching the per-answer image
        // grids built in the sub-layout helpers.
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 3));
        rlvIamges.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false));
        rlvIamges.setAdapter(imagesAdapter);

        // Recommended users scroll horizontally. The related-item and answer lists are vertical
        // with a divider in bg_ebebeb.
        rlvPersons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlvPersons.setAdapter(personAdapter);

        //有关更多推荐
        rlvLike.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvLike.setLayoutManager(new LinearLayoutManager(this));
        rlvLike.setAdapter(likeAdapter);
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {

        // Runs after initView and again after a related-item switch or an adoption. Without an id
        // nothing is requested. The answer list is not requested here; onResume and the other
        // reload paths request it.
        if (EmptyUtils.isEmpty(id)) {
            return;
        }

        mPresenter.getAskAnswerDetail(id); //获取数据

        mPresenter.getStoreRank(); //获取推荐用户

        // isShare is false, so the URL is only cached for a later share tap and no dialog opens.
        mPresenter.getShareUrl(id, false);

    }

    /**
     * Does nothing until detailBean is loaded, because its getters are called directly to build the menu.
     * Position 0 collects, 1 opens feedback, and 2 opens report.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if (EmptyUtils.isEmpty(detailBean)) {
            return;
        }

        // The collect entry is built from the current is_sou each time the menu opens, so a local
        // toggle in postCollcetionResultsuccess shows here the next time. is_sou == 1 gives the
        // selected "已收藏" label.
        new TopListPopUp.Builder(this)
                .setList(
                        new PopUpBean(EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1 ? "已收藏" : "收藏"
                                , R.drawable.bg_wikipedia_collection)
                                .setSelect(EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1),
                        new PopUpBean("反馈"
                                , R.mipmap.icon_report_error),
                        new PopUpBean("举报"
                                , R.mipmap.icon_report)
                ).setOnListener(new TopListPopUp.OnListener() {

            @Override
            public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean data) {
                popupWindow.dismiss();

                if (EmptyUtils.isNotEmpty(position)) {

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

                            // Feedback and report open the same AskErrorActivity. They differ only
                            // in the "type" extra, "1" or "2", and each needs a non-empty question
                            // id.
                            Intent errorIntent = new Intent(QAIllnessEventDetailActivity.this, AskErrorActivity.class);
                            errorIntent.putExtra("id", id);
                            errorIntent.putExtra("type", String.valueOf(1));
                            startActivity(errorIntent);
                            break;
                        case 2:

                            if (EmptyUtils.isEmpty(id)) {
                                return;
                            }

                            Intent reportIntent = new Intent(QAIllnessEventDetailActivity.this, AskErrorActivity.class);
                            reportIntent.putExtra("id", id);
                            reportIntent.putExtra("type", String.valueOf(2));
                            startActivity(reportIntent);
                            break;
                    }
                }
            }
        })
                .showAsDropDown(view);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    protected QAIllnessEventDetailPresenter createPresenter() {
        return new QAIllnessEventDetailPresenter(this, this);
    }

    @Override
    public void postDetailResultSuccess(QAIllnessEventDetailBean bean) {

        // A null result leaves the previous detailBean and the views unchanged.
        if (EmptyUtils.isNotEmpty(bean)) {

            detailBean = bean;
            setDataForLayout(bean);
        }
    }

    /**
     * Fills the header, media, counters and button states from a freshly loaded detail. The like
     * and follow success callbacks later change the same buttons without calling this again.
     */
    private void setDataForLayout(QAIllnessEventDetailBean bean) {

        if (EmptyUtils.isNotEmpty(bean.getUpic())) {
            GlideApp.with(QAIllnessEventDetailActivity.this).load(bean.getUpic()).into(ivAvaral);
        }

        // Hides the picture grid when there are no pics, so no empty space stays between header
        // and body.
        if (EmptyUtils.isNotEmpty(bean.getPics()) && bean.getPics().size() > 0) {

            rlvIamges.setVisibility(View.VISIBLE);
            imagesAdapter.setNewData(bean.getPics());
        } else {
            rlvIamges.setVisibility(View.GONE);
        }

        if (EmptyUtils.isNotEmpty(bean.getPath())) {
            player.setVisibility(View.VISIBLE);
            player.setUrl(bean.getPath());
            // A new StandardVideoController is made on each load, with the title as its caption or
            // "" when there is none.
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle(), false);
            player.setVideoController(controller);
            //播放
            player.start();
        } else {
            player.setVisibility(View.GONE);

        }

        //名称
        tvName.setText(EmptyUtils.isEmpty(bean.getUname()) ? "" : bean.getUname());

        //发帖时间
        tvPosition.setText(EmptyUtils.isEmpty(bean.getAddtime()) ? "" : bean.getAddtime());

        // With a type, the title becomes HTML with the type and a colon in green in front. For
        // example, type "A" and title "B" render a colored "A:" followed by "B". Without a type,
        // only the plain title is shown.
        if (EmptyUtils.isNotEmpty(bean.getType())) {

            String text = "<font color=#04E49D>" + bean.getType() + ":</font>" +
                    //问题
                    (EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

            tvTitle.setText(Html.fromHtml(text));

        } else {

            tvTitle.setText(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        }

        // An empty view count shows "浏览量:0" and does not leave the label blank.
        tvViews.setText(EmptyUtils.isEmpty(bean.getNum()) ? "浏览量:0" : "浏览量:" + bean.getNum());
        //药物

        tvContent.
                setText(EmptyUtils.isEmpty(bean.getDrug()) ? "" : bean.getDrug());

        // getSheng, getCity and getQu are joined with no separator, and an empty part is skipped.
        // Parts "A", "B" and "C" give "ABC".
        tvLocation.setText((EmptyUtils.isEmpty(bean.getSheng()) ? "" : bean.getSheng()) + (EmptyUtils.isEmpty(bean.getCity()) ? "" : bean.getCity()) + (EmptyUtils.isEmpty(bean.getQu()) ? "" : bean.getQu()));

        // The count text is the same in every branch. Only the selected state differs, and it is
        // true only when is_zan is present and non-zero.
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

        // Missing or zero is_focus shows the unselected "+ 关注". Any other value shows the selected
        // "已关注".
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

        //有关更多数据
        if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {

            likeAdapter.setNewData(bean.getList());
        }


    }

    @Override
    public void postDetailResultError(BaseBean bean) {

    }

    @Override
    public void postAskSuccess() {

        /**
         * 追问成功
         */
        pageNumClear();

        // Reset paging and reload from the first page, so the new follow-up appears in its answer
        // row.
        loadMore = true;
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAskError(BaseBean bean) {
    }

    /**
     * 选择弹出框
     */
    private void showChoicePostAskDialog() {

        new ChoicePostAskQuestionTypesDialog
                .Builder(this)
                .setOnListener(new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int questionType, Dialog dialog) {

                        dialog.dismiss();
                        // Type 1 opens PostIllnessEventActivity and type 2 opens
                        // PostIllnessEventNormalActivity. The dialog is dismissed whatever the
                        // type.
                        if (EmptyUtils.isEmpty(questionType)) {
                            return;
                        }
                        switch (questionType) {

                            case 1:

                                startActivity(PostIllnessEventActivity.class);
                                break;
                            case 2:

                                startActivity(PostIllnessEventNormalActivity.class);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // nextPage moves the inherited pageNum forward before the request. If the request fails,
        // postAskAnswerCommentListError steps it back so the same page is tried again.
        if (loadMore) {
            nextPage();
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        } else {
            clearRefreshAndLoadMoreState();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Resumes video playback when the activity comes back to the foreground.
        if (EmptyUtils.isNotEmpty(player)) {
            player.resume();
        }

        // Each time the screen comes back into view, the answer list restarts at the first page.
        // Answers written in AnswerActivity or adoptions made elsewhere then show without a manual
        // refresh.
        loadMore = true;
        pageNumClear();
        mPresenter.getCommentList(id, String.valueOf(pageNum));

    }


    /**
     * The player is paused on stop and released on destroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (EmptyUtils.isNotEmpty(player)) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(player)) {
            player.release();
        }
    }

    @Override
    public void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean bean) {
        // Both spinners are stopped first, whichever one started the request.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();

        //判断是否可以加载还是不能加载了
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            // The page numbers are compared as integers. current_page 2 with last_page 2 turns
            // load-more off. current_page 1 with last_page 3 keeps it on. If current_page is above
            // last_page, the flag is left as it was.
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        // Only the first page replaces the adapter data, and later pages append. An empty page
        // stops further loading, and on the first page it also shows the empty state.
        if (EmptyUtils.isNotEmpty(bean) && bean.getData() != null && bean.getData().size() > 0) {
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
    public void postAskAnswerCommentListError(BaseBean bean) {
        clearRefreshAndLoadMoreState();
        // Steps the failed page back so the next load-more asks for it again. For example, if page
        // 3 fails, pageNum goes back to 2. The first page is never lowered below 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void postAdoptAnswerSuccess() {

        //重新加载详情数据
        initData();

        /**
         * 重新加载评论列表数据
         */
        pageNumClear();

        loadMore = true;
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAdoptAnswerError(BaseBean bean) {

    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> list) {

        // An empty or null ranking keeps whatever avatars are already shown.
        if (EmptyUtils.isNotEmpty(personAdapter) && EmptyUtils.isNotEmpty(list) && list.size() > 0) {

            personAdapter.setNewData(list);
        }
    }

    @Override
    public void postStoreRankError(BaseBean bean) {

    }

    @Override
    public void postAttentionSuccess() {

        // Flips the follow state locally instead of reloading the detail. A missing is_focus is
        // treated as not followed, so success sets it to 1.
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
    public void postAttentionError(BaseBean bean) {

    }

    @Override
    public void postCollcetionResultsuccess() {

        // Only detailBean changes here. The menu label built in onRightClick reads is_sou the next
        // time it opens.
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
    public void postCollectionResultError(BaseBean bean) {

    }

    @Override
    public void postLikeResultsuccess() {

        // Changes the count by one in step with the flag. For example, zan 5 with is_zan 0 becomes
        // 6 and selected. zan 5 with is_zan 1 becomes 4 and unselected. A count of 0 is never
        // lowered below 0. A missing is_zan is treated as not yet liked.
        if (EmptyUtils.isNotEmpty(detailBean)) {

            if (EmptyUtils.isNotEmpty(detailBean.getIs_zan())) {

                int count = detailBean.getZan();

                if (detailBean.getIs_zan() == 0) {

                    detailBean.setIs_zan(1);
                    detailBean.setZan(count + 1);
                    tvLike.setSelected(true);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                } else {
                    detailBean.setIs_zan(0);
                    if (count >= 1) {
                        detailBean.setZan(count - 1);
                    }
                    tvLike.setSelected(false);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                }
            } else {

                int count = detailBean.getZan();
                detailBean.setIs_zan(1);
                detailBean.setZan(count + 1);
                tvLike.setSelected(true);
                tvLike.setText(detailBean.getZan() + "人已赞");
            }
        }
    }

    @Override
    public void postLikeResultError(BaseBean bean) {

    }

    @Override
    public void postShareResultSuccess(String url, boolean isShare) {

        // An empty URL is not cached, so the next share tap requests it again. The dialog opens
        // only for requests made from the share button, which pass isShare true.
        if (EmptyUtils.isNotEmpty(url)) {
            shareUrl = url;

            if (isShare) {
                showShareDialog(shareUrl);
            }
        }
    }

    @Override
    public void postShareResultError(BaseBean bean) {

    }

    /**
     * Binds one answer row: avatar, name, role label, time, diagnosis or answer text, adopt
     * controls, image grid and up to three follow-ups. The row holder may be recycled, so each
     * branch sets visibility for the views it controls.
     */
    private void setDataForItemLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean data) {

        CircleImageView circleImageView = holder.getView(R.id.iv_user_avaral);

        if (EmptyUtils.isNotEmpty(data)) {

            if (EmptyUtils.isNotEmpty(data.getPic())) {
                // Clears the avatar when there is no picture, so a recycled row does not show the
                // previous answerer.
                Glide.with(this).load(data.getPic()).into(circleImageView);
            } else {
                Glide.with(this).clear(circleImageView);
            }

            /**
             * 名字
             */
            holder.setText(R.id.tv_user_name, !EmptyUtils.isEmpty(data.getName()) ? data.getName() : "");

            // Type 1 hides the position label, type 2 shows it as a practising vet label, and type
            // 3 shows it as a company label. Other values leave the label as it was.
            if (EmptyUtils.isNotEmpty(data.getType())) {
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
                }
            } else {
                holder.setGone(R.id.tv_user_position, true);
            }

            holder.setText(R.id.tv_time, !EmptyUtils.isEmpty(data.getAddtime()) ? data.getAddtime() : "");

            // When both title and cure exist, they show as two labelled lines. With only a title,
            // one line shows and the second view is hidden. Without a title, the first line is
            // cleared and the second line is hidden.
            if (EmptyUtils.isNotEmpty(data.getTitle()) && EmptyUtils.isNotEmpty(data.getCure())) {

                /**
                 * 同时存在
                 */
                holder.setVisible(R.id.tv_ask_content, true);
                String diagnosisLabel = "<font color= #5F9BFF>" +
                        "初步诊断:"
                        + "</font>";
                String treatmentLabel = "<font color= #5F9BFF>" +
                        "治疗方案:"
                        + "</font>";

                String diagnosisText = diagnosisLabel + data.getTitle();
                String treatmentText = treatmentLabel + data.getCure();

                holder.setText(R.id.tv_ask_title, Html.fromHtml(diagnosisText));
                holder.setText(R.id.tv_ask_content, Html.fromHtml(treatmentText));
            } else if (EmptyUtils.isNotEmpty(data.getTitle()) && EmptyUtils.isEmpty(data.getCure())) {

                /**
                 * 仅仅存在一个
                 */
                holder.setGone(R.id.tv_ask_content, true);
                String answerLabel = "<font color= #5F9BFF>" +
                        "回答内容:"
                        + "</font>";

                String answerText = answerLabel + data.getTitle();
                holder.setText(R.id.tv_ask_title, Html.fromHtml(answerText));
            } else {
                holder.setText(R.id.tv_ask_title, "");
                holder.setText(R.id.tv_ask_content, "");
                holder.setGone(R.id.tv_ask_content, true);
            }

            //如果存在追问
            if (EmptyUtils.isNotEmpty(data.getZhui())) {

                //如果子追问数据大于3，就显示查看更多
                if (data.getZhui().size() <= 3) {
                    holder.setGone(R.id.tv_more, false);
                } else {
                    //显示更多按钮
                    holder.setGone(R.id.tv_more, true);
                }
            } else {
                holder.setGone(R.id.tv_more, false);
            }


            // Fills rlv_iamges with an adapter that opens ImgPreviewActivity. The later
            // setDataForSubImageLayout call for the same view replaces it.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {

                setDataForImageSubLayout(holder, data.getPics());
            }

            // The adopt controls only matter for reward questions, where x is 1. For the user's
            // own answer, where is_my is 1, an open question shows the adopt button unless it is
            // already adopted, in which case the iv_adaptor badge shows instead. For other users'
            // answers, only the badge can appear, and only when the question has ended and this
            // answer was adopted. In all other cases the button is hidden.
            if (EmptyUtils.isNotEmpty(data.getX()) && data.getX() == 1) {//如果是问答是悬赏问答

                LogUtils.e("问答是否是悬赏问答" + data.getX());

                if (EmptyUtils.isNotEmpty(data.getIs_my())) {
                    if (data.getIs_my() == 1) { //是否是本人的回答

                        LogUtils.e("问答是否是本人" + data.getIs_my());

                        if (EmptyUtils.isNotEmpty(data.getIs_end())) {

                            LogUtils.e("问答是否已经结束" + data.getIs_end());

                            if (data.getIs_end() == 1) {
                                /**
                                 * 问题已经结束或者是被采纳
                                 */
                                if (EmptyUtils.isNotEmpty(data.getIs_cai())) {
                                    if (data.getIs_cai() == 1) {
                                        holder.setGone(R.id.tv_item_adopt, true);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else { //未采纳

                                        // setGone(true) and then setVisible(false) leave the
                                        // button invisible but still taking layout space, because
                                        // the later call wins.
                                        holder.setGone(R.id.tv_item_adopt, true);
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    //未被采纳情况
                                    holder.setGone(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else { //未结束

                                if (EmptyUtils.isNotEmpty(data.getIs_cai())) {

                                    LogUtils.e("问答是否已采纳" + data.getIs_cai());

                                    if (data.getIs_cai() == 1) {//被采纳

                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        //不被采纳
                                        holder.setVisible(R.id.tv_item_adopt, true);
                                        holder.setGone(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }

                                } else {
                                    //无数据也显示采纳按钮
                                    holder.setGone(R.id.iv_adaptor, true);
                                    holder.setVisible(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                }

                            }

                        } else { //无结束数据,不显示采纳按钮

                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }

                    } else { //不是本人

                        if (EmptyUtils.isNotEmpty(data.getIs_end())) {

                            // The badge is set directly on the view here, while the other branches
                            // go through the holder. The result is the same either way.
                            ImageView adoptor_icon = holder.getView(R.id.iv_adaptor);

                            if (data.getIs_end() == 1) { //结束

                                if (EmptyUtils.isNotEmpty(data.getIs_cai())) {

                                    LogUtils.e("不是本人是否采纳" + data.getIs_cai());

                                    if (data.getIs_cai() == 1) {//已采纳
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        adoptor_icon.setVisibility(View.VISIBLE);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else { //未采纳
                                        adoptor_icon.setVisibility(View.GONE);
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                    }
                                } else { //无数据

                                    adoptor_icon.setVisibility(View.GONE);
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else {
                                //没有结束,不显示
                                adoptor_icon.setVisibility(View.GONE);
                                holder.setVisible(R.id.tv_item_adopt, false);
                            }
                        } else {
                            //无数据,不显示
                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }
                    }
                } else {
                    holder.setGone(R.id.iv_adaptor, true);
                    holder.setVisible(R.id.tv_item_adopt, false); //不显示
                }
            } else {
                holder.setGone(R.id.iv_adaptor, true);
                holder.setVisible(R.id.tv_item_adopt, false); //不显示
            }

            // This later check sets tv_more's final visibility: shown when there are more than 3
            // follow-ups, hidden otherwise.
            TextView moreTv = holder.getView(R.id.tv_more);


            if (EmptyUtils.isNotEmpty(data.getZhui()) && data.getZhui().size() > 0) {

                if (data.getZhui().size() > 3) {
                    moreTv.setVisibility(View.VISIBLE);
                } else {

                    moreTv.setVisibility(View.GONE);
                }

            } else {
                moreTv.setVisibility(View.GONE);
            }

            /**
             * 更多按钮
             */
            moreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 跳转到更多页面
                     */
                    Intent intent = new Intent(QAIllnessEventDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                    intent.putExtra("data", data);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }
            });


            // Runs after setDataForImageSubLayout on the same rlv_iamges. Its adapter and
            // ImagePreviewActivity click handler are the ones that stay in place. With no pics the
            // grid is hidden.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {

                holder.setVisible(R.id.rlv_iamges, true);
                setDataForSubImageLayout(holder, data);
            } else {
                holder.setGone(R.id.rlv_iamges, true);
            }

            // Follow-ups are listed only when present. The nested list gets at most three of them
            // from setDataForSubItemLayout.
            if (EmptyUtils.isNotEmpty(data.getZhui()) && data.getZhui().size() > 0) {
                holder.setVisible(R.id.rlv_ask_answer_again, true);
                setDataForSubItemLayout(holder, data);
            } else {
                holder.setGone(R.id.rlv_ask_answer_again, true);
            }
        }
    }


    /**
     * Builds a fresh image adapter for one answer row on every bind. The grid decoration is kept
     * in the view's tag and removed before a new one is added, so spacing does not pile up when
     * the row is recycled.
     */
    private void setDataForSubImageLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean data) {

        RecyclerView rlvImages = holder.getView(R.id.rlv_iamges);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                ImageView imageView = holder.getView(R.id.iv_main_item_ask_answer);

                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);

                }
            }
        };

        if (rlvImages.getTag() instanceof GridSpacingItemDecoration) {
            rlvImages.removeItemDecoration((GridSpacingItemDecoration) rlvImages.getTag());
        }

        rlvImages.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false);
        rlvImages.addItemDecoration(itemDecoration);
        rlvImages.setTag(itemDecoration); //设置标签
        rlvImages.setAdapter(adapter);

        adapter.setNewData(data.getPics());
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Like the header grid, it passes the full URL list to ImagePreviewActivity
                // without the tapped position.
                List<String> data = (List<String>) adapter.getData();
                ImagePreviewActivity.start(QAIllnessEventDetailActivity.this,data);
            }
        });
    }

    private void setDataForSubItemLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean data) {

        RecyclerView rlv = holder.getView(R.id.rlv_ask_answer_again);
        BaseQuickAdapter adapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean.ZhuiBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean.ZhuiBean zhuiBean) {

                /**
                 * 跟多展示，只展示前三条数据
                 */

                ConstraintLayout constraintLayout = holder.getView(R.id.ll_item);

                // Rows after adapter position 3 are hidden. Since the list passed in has been cut
                // to three items, positions 0 to 2 are the only ones ever bound.
                if (holder.getAdapterPosition() <= 3) {
                    constraintLayout.setVisibility(View.VISIBLE);

                    CircleImageView circleImageView = holder.getView(R.id.iv_user_avaral);

                    if (EmptyUtils.isNotEmpty(zhuiBean)) {

                        if (EmptyUtils.isNotEmpty(zhuiBean.getPic())) {
                            Glide.with(getContext()).load(zhuiBean.getPic()).into(circleImageView);
                        }
                        holder.setText(R.id.tv_user_name, !EmptyUtils.isEmpty(zhuiBean.getName()) ? zhuiBean.getName() : "");

                        holder.setText(R.id.tv_time, !EmptyUtils.isEmpty(zhuiBean.getAddtime()) ? zhuiBean.getAddtime() : "");
                        holder.setText(R.id.tv_ask_title, !EmptyUtils.isEmpty(zhuiBean.getTitle()) ? zhuiBean.getTitle() : "");
                    }
                } else {
                    constraintLayout.setVisibility(View.GONE);
                }
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the nested list size itself to its rows inside the outer answer row.
        layoutManager.setAutoMeasureEnabled(true);
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(adapter);

        // Up to three follow-ups are shown as given. Longer lists are cut by handlerSubData, and
        // the more link shown in setDataForItemLayout leads to the full list.
        if (EmptyUtils.isNotEmpty(data.getZhui()) && data.getZhui().size() > 0) {

            if (data.getZhui().size() <= 3) {
                adapter.setNewData(data.getZhui());
            } else {
                adapter.setNewData(handlerSubData(data.getZhui()));
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the first three items, at indices 0, 1 and 2, into a new list. A list of 5 gives 3
     * items, and a list of 2 gives both.
     */
    private List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> handlerSubData(List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> list) {

        List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> mLists = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {

            if (i <= 2) {

                mLists.add(list.get(i));
            }
        }

        return mLists;
    }


    /**
     * Makes an image grid for one answer whose tap opens ImgPreviewActivity with ImageInfo items
     * and the tapped position. setDataForSubImageLayout runs later on the same view and replaces
     * this adapter.
     */
    private void setDataForImageSubLayout(BaseViewHolder holder, List<String> data) {
        RecyclerView rlvImages = holder.getView(R.id.rlv_iamges);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                ImageView imageView = holder.getView(R.id.iv_main_item_ask_answer);

                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);

                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                    List<ImageInfo> info = handleSubImageData(adapter);
                    Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpDataPosition", position);
                    // This key carries the number of images, not a position.
                    bundle.putInt("jumpDataListPosition", info.size());
                    bundle.putParcelableArrayList("jumpDataModels", (ArrayList) info);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        if (rlvImages.getTag() instanceof GridSpacingItemDecoration) {
            rlvImages.removeItemDecoration((GridSpacingItemDecoration) rlvImages.getTag());
        }

        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false);
        rlvImages.addItemDecoration(itemDecoration);
        rlvImages.setTag(itemDecoration);
        rlvImages.setLayoutManager(new GridLayoutManager(this, 3));
        rlvImages.setAdapter(adapter);

        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) { //加载图片列表

            adapter.setNewData(data);
        }
    }

    /**
     * Turns the adapter's URL strings into ImageInfo items that use the same URL for the large
     * image and the thumbnail. A null or empty adapter gives an empty list.
     */
    private List<ImageInfo> handleSubImageData(BaseQuickAdapter adapter) {
        List<ImageInfo> list = new ArrayList<>();
        if (adapter != null
                && adapter.getData() != null
                && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                String url = (String) adapter.getData().get(i);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setBigImageUrl(url);
                imageInfo.setThumbnailUrl(url);
                list.add(imageInfo);
            }
        }

        return list;
    }

    /**
     * Stops both the load-more and the refresh spinner, so whichever one started the request is
     * closed. The null check covers calls made before the views are bound.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }

    //显示分享弹框
    private void showShareDialog(String shareUrl) {
        // Share type 1 uses SHARE_MEDIA.WEIXIN and type 2 uses SHARE_MEDIA.WEIXIN_CIRCLE. Type 3
        // uses SHARE_MEDIA.QQ only after a permission request. Each sends the title, the drug text
        // and the server share URL. Nothing is shared if detailBean has not loaded.
        new ShareDialog.Builder(this)
                .setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean data, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(detailBean)) {
                            switch (data.getType()) {
                                case 1://微信

                                    ShareUtils.shareInviteFriendLink(
                                            mActivity,
                                            /**
                                             * 获取标题
                                             */
                                            EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                            /**
                                             * 药物
                                             */
                                            EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                            /**
                                             * 后台分享的分享地址
                                             */
                                            shareUrl,
                                            SHARE_MEDIA.WEIXIN
                                    );
                                    break;
                                case 2://微信圈
                                    ShareUtils.shareInviteFriendLink(
                                            mActivity,
                                            /**
                                             * 获取标题
                                             */
                                            EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                            /**
                                             * 药物
                                             */
                                            EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                            /**
                                             * 后台分享的分享地址
                                             */
                                            shareUrl,
                                            SHARE_MEDIA.WEIXIN_CIRCLE
                                    );
                                    break;
                                case 3://QQ

                                    // The QQ branch asks for storage read and write and camera
                                    // first. If any is denied, a toast lists the denied
                                    // permissions and nothing is shared.
                                    PermissionX.init(QAIllnessEventDetailActivity.this.getActivity())
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.CAMERA)
                                            .request(new RequestCallback() {
                                                @Override
                                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                    if (allGranted) {
                                                        ShareUtils.shareInviteFriendLink(
                                                                mActivity,
                                                                /**
                                                                 * 获取标题
                                                                 */
                                                                EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                                                /**
                                                                 * 药物
                                                                 */
                                                                EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                                                /**
                                                                 * 后台分享的分享地址
                                                                 */
                                                                shareUrl,
                                                                SHARE_MEDIA.QQ
                                                        );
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
}
