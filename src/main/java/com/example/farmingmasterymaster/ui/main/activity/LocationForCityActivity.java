/*
 * Second step of a location picker. It receives a province id and name, plus an optional tag, in
 * the intent, loads the city list from the presenter, keeps only the cities whose pid matches that
 * id, and lists them. Choosing a city starts the county screen with the city's id and name, the
 * province name and the tag. The confirm button posts a LocationRefreshEvent with type 4 and
 * closes the screen. Any LocationRefreshEvent delivered to refrshLocation also closes it.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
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
import com.example.farmingmasterymaster.ui.main.iview.LocationForCityView;
import com.example.farmingmasterymaster.ui.main.presenter.LocationForCityPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择城市
 */
public class LocationForCityActivity extends MvpActivity<LocationForCityView, LocationForCityPresenter> implements LocationForCityView {
    @BindView(R.id.tb_location_of_provice_title)
    TitleBar tbLocationOfProviceTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_location_for_city_tag)
    TextView tvLocationForCityTag;
    @BindView(R.id.tv_location_city_region)
    TextView tvLocationCityRegion;
    @BindView(R.id.tv_location_city_sure)
    TextView tvLocationCitySure;
    private BaseQuickAdapter cityAdapter;
    /**
     * Province id from the intent, used as the parent-id filter for cities.
     */
    private String id;
    private String name;
    private String curretName;
    /**
     * Optional marker passed on unchanged to the county screen.
     */
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_for_city;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_provice_title;
    }

    @Override
    protected void initView() {
        // Each extra is read only if it is present, so a missing one leaves its field null.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
            }

            if (getIntent().hasExtra("name")) {
                name = getIntent().getStringExtra("name");
            }
            if (getIntent().hasExtra("tag")) {
                tag = getIntent().getStringExtra("tag");
            }
        }

        // The region label keeps its layout text when no name was passed.
        if (EmptyUtils.isNotEmpty(name)) {
            tvLocationCityRegion.setText(name);
        }


        initRecylerView();
        initListener();
    }

    private void initListener() {
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LocationBean item = (LocationBean) adapter.getData().get(position);
                curretName = item.getName();
                Intent intent = new Intent(LocationForCityActivity.this, LocationForCountyActivity.class);
                intent.putExtra("id", String.valueOf(item.getId()));
                // The province name travels under "provice" and the city's own name under "name",
                // which are the keys the county screen reads.
                intent.putExtra("provice", name);
                intent.putExtra("name", item.getName());
                // The tag is forwarded only when it is non-empty; the county screen uses it to
                // choose event type 6 over 3.
                if (EmptyUtils.isNotEmpty(tag)) {
                    intent.putExtra("tag", tag);
                }
                startActivity(intent);

            }
        });
        //确定旧地址
        tvLocationCitySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs both id and name from the intent, otherwise the tap does
                // nothing; the posted event carries type 4 with all other fields null.
                if (EmptyUtils.isNotEmpty(id)&&EmptyUtils.isNotEmpty(name)){
                    EventBus.getDefault().post(new LocationRefreshEvent(4,null,null,null,null));
                    finish();
                }
            }
        });
    }

    private void initRecylerView() {
        cityAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_location) {
            @Override
            protected void convert(BaseViewHolder helper, LocationBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, LocationBean locationBean) {
        if (EmptyUtils.isNotEmpty(locationBean)) {
            helper.setText(R.id.tv_item_location, EmptyUtils.isEmpty(locationBean.getName()) ? "" : locationBean.getName());
        }
    }

    @Override
    protected void initData() {
        // Fetches the full city list; narrowing it to the chosen province happens in
        // handlerLocationData.
        mPresenter.getCityInfo();
    }

    @Override
    protected LocationForCityPresenter createPresenter() {
        return new LocationForCityPresenter(this, this);
    }


    @Override
    public void postRegionSuccess(List<LocationBean> data) {
        List<LocationBean> locationBeans = handlerLocationData(data);
        // An empty filtered list leaves the adapter unchanged, so the list stays as it was.
        if (EmptyUtils.isNotEmpty(locationBeans) && locationBeans.size() > 0) {
            cityAdapter.setNewData(locationBeans);
        }
    }


    /**
     * Keeps the entries whose pid equals the numeric id, so with id "5" only cities with pid 5
     * survive. An empty id yields an empty list, and a non-numeric id makes Integer.valueOf throw
     * NumberFormatException.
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

    /**
     * Runs on the main thread when this activity is registered on the default EventBus; any
     * non-null event finishes it, including the ones posted by the county step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(LocationRefreshEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            finish();
        }
    }

}
