/*
 * Shows a ranking list of users in a single page: initData asks the presenter for the page held in
 * the inherited pageNum, and the presenter answers through postPersonStoreRankSuccess or
 * postPersonStoreRankError. A BaseQuickAdapter holds the rows, and setDataForItemLayout fills each
 * one. A LoadSir wrapper around the content layout switches between the list, an empty view and an
 * error view. Tapping a row opens the user's profile screen with that row's uid.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RankBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.KnowledgePersonRankingView;
import com.example.farmingmasterymaster.ui.main.presenter.KnowledgePersonRankingPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

//人气排行的人
public class KnowledgePersonRankingActivity extends MvpActivity<KnowledgePersonRankingView, KnowledgePersonRankingPresenter>implements KnowledgePersonRankingView {

    @BindView(R.id.tb_knowleadge_person_title)
    TitleBar tbKnowleadgePersonTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Raw adapter type whose items are RankBean objects, so the click listener casts each item
     * back to RankBean.
     */
    private BaseQuickAdapter adapter;
    private boolean loadMore = true;
    /**
     * LoadSir wrapper registered on llContent in initView; both result callbacks call it, so
     * initView must run before any presenter result arrives.
     */
    private LoadService loadSir;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_person_ranking;
    }

    @Override
    protected int getTitleBarId() {

        return R.id.tb_knowleadge_person_title;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh and load-more are both off, so the whole ranking comes from the single
        // request made in initData.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        // The adapter must exist before initListener attaches the item click listener to it.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                RankBean item = (RankBean) adapter.getData().get(position);
                Intent intent = new Intent(KnowledgePersonRankingActivity.this, UserInfoActivity.class);
                // The uid goes to the profile screen as a String extra under the key "id".
                intent.putExtra("id",String.valueOf(item.getUid()));
                startActivity(intent);
            }
        });
    }

    private void initRecylerView() {
        adapter = new BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.main_item_knowledge_person_rank) {
            @Override
            protected void convert(BaseViewHolder helper, RankBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    private void setDataForItemLayout(BaseViewHolder helper, RankBean rankBean) {
        TextView textView = helper.getView(R.id.tv_top4_ranknum);
        ImageView imageView=helper.getView(R.id.tv_top4_rankavaral);
        // Rank badges depend on the adapter position, not on the bean: positions 0 to 2 get the
        // top1 to top3 icons with empty text, and any other position shows a number one higher
        // than itself, so position 3 shows "4".
        switch (helper.getAdapterPosition()){
            case 0:
                textView.setBackground(getResources().getDrawable(R.mipmap.icon_top1));
                textView.setText("");
                break;
            case 1:
                textView.setBackground(getResources().getDrawable(R.mipmap.icon_top2));
                textView.setText("");
                break;
            case 2:
                textView.setBackground(getResources().getDrawable(R.mipmap.icon_top3));
                textView.setText("");
                break;
            default:
                // Background and text are reset in every branch because rows are recycled; without
                // this, a row that once showed a medal would keep it.
                textView.setBackground(null);
                textView.setText(String.valueOf(helper.getAdapterPosition()+1));

                break;
        }
        if (EmptyUtils.isNotEmpty(rankBean)){
            if (EmptyUtils.isNotEmpty(rankBean.getPic())){
                Glide.with(this).load(rankBean.getPic()).into(imageView);
            }else {
                // Clearing the image when there is no picture stops a recycled row from showing
                // the previous user's avatar.
                Glide.with(this).clear(imageView);
            }

            // The cow value is written as text into the score field of the row.
            helper.setText(R.id.tv_top4_rankstore,EmptyUtils.isEmpty(Integer.valueOf(rankBean.getCow()))?"":String.valueOf(rankBean.getCow()));
            helper.setText(R.id.tv_rank_name,EmptyUtils.isEmpty(rankBean.getName())?"":rankBean.getName());
        }
    }

    @Override
    protected void initData() {
        // Requests the page number held by the base activity, passed as a String.
        mPresenter.getStoreRankList(String.valueOf(pageNum));
    }

    @Override
    protected KnowledgePersonRankingPresenter createPresenter() {
        return new KnowledgePersonRankingPresenter(this, this);
    }

    @Override
    public void postPersonStoreRankSuccess(List<RankBean> data) {
        // Any refresh or load-more animation is finished first, on success and on error alike.
        clearRefreshAndLoadMoreState();
        // Success is shown first and then replaced by the empty view when the list is null or has
        // no items; in that case the adapter keeps whatever rows it held before.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(data)&&data.size()>0){
            adapter.setNewData(data);
        }else {
            loadSir.showCallback(EmptyCallback.class);
            loadMore=false;
        }
    }

    @Override
    public void postPersonStoreRankError(BaseBean errorBean) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(errorBean)){
            // Code 401 clears the stored preferences through SpUtils and opens the login screen
            // without showing the error view. Other codes show the error view and toast the
            // message. A null errorBean changes nothing but the refresh state.
            if (errorBean.getCode()==401){
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }else {
                loadSir.showCallback(ErrorCallback.class);
                ToastUtils.showCenterToast(errorBean.getMsg());
            }
        }
    }
    private void clearRefreshAndLoadMoreState() {
        // The null check covers the case where unbind has already cleared the bound views.
        if (smartRefresh != null) {
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }

    }
}
