/*
 * Lists the counties of one chosen city and records the user's pick. initIntent reads the city id,
 * the city name and the province from the intent and shows them. initData asks the presenter for
 * location data, and postRegionSuccess keeps only the entries whose parent id matches the city id
 * before filling the list. Tapping a county stores province, city and county through SpUtils,
 * sends them through ListenerManager and closes the screen. The confirm button instead posts a
 * LocationRefreshEvent and closes.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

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
import com.example.farmingmasterymaster.helper.ListenerManager;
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
 * @Description:位置解析选择区县
 */
public class AnalysisAddressRegionActivity extends MvpActivity<LocationForCountyView, LocationForCountyPresenter> implements LocationForCountyView {
    @BindView(R.id.tb_location_of_county_title)
    TitleBar tbLocationOfCountyTitle;
    @BindView(R.id.tv_location_for_county_tag)
    TextView tvLocationForCountyTag;
    @BindView(R.id.tv_location_county_region)
    TextView tvLocationCountyRegion;
    @BindView(R.id.tv_location_county_sure)
    TextView tvLocationCountySure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Adapter over LocationBean rows. Only postRegionSuccess replaces its data, and the click
     * handler in initListener casts each row back to LocationBean.
     */
    private BaseQuickAdapter countyAdapter;
    /**
     * Parent id of the wanted counties, kept as a string. handlerLocationData parses it with
     * Integer.valueOf, which throws NumberFormatException when it is non-empty but not a number.
     */
    private String id;
    private String name;
    private String provice;
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_address_region;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_county_title;
    }

    @Override
    protected void initView() {
        // initRecylerView must run before initListener, because initListener attaches the item
        // click listener only when countyAdapter already exists.
        initIntent();
        initRecylerView();
        initListener();
    }

    private void initIntent() {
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
        // Shows the province followed by the city name, with a missing part shown as empty. For
        // example, provice "A" with no name gives "A". With both missing, the label keeps its
        // layout text.
        if (EmptyUtils.isNotEmpty(name) || EmptyUtils.isNotEmpty(provice)) {
            tvLocationCountyRegion.setText((provice == null ? "" : provice) + (name == null ? "" : name));
        }
    }

    private void initListener() {
        if (countyAdapter != null) {
            countyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position indexes the adapter's current data, which holds only the filtered
                    // county rows.
                    LocationBean item = (LocationBean) adapter.getData().get(position);
                    //1、保存sp
                    SpUtils.saveProvice(provice);
                    SpUtils.saveCity(name);
                    SpUtils.saveRegion(item.getName());
                    //2、发送广播
                    ListenerManager.getInstance().sendBroadCast(provice, name, item.getName());
                    finish();
                }
            });
        }
        tvLocationCountySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing unless both the city id and the name arrived in the intent. The
                // event carries code 4 and no location values.
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(name)) {
                    EventBus.getDefault().post(new LocationRefreshEvent(4, null, null, null, null));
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

    private void setDataForItemLayout(BaseViewHolder helper, LocationBean item) {
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_item_location, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
    }

    @Override
    protected void initData() {
        // The activity passes itself as the view in createPresenter. postRegionSuccess and
        // postRegionsError are its LocationForCountyView callbacks.
        mPresenter.getCountyInfo();
    }

    @Override
    protected LocationForCountyPresenter createPresenter() {
        return new LocationForCountyPresenter(this, this);
    }

    @Override
    public void postRegionSuccess(List<LocationBean> locationBeans) {
        //找到对应的区县id
        List<LocationBean> countyBeans = handlerLocationData(locationBeans);
        // An empty filtered result leaves whatever the adapter already shows rather than clearing
        // it.
        if (EmptyUtils.isNotEmpty(countyBeans) && countyBeans.size() > 0) {
            countyAdapter.setNewData(countyBeans);
        }
    }

    /**
     * Filters the full list by parent id. With id "12", only entries whose getPid() is 12 are
     * kept, in their original order. An empty id yields an empty list.
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> locationBeans) {
        List<LocationBean> regionBeans = new ArrayList<>();
        for (int i = 0; i < locationBeans.size(); i++) {
            if (EmptyUtils.isNotEmpty(id) && locationBeans.get(i).getPid() == Integer.valueOf(id)) {
                regionBeans.add(locationBeans.get(i));
            }
        }
        return regionBeans;
    }

    /**
     * A failed load changes nothing on screen.
     */
    @Override
    public void postRegionsError(BaseBean baseBean) {

    }
}
