/*
 * Shows a list of provinces and opens the city screen for the tapped one. initView reads an
 * optional "tag" extra, builds the adapter and then attaches the click listener, which needs the
 * adapter to exist already. initData asks the presenter for regions, and the list is filled only
 * through postRegionSuccess, which keeps grade-1 entries. The tag is passed on to each city
 * screen, and a LocationRefreshEvent closes this screen.
 */
package com.example.farmingmasterymaster.ui.main.activity;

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
import com.example.farmingmasterymaster.event.LocationRefreshEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.LocationForProvinceView;
import com.example.farmingmasterymaster.ui.main.presenter.LocationForProvincePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationForProvinceActivity extends MvpActivity<LocationForProvinceView, LocationForProvincePresenter>
        implements LocationForProvinceView {
    @BindView(R.id.tb_location_of_provice_title)
    TitleBar tbLocationOfProviceTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Optional value copied from the launching intent and forwarded to every city screen; it stays
     * null when the intent carries no such extra.
     */
    private String tag;
    private BaseQuickAdapter proviceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_for_province;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            tag = getIntent().getStringExtra("tag");
        }
        // Order matters: initListener skips wiring the click handler when the adapter is still
        // null.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        if (proviceAdapter != null) {
            proviceAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The row's position indexes straight into the adapter's current data, so it
                    // refers to whatever list postRegionSuccess last set.
                    LocationBean dataBean = (LocationBean) adapter.getData().get(position);
                    Intent intent = new Intent(LocationForProvinceActivity.this, LocationForCityActivity.class);
                    // The id is sent as a string, so the city screen receives, for example, "12"
                    // rather than an int extra.
                    intent.putExtra("id", String.valueOf(dataBean.getId()));
                    intent.putExtra("name", dataBean.getName());
                    // An empty or missing tag is not forwarded, which leaves the extra absent on
                    // the next screen.
                    if (EmptyUtils.isNotEmpty(tag)) {
                        intent.putExtra("tag", tag);
                    }
                    startActivity(intent);
                }
            });
        }
    }

    private void initRecylerView() {
        proviceAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.main_item_location) {
            @Override
            protected void convert(BaseViewHolder helper, LocationBean item) {
                setDataForItemLayout(helper, item);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(proviceAdapter);
    }

    private void setDataForItemLayout(BaseViewHolder helper, LocationBean item) {
        // A null item leaves the row's text as it was, and a null or empty name shows as blank.
        if (EmptyUtils.isNotEmpty(item)) {
            //地址名称
            helper.setText(R.id.tv_item_location, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        }
    }

    @Override
    protected void initData() {
        mPresenter.getProviceInfo();
    }

    @Override
    protected LocationForProvincePresenter createPresenter() {
        return new LocationForProvincePresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_location_of_provice_title;
    }

    @Override
    public void postRegionSuccess(List<LocationBean> list) {
        // If filtering yields nothing, the adapter is not touched, so any rows shown before stay
        // on screen.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            List<LocationBean> dataBeans = handlerLocationData(list);
            if (EmptyUtils.isNotEmpty(dataBeans) && dataBeans.size() > 0) {
                proviceAdapter.setNewData(dataBeans);
            }
        }
    }

    /***
     * 筛选数据
     */
    private List<LocationBean> handlerLocationData(List<LocationBean> list) {
        // Keeps, in their original order, the entries whose grade equals 1. For grades [1, 2, 1,
        // 3] the result holds the first and third items.
        List<LocationBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getGrade() == 1) {
                dataBeans.add(list.get(i));
            }
        }
        return dataBeans;
    }

    @Override
    public void postRegionsError(BaseBean bean) {

    }

    /**
     * Runs on the main thread. Any non-null event ends this screen, whatever the event contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrshLocation(LocationRefreshEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            finish();
        }
    }
}
