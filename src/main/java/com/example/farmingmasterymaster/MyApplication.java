/*
 * Sets up app-wide services once per process. onCreate installs an indexed default EventBus, then
 * configures image loading for nine-grid views, location, toasts, LoadSir page states, an RxJava
 * error handler, sharing, push, video playback and default pull-to-refresh views. A static field
 * hands out the single instance, and a stack holds BaseActivity objects that callers add and
 * remove themselves. System memory callbacks are passed on to Glide so its caches can shrink.
 */
package com.example.farmingmasterymaster;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.AndroidMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.example.farmingmasterymaster.base.BaseActivity;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.AddClassback;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.loadsir.ErrorCallback;
import com.example.farmingmasterymaster.loadsir.NotingCallback;
import com.example.farmingmasterymaster.loadsir.TimeoutCallback;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.utils.GlideImageLoader;
import com.example.farmingmasterymaster.utils.SDAndroidLib;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.SmartRefreshHeader;
import com.kingja.loadsir.core.LoadSir;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import java.util.Stack;

public class MyApplication extends MultiDexApplication {
    /**
     * Assigned partway through onCreate, so getInstance returns null before the application is
     * created and during the setup steps that run ahead of that assignment.
     */
    private static MyApplication mApplication = null;
    public static final String QQ_AppId = "YOUR_QQ_APP_ID";
    public static final String QQ_SCRECT = "YOUR_QQ_APP_SECRET";
    public static final String WX_AppId = "YOUR_WX_APP_ID";
    public static final String WX_SCRECT = "YOUR_WX_APP_SECRET";
    public LocationService locationService;

    /**
     * Created lazily by addActivity and null until the first add, which is why removeActivity and
     * removeallActivity check for null first.
     */
    private Stack<BaseActivity> mActivities;

    private static final String TAG = "MyApplication";

    public static MyApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because installDefaultEventBus throws if EventBus.getDefault() has
        // already built a default instance. The generated index lets registration of the listed
        // classes skip the reflective method scan.
        EventBus.builder().addIndex(new MyEventBusIndex()).installDefaultEventBus();
        NineGridView.setImageLoader(new GlideImageLoader());
        SDAndroidLib.initLib(this);
        locationService = new LocationService(getApplicationContext());
        // Set only after the library and location setup above, so anything those steps trigger
        // cannot reach this instance through getInstance.
        mApplication = this;
        initToast();
        initLoadSir();
        setRxJavaErrorHandler();
        initShare();
        initPush();
        initVideoSelect();
        initSmartRefresh();
    }

    private void initSmartRefresh() {
        // 刷新头部是代码动态创建的
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new SmartRefreshHeader(context);
            }
        });
        // 刷新底部是代码动态创建的
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }



    private void initVideoSelect() {
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build());
    }

    private void initPush() {
        JPushInterface.init(this);
        JPushInterface.setDebugMode(true);
    }

    private void initShare() {
        UMShareAPI.get(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(false);
        //微信 appid appsecret
        PlatformConfig.setWeixin(WX_AppId, WX_SCRECT);
        //qq appid appsecret
        PlatformConfig.setQQZone(QQ_AppId, QQ_SCRECT);
    }

    private void initToast() {
        ToastUtils.init(this);
    }

    private void setRxJavaErrorHandler() {
        // Errors that RxJava cannot deliver, such as those raised after a stream is disposed, are
        // printed here. Without this handler they would go to the thread's uncaught-exception
        // handler and end the process.
        RxJavaPlugins.setErrorHandler(e -> e.printStackTrace());
    }

    /**
     * 加载SIR
     */
    private void initLoadSir() {
        // Registers these page states globally; views later wrapped with LoadSir can switch to any
        // of these callback types.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())//加载错误页面
                .addCallback(new EmptyCallback())//加载没有数据页面
                .addCallback(new TimeoutCallback())//加载超时页面
                .addCallback(new AddClassback())
                .addCallback(new NotingCallback())
                .commit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded by the time onCreate's setup code needs them.
        MultiDex.install(this);
    }

    /**
     * 添加activity
     */
    public void addActivity(BaseActivity a) {
        if (mActivities == null) {
            mActivities = new Stack<BaseActivity>();
        }
        // Duplicates are kept, so adding the same activity twice needs two removeActivity calls to
        // clear it.
        mActivities.add(a);
    }

    /**
     * 销毁activity
     */
    public void removeActivity(BaseActivity a) {
        if (mActivities != null) {
            // Removes only the first entry that matches by equals.
            mActivities.remove(a);
        }
    }

    /**
     * 销毁所有activity
     */
    public void removeallActivity() {
        if (mActivities != null) {
            // Only drops the references held here; no activity is finished by this call.
            mActivities.clear();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Lets Glide release its memory caches when the system reports low memory.
        GlideApp.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through so Glide can decide how much of its cache to drop for that
        // level.
        GlideApp.get(this).onTrimMemory(level);
    }
}
