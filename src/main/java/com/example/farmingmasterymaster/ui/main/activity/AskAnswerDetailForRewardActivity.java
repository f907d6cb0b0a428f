/*
 * Shows one answer to a reward question and a paged list of follow-up questions under it. The
 * answer comes from the "data" intent extra and fills the header: avatar, name, role label,
 * diagnosis or answer text, a picture grid and an adopt button. initView reads the extras, builds
 * both adapters and the listeners, then fills the header, so the image adapter exists before
 * setDataForLayout uses it. Refresh, load-more, reload and a posted follow-up each request the
 * list with the answer id and pageNum. askListSuccess and askListError then update the rows, the
 * loadMore flag and the LoadSir state, while adopting and asking again report back through the
 * post callbacks.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AskAndAnswerDetailSubBean;
import com.example.farmingmasterymaster.bean.AskQuestionAgainBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.AskAgainDialog;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.AskAnswerDetailForRewardView;
import com.example.farmingmasterymaster.ui.main.presenter.AskAnswerDetailForRewardPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 问答详情-悬赏
 */
public class AskAnswerDetailForRewardActivity extends MvpActivity<AskAnswerDetailForRewardView, AskAnswerDetailForRewardPresenter> implements AskAnswerDetailForRewardView, OnRefreshLoadMoreListener {

    @BindView(R.id.tb_ask_answer_detail_title)
    TitleBar tbAskAnswerDetailTitle;

