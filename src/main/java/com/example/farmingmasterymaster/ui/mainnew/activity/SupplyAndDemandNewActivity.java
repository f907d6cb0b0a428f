/*
 * Hosts a two-tab screen whose tabs swap a supply fragment and a buying fragment inside one
 * container. initTabLayout creates the tabs, reuses any fragments the fragment manager already
 * holds, and shows the supply fragment first. After that, every tab change goes through
 * switchFragment, with fromFragment recording the fragment on screen. A Baidu location listener
 * stores province, city and district into fields when a fix succeeds. The SupplyAndDemandView
 * callbacks and initData have empty bodies.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.SupplyAndDemandBean;
import com.example.farmingmasterymaster.bean.TypesBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.ui.main.iview.SupplyAndDemandView;
import com.example.farmingmasterymaster.ui.main.presenter.SupplyAndDemandPresenter;
import com.example.farmingmasterymaster.ui.mainnew.fragment.BuyingFragment;
import com.example.farmingmasterymaster.ui.mainnew.fragment.SellFragment;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SupplyAndDemandNewActivity extends MvpActivity<SupplyAndDemandView, SupplyAndDemandPresenter>
        implements SupplyAndDemandView, TabLayout.OnTabSelectedListener {

    /**
     * Created and started by startLocation.
     */
    private LocationService mLocationService;
    //定位相关
    private String province, city, country;
    /**
     * Gate checked by the location listener; while it is false, received fixes are not stored.
     */
    private boolean showLocation = true;

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tb_supply_demand)
    TitleBar tbSupplyDemand;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Fresh default instances, replaced in initTabLayout by fragments the fragment manager already
     * holds under the same class-name tags.
     */
    private SellFragment sellFragment = SellFragment.newInstance();
    private BuyingFragment buyingFragment = BuyingFragment.newInstance();
    /**
     * The fragment currently shown; it is the one hidden on the next tab switch.
     */
    private Fragment fromFragment;
    /**
     * The order of titles fixes the tab positions: 0 is supply and 1 is buying, matching
     * onTabSelected.
     */
    private List<String> titles = new ArrayList<>();
    private List<MvpLazyFragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_and_demand_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_supply_demand;
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    @Override
    protected void initData() {
    }

    private void initTabLayout() {
        titles.add("供应");
        titles.add("求购");

        for (String s : titles) {
            // Tabs are added before the listener is registered, so the automatic selection of the
            // first tab does not reach onTabSelected; the supply fragment is shown directly
            // further down instead.
            tab.addTab(tab.newTab().setText(s));
        }
        tab.setOnTabSelectedListener(this);
        // Fragments restored by the fragment manager are reused instead of the fresh instances.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(SellFragment.class.getName());
        // The tag searched is the class name, the same tag switchFragment uses when it adds a
        // fragment, so after recreation the existing instances are found and not added a second
        // time.
        if (restored instanceof SellFragment) {
            sellFragment = (SellFragment) restored;
        }
        restored = getSupportFragmentManager().findFragmentByTag(BuyingFragment.class.getName());
        if (restored instanceof BuyingFragment) {
            buyingFragment = (BuyingFragment) restored;
        }
        // On a fresh start the buying fragment is not added, so from is null and supply is simply
        // added; if the buying fragment survived a recreation, it is hidden while supply is shown.
        switchFragment(buyingFragment.isAdded() ? buyingFragment : null, sellFragment);
        fromFragment = sellFragment;
    }

    private void switchFragment(Fragment from, Fragment to) {
        // Passing the same fragment twice does nothing, and no transaction is started.
        if (from != to) {
            //开启事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // A fragment that was never added is attached to the container with its class name as
            // tag; otherwise the existing one is shown. In both branches the old fragment is
            // hidden in the same transaction, which is committed once.
            if (!to.isAdded()) {
                //尚未被add过
                if (from != null) {
                    transaction.hide(from);
                    // Visibility hints are updated alongside hide and show, so each fragment is
                    // told whether it is on screen.
                    from.setUserVisibleHint(false);
                }
                if (to != null) {
                    transaction.add(R.id.container, to, to.getClass().getName()).commit();
                    to.setUserVisibleHint(true);
                }
            } else {
                if (from != null) {
                    transaction.hide(from);
                    from.setUserVisibleHint(false);
                }
                if (to != null) {
                    transaction.show(to).commit();
                    to.setUserVisibleHint(true);
                }
            }
        }
    }

    @Override
    protected SupplyAndDemandPresenter createPresenter() {
        return new SupplyAndDemandPresenter(this, this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //tab选择 需要哪个就用哪个
        MvpLazyFragment to = null;
        switch (tab.getPosition()) {
            case 0:
                to = sellFragment;
                break;
            case 1:
                to = buyingFragment;
                break;
        }
        switchFragment(fromFragment, to);
        // Recording the target lets the next selection hide it; for example, going from tab 0 to
        // tab 1 hides supply, and returning to tab 0 then hides buying.
        fromFragment = to;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Registers mListener and asks for address details in battery-saving, network-first mode with
     * a fix every 1000 ms. It then either requests a fresh fix from a running service or starts
     * the service.
     */
    private void startLocation() {
        // -----------location config ------------

        mLocationService = new LocationService(this);
        //获取locationservice实例
        mLocationService.registerListener(mListener);
        //注册监听
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setIsNeedAddress(true);
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        mOption.setScanSpan(1000);
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();

            } else {
                //开始百度定位
                mLocationService.start();
            }
        }

    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                // Coordinates are logged for every non-null callback, failed fixes included.
                LogUtils.e("获取经纬度" + bdLocation.getLongitude() + "未读" + bdLocation.getLatitude());
            }
            // 返回码 167、67、62 为定位失败
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeOffLineLocationFail
                    && bdLocation.getLocType() != BDLocation.TypeCriteriaException && showLocation) {
                // A failed fix, or showLocation being false, leaves the previous province, city
                // and district untouched.
                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                // country holds the district from the fix.
                country = bdLocation.getDistrict();
            }
        }
    };

    //供应
    @Override
    public void postMySupplyList(SupplyAndDemandBean bean) {

    }

    /**
     * The remaining SupplyAndDemandView callbacks have empty bodies, so presenter results
     * delivered to this activity change nothing.
     */
    @Override
    public void postMySupplyListError(BaseBean baseBean) {

    }

    @Override
    public void postVarietyResultSuccess(List<VarietyBean> list, boolean b) {

    }

    @Override
    public void postVarietyResultError(BaseBean baseBean) {

    }

    @Override
    public void postTypesResultSuccess(List<TypesBean> list) {

    }

    @Override
    public void postTypesResultError(BaseBean baseBean) {

    }

    @Override
    public void postAddressResultSuccess(List<RegionBean> list, boolean b) {

    }

    @Override
    public void postAddressResultError(BaseBean baseBean) {

    }
}
