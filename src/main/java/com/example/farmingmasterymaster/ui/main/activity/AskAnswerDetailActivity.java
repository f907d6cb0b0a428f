/*
 * Shows one help request with its paged answers and a ranking strip. It reads the request id and
 * an optional tab type from the Intent, asks the presenter for the detail, the answer list and the
 * ranking, and fills the views as each view callback arrives. The detail is kept in detailData so
 * that handlerCommentData can mark every answer with reward and ownership flags before the answer
 * adapter shows it. Answer paging uses the inherited pageNum together with loadMore, which each
 * answer response updates from current_page and last_page. Each answer row builds its own image
 * and follow-up adapters whenever it is bound.
 */
package com.example.farmingmasterymaster.ui.main.activity;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.AskAgainDialog;
import com.example.farmingmasterymaster.ui.dialog.AskQuestionDialog;
import com.example.farmingmasterymaster.ui.home.activity.ImgPreviewActivity;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.AskAnswerDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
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
 * Serves as its own MVP view, as the click listener for the question and answer buttons, and as
 * the refresh and load-more listener for smartRefresh.
 */
public class AskAnswerDetailActivity extends MvpActivity<AskAnswerDetailView, AskAnswerDetailPresenter> implements AskAnswerDetailView, View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_ask_answer_detail_title)
    TitleBar tbAskAnswerDetailTitle;
    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_ask_answer_detail_question)
    TextView tvAskAnswerDetailQuestion;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.tv_onset_stage)
    TextView tvOnsetStage;
    @BindView(R.id.tv_onset_num)
    TextView tvOnsetNum;
    @BindView(R.id.tv_onset_temp)
    TextView tvOnsetTemp;
    @BindView(R.id.tv_onset_medicate)
    TextView tvOnsetMedicate;
    @BindView(R.id.tv_onset_desc)
    TextView tvOnsetDesc;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.tv_ask_answer_detail_answer)
    TextView tvAskAnswerDetailAnswer;
    @BindView(R.id.rl_foot)
    ConstraintLayout rlFoot;
    @BindView(R.id.rl_know)
    RelativeLayout rlKnow;
    @BindView(R.id.rlv_persons)
    RecyclerView rlvPersons;
    @BindView(R.id.rlv_comment)
    RecyclerView rlvComment;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Outer answer list adapter; its rows are AskAndAnswerDetailSubBean.DataBean, and
     * askListSuccess looks rows up in it by position.
     */
    private BaseQuickAdapter adapter;
    /**
     * Wraps llContent so it can switch between the success state and EmptyCallback when the first
     * answer page is empty.
     */
    private LoadService loadSir;
    /**
     * Request id from the Intent; the detail, answer and adopt requests and the answer screen all
     * need it, and each request is skipped while it is empty.
     */
    private String id;
    /**
     * Whether another answer page may be requested; onRefresh sets it to true, and answer
     * responses clear it at the last page or on an empty page.
     */
    private boolean loadMore = true;
    private BaseQuickAdapter personAdapter;
    private BaseQuickAdapter picsAdapter;
    private BaseQuickAdapter baseMutilyAdapter;
    /**
     * Last detail response; handlerCommentData reads its price and is_my, so answers that arrive
     * before it gets no reward or ownership flags.
     */
    private AskAndAnswerDetailBean detailData;
    /**
     * 0 means no tab type was passed; 2 hides the onset fields and switches the description label,
     * and other non-zero values show those fields.
     */
    private int tabType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_answer_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_answer_detail_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            if (getIntent().hasExtra("tabtype")) {
                // The extra is parsed as a decimal string, so a non-numeric value throws a
                // NumberFormatException; without the extra tabType stays 0 and the detail status
                // decides it later.
                tabType = Integer.valueOf(getIntent().getStringExtra("tabtype"));
            }
        }
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // The returned LoadService is what postAskAnswerCommentListSuccess uses to show success or
        // the empty callback over llContent.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        initRecylerView();
        initListener();
    }

    private void initRecylerView() {
        // Each answer row is filled by setDataForItemLayout; the adopt and ask-again views are
        // registered below as child clicks so initListener can tell them apart by id.
        adapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer) {

            @Override
            protected void convert(BaseViewHolder helper, AskAndAnswerDetailSubBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };

        // Top-level request images; shown in a 4-column grid and previewed through handleImageData
        // on click.
        picsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);
                }
            }
        };

        //学识排行榜
        personAdapter = new BaseQuickAdapter<AskAndAnswerStoreRankBean, BaseViewHolder>(R.layout.main_item_person) {
            // When a ranking entry has no picture the image is cleared, so a recycled avatar view
            // does not keep the previous person's picture.
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerStoreRankBean faceBean) {
                CircleImageView imageView = baseViewHolder.getView(R.id.iv_person_avaral);
                if (EmptyUtils.isNotEmpty(faceBean)) {
                    if (EmptyUtils.isNotEmpty(faceBean.getPic())) {
                        Glide.with(getContext()).load(faceBean.getPic()).into(imageView);
                    } else {
                        Glide.with(getContext()).clear(imageView);
                    }
                }
            }
        };

        // Ranking avatars scroll horizontally; any tap opens the full ranking screen rather than a
        // single person.
        rlvPersons.setLayoutManager(new LinearLayoutManager(AskAnswerDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rlvPersons.setAdapter(personAdapter);

        rlvIamges.setLayoutManager(new GridLayoutManager(AskAnswerDetailActivity.this, 4));
        rlvIamges.setAdapter(picsAdapter);
        // Child click ids must be registered before the OnItemChildClickListener in initListener
        // receives taps on them.
        adapter.addChildClickViewIds(R.id.tv_ask_again, R.id.tv_item_adopt);
        rlvComment.setLayoutManager(new LinearLayoutManager(AskAnswerDetailActivity.this));
        rlvComment.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_ebebeb)));
        rlvComment.setAdapter(adapter);

    }

    /**
     * Binds one answer row: avatar, name, role label, time, coloured diagnosis and cure text,
     * images, the adopt button, the more link and the follow-up list. The steps only run for a
     * non-empty item, so a null row leaves the recycled views as they were.
     */
    private void setDataForItemLayout(BaseViewHolder helper, AskAndAnswerDetailSubBean.DataBean item) {
        CircleImageView civ = helper.getView(R.id.iv_user_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                Glide.with(this).load(item.getPic()).into(civ);
            } else {
                Glide.with(this).clear(civ);
            }
            helper.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            // Type 1 hides the role label, types 2 and 3 show one of two fixed labels, and any
            // other value leaves the label in its previous state.
            if (EmptyUtils.isNotEmpty(item.getType())) {
                switch (item.getType()) {
                    case 1:
                        helper.setGone(R.id.tv_user_position, true);
                        helper.setText(R.id.tv_user_position, "");
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_user_position, true);
                        helper.setText(R.id.tv_user_position, "执业医师");
                        break;
                    case 3:
                        helper.setVisible(R.id.tv_user_position, true);
                        helper.setText(R.id.tv_user_position, "公司");

                        break;
                }
            } else {
                helper.setGone(R.id.tv_user_position, true);
            }

            helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
            // The diagnosis and the treatment, with differently labelled coloured prefixes.
            String diagnosisHtml = "<font color= #5F9BFF>初步诊断:</font>" + item.getTitle();
            String cureHtml = "<font color= #5F9BFF>治疗方案:</font>" + item.getCure();
            helper.setText(R.id.tv_ask_title, Html.fromHtml(diagnosisHtml));
            helper.setText(R.id.tv_ask_content, Html.fromHtml(cureHtml));

            // The more link's visibility set here is replaced by the check on tv_more further
            // down, which runs later in the same bind.
            if (EmptyUtils.isNotEmpty(item.getZhui())) {
                if (item.getZhui().size() <= 3) {
                    helper.setGone(R.id.tv_more, false);
                } else {
                    helper.setGone(R.id.tv_more, true);
                }
            } else {
                helper.setGone(R.id.tv_more, false);
            }


            // Rows without pictures still get an empty list, so the nested grid is given a fresh
            // adapter that has no items.
            if (EmptyUtils.isNotEmpty(item.getPics()) && item.getPics().size() > 0) {
                setDataForImageSubLayout(helper, item.getPics());
            } else {
                setDataForImageSubLayout(helper, new ArrayList<>());
            }

            // The adopt button is shown only when the request has a reward and belongs to the
            // current user, both flags set in handlerCommentData; is_cai equal to 1 picks the
            // first label, any other value or an empty one picks the second.
            if (EmptyUtils.isNotEmpty(item.isHasReward())) {
                if (EmptyUtils.isNotEmpty(item.isYourself())) {
                    if (item.isYourself()) {
                        if (EmptyUtils.isNotEmpty(item.getIs_cai())) {
                            helper.setVisible(R.id.tv_item_adopt, true);
                            if (item.getIs_cai() == 1) {
                                helper.setText(R.id.tv_item_adopt, "已采纳");
                            } else {
                                helper.setText(R.id.tv_item_adopt, "采纳");
                            }
                        } else {
                            helper.setVisible(R.id.tv_item_adopt, true);
                            helper.setText(R.id.tv_item_adopt, "采纳");
                        }
                    } else {
                        helper.setVisible(R.id.tv_item_adopt, false);
                    }
                } else {
                    helper.setVisible(R.id.tv_item_adopt, false);
                }
            } else {
                helper.setVisible(R.id.tv_item_adopt, false);
            }
            TextView tv_more = helper.getView(R.id.tv_more);
            // Final rule for the more link: it is visible when there are at least three
            // follow-ups, so 3 shows it and 2 hides it.
            if (EmptyUtils.isNotEmpty(item.getZhui())) {
                if (item.getZhui().size() > 0) {
                    if (item.getZhui().size() >= 3) {
                        tv_more.setVisibility(View.VISIBLE);
                    } else {
                        tv_more.setVisibility(View.GONE);
                    }
                } else {
                    tv_more.setVisibility(View.GONE);
                }
            } else {
                tv_more.setVisibility(View.GONE);
            }
            // Opens the reward-detail screen with the whole answer row under the "data" extra; a
            // new listener is set on every bind so it captures the current item.
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AskAnswerDetailActivity.this, AskAnswerDetailForRewardActivity.class);
                    intent.putExtra("data", item);
                    startActivity(intent);
                }
            });

            // Must run on every bind, because the follow-up list gets a new adapter each time and
            // a recycled row would otherwise keep another answer's follow-ups.
            setDataForSubItemLayout(helper, item);
        }
    }

    /**
     * Builds a vertical follow-up list inside an answer row, showing at most the first three
     * follow-ups.
     */
    private void setDataForSubItemLayout(BaseViewHolder helper, AskAndAnswerDetailSubBean.DataBean item) {

        RecyclerView mSubRecycler = helper.getView(R.id.rlv_ask_answer_again);
        BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean.ZhuiBean, BaseViewHolder> subAdapter = new BaseQuickAdapter<AskAndAnswerDetailSubBean.DataBean.ZhuiBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AskAndAnswerDetailSubBean.DataBean.ZhuiBean zhuiBean) {
                ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.ll_item);
                // Rows at adapter positions 0 to 3 are shown and later ones are hidden; because
                // the data below holds at most three items, positions 0 to 2 are the only ones
                // that occur.
                if (baseViewHolder.getAdapterPosition() <= 3) {
                    constraintLayout.setVisibility(View.VISIBLE);
                    CircleImageView imageView = baseViewHolder.getView(R.id.iv_user_avaral);
                    if (EmptyUtils.isNotEmpty(zhuiBean)) {
                        if (EmptyUtils.isNotEmpty(zhuiBean.getPic())) {
                            Glide.with(getContext()).load(zhuiBean.getPic()).into(imageView);
                        }
                        baseViewHolder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(zhuiBean.getName()) ? "" : zhuiBean.getName());
                        baseViewHolder.setText(R.id.tv_time, EmptyUtils.isEmpty(zhuiBean.getAddtime()) ? "" : zhuiBean.getAddtime());
                        baseViewHolder.setText(R.id.tv_ask_title, EmptyUtils.isEmpty(zhuiBean.getTitle()) ? "" : zhuiBean.getTitle());
                    }
                } else {
                    constraintLayout.setVisibility(View.GONE);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the nested list take the height of its content inside the outer row.
        linearLayoutManager.setAutoMeasureEnabled(true);

        mSubRecycler.setLayoutManager(linearLayoutManager);
        mSubRecycler.setAdapter(subAdapter);
        // With 3 or fewer follow-ups the list is used as is; with 5 it is cut to its first three
        // by handlerSubData; an empty or null list leaves the adapter without data.
        if (EmptyUtils.isNotEmpty(item.getZhui())) {
            if (item.getZhui().size() > 0) {
                if (item.getZhui().size() <= 3) {
                    subAdapter.setNewData(item.getZhui());
                } else {
                    subAdapter.setNewData(handlerSubData(item.getZhui()));
                }
            }

        }
    }

    /**
     * Copies the elements at indices 0, 1 and 2 into a new list; for a list of 7 the result has 3
     * items, and a shorter list is copied whole.
     */
    private List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> handlerSubData(List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> dataList) {

        List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> resultList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (i <= 2) {
                resultList.add(dataList.get(i));
            }
        }
        return resultList;
    }

    /**
     * Builds a 3-column image grid for one answer row; tapping an image opens the preview with
     * every image in this row.
     */
    private void setDataForImageSubLayout(BaseViewHolder helper, List<String> subList) {
        RecyclerView mImageSubRecycler = helper.getView(R.id.rlv_iamges);
        BaseQuickAdapter<String, BaseViewHolder> subImageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {
                ImageView imageView = baseViewHolder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);
                }
            }
        };

        subImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The preview is only opened when the row has images; the tapped position becomes
                // the start index and the list size is passed alongside it.
                if (EmptyUtils.isNotEmpty(subList) && subList.size() > 0) {
                    List<ImageInfo> imageInfos = handleSubImageData(subImageAdapter);
                    Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpDataPosition", position);
                    bundle.putInt("jumpDataListPosition", imageInfos.size());
                    bundle.putParcelableArrayList("jumpDataModels", (ArrayList) imageInfos);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
        mImageSubRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mImageSubRecycler.setAdapter(subImageAdapter);
        if (EmptyUtils.isNotEmpty(subList)) {
            if (subList.size() > 0) {
                subImageAdapter.setNewData(subList);
            }
        }
    }

    /**
     * Turns each URL in the row's adapter into an ImageInfo that uses the same URL for both the
     * large and the thumbnail image; an empty or null adapter gives an empty list.
     */
    private List<ImageInfo> handleSubImageData(BaseQuickAdapter<String, BaseViewHolder> subImageAdapter) {

        List<ImageInfo> imageInfos = new ArrayList<>();
        if (subImageAdapter != null) {
            if (subImageAdapter.getData() != null && subImageAdapter.getData().size() > 0) {
                for (int i = 0; i < subImageAdapter.getData().size(); i++) {
                    String s = subImageAdapter.getData().get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(s);
                    imageInfo.setThumbnailUrl(s);
                    imageInfos.add(imageInfo);
                }
            }
        }
        return imageInfos;

    }

    /**
     * Connects the bottom buttons, the ranking entry points, the answer child clicks and the
     * request image preview; initView calls it after initRecylerView, which creates the adapters.
     */
    private void initListener() {
        tvAskAnswerDetailAnswer.setOnClickListener(this);
        tvAskAnswerDetailQuestion.setOnClickListener(this);
        personAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's DataBean id becomes the answer id for both the follow-up question and
                // the adopt call; adopting also sends the request id.
                AskAndAnswerDetailSubBean.DataBean item = (AskAndAnswerDetailSubBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_ask_again:
                        showAskAgainDialog(String.valueOf(item.getId()));
                        break;
                    case R.id.tv_item_adopt:
                        mPresenter.adoptAnswer(id, String.valueOf(item.getId()));
                        break;
                }
            }
        });

        rlKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(KnowledgePersonRankingActivity.class);
            }
        });

        // Same preview extras as the per-answer grids, built from the request's own images through
        // handleImageData.
        picsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    List<ImageInfo> imageInfos = handleImageData();
                    Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpDataPosition", position);
                    bundle.putInt("jumpDataListPosition", imageInfos.size());
                    bundle.putParcelableArrayList("jumpDataModels", (ArrayList) imageInfos);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same conversion as handleSubImageData but reads picsAdapter, so the preview holds only the
     * request's top-level images.
     */
    private List<ImageInfo> handleImageData() {

        List<ImageInfo> imageInfos = new ArrayList<>();
        if (picsAdapter != null) {
            if (picsAdapter.getData() != null && picsAdapter.getData().size() > 0) {
                for (int i = 0; i < picsAdapter.getData().size(); i++) {
                    String s = (String) picsAdapter.getData().get(i);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(s);
                    imageInfo.setThumbnailUrl(s);
                    imageInfos.add(imageInfo);
                }
            }
        }
        return imageInfos;
    }


    /**
     * Dismisses the dialog before sending the typed follow-up to the presenter for the given
     * answer id; the result comes back through askListSuccess or askListError.
     */
    private void showAskAgainDialog(String answerId) {
        new AskAgainDialog.Builder(this)
                .setOnAskAgainClickListener(new AskAgainDialog.OnAskAgainClickListener() {
                    @Override
                    public void onAskClick(String inputStr, Dialog dialog) {
                        dialog.dismiss();
                        mPresenter.askQuestionAgain(answerId, inputStr);
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ask_answer_detail_question:
                //选择提问方式
                showAskDialog();
                break;
            case R.id.tv_ask_answer_detail_answer:

                // Without a request id the answer screen is not opened.
                if (EmptyUtils.isNotEmpty(id)) {
                    Intent intent = new Intent(this, AnswerActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showAskDialog() {
        new AskQuestionDialog.Builder(this)
                .setOnQuestionClickListener(new AskQuestionDialog.OnQuestionClickListener() {
                    @Override
                    public void onQuestionClick(int i, Dialog dialog) {
                        // Choice 1 and choice 2 each open their own question screen and close the
                        // dialog; any other value leaves the dialog open.
                        switch (i) {
                            case 1:
                                startActivity(AskQuestionActivity.class);
                                dialog.dismiss();
                                break;
                            case 2:
                                startActivity(AskQuestionForOtherActivity.class);
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * The answer list is requested here and again from postAskAnswerDetailSuccess; only answers
     * that arrive after the detail can get reward and ownership flags from detailData. The ranking
     * is requested even when id is empty.
     */
    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getAskAnswerDetail(id, String.valueOf(pageNum));
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
        mPresenter.getStoreRank();
    }

    @Override
    protected AskAnswerDetailPresenter createPresenter() {
        return new AskAnswerDetailPresenter(AskAnswerDetailActivity.this, this);
    }

    @Override
    public void postAskAnswerDetailSuccess(AskAndAnswerDetailBean data) {
        // An empty detail is not stored, but the answer list is still requested again.
        if (EmptyUtils.isNotEmpty(data)) {
            detailData = data;
            setDataForlayout(data);
        }
        //获取评论列表
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    @Override
    public void postAskAnswerDetailError(BaseBean msg) {

    }

    /**
     * Fills the request header. A non-zero tabType from the Intent takes precedence; otherwise
     * status 1 or 2 sets it, and any other status leaves it at 0 without calling setLayoutState.
     */
    private void setDataForlayout(AskAndAnswerDetailBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            if (tabType != 0) {
                setLayoutState();
            } else {
                if (EmptyUtils.isNotEmpty(data.getStatus())) {
                    switch (data.getStatus()) {
                        case 1:
                            tabType = 1;
                            setLayoutState();
                            break;
                        case 2:
                            tabType = 2;
                            setLayoutState();
                            break;
                    }
                }
            }

            // With a type, the title is prefixed by a green "type:" label rendered through
            // Html.fromHtml; without one, the plain title is shown.
            if (EmptyUtils.isNotEmpty(data.getType())) {
                String content = "<font color=" + "#04E49D" + ">" + data.getType() + ":" + "</font>";
                String title = content + (EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
                tvContent.setText(Html.fromHtml(title));
            } else {
                tvContent.setText(EmptyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            }


            // The province guards the whole string, so an empty province gives an empty location
            // even if city and district are set; otherwise province, city and district are joined
            // with no separator.
            String location = EmptyUtils.isEmpty(data.getSheng()) ? "" : data.getSheng() + (EmptyUtils.isEmpty(data.getCity()) ? "" : data.getCity()) + (EmptyUtils.isEmpty(data.getQu()) ? "" : data.getQu());
            tvLocation.setText(location);
            tvDetailTime.setText(EmptyUtils.isEmpty(data.getAddtime()) ? "" : data.getAddtime());
            tvOnsetStage.setText(!EmptyUtils.isEmpty(data.getType()) ? "病情阶段:" + data.getType() : "病情阶段:");
            tvOnsetNum.setText(!EmptyUtils.isEmpty(data.getSum()) ? "发病头数:" + data.getSum() + "头" : "发病头数:");
            tvOnsetTemp.setText(!EmptyUtils.isEmpty(data.getD()) ? "体温:" + (EmptyUtils.isEmpty(data.getD()) ? "" : String.valueOf(data.getD())) : "体温:");

            tvDetailName.setText(EmptyUtils.isEmpty(data.getUname()) ? "" : "" + data.getUname());
            // tabType 2 uses one description label and every other value uses a different one,
            // both followed by the cure text.
            if (EmptyUtils.isNotEmpty(tabType)) {
                if (tabType == 2) {
                    tvOnsetDesc.setText(!EmptyUtils.isEmpty(data.getCure()) ? "问题描述:" + data.getCure() : "问题描述:");
                } else {
                    tvOnsetDesc.setText(!EmptyUtils.isEmpty(data.getCure()) ? "症状描述:" + data.getCure() : "症状描述:");
                }
            }

            tvOnsetMedicate.setText(!EmptyUtils.isEmpty(data.getDrug()) ? "用药情况:" + data.getDrug() : "用药情况:");
            //头像
            if (EmptyUtils.isNotEmpty(data.getUpic())) {
                Glide.with(this).load(data.getUpic()).into(ivUserImage);
            }

            // A price of 0 or none hides the reward block with INVISIBLE, which keeps its space;
            // any other value shows the number.
            if (EmptyUtils.isNotEmpty(data.getPrice())) {
                if (data.getPrice() == 0) {
                    llReward.setVisibility(View.INVISIBLE);
                } else {
                    llReward.setVisibility(View.VISIBLE);
                    tvReward.setText(!EmptyUtils.isEmpty(data.getPrice()) ? String.valueOf(data.getPrice()) : "");
                }
            } else {
                llReward.setVisibility(View.INVISIBLE);
            }
            // Images are only replaced when the detail has some, so an empty list keeps what
            // picsAdapter already holds.
            if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0) {
                picsAdapter.setNewData(data.getPics());
            }
        }
    }

    /**
     * tabType 2 hides the stage, head count, temperature and medication fields; any other value
     * shows them again.
     */
    private void setLayoutState() {

        if (tabType == 2) {
            tvOnsetStage.setVisibility(View.GONE);
            tvOnsetNum.setVisibility(View.GONE);
            tvOnsetTemp.setVisibility(View.GONE);
            tvOnsetMedicate.setVisibility(View.GONE);
        } else {
            tvOnsetStage.setVisibility(View.VISIBLE);
            tvOnsetNum.setVisibility(View.VISIBLE);
            tvOnsetTemp.setVisibility(View.VISIBLE);
            tvOnsetMedicate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void postAskAnswerCommentListSuccess(AskAndAnswerDetailSubBean data) {

        // The refresh or load-more spinner is stopped and the content state reset before the data
        // is checked, so an empty response does not leave the spinner running.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(data)) {
            // Equal current_page and last_page stop paging, a smaller current page allows more,
            // and a larger one leaves loadMore unchanged; for example page 2 of 5 sets it to true.
            if (EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
                if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                    loadMore = false;
                } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                    loadMore = true;
                }
            }
        }

        if (EmptyUtils.isNotEmpty(data) && data.getData() != null && data.getData().size() > 0) {
            AskAndAnswerDetailSubBean commentData = handlerCommentData(data);
            // Page 1 replaces the list, as after a refresh; later pages are appended.
            if (pageNum == 1) {
                adapter.setNewData(commentData.getData());
            } else {
                adapter.addData(commentData.getData());
            }
        } else {
            // An empty first page shows the empty callback; an empty later page only stops paging,
            // so the loaded answers stay visible.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    /**
     * Marks each answer in place and returns the same object. hasReward is true only when
     * detailData has a non-zero price; yourself is true only when is_my equals "1"; with no detail
     * both are false.
     */
    private AskAndAnswerDetailSubBean handlerCommentData(AskAndAnswerDetailSubBean data) {
        for (int i = 0; i < data.getData().size(); i++) {
            AskAndAnswerDetailSubBean.DataBean bean = data.getData().get(i);
            if (EmptyUtils.isNotEmpty(detailData)) {
                //求助是否有悬赏
                if (EmptyUtils.isNotEmpty(detailData.getPrice())) {
                    if (detailData.getPrice() == 0) {
                        bean.setHasReward(false);
                    } else {
                        bean.setHasReward(true);
                    }
                } else {
                    bean.setHasReward(false);
                }

                //求助是否是自己的
                if (EmptyUtils.isNotEmpty(detailData.getIs_my())) {
                    bean.setYourself(detailData.getIs_my().equals("1"));
                } else {
                    bean.setYourself(false);
                }
            } else {
                bean.setHasReward(false);
                bean.setYourself(false);
            }
            //追问是否需要加载更多
            if (EmptyUtils.isNotEmpty(bean.getZhui()) && bean.getZhui().size() > 0) {
                // A row counts as possibly having more follow-ups only when exactly 10 arrived; 9
                // or 11 mark it as complete, and every row restarts at follow-up page 1.
                if (bean.getZhui().size() == 10) {
                    bean.setLoadMore(true);
                } else {
                    bean.setLoadMore(false);
                }
            } else {
                bean.setLoadMore(false);
            }
            bean.setPage(1);
        }
        return data;
    }

    @Override
    public void postAskAnswerCommentListError(BaseBean msg) {
        clearRefreshAndLoadMoreState();
        // Steps pageNum back after a failed page so the next load-more asks for the same page
        // again; page 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void askListSuccess(AskQuestionAgainBean data, int position, BaseQuickAdapter adapter) {
        // position is the row index into this.adapter, the outer answer list. The adapter
        // parameter is that row's follow-up list, which receives the
        // new items.
        AskAndAnswerDetailSubBean.DataBean answerBean = (AskAndAnswerDetailSubBean.DataBean) this.adapter.getData().get(position);
        // The row's follow-up paging uses the same current/last page rule as the answer list, and
        // the outer list is redrawn only when both values are present.
        if (EmptyUtils.isNotEmpty(data)) {
            if (EmptyUtils.isNotEmpty(data.getCurrent_page()) && EmptyUtils.isNotEmpty(data.getLast_page())) {
                if (Integer.valueOf(data.getCurrent_page()).equals(Integer.valueOf(data.getLast_page()))) {
                    answerBean.setLoadMore(false);
                } else if (Integer.valueOf(data.getCurrent_page()) < Integer.valueOf(data.getLast_page())) {
                    answerBean.setLoadMore(true);
                }
                this.adapter.notifyDataSetChanged();
            }
        }

        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getData()) && data.getData().size() > 0) {
            adapter.addData(handlerAskAgainData(data));
        }
    }

    /**
     * Copies id, time, name, picture, title and uid from each returned follow-up into a new
     * ZhuiBean, keeping their order, so the rows can be appended to a follow-up adapter.
     */
    private List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> handlerAskAgainData(AskQuestionAgainBean data) {
        AskAndAnswerDetailSubBean.DataBean.ZhuiBean zhuiBean;
        List<AskAndAnswerDetailSubBean.DataBean.ZhuiBean> beans = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            zhuiBean = new AskAndAnswerDetailSubBean.DataBean.ZhuiBean();
            zhuiBean.setId(data.getData().get(i).getId());
            zhuiBean.setAddtime(data.getData().get(i).getAddtime());
            zhuiBean.setName(data.getData().get(i).getName());
            zhuiBean.setPic(data.getData().get(i).getPic());
            zhuiBean.setTitle(data.getData().get(i).getTitle());
            zhuiBean.setUid(data.getData().get(i).getUid());
            beans.add(zhuiBean);
        }
        return beans;
    }

    @Override
    public void askListError(BaseBean msg) {

    }

    @Override
    public void postAdoptAnswerSuccess() {
        ToastUtils.showCenterToast("成功采纳回答");
    }

    @Override
    public void postAdoptAnswerError(BaseBean msg) {
        ToastUtils.showCenterToast("成功采纳失败");
    }

    @Override
    public void postAskSuccess() {

    }

    @Override
    public void postAskError(BaseBean msg) {

    }

    @Override
    public void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> data) {
        // An empty ranking response leaves the ranking that is already shown.
        if (EmptyUtils.isNotEmpty(personAdapter)) {
            if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                personAdapter.setNewData(data);
            }
        }
    }

    @Override
    public void postStoreRankError(BaseBean msg) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When loadMore is false no request is sent and only the spinner is stopped.
        if (loadMore) {
            nextPage();
            if (EmptyUtils.isNotEmpty(id)) {
                mPresenter.getCommentList(id, String.valueOf(pageNum));
            }
        } else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging is re-enabled and the page counter reset before the first answer page is
        // requested again; the detail and the ranking are not reloaded.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(id)) {
            mPresenter.getCommentList(id, String.valueOf(pageNum));
        }
    }

    /**
     * Stops both spinners whichever one is running; the null check covers calls made when
     * smartRefresh is not bound.
     */
    private void clearRefreshAndLoadMoreState() {
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }

    }
}