    @BindView(R.id.iv_user_avaral)
    CircleImageView ivUserAvaral;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_position)
    TextView tvUserPosition;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_ask_title)
    TextView tvAskTitle;

    @BindView(R.id.tv_ask_content)
    TextView tvAskContent;

    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;

    /**
     * Its label and visibility come from setDataForLayout; tapping it posts an adoption unless the
     * local is_cai is already 1.
     */
    @BindView(R.id.tv_item_adopt)
    TextView tvItemAdopt;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Clicking this field opens the follow-up dialog, which collects the text; nothing typed here
     * is sent by this class.
     */
    @BindView(R.id.et_ask_detail_comment)
    ClearEditText etAskDetailComment;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.ll_content)
    LinearLayout llContent;


    /**
     * Wraps llContent, so the empty and error callbacks cover only the content area and leave the
     * title bar and bottom bar in place.
     */
    private LoadService loadSir;

    /**
     * Rows of follow-up questions; a first-page result replaces them and later pages are appended.
     */
    private BaseQuickAdapter adapter;
    private BaseQuickAdapter imageAdapter;


    /**
     * The answer being shown, read from the "data" extra. When it is absent the header stays
     * unfilled, no list request is made, and the comment, avatar and adopt clicks do nothing.
     */
    private AskAndAnswerDetailSubBean.DataBean dataBean;

    /**
     * Gates onLoadMore. It becomes false when current_page equals last_page or a page comes back
     * empty, and true again on refresh, on a posted follow-up, or when current_page is below
     * last_page.
     */
    private boolean loadMore = true;
    /**
     * Read from the "id" extra and used only as the first argument of adoptAnswer; it stays null
     * when the extra is missing.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_answer_detail_for_reward;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_answer_detail_title;
    }

    @Override
    protected void initView() {
        smartRefresh.setOnRefreshLoadMoreListener(this);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Removes the error or empty view before refetching through onRefresh, which
                // resets paging and loadMore.
                loadSir.showSuccess();
                onRefresh(smartRefresh);
            }
        });

        if (getIntent() != null) {
            if (getIntent().hasExtra("data")) {
                dataBean = (AskAndAnswerDetailSubBean.DataBean) getIntent().getSerializableExtra("data");
            }
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
            }
        }


        // Order matters here: setDataForLayout calls imageAdapter.setNewData, so the adapters must
        // be built before it runs.
        initRecylerView();
        initListener();

        setDataForLayout();

    }

    private void initRecylerView() {
        //图片
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.iv_main_item_ask_answer);
                // An empty URL starts no Glide load for that cell.
                if (EmptyUtils.isNotEmpty(item)) {
                    Glide.with(getContext()).load(item).into(imageView);
                }
            }
        };
        // Pictures are laid out three per row.
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 3));
        rlvIamges.setAdapter(imageAdapter);


        adapter = new BaseQuickAdapter<AskQuestionAgainBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(BaseViewHolder helper, AskQuestionAgainBean.DataBean item) {
                CircleImageView ivAvaral = helper.getView(R.id.iv_user_avaral);
                if (EmptyUtils.isNotEmpty(item)) {
                    // An empty picture clears the avatar instead of skipping it, so a recycled row
                    // does not keep the previous user's image.
                    if (EmptyUtils.isNotEmpty(item.getPic())) {
                        Glide.with(getContext()).load(item.getPic()).into(ivAvaral);
                    } else {
                        Glide.with(getContext()).clear(ivAvaral);
                    }
                    // Null or empty name, time and title are shown as empty text.
                    helper.setText(R.id.tv_user_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                    helper.setText(R.id.tv_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());
                    helper.setText(R.id.tv_ask_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {

        etAskDetailComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs both the bean and its id; the id becomes the answer id that the dialog
                // posts the follow-up against.
                if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getId())) {
                    showAskAgainDialog(String.valueOf(dataBean.getId()));
                }
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole picture list is passed; the tapped position is not used.
                List<String> list = (List<String>) adapter.getData();
                ImagePreviewActivity.start(AskAnswerDetailForRewardActivity.this, list);
            }
        });

        //点击头像跳转
        ivUserAvaral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(dataBean)) {
                    return;
                }
                Intent intent = new Intent(AskAnswerDetailForRewardActivity.this, UserInfoActivity.class);
                // The author's uid is passed to UserInfoActivity as a String.
                intent.putExtra("id", String.valueOf(dataBean.getUid()));
                startActivity(intent);
            }
        });

        tvItemAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When is_cai is empty the tap does nothing. When is_cai is 1 it only shows the
                // "adopted" toast. Any other value posts the adoption, and postAdoptAnswerSuccess
                // later sets is_cai to 1 so further taps stop posting.
                if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                    if (dataBean.getIs_cai() == 1) {
                        ToastUtils.showToast("已采纳");
                        return;
                    }
                    mPresenter.adoptAnswer(id, String.valueOf(dataBean.getId()));
                }
            }
        });

    }

    /**
     * 追问弹框
     */
    private void showAskAgainDialog(String answerId) {
        new AskAgainDialog.Builder(this)
                .setOnAskAgainClickListener(new AskAgainDialog.OnAskAgainClickListener() {
                    @Override
                    public void onAskClick(String content, Dialog dialog) {
                        // The dialog closes before the request; the result arrives in
                        // postAskSuccess or postAskError.
                        dialog.dismiss();
                        mPresenter.askQuestionAgain(answerId, content);
                    }
                }).show();

    }

    @Override
    protected void initData() {
        // First list request, using pageNum as the base class holds it; nothing is requested
        // without a bean.
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    @Override
    protected AskAnswerDetailForRewardPresenter createPresenter() {
        return new AskAnswerDetailForRewardPresenter(this, this);
    }

    /**
     * 初始化数据
     */
    private void setDataForLayout() {
        // Does nothing when there is no bean, so every header view keeps its layout default.
        if (EmptyUtils.isNotEmpty(dataBean)) {
            if (EmptyUtils.isNotEmpty(dataBean.getPic())) {
                Glide.with(this).load(dataBean.getPic()).into(ivUserAvaral);
            }
            tvUserName.setText(EmptyUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());

            if (EmptyUtils.isNotEmpty(dataBean.getType())) {
                // Type 2 shows a "licensed physician" label, while types 1 and 3 hide the label.
                // Any other value leaves the view as the layout set it.
                switch (dataBean.getType()) {
                    case 1:
                        tvUserPosition.setVisibility(View.GONE);
                        tvUserPosition.setText("");
                        break;
                    case 2:
                        tvUserPosition.setVisibility(View.VISIBLE);
                        tvUserPosition.setText("执业医师");
                        break;
                    case 3:
                        tvUserPosition.setVisibility(View.GONE);
                        tvUserPosition.setText("公司");
                        break;
                }
            } else {
                tvUserPosition.setVisibility(View.GONE);
            }

            // With both title and cure, the title view gets the "preliminary diagnosis" label and
            // the content view the "treatment plan" label. With only a title, the content view is
            // hidden and the title gets an "answer content" label. An empty title leaves both
            // views untouched.
            if (EmptyUtils.isNotEmpty(dataBean.getTitle()) && EmptyUtils.isNotEmpty(dataBean.getCure())) {
                tvAskContent.setVisibility(View.VISIBLE);
                // The font tag colours only the label; Html.fromHtml turns the string into styled
                // text.
                String titleHtml = "<font color= #5F9BFF>" + "初步诊断:" + "</font>" + dataBean.getTitle();
                String cureHtml = "<font color= #5F9BFF>" + "治疗方案:" + "</font>" + dataBean.getCure();
                tvAskTitle.setText(Html.fromHtml(titleHtml));
                tvAskContent.setText(Html.fromHtml(cureHtml));
            } else if (EmptyUtils.isNotEmpty(dataBean.getTitle()) && EmptyUtils.isEmpty(dataBean.getCure())) {
                tvAskContent.setVisibility(View.GONE);
                String titleHtml = "<font color= #5F9BFF>" + "回答内容:" + "</font>" + dataBean.getTitle();
                tvAskTitle.setText(Html.fromHtml(titleHtml));
            }


            tvTime.setText(EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());

            // An empty or missing picture list leaves the grid with no data.
            if (EmptyUtils.isNotEmpty(dataBean.getPics()) && dataBean.getPics().size() > 0) {
                imageAdapter.setNewData(dataBean.getPics());
            }


            // First pass over the adopt button. Example: x=1, is_my=1, is_end=1, is_cai=0 shows
            // "adopt". Any missing flag along the path hides the button.
            if (EmptyUtils.isNotEmpty(dataBean.getX()) && dataBean.getX() == 1) {
                //回答者
                if (EmptyUtils.isNotEmpty(dataBean.getIs_my())) {
                    if (dataBean.getIs_my() == 1) {
                        //本人
                        if (EmptyUtils.isNotEmpty(dataBean.getIs_end())) {
                            if (dataBean.getIs_end() == 1) {
                                //本人已被采纳
                                if (EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                                    if (dataBean.getIs_cai() == 1) {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("已采纳");
                                    } else {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("采纳");
                                    }
                                } else {
                                    tvItemAdopt.setVisibility(View.VISIBLE);
                                    tvItemAdopt.setText("采纳");
                                }
                            } else {
                                //未被采纳
                                if (EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                                    if (dataBean.getIs_cai() == 1) {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("已采纳");
                                    } else {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("采纳");
                                    }
                                } else {
                                    tvItemAdopt.setVisibility(View.VISIBLE);
                                    tvItemAdopt.setText("采纳");
                                }
                            }
                        } else {
                            tvItemAdopt.setVisibility(View.GONE);
                        }
                    } else {
                        //非本人
                        if (EmptyUtils.isNotEmpty(dataBean.getIs_end())) {
                            if (dataBean.getIs_end() == 1) {
                                //已被采纳,且已采纳，按钮才显示
                                if (EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                                    if (dataBean.getIs_cai() == 1) {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("已采纳");
                                    } else {
                                        tvItemAdopt.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvItemAdopt.setVisibility(View.GONE);
                                }
                            } else {
                                //未被采纳
                                tvItemAdopt.setVisibility(View.GONE);
                            }
                        } else {
                            tvItemAdopt.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvItemAdopt.setVisibility(View.GONE);
                }
            } else {
                //非回答者
                tvItemAdopt.setVisibility(View.GONE);
            }

            // Second pass over the same button. Every branch sets its visibility, so this pass
            // decides what is finally shown. Example: x=1, is_my=1, is_end=1 shows "adopted"
            // whatever is_cai is. When is_my is not 1, the button is hidden.
            if (EmptyUtils.isNotEmpty(dataBean.getX()) && dataBean.getX() == 1) {
                //回答者
                if (EmptyUtils.isNotEmpty(dataBean.getIs_my())) {
                    //本人
                    if (dataBean.getIs_my() == 1) {
                        if (EmptyUtils.isNotEmpty(dataBean.getIs_end())) {
                            if (dataBean.getIs_end() == 1) {
                                //被采纳
                                tvItemAdopt.setVisibility(View.VISIBLE);
                                tvItemAdopt.setText("已采纳");
                            } else {
                                //未被采纳
                                if (EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                                    if (dataBean.getIs_cai() == 1) {
                                        //已采纳
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("已采纳");
                                    } else {
                                        tvItemAdopt.setVisibility(View.VISIBLE);
                                        tvItemAdopt.setText("采纳");
                                    }
                                } else {
                                    tvItemAdopt.setVisibility(View.VISIBLE);
                                    tvItemAdopt.setText("采纳");
                                }
                            }
                        } else {
                            tvItemAdopt.setVisibility(View.GONE);
                        }
                    } else {
                        //非本人
                        tvItemAdopt.setVisibility(View.GONE);
                    }
                } else {
                    tvItemAdopt.setVisibility(View.GONE);
                }
            } else {
                //非回答者
                tvItemAdopt.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void askListSuccess(AskQuestionAgainBean bean) {
        // Spinners are stopped and the content view shown before the data is checked, so an empty
        // result still ends the refresh.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        // The page numbers arrive as strings and are compared as ints. Example: "3" and "5" keep
        // loadMore true, while "5" and "5" set it false. A current page above the last leaves the
        // flag unchanged.
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            if (Integer.valueOf(bean.getCurrent_page()).intValue() == Integer.valueOf(bean.getLast_page()).intValue()) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
            // Page 1 replaces the rows, so a refresh drops earlier pages; other pages append.
            if (pageNum == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else {
            // An empty first page shows the empty view. An empty later page keeps the rows already
            // loaded and only stops further load-more.
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void askListError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 clears the stored preferences and opens the login screen; any other code
            // shows the server message.
            if (baseBean.getCode() != 401) {
                // A later page failing steps pageNum back by one and keeps the shown rows; only a
                // first-page failure swaps in the error view.
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postAdoptAnswerSuccess() {
        // The toast shows even when the local bean is not updated below.
        ToastUtils.showToast("已采纳");
        //已采纳
        if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getIs_cai()) && dataBean.getIs_cai() != 1) {
            dataBean.setIs_end(1);
            dataBean.setIs_cai(1);
            tvItemAdopt.setText("已采纳");
        }
    }

    @Override
    public void postAdoptAnswerError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                // A failed adoption covers the whole content area with the error view, not just
                // the button.
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    /**
     * 追问成功
     */
    @Override
    public void postAskSuccess() {
        // Restarts paging and re-requests the list, so askListSuccess replaces the rows when
        // pageNum is 1.
        pageNumClear();
        loadMore = true;
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    @Override
    public void postAskError(BaseBean baseBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (loadMore) {
            // pageNum is advanced before the request, and askListError steps it back if the
            // request fails.
            nextPage();
            //加载追问
            if (EmptyUtils.isNotEmpty(dataBean)) {
                mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
            }
        } else {
            // With no further pages only the load-more spinner is stopped; no request is made.
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadMore is reset before the request, so a list that was exhausted can page again after
        // a refresh.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    /**
     * 结束刷新 或加载
     */
    private void clearRefreshAndLoadMoreState() {
        // The binding's unbind sets smartRefresh to null, so a presenter callback arriving after
        // that would otherwise fail here.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }

    }
}
