/*
 * Shows a paged list of the user's fans, with pull-to-refresh and load-more, and opens a fan's
 * profile on tap. Each request goes through MyFansPresenter with the inherited pageNum. The
 * presenter answers through postMyFansListSuccess or postMyFansListError, which stop the refresh
 * spinners, use the server's current and last page to decide whether more can load, and either
 * replace or append rows. The loadMore flag, set by responses and reset by refresh, gates
 * onLoadMore. A 401 from a list or delete call clears stored data and opens login.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyFanBean;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyFansView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.MyFansPresenter;
import com.example.farmingmasterymaster.ui.mycenternew.activity.UserInfoActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyFansActivity extends MvpActivity<MyFansView,MyFansPresenter> implements MyFansView, OnRefreshLoadMoreListener {
    @BindView(R.id.tb_my_fans_title)
    TitleBar tbMyFansTitle;
    //列表数据
    private BaseQuickAdapter<MyFanBean.DataBean,BaseViewHolder> adapter;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoadService loadSir;
    /**
     * Whether another page may be requested; cleared when the server reports the last page or
     * returns no rows, and set again by onRefresh.
     */
    private boolean loadMore=true;
    @Override
    protected MyFansPresenter createPresenter() {
        return new MyFansPresenter(this,this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When no more pages exist, the spinner is stopped without a request; no response will
        // come in that case to stop it otherwise.
        if (loadMore) {
            // The page is advanced before the request so the response handler sees the new pageNum
            // and appends instead of replacing.
            nextPage();
            mPresenter.getFansList(String.valueOf(pageNum));
        }else {
            clearRefreshAndLoadMoreState();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh re-enables load-more and returns to the first page, so its response takes the
        // replace branch in postMyFansListSuccess.
        loadMore=true;
        pageNumClear();
        mPresenter.getFansList(String.valueOf(pageNum));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_my_fans_title;
    }

    @Override
    protected void initView() {
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        smartRefresh.setOnRefreshLoadMoreListener(this);
        initRecylerView();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyFanBean.DataBean item = (MyFanBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(MyFansActivity.this, UserInfoActivity.class);
                // UserInfoActivity receives the fan's id as a String under the key "id".
                intent.putExtra("id",String.valueOf(item.getId()));
                startActivity(intent);
            }
        });

    }

    //组装适配器
    private void initRecylerView() {
        adapter = new BaseQuickAdapter<MyFanBean.DataBean, BaseViewHolder>(R.layout.center_item_my_fans) {

            @Override
            protected void convert(BaseViewHolder helper, MyFanBean.DataBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this,R.color.bg_ebebeb)));
        recyclerView.setAdapter(adapter);
    }
    //给item布局设置数据
    private void setDataForItemLayout(BaseViewHolder helper, MyFanBean.DataBean item) {
        //用户头像
        CircleImageView circleImageView = helper.getView(R.id.tv_center_item_my_fans_avaral);
        if (EmptyUtils.isNotEmpty(item)){
            if (EmptyUtils.isNotEmpty(item.getPic())){
                // Clearing Glide's request when there is no picture stops a recycled row from
                // showing the previous fan's avatar, or a late load landing on it.
                Glide.with(this).load(item.getPic()).into(circleImageView);
            } else {
                Glide.with(this).clear(circleImageView);
            }

            helper.setText(R.id.tv_center_item_fans_name, EmptyUtils.isEmpty(item.getName())?"":item.getName());



        }
    }

    @Override
    protected void initData() {
        mPresenter.getFansList(String.valueOf(pageNum));
    }

    @Override
    public void postMyFansListSuccess(MyFanBean bean) {
        // Stops both spinners first, since a response can answer either a refresh or a load-more.
        clearRefreshAndLoadMoreState();
        loadSir.showSuccess();
        //加载更多判断
        if (EmptyUtils.isNotEmpty(bean)){
            // Compares current_page to last_page only when both are present: current 3 of last 3
            // sets loadMore false, 2 of 5 sets it true, and a current above last leaves it as it
            // was.
            if (EmptyUtils.isNotEmpty(bean.getCurrent_page())&&EmptyUtils.isNotEmpty(bean.getLast_page())){
                if (Integer.valueOf(bean.getCurrent_page()).intValue()==Integer.valueOf(bean.getLast_page()).intValue()){
                    loadMore=false;//最后一页的情况
                }else if (Integer.valueOf(bean.getCurrent_page())<Integer.valueOf(bean.getLast_page())){
                    loadMore=true;
                }
            }
        }
        // Rows from page 1 replace the list and later pages append. An empty or missing page stops
        // load-more and, only on page 1, shows the empty layout, so an empty later page keeps the
        // rows already shown.
        if (EmptyUtils.isNotEmpty(bean)&&EmptyUtils.isNotEmpty(bean.getData())&&bean.getData().size()>0){
            if (pageNum==1){
                adapter.setNewData(bean.getData());
            }else {
                adapter.addData(bean.getData());
            }
        }else {
            if (pageNum==1){
                loadSir.showCallback(EmptyCallback.class);
            }
            loadMore=false;
        }
    }
    /**
     * 清空刷新和加载更多
     */
    private void clearRefreshAndLoadMoreState() {
        // Guarded because unbind sets smartRefresh to null, so a call after bindings are cleared
        // does nothing instead of throwing.
        if (smartRefresh!=null){
            smartRefresh.finishLoadMore();
            smartRefresh.finishRefresh();
        }
    }
    @Override
    public void postMyFansListError(BaseBean error) {
        clearRefreshAndLoadMoreState();
        if (EmptyUtils.isNotEmpty(error)){
            // Code 401 clears stored data and opens login. Other codes show the server message and,
            // on the first page, the error layout; a failed later page keeps the loaded rows and
            // steps pageNum back. A null error changes nothing.
            if (error.getCode()!=401){
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    loadSir.showCallback(ErrorCallback.class);
                }
                ToastUtils.showCenterToast(error.getMsg());

            }else {
                //清除数据
                SpUtils.clear();
                //跳转到登录界面
                startActivity(LoginActivity.class);
            }


        }

    }

    @Override
    public void postDelFansResultSuccess(int position) {
        if (adapter!=null){
            // Drops the row at the given adapter position; later rows shift up one place.
            adapter.remove(position);
        }
    }

    @Override
    public void postDelFansResultError(BaseBean error) {
        if (EmptyUtils.isNotEmpty(error)){
            // Same 401 handling as the list error, but a failed delete changes neither the page
            // nor the state layout.
            if (error.getCode()!=401){
                ToastUtils.showCenterToast(error.getMsg());

            }else {
                //清除数据
                SpUtils.clear();
                //跳转到登录界面
                startActivity(LoginActivity.class);
            }


        }
    }
}
