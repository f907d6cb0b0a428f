/*
 * Runs the home screen, where a bottom radio group picks which fragment fills the container frame.
 * initView asks for storage, location and phone-state permissions and passes any price list from
 * the launching intent to the main fragment. It then places the main fragment in the container.
 * Each checked-button change goes through onCheckedChanged, which hides the fragment held in
 * fromFragment, adds or shows the chosen one and recolors the three labels. The main fragment can
 * call swith to jump to the second tab. A location listener logs the province, and onPause
 * unregisters it and stops the service if one was created.
 */
package com.example.farmingmasterymaster.ui.home;

import android.Manifest;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MainPriceBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.ui.home.fragment.MainNewFragment;
import com.example.farmingmasterymaster.ui.home.fragment.MyCenterFragment;
import com.example.farmingmasterymaster.ui.home.fragment.MyCenterNewsFragment;
import com.example.farmingmasterymaster.ui.home.fragment.RecipeAnalysisNewFragment;
import com.example.farmingmasterymaster.ui.home.iview.MainView;
import com.example.farmingmasterymaster.ui.home.presenter.MainPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

/**
 * 首页页面
 */
public class MainActivity extends MvpActivity<MainView, MainPresenter> implements MainView, RadioGroup.OnCheckedChangeListener
        , MainNewFragment.swithPageListener {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.rbt_collage_main)
    RadioButton rbtCollageMain;
    @BindView(R.id.rbt_collage_msg)
    RadioButton rbtCollageMsg;
    @BindView(R.id.rbt_collage_mycenter)
    RadioButton rbtCollageMycenter;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * The fragment now visible in the container; switchFragment hides it on the next tab change,
     * so it must be reassigned after every switch.
     */
    private Fragment fromFragment;

    /**
     * Each fragment is built once with the activity and then only hidden or shown, so a tab keeps
     * its state when the user leaves and returns.
     */
    private MainNewFragment mainFragment=MainNewFragment.newInstance(); // 首页主界面
    private MyCenterFragment myCenterFragment=MyCenterFragment.newInstance(); // 个人中心界面
    private MyCenterNewsFragment myCenterNewsFragment= MyCenterNewsFragment.newInstance(); // 我的消息界面
    private RecipeAnalysisNewFragment recipeAnalysisNewFragment=RecipeAnalysisNewFragment.newInstance(); // 配方分析界面

    private LocationService mLocationService;

    private List<MainPriceBean> data;


    /**
     * Registered only by startLocation and removed again in onPause.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Failed fixes (server error, criteria exception, offline failure) are excluded; any other non-null result logs the
            // province.
            if (null != location &&
                    (location.getLocType() != BDLocation.TypeServerError &&
                            location.getLocType() != BDLocation.TypeCriteriaException &&
                            location.getLocType() != BDLocation.TypeOffLineLocationFail)){
                LogUtils.e("首页定位成功",location.getProvince());
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

        // The result callback is empty, so setup goes on the same way whether permissions are
        // granted or denied.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {

                });

        mainFragment.setSwithPageListener(this);

        // Without a "data" extra the field stays null and no cast is attempted.
        if (getIntent() != null && getIntent().hasExtra("data")){
          data = (List<MainPriceBean>)getIntent().getSerializableExtra("data");
        }

        // Only a non-empty list is handed over; otherwise the main fragment is left with whatever
        // data it has itself.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0){
            mainFragment.setPriceData(data);
        }

        radioGroup.setOnCheckedChangeListener(this);

        // Set before the first transaction so that the first tab change hides the main fragment.
        fromFragment = mainFragment;
        if (getSupportFragmentManager() != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mainFragment,  mainFragment.getClass().getSimpleName());
       transaction.commit();
        }

    }

    @Override
    protected void initData() {
        // With the listener set in initView, checking this button also runs onCheckedChanged,
        // which colors the home label green; switchFragment then returns at once because from and
        // to are both mainFragment.
        if (EmptyUtils.isNotEmpty(rbtCollageMain))
            rbtCollageMain.setChecked(true);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this,this);
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    /**
     * 切换content
     */
    private void switchFragment(Fragment from, Fragment to) {
        // Re-selecting the visible tab, as at startup, needs no transaction.
        if (from == to)
            return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment is added to the container only on its first selection; later selections just
        // show it, so each instance is added once and then kept alive while hidden.
        if (!to.isAdded()) {
            if (from != null) {
                transaction.hide(from);
                // The visible-hint flag tells lazily loading fragments which one the user now
                // sees.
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

    /**
     * 设置选中模式
     */

    private void chageRadioButtonTextColor(boolean ishome, boolean ismsg, boolean ismycenter) {
        // The selected tab's label gets color_48cc48 and the others color_333333, e.g. (false,
        // true, false) greens only the second button.
        if (rbtCollageMain != null) {
                rbtCollageMain.setTextColor(ishome ? getResources().getColor(R.color.color_48cc48) : getResources().getColor(R.color.color_333333));
        }


        if (rbtCollageMsg != null) {
                rbtCollageMsg.setTextColor(ismsg ? getResources().getColor(R.color.color_48cc48) : getResources().getColor(R.color.color_333333));
        }

        if (rbtCollageMycenter != null) {
                rbtCollageMycenter.setTextColor(ismycenter ? getResources().getColor(R.color.color_48cc48) : getResources().getColor(R.color.color_333333));
        }


    }

    /**
     * click
     */

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MvpLazyFragment fragment = null;
        // The second button shows the recipe analysis fragment and the third the news fragment.
        switch (checkedId) {
            case R.id.rbt_collage_main:
                fragment = mainFragment;
                chageRadioButtonTextColor(true, false, false);
                break;

            case R.id.rbt_collage_msg:
                fragment = recipeAnalysisNewFragment;
                chageRadioButtonTextColor(false, true,false);
                break;
            case R.id.rbt_collage_mycenter://我的
                fragment = myCenterNewsFragment;
                chageRadioButtonTextColor(false, false, true);
                break;

        }
        // fromFragment is updated only after the switch, so the next change hides the fragment
        // chosen here.
        switchFragment(fromFragment, fragment);
        fromFragment = fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until startLocation has run, so pausing before any location request does nothing.
        if (mLocationService != null){
            //注销掉监听
            mLocationService.unregisterListener(mListener);
            //释放定位SDK
            mLocationService.stop();
        }
    }

    /**
     * 定位服务初始化并获取定位
     */
    private void startLocation(){
        // -----------location config ------------
        LogUtils.e("初始化定位");
        // Each call builds a new service, registers the listener and switches to battery-saving,
        // network-first mode before starting it.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mOption.setPriority(LocationClientOption.NetWorkFirst);
        LocationService.setLocationOption(mOption);
        mLocationService.start();
    }


    @Override
    public void swith(int page) {
        // The page argument is not read; checking the second button runs onCheckedChanged, which
        // shows the recipe analysis fragment.
        rbtCollageMsg.setChecked(true);
    }
}
