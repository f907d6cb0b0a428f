/*
 * Lets the user pick a province from region data supplied by the presenter. initData requests the
 * regions, and postRegionSuccess keeps only entries with grade 1 and shows them. Tapping a
 * province opens the city screen with the province's id and name and closes this one. Only the
 * list's load-more is turned off; there is no paging.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.LocationForProvinceView;
import com.example.farmingmasterymaster.ui.main.presenter.LocationForProvincePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AnalysisAddressActivity extends MvpActivity<LocationForProvinceView, LocationForProvincePresenter> implements LocationForProvinceView {

    @BindView(R.id.tb_location_of_provice_title)
    TitleBar tbLocationOfProviceTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter proviceAdapter;

    @Override
    protected void initView() {
        // The region list comes in one response, so load-more is turned off.
        smartRefresh.setEnableLoadMore(false);
        initRecylerView();
        initListener();
    }

    private void initListener() {
        // The adapter is created in initRecylerView, which initView calls first; the check only
        // skips wiring if it is missing.
        if(proviceAdapter != null){
            proviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    LocationBean locationBean = (LocationBean) adapter.getData().get(position);
                    Intent intent = new Intent(AnalysisAddressActivity.this,AnalysisAddressCityActivity.class);
                    intent.putExtra("id",String.valueOf(locationBean.getId()));
                    intent.putExtra("name",locationBean.getName());
                    startActivity(intent);
                    // Closing this screen means going back from the city screen does not return to
                    // the province list.
                    finish();
                }
            });
        }
    }

    private void initRecylerView() {
        proviceAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_location) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocationBean locationBean) {
                setDataForItemLayout(baseViewHolder,locationBean);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(proviceAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder baseViewHolder, LocationBean locationBean) {
        if(EmptyUtils.isNotEmpty(locationBean)){
            baseViewHolder.setText(R.id.tv_item_location, EmptyUtils.isEmpty(locationBean.getName()) ? "" : locationBean.getName());
        }
    }

    @Override
    protected void initData() {
        // The list fills only when the presenter calls postRegionSuccess.
        mPresenter.getProviceInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_address;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_provice_title;
    }

    @Override
    protected LocationForProvincePresenter createPresenter() {
        return new LocationForProvincePresenter(this,this);
    }

    @Override
    public void postRegionSuccess(List<LocationBean> list) {
        // An empty or missing response, or one with no grade 1 entries, leaves the adapter's
        // current list unchanged.
        if(EmptyUtils.isNotEmpty(list) && list.size() >0){
            List<LocationBean> locationBeans = handlerLocationData(list);
            if(EmptyUtils.isNotEmpty(locationBeans) && locationBeans.size() > 0){
                proviceAdapter.setNewData(locationBeans);
            }
        }
    }
    /**
     * Returns a new list holding the grade 1 entries in their original order. For example, entries
     * with grades 1, 2, 1 keep the first and third.
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> list) {
        List<LocationBean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getGrade() == 1){
                lists.add(list.get(i));
            }
        }
        return lists;
    }
    @Override
    public void postRegionsError(BaseBean bean) {

    }

}
