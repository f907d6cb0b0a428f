/*
 * Shows the detail of one reward question: its author, optional video, text, pictures, reward
 * amount, answers with their follow-ups, and a ranking strip and related-question list. initView
 * reads the question id from the Intent, then builds the adapters and wires listeners. initData
 * sends four presenter requests, and the post*Success callbacks fill the views and keep the latest
 * detail in detailBean. Follow, like and collect responses flip flags in detailBean locally rather
 * than reloading. Tapping a related question swaps id and reruns initData inside the same
 * activity, so id, detailBean, shareUrl and the paging fields are shared state across those paths.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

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
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:悬赏问答 - 详情
 */
public class QAIllnessEventRewardDetailActivity extends MvpActivity<QAIllnessEventDetailView, QAIllnessEventDetailPresenter>
        implements  QAIllnessEventDetailView, View.OnClickListener {
    /**
     * getTitleBarId returns this same view id to the base activity.
     */
    @BindView(R.id.tb_detail)
    TitleBar tbDetail;

    /**
     * Registered with LoadSir in initView, so the success and empty pages are shown in place of
     * this container.
     */
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Every comment-list result calls showSuccess on it. It switches to EmptyCallback only when
     * the first page comes back with no rows.
     */
    private LoadService loadSir;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Hidden when the detail has no video path. It is also paused before a related question is
     * loaded, so the old clip stops before setDataForLayout gives it a new URL.
     */
    @BindView(R.id.player)
    VideoView player;

    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_forum_reply_num)
    TextView tvForumReplyNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Set from the detail's sum. Its row llSickNum is shown only when sum is present.
     */
    @BindView(R.id.tv_sick_num)
    TextView tvSickNum;
    @BindView(R.id.ll_sick_num)
    LinearLayout llSickNum;
    /**
     * Holds the reward price. Its row llMoneyNum is shown only when the price is above zero.
     */
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    @BindView(R.id.ll_money_num)
    LinearLayout llMoneyNum;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_like)
    TextView tvLike;

    /**
     * Horizontal strip filled by postStoreRankSuccess through personAdapter.
     */
    @BindView(R.id.rlv_persons)
    RecyclerView rlvPersons;
    /**
     * Tapping it opens KnowledgePersonRankingActivity.
     */
    @BindView(R.id.rl_know)
    RelativeLayout rlKnow;
    /**
     * Related questions. Tapping one reloads this screen for that question instead of opening a
     * new activity.
     */
    @BindView(R.id.rlv_like)
    RecyclerView rlvLike;
    /**
     * Paged answer list. postAskAnswerCommentListSuccess replaces it on page 1 and appends to it
     * on later pages.
     */
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.rl_foot)
    ConstraintLayout rlFoot;

    @BindView(R.id.tv_ask_answer_detail_question)
    TextView tvAskAnswerDetailQuestion;
    @BindView(R.id.tv_ask_answer_detail_answer)
    TextView tvAskAnswerDetailAnswer;

    /**
     * Pictures attached to the question, shown in a three-column grid. It is hidden when the
     * detail has no pictures.
     */
    @BindView(R.id.rlv_image_list)
    RecyclerView rlvIamges;

    @BindView(R.id.iv_nine_layout)
    BGANinePhotoLayout ivNineLayout;

    /**
     * Question id taken from the Intent extra "id", and replaced when a related question is
     * tapped. Every presenter request and every started screen uses the current value.
     */
    private String id;
    /**
     * personAdapter, commentAdapter, likeAdapter and imagesAdapter are created in initRecylerView.
     * initListener attaches listeners to them, so they must already exist.
     */
    private BaseQuickAdapter personAdapter;
    private BaseQuickAdapter commentAdapter;
    private BaseQuickAdapter likeAdapter;
    private BaseQuickAdapter imagesAdapter;
    /**
     * Set to true before each reload from page 1. It becomes false when the current page equals
     * the last page or a page returns no rows.
     */
    private boolean loadMore = true;
    /**
     * Cached share link. When it is null, the share button fetches a link first. It is cleared
     * when another question is loaded so the old link is not reused.
     */
    private String shareUrl = null; // 分享URL地址
    /**
     * Latest detail response, null until postDetailResultSuccess runs. The avatar, follow, answer,
     * menu and share actions need it. The follow, like and collect callbacks change its flags in
     * place.
     */
    private QAIllnessEventDetailBean detailBean;


    /**
     * The order matters here: id must be read before initData runs, and the adapters must exist
     * before initListener attaches to them.
     */
    @Override
    protected void initView() {
        // The reload listener body is empty, so tapping the callback page sends no request from
        // this screen.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        if (EmptyUtils.isNotEmpty(getIntent())) {
            // If the extra is missing, id stays null and initData returns without sending any
            // request.
            id = getIntent().getStringExtra("id");
        }
        // Must run before initListener. That method calls setOnItemClickListener on the adapters
        // created here, and would throw on null adapters otherwise.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        // These five views are routed to onClick(View) below, which switches on the view id.
        tvForumReplyNum.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvAskAnswerDetailAnswer.setOnClickListener(this);
        tvAskAnswerDetailQuestion.setOnClickListener(this);

        // 头像点击事件
        ivAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail has loaded, because the author's uid comes from
                // detailBean.
                if (EmptyUtils.isEmpty(detailBean)) return;
                Intent intent = new Intent(QAIllnessEventRewardDetailActivity.this, UserInfoActivity.class);
                // The author's uid is passed as a string under the key "id".
                intent.putExtra("id", String.valueOf(detailBean.getUid()));
                startActivity(intent);
            }
        });

        // 点击猜你喜欢列表项 - 切换到该问答详情
        likeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                player.pause();
                // The related-question row gives the new id. The steps below reset the share link
                // and paging, then initData reissues the detail, share-link, ranking and
                // first-page answer requests for it.
                QAIllnessEventDetailBean.ListBean bean = (QAIllnessEventDetailBean.ListBean) adapter.getData().get(position);
                id = bean.getId();
                // Cleared so the next share tap fetches a link for the new question instead of
                // showing the previous one.
                shareUrl = null;
                pageNumClear();
                loadMore = true;
                initData();
            }
        });


        // 点击评论问答列表项
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the answer's own detail screen with the whole answer item as "data" and
                // the question id as "id". This matches the "more" link in setDataForItemLayout.
                AskAndAnswerDetailSubBean.DataBean bean = (AskAndAnswerDetailSubBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(QAIllnessEventRewardDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        imagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole picture list is handed to the preview; the tapped position is not
                // passed.
                List<String> data = adapter.getData();
                ImagePreviewActivity.start(QAIllnessEventRewardDetailActivity.this, data);
            }
        });

        // 知识达人排行榜
        rlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base activity's startActivity(Class) helper, with no extras.
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });

        // 点击指定项 - 点击追问和采纳
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the two child view ids registered in initRecylerView (tv_ask_again,
                // tv_item_adopt) reach this listener.
                AskAndAnswerDetailSubBean.DataBean item = (AskAndAnswerDetailSubBean.DataBean) adapter.getData().get(position);

                int viewId = view.getId();
                if (viewId == R.id.tv_ask_again) {
                    // 追问
                    showAskAgainDialog(String.valueOf(item.getId()));

                } else if (viewId == R.id.tv_item_adopt) {
                    // 采纳
                    if (EmptyUtils.isEmpty(item.getIs_my()) && item.getIs_my() == 1) {
                        ToastUtils.showToast("本人才可以采纳");
                        return;
                    }
                    if (EmptyUtils.isEmpty(item.getIs_end()) && item.getIs_end() == 1) {
                        ToastUtils.showToast("已采纳");
                        return;
                    }
                    // Sends the question id and the chosen answer id. postAdoptAnswerSuccess below
                    // shows a toast and reloads page 1 so the adopted state is redrawn.
                    mPresenter.adoptAnswer(id, String.valueOf(item.getId()));
                }
            }
        });
    }

    // 显示追问弹窗
    private void showAskAgainDialog(String id) {
        // The parameter id here is the answer id and shadows the question-id field of the
        // activity.
        new InputTextMsgDialog.Builder(this).setOnInputListener(new InputTextMsgDialog.onInputListener() {
            @Override
            public void onInput(String content, Dialog dialog) {
                // The dialog is closed before the input is checked, so empty text just closes it
                // without a request.
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(content)) {
                    // postAskSuccess below reloads the answer list from page 1 so the new
                    // follow-up appears.
                    mPresenter.askQuestionAgain(id, content);
                }

            }
        }).addOnShowListener(new BaseDialog.OnShowListener() {
            @Override
            public void onShow(BaseDialog dialog) {

            }
        }).addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {
                // The soft keyboard is hidden on both the dismiss and the cancel path, so it does
                // not stay open when the dialog closes either way.
                SDKeyBoardUtil.hideSoftInput(QAIllnessEventRewardDetailActivity.this);
            }
        }).addOnCancelListener(new BaseDialog.OnCancelListener() {
            @Override
            public void onCancel(BaseDialog dialog) {
                SDKeyBoardUtil.hideSoftInput(QAIllnessEventRewardDetailActivity.this);
            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 关注
            case R.id.tv_forum_reply_num:
                // Follows or unfollows the question's author by uid. postAttentionSuccess then
                // flips the button, using the is_focus flag kept in detailBean.
                if (EmptyUtils.isEmpty(detailBean)) return;
                mPresenter.getAttention(String.valueOf(detailBean.getUid()));
                break;
            case R.id.tv_like:
                // 点赞
                if (EmptyUtils.isEmpty(id)) return;
                // postLikeResultsuccess adjusts the count and selected state locally, without
                // reloading the detail.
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

            case R.id.tv_ask_answer_detail_answer:
                // 回答问题
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(detailBean) && EmptyUtils.isNotEmpty(detailBean.getStatus())) {
                    switch (detailBean.getStatus()) {
                        case 1:
                            Intent intent = new Intent(this, AnswerActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(this, AnswerForOtherActivity.class);
                            intent1.putExtra("id", id);
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                }
                break;

            case R.id.tv_ask_answer_detail_question:
                // 选择类型提问题
                showChoicePostAskDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The menu is not shown until the detail has loaded with an is_sou value, because its
        // first entry reflects that flag.
        if (EmptyUtils.isEmpty(detailBean)) return;
        if (EmptyUtils.isEmpty(detailBean.getIs_sou())) return;

        // The menu is rebuilt on every open. Entry 0 reads "已收藏" and is selected when is_sou is 1,
        // otherwise it reads "收藏". Entries 1 and 2 are feedback and report.
        new TopListPopUp.Builder(this)
                .setList(new PopUpBean(EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1 ? "已收藏" : "收藏",
                        R.drawable.bg_wikipedia_collection).setSelect(EmptyUtils.isNotEmpty(detailBean.getIs_sou()) && detailBean.getIs_sou() == 1),
                        new PopUpBean("反馈", R.mipmap.icon_report_error),
                        new PopUpBean("举报", R.mipmap.icon_report))
                .setOnListener(new TopListPopUp.OnListener() {
                    @Override
                    public void onSelected(BasePopupWindow popupWindow, int position, PopUpBean bean) {
                        // The popup is dismissed before the chosen action runs.
                        popupWindow.dismiss();
                        if (EmptyUtils.isNotEmpty(position)) {
                            switch (position) {
                                case 0:
                                    // 收藏
                                    if (EmptyUtils.isEmpty(id)) return;
                                    // postCollcetionResultsuccess toggles is_sou, and the next
                                    // menu build shows the new label.
                                    mPresenter.getQACollection(id);
                                    break;
                                case 1:
                                    // 反馈
                                    if (EmptyUtils.isEmpty(id)) return;
                                    Intent intent1 = new Intent(QAIllnessEventRewardDetailActivity.this, AskErrorActivity.class);
                                    intent1.putExtra("id", id);
                                    // Feedback and report open the same AskErrorActivity. They
                                    // differ only by the "type" extra, "1" or "2".
                                    intent1.putExtra("type", String.valueOf(1));
                                    startActivity(intent1);
                                    break;
                                case 2:
                                    // 举报
                                    if (EmptyUtils.isEmpty(id)) return;
                                    Intent intent2 = new Intent(QAIllnessEventRewardDetailActivity.this, AskErrorActivity.class);
                                    intent2.putExtra("id", id);
                                    intent2.putExtra("type", String.valueOf(2));
                                    startActivity(intent2);
                                    break;
                                default:
                                    break;
                            }
                        }


                    }
                })
                .showAsDropDown(view);

    }

    // 显示选择问题类型弹窗
    private void showChoicePostAskDialog() {
        // Type 1 opens PostIllnessEventActivity and type 2 opens PostIllnessEventNormalActivity.
        // Any other type only closes the dialog.
        new ChoicePostAskQuestionTypesDialog.Builder(this).setOnListener(
                new ChoicePostAskQuestionTypesDialog.OnListener() {
                    @Override
                    public void onClick(int type, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isEmpty(type)) return;
                        switch (type) {
                            case 1:
                                // 我要防治疾病
                                startActivity(PostIllnessEventActivity.class);
                                break;
                            case 2:
                                // 我要提问
                                startActivity(PostIllnessEventNormalActivity.class);
                                break;
                            default:
                                break;
                        }
                    }
                }

        ).show();
    }

    // 设置布局LL数据
    private void setDataForLayout(QAIllnessEventDetailBean bean) {
        // With no upic, the avatar view is left as it is.
        if (EmptyUtils.isNotEmpty(bean.getUpic())) {
            GlideApp.with(this).load(bean.getUpic())
                    .into(ivAvaral);
        }

        // A non-empty path shows the player with a new StandardVideoController titled by the
        // question title, and starts playback at once. With no path the player is removed from the
        // layout.
        if (EmptyUtils.isNotEmpty(bean.getPath())) {
            // 不为空显示视频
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

        // With a type, the title becomes HTML: type "X" and title "Y" render as a green "X:"
        // followed by "Y". Without a type, the plain title is shown.
        if (EmptyUtils.isNotEmpty(bean.getType())) {
            String text = "<font color=#04E49D>" + bean.getType() + ":</font>" + (EmptyUtils.isEmpty(bean.getTitle()) ? "" : (bean.getTitle()));
            tvTitle.setText(Html.fromHtml(text));
        } else {
            tvTitle.setText(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        }

        // An empty num shows "浏览量:0". A num of 25 shows "浏览量:25".
        tvViews.setText(EmptyUtils.isEmpty(bean.getNum()) ? "浏览量:0" : ("浏览量:" + bean.getNum()));
        // The drug field is shown as the body text and is also used as the share description in
        // showShareDialog.
        tvContent.setText(EmptyUtils.isEmpty(bean.getDrug()) ? "" : bean.getDrug());

        if (EmptyUtils.isNotEmpty(bean.getSum())) {
            llSickNum.setVisibility(View.VISIBLE);
            tvSickNum.setText(EmptyUtils.isEmpty(bean.getSum()) ? "" : String.valueOf(bean.getSum()));
        } else {
            llSickNum.setVisibility(View.GONE);
        }

        // 设置图片列表数据
        if (EmptyUtils.isNotEmpty(bean.getPics()) && bean.getPics().size() > 0) {
            rlvIamges.setVisibility(View.VISIBLE);
            imagesAdapter.setNewData(bean.getPics());
        } else {
            rlvIamges.setVisibility(View.GONE);
        }

        // A price of 0 or less, or no price, hides the reward row.
        if (EmptyUtils.isNotEmpty(bean.getPrice()) && bean.getPrice() > 0) {
            llMoneyNum.setVisibility(View.VISIBLE);
            tvMoneyNum.setText(EmptyUtils.isEmpty(bean.getPrice()) ? "" : String.valueOf(bean.getPrice()));
        } else {
            llMoneyNum.setVisibility(View.GONE);
        }

        // Province, city and district are joined with no separator. For example "A", an empty city
        // and "C" give "AC".
        StringBuilder sb = new StringBuilder();
        sb.append(EmptyUtils.isEmpty(bean.getSheng()) ? "" : bean.getSheng())
                .append(EmptyUtils.isEmpty(bean.getCity()) ? "" : bean.getCity())
                .append(EmptyUtils.isEmpty(bean.getQu()) ? "" : bean.getQu());

        tvLocation.setText(sb.toString());

        // The label always shows the zan count. Only a non-zero is_zan selects it; for example zan
        // 5 with is_zan 1 gives a selected "5人已赞".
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

        // is_focus 0 or missing shows "+ 关注" unselected. Any other value shows "已关注" selected.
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

        // An empty or missing list leaves the related-question adapter unchanged.
        if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
            likeAdapter.setNewData(bean.getList());
        }

    }

    @Override
    protected void onStop() {
        // The player is checked before use and paused only after the base onStop has run.
        super.onStop();
        // The player is paused here, resumed in onResume and released in onDestroy.
        if (EmptyUtils.isNotEmpty(player)) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // release happens after the base onDestroy.
        super.onDestroy();
        if (EmptyUtils.isNotEmpty(player)) {
            player.release();
        }
    }

    // 初始化列表数据
    private void initRecylerView() {
        // 知识达人
        personAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerStoreRankBean item) {
                CircleImageView ivAvaral = holder.getView(R.id.iv_person_avaral);
                if (EmptyUtils.isNotEmpty(item) && EmptyUtils.isNotEmpty(item.getPic())) {
                    Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
                } else {
                    Glide.with(getContext()).clear(ivAvaral);
                }
            }
        };

        // 悬赏问答列表
        commentAdapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean item) {
                setDataForItemLayout(holder, item);
            }
        };
        // 猜你喜欢列表
        likeAdapter = new BaseQuickAdapter<QAIllnessEventDetailBean.ListBean, BaseViewHolder>(R.layout.item_forum_like) {
            @Override
            protected void convert(BaseViewHolder holder, QAIllnessEventDetailBean.ListBean item) {
                holder.setText(R.id.tv_item_like, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            }
        };
        // 问题列表图片列表
        imagesAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView iv = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(iv);
                }
            }
        };
        // These two ids are the only child views whose taps reach onItemChildClick in
        // initListener.
        commentAdapter.addChildClickViewIds(R.id.tv_ask_again, R.id.tv_item_adopt);
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with 8 dp spacing, converted to pixels by AppUtil.dip2px.
        rlvIamges.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false));
        rlvIamges.setAdapter(imagesAdapter);

        rlvPersons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlvPersons.setAdapter(personAdapter);
        rlvLike.setLayoutManager(new LinearLayoutManager(this));
        // The related-question and answer lists both use the same divider colour, bg_ebebeb.
        rlvLike.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvLike.setAdapter(likeAdapter);
        rlvComment.setLayoutManager(new LinearLayoutManager(this));
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(commentAdapter);

    }

    @Override
    protected void initData() {
        // Without an id, none of the four requests is sent and the screen stays unfilled.
        if (EmptyUtils.isEmpty(id)) return;
        mPresenter.getAskAnswerDetail(id);
        // Prefetches the share link with false, so postShareResultSuccess caches it without
        // opening the dialog.
        mPresenter.getShareUrl(id, false);
        mPresenter.getStoreRank();
        // The answer list always starts at page "1" here. The four requests are sent one after
        // another, and the order of their replies is not set by this code.
        mPresenter.getCommentList(id, String.valueOf(1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return to this screen, the answer list is reloaded from page 1 once a detail has
        // loaded. While detailBean is still null, no extra request is sent beside initData's own.
        if (EmptyUtils.isNotEmpty(player)) {
            player.resume();
        }
        if (EmptyUtils.isNotEmpty(detailBean)) {
            pageNumClear();
            loadMore = true;
            mPresenter.getCommentList(id, String.valueOf(1));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_a_illness_event_reward_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_detail;
    }

    @Override
    protected QAIllnessEventDetailPresenter createPresenter() {
        // The presenter gets this activity both as its context and as its
        // QAIllnessEventDetailView.
        return new QAIllnessEventDetailPresenter(this, this);
    }

    @Override
    public void postDetailResultSuccess(QAIllnessEventDetailBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // The detail is stored before the views are filled, so the click handlers and toggle
            // callbacks read this response from now on.
            detailBean = bean;
            setDataForLayout(bean);
            // 猜你喜欢数据
            if (EmptyUtils.isNotEmpty(bean.getList()) && bean.getList().size() > 0) {
                likeAdapter.setNewData(bean.getList());
            }
        }
    }

    @Override
    public void postDetailResultError(BaseBean bean) {

    }

    @Override
    public void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean bean) {
        // showSuccess runs first. The branch below then switches to the empty page when page 1 has
        // no rows.
        loadSir.showSuccess();
        // Paging flag: current "2" and last "5" set loadMore to true; current "5" and last "5" set
        // it to false. When current is greater than last, the flag is left unchanged.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }

        }

        if (EmptyUtils.isNotEmpty(bean) && bean.getData() != null && bean.getData().size() > 0) {
            // pageNum 1 replaces the rows. Any later page is appended to what is already shown.
            if (pageNum == 1) {
                commentAdapter.setNewData(bean.getData());
            } else {
                commentAdapter.addData(bean.getData());
            }
        } else {
            // Only an empty first page shows EmptyCallback. An empty later page just stops further
            // loading.
            if (pageNum == 1) {
                // 显示数据为空的缺省页
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void postAskAnswerCommentListError(BaseBean bean) {

    }

    @Override
    public void postAskSuccess() {
        // Paging is reset and page 1 is requested again, so the answer that got the follow-up is
        // redrawn with it.
        pageNumClear();
        loadMore = true;
        // 追问成功 - 刷新数据
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAskError(BaseBean bean) {

    }

    @Override
    public void postAdoptAnswerSuccess() {
        // The list is reloaded from page 1 so every row rebinds its adopt button and badge from
        // the new server flags.
        ToastUtils.showToast("采纳成功");
        pageNumClear();
        loadMore = true;
        mPresenter.getCommentList(id, String.valueOf(pageNum));
    }

    @Override
    public void postAdoptAnswerError(BaseBean bean) {
        // The server's message is shown only when an error body is present.
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast(bean.getMsg());
        }

    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> list) {
        // An empty or missing ranking list leaves the strip unchanged.
        if (EmptyUtils.isNotEmpty(personAdapter) && EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            personAdapter.setNewData(list);
        }
    }


    @Override
    public void postStoreRankError(BaseBean bean) {

    }

    @Override
    public void postAttentionSuccess() {
        // Flips the follow state locally. is_focus 0 becomes 1 ("已关注"), any other value becomes 0
        // ("+ 关注"), and a missing value is treated as a new follow and set to 1.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_focus())) {
                if (detailBean.getIs_focus() == 0) {
                    // 关注
                    detailBean.setIs_focus(1);
                    tvForumReplyNum.setSelected(true);
                    tvForumReplyNum.setText("已关注");
                } else {
                    // 取消关注
                    detailBean.setIs_focus(0);
                    tvForumReplyNum.setSelected(false);
                    tvForumReplyNum.setText("+ 关注");
                }
            } else {
                // 无数据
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
        // Only the flag changes here; nothing on screen shows it until the menu is rebuilt. is_sou
        // 1 becomes 0, anything else or a missing value becomes 1.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_sou())) {
                // 有数据
                if (detailBean.getIs_sou() == 1) {
                    // 取消收藏
                    detailBean.setIs_sou(0);
                } else {
                    // 收藏
                    detailBean.setIs_sou(1);
                }
            } else {
                // 无数据就是收藏
                detailBean.setIs_sou(1);
            }
        }
    }

    @Override
    public void postCollectionResultError(BaseBean bean) {

    }

    @Override
    public void postLikeResultsuccess() {

        // Toggles the like locally. With zan 5 and is_zan 0, it becomes 6 and selected. With
        // is_zan 1, it becomes 4 and unselected. A count of 0 is never decremented below zero.
        if (EmptyUtils.isNotEmpty(detailBean)) {
            if (EmptyUtils.isNotEmpty(detailBean.getIs_zan())) {
                int likeCount = detailBean.getZan();
                // 有数据
                if (detailBean.getIs_zan() == 0) {
                    // 未赞
                    detailBean.setIs_zan(1);
                    detailBean.setZan(likeCount + 1);
                    tvLike.setSelected(true);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                } else {
                    detailBean.setIs_zan(0);
                    if (likeCount >= 1) {
                        detailBean.setZan(likeCount - 1);
                    }
                    tvLike.setSelected(false);
                    tvLike.setText(detailBean.getZan() + "人已赞");
                }
            } else {
                // 无数据 - 就是赞
                int likeCount = detailBean.getZan();
                detailBean.setIs_zan(1);
                detailBean.setZan(likeCount + 1);
                tvLike.setSelected(true);
                tvLike.setText(detailBean.getZan() + "人已赞");
            }
        }
    }

    @Override
    public void postLikeResultError(BaseBean bean) {

    }

    @Override
    public void postShareResultSuccess(String url, boolean isShow) {
        // An empty URL is ignored, so no dialog opens and the cache keeps its previous value.
        if (EmptyUtils.isNotEmpty(url)) {
            shareUrl = url;
            // Only the share-button request passes true. The prefetch from initData just fills the
            // cache.
            if (isShow) {
                showShareDialog(url);
            }
        }
    }

    @Override
    public void postShareResultError(BaseBean bean) {

    }

    // 设置悬赏问答列表项布局数据
    private void setDataForItemLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean item) {
        // The avatar is cleared when there is no picture, so a recycled row does not keep another
        // user's image.
        CircleImageView ivAvaral = holder.getView(R.id.iv_user_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(ivAvaral);
            } else {
                Glide.with(this).clear(ivAvaral);
            }
            holder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            // Author types other than 1, 2 or 3 leave the position label as the recycled row had
            // it. A missing type hides it.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                // 1是用户、2是专家、3是公司
                switch (item.getType()) {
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
            // With no addtime, the time label is set to an empty string.
            holder.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            // Title and cure together show a diagnosis line and a treatment line. A title alone
            // shows the answer text and hides the second line. Without a title, the first line is
            // cleared and the second line is hidden.
            if (EmptyUtils.isNotEmpty(item.getTitle()) && EmptyUtils.isNotEmpty(item.getCure())) {
                holder.setVisible(R.id.tv_ask_content, true);
                String title = "<font color= #5F9BFF>初步诊断:</font>" + item.getTitle();
                String content = "<font color= #5F9BFF>治疗方案:</font>" + item.getCure();

                holder.setText(R.id.tv_ask_title, Html.fromHtml(title));
                holder.setText(R.id.tv_ask_content, Html.fromHtml(content));
            } else if (EmptyUtils.isNotEmpty(item.getTitle()) && EmptyUtils.isEmpty(item.getCure())) {
                holder.setGone(R.id.tv_ask_content, true);
                String title = "<font color= #5F9BFF>回答内容:</font>" + item.getTitle();
                holder.setText(R.id.tv_ask_title, Html.fromHtml(title));
            } else {
                holder.setText(R.id.tv_ask_title, "");
                holder.setText(R.id.tv_ask_content, "");
                holder.setGone(R.id.tv_ask_content, true);
            }

            // 更多
            if (EmptyUtils.isNotEmpty(item.getZhui())) {
                if (item.getZhui().size() <= 3) {
                    // 追问数据小于等于3条，更多不显示
                    holder.setGone(R.id.tv_more, false);
                } else {
                    // 更多 - 布局显示
                    holder.setGone(R.id.tv_more, true);
                }
            } else {
                holder.setGone(R.id.tv_more, false);
            }

            // 提问的图片列表
            if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
                setDataForImageSubLayout(holder, item.getPics());
            }

            // 悬赏问答 - 采纳
            if (EmptyUtils.isNotEmpty(item.getX()) && item.getX() == 1) {
                LogUtils.e("问答是否是悬赏问答" + item.getX());
                // 悬赏问答
                if (EmptyUtils.isNotEmpty(item.getIs_my())) {
                    if (item.getIs_my() == 1) {
                        LogUtils.e("问答是否是本人" + item.getIs_my());
                        // 本人
                        // 是否已经结束
                        if (EmptyUtils.isNotEmpty(item.getIs_end())) {
                            LogUtils.e("问答是否已经结束" + item.getIs_end());
                            if (item.getIs_end() == 1) {
                                // 结束
                                // 是否已经采纳
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    if (item.getIs_cai() == 1) {
                                        // 已经采纳
                                        holder.setGone(R.id.tv_item_adopt, true);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        // 未采纳
                                        holder.setGone(R.id.tv_item_adopt, true);
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    // 未采纳
                                    holder.setGone(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else {
                                // 没有结束

                                // 是否已经采纳
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    LogUtils.e("问答是否已采纳" + item.getIs_cai());
                                    if (item.getIs_cai() == 1) {
                                        // 已经采纳
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        // 未采纳
                                        holder.setVisible(R.id.tv_item_adopt, true);
                                        holder.setGone(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    holder.setGone(R.id.iv_adaptor, true);
                                    // 未采纳
                                    holder.setVisible(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                }
                            }
                        } else {
                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }
                    } else {
                        // 不是本人
                        if (EmptyUtils.isNotEmpty(item.getIs_end())) {
                            // 是否已经结束
                            ImageView iv = holder.getView(R.id.iv_adaptor);
                            if (item.getIs_end() == 1) {
                                // 结束
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    if (item.getIs_cai() == 1) {
                                        LogUtils.e("不是本人是否采纳" + item.getIs_cai());
                                        // 已经采纳
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        iv.setVisibility(View.VISIBLE);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        LogUtils.e("不是本人是否采纳1" + item.getIs_cai());
                                        // 未采纳
                                        iv.setVisibility(View.GONE);
                                        holder.setVisible(R.id.tv_item_adopt, false);

                                    }
                                } else {
                                    iv.setVisibility(View.GONE);
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else {
                                // 没有结束
                                iv.setVisibility(View.GONE);
                                holder.setVisible(R.id.tv_item_adopt, false);
                            }
                        } else {
                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }

                    }
                } else {
                    holder.setVisible(R.id.tv_item_adopt, false);
                }

            } else {
                // 非悬赏问答
                holder.setVisible(R.id.tv_item_adopt, false);
            }

            // 更多
            TextView tv = holder.getView(R.id.tv_more);
            // This runs after the tv_more visibility set earlier in the bind, so its result is the
            // one that shows. More than 3 follow-ups show the view; anything else hides it.
            if (EmptyUtils.isNotEmpty(item.getZhui()) && item.getZhui().size() > 0) {
                if (item.getZhui().size() > 3) {
                    // 追问数据大于3条，更多显示
                    tv.setVisibility(View.VISIBLE);
                } else {
                    // 小于等于3条 - 更多不显示
                    tv.setVisibility(View.GONE);
                }
            } else {
                // 没数据 - 更多不显示
                tv.setVisibility(View.GONE);
            }

            // Set on every bind so the click captures the row's current item. A recycled row
            // therefore opens the answer it now shows.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(QAIllnessEventRewardDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                    // Uses the same extras as a tap on the whole row: the answer under "data" and
                    // the question id under "id".
                    intent.putExtra("data", item);
                    intent.putExtra("id", id);
                    startActivity(intent);

                }
            });

            // 处理采纳吧数据

            // 悬赏问答 - 采纳
            if (EmptyUtils.isNotEmpty(item.getX()) && item.getX() == 1) {
                // 悬赏问答
                if (EmptyUtils.isNotEmpty(item.getIs_my())) {
                    if (item.getIs_my() == 1) {
                        // 本人
                        // 是否已经结束
                        if (EmptyUtils.isNotEmpty(item.getIs_end())) {
                            // For the asker's own question, the adopt button can only be visible
                            // while is_end is not 1. Once it ends, the badge shows if is_cai is 1
                            // and is removed otherwise.
                            if (item.getIs_end() == 1) {
                                // 结束
                                // 是否已经采纳
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    if (item.getIs_cai() == 1) {
                                        // 已经采纳
                                        holder.setGone(R.id.tv_item_adopt, true);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        // 未采纳
                                        holder.setGone(R.id.iv_adaptor, true);
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    // 未采纳
                                    holder.setGone(R.id.iv_adaptor, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else {
                                // 没有结束

                                // 是否已经采纳
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    LogUtils.e("问答是否已采纳" + item.getIs_cai());
                                    if (item.getIs_cai() == 1) {
                                        // 已经采纳
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        // 未采纳
                                        holder.setVisible(R.id.tv_item_adopt, true);
                                        holder.setGone(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "采纳");
                                    }
                                } else {
                                    holder.setGone(R.id.iv_adaptor, true);
                                    // 未采纳
                                    holder.setVisible(R.id.tv_item_adopt, true);
                                    holder.setText(R.id.tv_item_adopt, "采纳");
                                }
                            }
                        } else {
                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }
                    } else {
                        // 不是本人
                        if (EmptyUtils.isNotEmpty(item.getIs_end())) {
                            // 是否已经结束
                            if (item.getIs_end() == 1) {
                                // 结束
                                if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                                    if (item.getIs_cai() == 1) {
                                        // 已经采纳
                                        holder.setVisible(R.id.tv_item_adopt, false);
                                        holder.setVisible(R.id.iv_adaptor, true);
                                        holder.setText(R.id.tv_item_adopt, "已采纳");
                                    } else {
                                        // 未采纳
                                        holder.setGone(R.id.iv_adaptor, true);
                                        holder.setVisible(R.id.tv_item_adopt, false);

                                    }
                                } else {
                                    holder.setGone(R.id.iv_adaptor, true);
                                    holder.setVisible(R.id.tv_item_adopt, false);
                                }

                            } else {
                                // 没有结束
                                holder.setGone(R.id.iv_adaptor, true);
                                holder.setVisible(R.id.tv_item_adopt, false);
                            }
                        } else {
                            holder.setGone(R.id.iv_adaptor, true);
                            holder.setVisible(R.id.tv_item_adopt, false);
                        }

                    }
                } else {
                    holder.setGone(R.id.iv_adaptor, true);
                    holder.setVisible(R.id.tv_item_adopt, false);
                }

            } else {
                // 非悬赏问答
                holder.setGone(R.id.iv_adaptor, true);
                holder.setVisible(R.id.tv_item_adopt, false);
            }

            // 设置追问数据
            setDataForSubItemLayout(holder, item);
            // 设置图片列表
            if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
                holder.setVisible(R.id.rlv_iamges, true);

                setDataForSubImageLayout(holder, item);

            } else {
                holder.setGone(R.id.rlv_iamges, true);

            }

        }
    }

    // 设置图片列表布局
    private void setDataForSubImageLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean item) {
        // A new adapter is created on every bind, so a recycled row never shows the previous
        // answer's pictures.
        RecyclerView recycle = holder.getView(R.id.rlv_iamges);

        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView iv = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(iv);
                }
            }
        };
        // The previously added decoration is kept in the view's tag. Removing it before adding the
        // new one stops spacing from adding up each time a recycled row is bound again.
        if (recycle.getTag() instanceof GridSpacingItemDecoration) {
            recycle.removeItemDecoration((GridSpacingItemDecoration) recycle.getTag());
        }
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, AppUtil.dip2px(getActivity(), 8), false);
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        recycle.addItemDecoration(itemDecoration);
        // Stores the decoration just added, so the next bind of this row can find and remove it.
        recycle.setTag(itemDecoration);
        recycle.setAdapter(adapter);
        adapter.setNewData(item.getPics());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole picture list of this answer is passed to the preview, not just the
                // tapped image.
                List<String> data = adapter.getData();
                ImagePreviewActivity.start(QAIllnessEventRewardDetailActivity.this, data);
            }
        });
    }

    // 设置追问列表数据
    private void setDataForSubItemLayout(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean item) {

        RecyclerView recycle = holder.getView(R.id.rlv_ask_answer_again);
        // Follow-up rows show the author avatar, name, time and text.
        BaseQuickAdapter followUpAdapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean.ZhuiBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(BaseViewHolder holder, AskAndAnswerDetailSubBean.DataBean.ZhuiBean item) {
                ConstraintLayout rl = holder.getView(R.id.ll_item);
                // Rows at adapter position 3 or below are shown. Since the list passed in holds at
                // most three items (positions 0 to 2), every row is shown.
                if (holder.getAdapterPosition() <= 3) {
                    rl.setVisibility(View.VISIBLE);
                    CircleImageView ivAvaral = holder.getView(R.id.iv_user_avaral);
                    if (EmptyUtils.isNotEmpty(item)) {
                        if (EmptyUtils.isNotEmpty(item.getPic())) {
                            Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
                        }
                        holder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                        holder.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
                        holder.setText(R.id.tv_ask_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

                    }
                } else {
                    rl.setVisibility(View.GONE);
                }

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the nested list size itself to its rows inside the answer row.
        layoutManager.setAutoMeasureEnabled(true);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(followUpAdapter);
        // 判断追问数据条数
        if (EmptyUtils.isNotEmpty(item.getZhui()) && item.getZhui().size() > 0) {
            if (item.getZhui().size() <= 3) {
                followUpAdapter.setNewData(item.getZhui());
            } else {
                // 大于3条 - 设置前3条数据
                followUpAdapter.setNewData(handlerSubData(item.getZhui()));
            }
        }

    }

    // 处理大于三条的列表
    private List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> handlerSubData(List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> datas) {
        // Keeps the items at indices 0, 1 and 2. A list of five returns its first three; a list of
        // two returns both.
        List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> temps = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (i <= 2) {
                temps.add(datas.get(i));
            }
        }


        return temps;
    }

    // 设置图片列表布局和适配器
    private void setDataForImageSubLayout(BaseViewHolder holder, List<String> paths) {
        // setDataForItemLayout later calls setDataForSubImageLayout for the same RecyclerView, and
        // that call's adapter is the one left attached.
        RecyclerView recycle = holder.getView(R.id.rlv_iamges);
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                ImageView iv = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(iv);
                }
            }
        };
        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        recycle.setAdapter(adapter);
    }


    // 显示分享弹窗
    private void showShareDialog(String url) {
        // Share types: 1 is WEIXIN, 2 is WEIXIN_CIRCLE, and 3 is QQ after a permission request.
        // Each uses the question title as the heading and drug as the description.
        new ShareDialog
                .Builder(this)
                .setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean bean, Dialog dialog) {
                        dialog.dismiss();
                        // Without a loaded detail there is no title or description, so the dialog
                        // closes without sharing.
                        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(detailBean)) {
                            switch (bean.getType()) {
                                case 1:
                                    ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                            EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                            url, SHARE_MEDIA.WEIXIN);
                                    break;
                                case 2:
                                    ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                            EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                            url, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case 3:
                                    // QQ sharing waits for storage read, storage write and camera
                                    // permissions, and runs only if all three are granted.
                                    PermissionX.init(getActivity())
                                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE",
                                                    "android.permission.READ_EXTERNAL_STORAGE",
                                                    "android.permission.CAMERA")
                                            .request(new RequestCallback() {
                                                @Override
                                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                    if (allGranted) {
                                                        // QQ分享
                                                        ShareUtils.shareInviteFriendLink(mActivity, EmptyUtils.isEmpty(detailBean.getTitle()) ? "" : detailBean.getTitle(),
                                                                EmptyUtils.isEmpty(detailBean.getDrug()) ? "" : detailBean.getDrug(),
                                                                url, SHARE_MEDIA.QQ);
                                                    } else {
                                                        // The toast lists the denied permissions, and
                                                        // nothing is shared.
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
                })
                .show();
    }
}
