/*
 * Last step of the location picker. It receives a city id and name, the province name and an
 * optional tag, loads the county list from the presenter, and keeps the entries whose pid equals
 * the city id. Choosing a county saves province, city and county through SpUtils, posts a
 * LocationRefreshEvent carrying those names, and closes. When that event reaches the city screen's
 * refrshLocation, it finishes that screen too. The confirm button instead posts a type 4 event
 * with no names.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.LocationBean;
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.main.iview.LocationForCountyView;
import com.example.farmingmasterymaster.ui.main.presenter.LocationForCountyPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择县级市
 */
public class LocationForCountyActivity extends MvpActivity<LocationForCountyView, LocationForCountyPresenter> implements LocationForCountyView {
    @BindView(R.id.tb_location_of_county_title)
    TitleBar tbLocationOfCountyTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_location_for_county_tag)
    TextView tvLocationForCountyTag;
    @BindView(R.id.tv_location_county_region)
    TextView tvLocationCountyRegion;
    @BindView(R.id.tv_location_county_sure)
    TextView tvLocationCountySure;
    private BaseQuickAdapter countyAdapter;
    /**
     * City id from the intent, used as the parent-id filter for counties.
     */
    private String id;
    private String name;
    private String provice;
    /**
     * When non-empty, a county selection posts event type 6 instead of 3.
     */
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_for_county;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_county_title;
    }

    @Override
    protected void initView() {

        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
            }

            if (getIntent().hasExtra("name")) {
                name = getIntent().getStringExtra("name");
            }
            if (getIntent().hasExtra("provice")) {
                provice = getIntent().getStringExtra("provice");
            }
            if (getIntent().hasExtra("tag")) {
                tag = getIntent().getStringExtra("tag");
            }
        }
        // The label shows the province and city joined with no separator, so provice "A" and name
        // "B" give "AB"; it is set when either one is non-empty.
        if (EmptyUtils.isNotEmpty(name) || EmptyUtils.isNotEmpty(provice)) {
            tvLocationCountyRegion.setText(provice + name);
        }

        // initRecylerView runs first because initListener attaches the click listener only when
        // countyAdapter already exists.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if (countyAdapter != null) {
            countyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    LocationBean item = (LocationBean) adapter.getData().get(position);
                    // 保存省份
                    SpUtils.saveProvice(provice);
                    //保存城市
                    SpUtils.saveCity(name);
                    // 保存区域
                    SpUtils.saveRegion(item.getName());
                    // Type 6 is used when a tag came through the picker, 3 otherwise; both carry
                    // the county name as the first and last arguments, with the province and city
                    // between them.
                    if (EmptyUtils.isNotEmpty(tag)) {
                        EventBus.getDefault().post(new LocationRefreshEvent(6, item.getName(),
                                provice, name, item.getName()));
                    } else {
                        EventBus.getDefault().post(new LocationRefreshEvent(3, item.getName(),
                                provice, name, item.getName()));

                    }
                    // The screen finishes after posting, whichever event type was sent.
                    finish();
                }
            });
        }

        //确定旧地址

        tvLocationCountySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs both the city id and name; the event carries type 4 and no
                // names.
                if (EmptyUtils.isNotEmpty(id)&&EmptyUtils.isNotEmpty(name)){
                    EventBus.getDefault().post(new LocationRefreshEvent(4,null,null,null,null));
                    finish();
                }
            }
        });
    }

    private void initRecylerView() {
        countyAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_location) {
            @Override
            protected void convert(BaseViewHolder helper, LocationBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(countyAdapter);
    }

    @Override
    protected void initData() {
        // Fetches all counties; handlerLocationData narrows them to the chosen city.
        mPresenter.getCountyInfo();
    }

    private void setDataForItemLayout(BaseViewHolder helper, LocationBean locationBean) {
        if (EmptyUtils.isNotEmpty(locationBean)) {
            helper.setText(R.id.tv_item_location, EmptyUtils.isEmpty(locationBean.getName()) ? "" : locationBean.getName());
        }
    }

    @Override
    protected LocationForCountyPresenter createPresenter() {
        return new LocationForCountyPresenter(this, this);
    }

    @Override
    public void postRegionSuccess(List<LocationBean> data) {
        List<LocationBean> locationBeans = handlerLocationData(data);
        // An empty filtered list leaves the adapter as it was.
        if (EmptyUtils.isNotEmpty(locationBeans) && locationBeans.size() > 0) {
            countyAdapter.setNewData(locationBeans);
        }
    }

    /**
     * Same filter as the city step: with id "12" only counties with pid 12 are kept. An empty id
     * gives an empty list, and a non-numeric id throws NumberFormatException.
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> data) {
        List<LocationBean> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (EmptyUtils.isNotEmpty(id)) {
                if (data.get(i).getPid() == Integer.valueOf(id)) {
                    temp.add(data.get(i));
                }
            }
        }
        return temp;

    }


    @Override
    public void postRegionsError(BaseBean errorBean) {

    }
}
