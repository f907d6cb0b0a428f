/*
 * Lets the user pick a city within the province whose id and name arrive in the starting intent,
 * along with an optional tag. The presenter loads region data, and postRegionSuccess keeps only
 * the entries whose pid equals the province id. Tapping a city opens the region screen with the
 * city's id and name, the province name and any tag, then closes this screen. The confirm button
 * posts a LocationRefreshEvent and closes the screen, but only when both id and name were
 * received.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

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

public class AnalysisAddressCityActivity extends MvpActivity<LocationForCityView, LocationForCityPresenter> implements LocationForCityView {

    @BindView(R.id.tb_location_of_provice_title)
    TitleBar tbLocationOfProviceTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private BaseQuickAdapter cityAdapter;
    @BindView(R.id.tv_location_city_sure)
    TextView tvLocationCitySure;
    @BindView(R.id.tv_location_city_region)
    TextView tvLocationCityRegion;
    @BindView(R.id.tv_location_for_city_tag)
    TextView tvLocationForCityTag;
    /**
     * Province id from the intent. It filters cities by pid and must parse as an integer when
     * non-empty.
     */
    private String id;
    /**
     * Province name from the intent, shown in the header and forwarded as "provice".
     */
    private String name;
    /**
     * Optional value from the intent, forwarded to the region screen only when non-empty.
     */
    private String tag;
    private String curretName;

    @Override
    protected void initView() {
        // initIntent runs first, so id, name and tag are set before the list and the buttons read
        // them.
        initIntent();
        initRecylerView();
        initListener();
    }

    private void initListener() {
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LocationBean locationBean = (LocationBean) adapter.getData().get(position);
                curretName = locationBean.getName();
                Intent intent = new Intent(AnalysisAddressCityActivity.this, AnalysisAddressRegionActivity.class);
                intent.putExtra("id", String.valueOf(locationBean.getId()));
                // The province name travels under the key "provice", spelled as the receiving side
                // must read it.
                intent.putExtra("provice", name);
                intent.putExtra("name", locationBean.getName());
                if (EmptyUtils.isNotEmpty(tag)) {
                    intent.putExtra("tag", tag);
                }
                startActivity(intent);
                // Closing here means going back from the region screen skips this list.
                finish();
            }
        });
        tvLocationCitySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without both a province id and a name, the button does nothing and the screen
                // stays open.
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(name)) {
                    // Posts event type 4 with every other argument null, then closes the screen.
                    EventBus.getDefault().post(new LocationRefreshEvent(4, null, null, null, null));
                    finish();
                }
            }
        });
    }

    private void initRecylerView() {
        cityAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_location) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocationBean locationBean) {
                setDataForItemLayout(baseViewHolder, locationBean);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder baseViewHolder, LocationBean locationBean) {
        if (EmptyUtils.isNotEmpty(locationBean)) {
            baseViewHolder.setText(R.id.tv_item_location, EmptyUtils.isEmpty(locationBean.getName()) ? "" : locationBean.getName());
        }
    }

    private void initIntent() {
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
        // The header text is left as it is when no name was received.
        if (EmptyUtils.isNotEmpty(name)) {
            tvLocationCityRegion.setText(name);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCityInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_analysis_address_city;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_provice_title;
    }

    @Override
    protected LocationForCityPresenter createPresenter() {
        return new LocationForCityPresenter(this, this);
    }

    @Override
    public void postRegionSuccess(List<LocationBean> list) {
        List<LocationBean> locationBeans = handlerLocationData(list);
        // If no city matches, the adapter keeps its current list.
        if (EmptyUtils.isNotEmpty(locationBeans) && locationBeans.size() > 0) {
            cityAdapter.setNewData(locationBeans);
        }
    }

    private List<LocationBean> handlerLocationData(List<LocationBean> list) {
        List<LocationBean> lists = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // For example, with id "12", only entries whose pid is 12 are kept. An empty id keeps
            // nothing, and a non-numeric id makes Integer.valueOf throw.
            if (EmptyUtils.isNotEmpty(id) && list.get(i).getPid() == Integer.valueOf(id)) {
                lists.add(list.get(i));
            }
        }
        return lists;
    }

    @Override
    public void postRegionsError(BaseBean bean) {

    }

}
