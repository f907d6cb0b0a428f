/*
 * Shows one answer, passed in the launching Intent as a serialized bean, with its author, role,
 * time, text, images and an adopt label, plus a list of follow-up replies fetched through the
 * presenter. initView reads the Intent extras, builds both adapters and their listeners, then
 * fills the header from dataBean, and initData requests the reply list only when a bean was
 * supplied. Pull-to-refresh, the LoadSir retry and a successful follow-up post all reset the
 * inherited page counter and request the list again. askListSuccess replaces or appends rows
 * depending on pageNum. Any error carrying code 401 clears stored preferences and opens the login
 * screen.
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

import androidx.annotation.NonNull;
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
 * des: 列表问答其他角色看到的详情
 */
public class AskAnswerDetailForOtherActivity extends MvpActivity<AskAnswerDetailForRewardView, AskAnswerDetailForRewardPresenter>
        implements AskAnswerDetailForRewardView, OnRefreshLoadMoreListener {


    /**
     * Each annotated view below is looked up by id in activity_ask_answer_detail_for_other by
     * AskAnswerDetailForOtherActivity_ViewBinding, and is set back to null by its unbind.
     */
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
    @BindView(R.id.tv_item_adopt)
    TextView tvItemAdopt;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.et_ask_detail_comment)
    ClearEditText etAskDetailComment;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    //二级回复列表
    private BaseQuickAdapter adapter;
    //图片适配器
    private BaseQuickAdapter imageAdapter;
    //加载loadSir
    private LoadService loadSir;
    //传递过来的bean
    private AskAndAnswerDetailSubBean.DataBean dataBean;
    //传递过来的id
    private String id;
    /**
     * Set true before each first-page request and while current_page is below last_page; set false
     * when current_page equals last_page or a page comes back with no rows.
     */
    private boolean loadMore = true;

    @Override
    protected AskAnswerDetailForRewardPresenter createPresenter() {
        // This activity is passed for both constructor arguments; because it implements
        // AskAnswerDetailForRewardView, presenter results come back to the callbacks further down.
        return new AskAnswerDetailForRewardPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_answer_detail_for_other;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_ask_answer_detail_title;
    }

    @Override
    protected void initView() {
        // Registering here routes the pull-down gesture to onRefresh and the pull-up gesture to
        // onLoadMore.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // LoadSir wraps only llContent, so the empty and error pages cover the content area. The
        // returned service is kept for the showSuccess and showCallback calls in the result
        // handlers.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Restores the content and reloads the first page of replies.
                loadSir.showSuccess();
                // Without a passed bean there is no answer id to query, so a retry then only
                // restores the content view.
                if (EmptyUtils.isNotEmpty(dataBean)) {
                    loadMore = true;
                    pageNumClear();
                    mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
                }
            }
        });
        // Both extras are optional. If "data" is absent, dataBean stays null and every action
        // guarded by a dataBean check does nothing.
        if (getIntent() != null) {
            if (getIntent().hasExtra("data")) {
                dataBean = (AskAndAnswerDetailSubBean.DataBean) getIntent().getSerializableExtra("data");
            }
            if (getIntent().hasExtra("id")) {
                // This id is sent with adoptAnswer next to the answer's own id; the reply list is
                // queried by dataBean's id instead.
                id = getIntent().getStringExtra("id");
            }
        }
        // The adapters must exist before initListener attaches the image click listener and before
        // setDataForLayout fills imageAdapter; reversing this order would dereference a null
        // adapter.
        initRecylerView();
        initListener();
        setDataForLayout();
    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down starts again from the first page, so askListSuccess replaces the rows rather
        // than appending when pageNum is 1.
        loadMore = true;
        pageNumClear();
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 清除刷新状态
     */
    private void clearRefreshAndLoadMoreState() {
        // smartRefresh is nulled by the binding's unbind, so a result arriving after that skips
        // this block instead of throwing. Both finish calls are made because the handler does not
        // know which gesture started the request.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }


    /**
     * 一级部分刷新
     */
    private void setDataForLayout() {
        if (EmptyUtils.isNotEmpty(dataBean)) {
            //头像
            if (EmptyUtils.isNotEmpty(dataBean.getPic())) {
                Glide.with(this).load(dataBean.getPic()).into(ivUserAvaral);
            }
            //名称
            tvUserName.setText(EmptyUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
            //角色
            if (EmptyUtils.isNotEmpty(dataBean.getType())) {
                // Types 1 and 3 hide the role label and 2 shows it as "执业医师". Any other value
                // leaves the label's visibility and text as they already were.
                switch (dataBean.getType()) {
                    case 1:
                        tvUserPosition.setVisibility(View.GONE);
                        tvUserPosition.setText("");
                        break;
                    //执业医师
                    case 2:
                        tvUserPosition.setVisibility(View.VISIBLE);
                        tvUserPosition.setText("执业医师");
                        break;
                    //公司
                    case 3:
                        tvUserPosition.setVisibility(View.GONE);
                        tvUserPosition.setText("公司");
                        break;
                }
            } else {
                tvUserPosition.setVisibility(View.GONE);
            }
            //时间
            tvTime.setText(EmptyUtils.isEmpty(dataBean.getAddtime()) ? "" : dataBean.getAddtime());
            //内容
            String content = "<font color=\" #5F9BFF\">回答内容:</font>" + dataBean.getTitle();
            String content2 = dataBean.getTitle();
            // Html.fromHtml turns the font tag into a blue "answer content" prefix that is shown
            // in front of the title.
            tvAskTitle.setText(Html.fromHtml(content));
            //图片
            if (EmptyUtils.isNotEmpty(dataBean.getPics()) && dataBean.getPics().size() > 0) {
                // The image grid is filled only for a non-empty list; setNewData replaces whatever
                // the adapter held before.
                imageAdapter.setNewData(dataBean.getPics());
            }
            //是否可以采纳操作：0不可、1可以
            if (EmptyUtils.isNotEmpty(dataBean.getX()) && dataBean.getX() == 1) {
                //是否我的问题：0否、1是
                if (EmptyUtils.isNotEmpty(dataBean.getIs_my())) {
                    // The label shows only when X is 1, is_my is 1 and is_end is present. Example:
                    // is_end 0 with is_cai 0 or missing shows "采纳", while is_end 1 or is_cai 1
                    // shows "已采纳". Every other path hides it.
                    if (dataBean.getIs_my() == 1) {
                        //为0问题开启中 为1问题已结束

                        if (EmptyUtils.isNotEmpty(dataBean.getIs_end())) {
                            if (dataBean.getIs_end() == 1) {
                                tvItemAdopt.setVisibility(View.VISIBLE);
                                tvItemAdopt.setText("已采纳");
                            } else {

                                if (EmptyUtils.isNotEmpty(dataBean.getIs_cai())) {
                                    tvItemAdopt.setVisibility(View.VISIBLE);
                                    if (dataBean.getIs_cai() == 1) {
                                        tvItemAdopt.setText("已采纳");
                                    } else {
                                        //没采纳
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
                        tvItemAdopt.setVisibility(View.GONE);
                    }
                } else {
                    tvItemAdopt.setVisibility(View.GONE);
                }
            } else {
                tvItemAdopt.setVisibility(View.GONE);
            }
        }

    }

    private void initRecylerView() {
        //原图
        imageAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.main_item_ask_answer_iamge) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String s) {
                // With an empty URL nothing is loaded into the tile.
                ImageView imageView = holder.getView(R.id.iv_main_item_ask_answer);
                if (EmptyUtils.isNotEmpty(s)) {
                    Glide.with(getContext()).load(s).into(imageView);
                }
            }
        };

        // Three columns, so for example five images fill two rows: three tiles, then two.
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 3));
        rlvIamges.setAdapter(imageAdapter);

        //其他二级回复
        adapter = new BaseQuickAdapter<AskQuestionAgainBean.DataBean, BaseViewHolder>(R.layout.main_item_ask_answer_sub) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AskQuestionAgainBean.DataBean reply) {
                // This local ivUserAvaral shadows the header field; it is the avatar view inside
                // each reply row.
                CircleImageView ivUserAvaral = holder.getView(R.id.iv_user_avaral);
                if (EmptyUtils.isNotEmpty(reply)) {
                    if (EmptyUtils.isNotEmpty(reply.getPic())) {
                        Glide.with(getContext()).load(reply.getPic()).into(ivUserAvaral);
                    } else {
                        // Clearing the view when a picture is missing stops a recycled row from
                        // keeping the previous reply's avatar.
                        Glide.with(getContext()).clear(ivUserAvaral);
                    }
                    // Missing name, time or title fields are shown as empty text.
                    holder.setText(R.id.tv_user_name, EmptyUtils.isEmpty(reply.getName()) ? "" : reply.getName());
                    holder.setText(R.id.tv_time, EmptyUtils.isEmpty(reply.getAddtime()) ? "" : reply.getAddtime());
                    holder.setText(R.id.tv_ask_title, EmptyUtils.isEmpty(reply.getTitle()) ? "" : reply.getTitle());
                }

            }
        };

        // Replies are laid out as a single vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }


    /**
     * 点击监听
     */
    private void initListener() {
        // Tapping the comment box opens AskAgainDialog rather than accepting inline typing; the
        // answer's id becomes the target of the follow-up question.
        etAskDetailComment.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getId())) {
                    showAskAgainDialog(String.valueOf(dataBean.getId()));
                }
            }
        });

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The whole image list is handed to the preview, whichever tile was tapped.
                List lists = adapter.getData();
                ImagePreviewActivity.start(AskAnswerDetailForOtherActivity.this, lists);
            }
        });

        ivUserAvaral.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // There is no author to open without the bean.
                if (EmptyUtils.isEmpty(dataBean)) {
                    return;
                }
                Intent intent = new Intent(AskAnswerDetailForOtherActivity.this, UserInfoActivity.class);
                // The author's uid, not the answer id, is what UserInfoActivity receives.
                intent.putExtra("id", String.valueOf(dataBean.getUid()));
                startActivity(intent);
            }
        });

        tvItemAdopt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // If is_cai is missing, the tap does nothing; if it is 1, only a toast appears.
                // Otherwise adoptAnswer is sent with the Intent's id and the answer's id.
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
     * 展示提问框
     */
    private void showAskAgainDialog(String id) {
        // The parameter id shadows the field and holds the answer id. On success, postAskSuccess
        // reloads the replies.
        new AskAgainDialog.Builder(this)
                .setOnAskAgainClickListener(new AskAgainDialog.OnAskAgainClickListener() {
                    @Override
                    public void onAskClick(String content, Dialog dialog) {
                        // The dialog is closed before the request goes out, so a failure is
                        // reported by postAskError rather than inside the dialog.
                        dialog.dismiss();
                        mPresenter.askQuestionAgain(id, content);
                    }
                })
                .show();
    }


    @Override
    public void askListSuccess(AskQuestionAgainBean bean) {

        // The spinners are stopped and the content restored before rows are applied, so a retry or
        // refresh never leaves the empty or error page showing over new data.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCurrent_page()) && EmptyUtils.isNotEmpty(bean.getLast_page())) {
            // Example: current_page 2 with last_page 3 sets loadMore true, while 3 of 3 sets it
            // false. A current_page greater than last_page leaves loadMore unchanged.
            if (Integer.valueOf(bean.getCurrent_page()).equals(Integer.valueOf(bean.getLast_page()))) {
                loadMore = false;
            } else if (Integer.valueOf(bean.getCurrent_page()) < Integer.valueOf(bean.getLast_page())) {
                loadMore = true;
            }
        }

        if (EmptyUtils.isNotEmpty(bean)
                && EmptyUtils.isNotEmpty(bean.getData())
                && bean.getData().size() > 0) {
            // On page 1 the list is replaced and on later pages rows are appended. An empty first
            // page shows EmptyCallback; an empty later page only clears loadMore.
            if (pageNum == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
        } else {
            if (pageNum == 1) {
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore = false;
        }
    }

    @Override
    public void askListError(BaseBean baseBean) {
        // Code 401 clears saved preferences and opens login. Any other code shows ErrorCallback,
        // whose retry runs onReload above, plus a centered message. A null baseBean only stops the
        // spinners.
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
    public void postAdoptAnswerSuccess() {
        ToastUtils.showToast("已采纳");
        // Local state changes only when is_cai was present and not already 1. It then marks the
        // answer as both ended and adopted, so a later tap hits the "已采纳" toast.
        if (EmptyUtils.isNotEmpty(dataBean) && EmptyUtils.isNotEmpty(dataBean.getIs_cai()) && dataBean.getIs_cai() != 1) {
            dataBean.setIs_end(1);
            dataBean.setIs_cai(1);
            tvItemAdopt.setText("已采纳");
        }

    }

    @Override
    public void postAdoptAnswerError(BaseBean baseBean) {
        // A failed adopt is handled like a failed list load, so it also covers the content with
        // ErrorCallback.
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
    public void postAskSuccess() {
        // After a new follow-up is posted, the list is fetched again from the reset page so the
        // new reply appears in the replaced rows.
        pageNumClear();
        loadMore = true;
        if (EmptyUtils.isNotEmpty(dataBean)) {
            mPresenter.askQuestionAgainList(String.valueOf(dataBean.getId()), String.valueOf(pageNum));
        }
    }

    @Override
    public void postAskError(BaseBean baseBean) {
        // A failed follow-up post is handled the same way as a failed list load: error page and
        // message, or login on 401.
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
}
