/*
 * Drives a feed-ration analysis form with two modes, held in currentAnalysisTypes: 1 shows the
 * sleep form and 2 the cow form. The user enters herd figures and picks fodder rows, and text
 * watchers use BigDecimal to derive estimated weight, daily gain, mortality and each row's share
 * of total weight. The submit button sends the fields as comma-joined strings through
 * RecipeAnalysisPresenter, whose answers come back through the post* callbacks of
 * RecipeAnalysisView. Chosen fodder is held twice, as FooderBean rows in fodderAdapter and as
 * FooderListBean entries in the nested choiceParams map, and row edits write to both. initView
 * wires the views in a fixed order and asks for saved parameters, whose callback refills the form
 * and reruns the analysis. A submit also needs province, city and district, which come from the
 * location listener, from notifyAllActivity or from the saved parameters.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.AnalysisCowBean;
import com.example.farmingmasterymaster.bean.AnalysisFeedTargetBean;
import com.example.farmingmasterymaster.bean.AnalysisKindBean;
import com.example.farmingmasterymaster.bean.AnalysisParamsBean;
import com.example.farmingmasterymaster.bean.AnalysisSleepBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ExportInfoBean;
import com.example.farmingmasterymaster.bean.FooderBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.SleepShitDescBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.IListener;
import com.example.farmingmasterymaster.helper.ListenerManager;
import com.example.farmingmasterymaster.loadsir.AddClassback;
import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.analysis.activity.AnalysisDescActivity;
import com.example.farmingmasterymaster.ui.analysis.activity.ExpertDetailActivity;
import com.example.farmingmasterymaster.ui.dialog.AddFodderDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysiKindsDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisAnimalSexDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisCowStoreDescDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisNoticeFreeDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisSleepStoreDescDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisStoreDialog;
import com.example.farmingmasterymaster.ui.dialog.AnalysisTypeChoiceDialog;
import com.example.farmingmasterymaster.ui.dialog.ChoiceAnalysisClassDialog;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.FeedTargetDialog;
import com.example.farmingmasterymaster.ui.home.activity.FodderListNewsActivity;
import com.example.farmingmasterymaster.ui.home.iview.RecipeAnalysisView;
import com.example.farmingmasterymaster.ui.home.presenter.RecipeAnalysisPresenter;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.mainnew.activity.AnalysisAddressActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.PermissionPageUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.DefaultItemDecoration;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * The fragment is its own presenter view, pull-to-refresh listener, location-notification listener
 * (IListener, registered with ListenerManager) and click listener; every form button set up in
 * initListener is routed through the single onClick switch below.
 */
public class RecipeAnalysisNewFragment extends MvpLazyFragment<RecipeAnalysisView, RecipeAnalysisPresenter> implements RecipeAnalysisView, OnRefreshLoadMoreListener, IListener, View.OnClickListener {

    @BindView(R.id.ll_top_left_sleep)
    LinearLayout llTopLeftSleep;
    @BindView(R.id.ll_top_left_cow)
    LinearLayout llTopLeftCow;
    @BindView(R.id.ll_sleep_kind_content)
    LinearLayout llSleepKindContent;
    @BindView(R.id.tv_sleep_kind_title)
    TextView tvSleepKindTitle;
    @BindView(R.id.tv_sleep_kind)
    TextView tvSleepKind;
    @BindView(R.id.ll_sleep_num)
    LinearLayout llSleepNum;
    @BindView(R.id.tv_sleep_num)
    TextView tvSleepNum;
    @BindView(R.id.et_sleep_num)
    EditText etSleepNum;
    @BindView(R.id.ll_sleep_sex_content)
    LinearLayout llSleepSexContent;
    @BindView(R.id.tv_sleep_sex_title)
    TextView tvSleepSexTitle;
    @BindView(R.id.tv_sleep_sex_title_left)
    TextView tvSleepSexTitleLeft;
    @BindView(R.id.tv_sleep_sex)
    TextView tvSleepSex;
    @BindView(R.id.et_sleep_weiget_start)
    EditText etSleepWeigetStart;
    @BindView(R.id.ll_top_middle_cow)
    LinearLayout llTopMiddleCow;
    @BindView(R.id.tv_cow_num)
    TextView tvCowNum;
    @BindView(R.id.et_cow_num)
    EditText etCowNum;
    @BindView(R.id.ll_cow_weight_content_right)
    LinearLayout llCowWeightContentRight;
    @BindView(R.id.tv_cow_weight_title_right)
    TextView tvCowWeightTitleRight;
    @BindView(R.id.et_cow_weight)
    EditText etCowWeight;
    @BindView(R.id.ll_top_right_cow)
    LinearLayout llTopRightCow;
    @BindView(R.id.ll_cow_weightnow_content)
    LinearLayout llCowWeightnowContent;
    @BindView(R.id.tv_cow_weightnow_title_left)
    TextView tvCowWeightnowTitleLeft;
    @BindView(R.id.et_cow_plan_weight)
    EditText etCowPlanWeight;
    @BindView(R.id.ll_feed_content)
    LinearLayout llFeedContent;
    @BindView(R.id.ll_sleep_avg_price_right)
    LinearLayout llSleepAvgPriceRight;
    @BindView(R.id.tv_sleep_avg_price_title)
    TextView tvSleepAvgPriceTitle;
    @BindView(R.id.et_sleep_avg_price)
    EditText etSleepAvgPrice;
    @BindView(R.id.ll_sleep_dead_num_content)
    LinearLayout llSleepDeadNumContent;
    @BindView(R.id.tv_sleep_dead_num_title_left)
    TextView tvSleepDeadNumTitleLeft;
    @BindView(R.id.et_sleep_dead_num)
    EditText etSleepDeadNum;
    @BindView(R.id.ll_cow_dead_num_content)
    LinearLayout llCowDeadNumContent;
    @BindView(R.id.tv_cow_dead_num_title_left)
    TextView tvCowDeadNumTitleLeft;
    @BindView(R.id.et_cow_dead_num)
    EditText etCowDeadNum;
    @BindView(R.id.et_sleep_dead_per)
    EditText etSleepDeadPer;
    @BindView(R.id.et_cow_dead_per)
    EditText etCowDeadPer;
    /**
     * Kind id of the sleep form sent as the kind argument of analysisSleep; set from the saved
     * parameters or from a pick in showKindDialog(1), while tvSleepKind only holds the display
     * text.
     */
    private String sleepKindid;
    /**
     * Kind id sent by analysisCow; set from the saved parameters or by showKindDialog(2).
     * clearCowInPutData empties tvCowKind but leaves this value in place.
     */
    private String cowKindId;
    @BindView(R.id.et_cow_avg_price)
    EditText etCowAvgPrice;
    @BindView(R.id.tv_add_fodder)
    TextView tvAddFodder;
    @BindView(R.id.et_fodder_total_dosage)
    EditText etFodderTotalDosage;
    @BindView(R.id.et_fodder_total_price)
    EditText etFodderTotalPrice;
    @BindView(R.id.tv_fodder_total_percentage)
    TextView tvFodderTotalPercentage;
    @BindView(R.id.rlv_analysis_result_cow1)
    RecyclerView rlvAnalysisResultCow1;
    @BindView(R.id.rlv_analysis_result2)
    RecyclerView rlvAnalysisResult2;
    @BindView(R.id.rlv_analysis_result4)
    RecyclerView rlvAnalysisResult4;
    @BindView(R.id.rlv_analysis_result5)
    RecyclerView rlvAnalysisResult5;
    @BindView(R.id.line2_left)
    View line2Left;
    @BindView(R.id.line2_middle_right)
    View line2MiddleRight;
    @BindView(R.id.line_analysis_result3_top_left)
    View lineAnalysisResult3TopLeft;
    /**
     * Kind list caches, filled by postKindSuccess (type 2 here, type 1 in the next field). While a
     * cache is null or empty, a kind click fetches with showDialog true instead of opening the
     * dialog.
     */
    private List<AnalysisKindBean> cowkindsData;
    private List<AnalysisKindBean> sleepkindsData;
    @BindView(R.id.line_analysis_result3_bottom_left)
    View lineAnalysisResult3BottomLeft;
    @BindView(R.id.et_analysis_result3_top_total)
    EditText etAnalysisResult3TopTotal;
    @BindView(R.id.line_sleep_analysis_result1_bottom_left)
    View lineSleepAnalysisResult1BottomLeft;
    @BindView(R.id.et_analysis_result3_bottom_total)
    TextView etAnalysisResult3BottomTotal;
    @BindView(R.id.et_sleep_analysis_result1_bottom_total)
    TextView etSleepAnalysisResult1BottomTotal;
    @BindView(R.id.ll_sleep_analysis_result1_middle_content)
    LinearLayout llSleepAnalysisResult1MiddleContent;
    @BindView(R.id.ll_sleep_analysis_result1_middle_content_right)
    LinearLayout llSleepAnalysisResult1MiddleContentRight;
    @BindView(R.id.et_sleep_analysis_result1_middle_farm)
    TextView etSleepAnalysisResult1MiddleFarm;
    @BindView(R.id.et_sleep_analysis_result1_middle_total)
    TextView etSleepAnalysisResult1MiddleTotal;
    @BindView(R.id.et_sleep_analysis_result1_bottom_farm)
    TextView etSleepAnalysisResult1BottomFarm;
    @BindView(R.id.line_sleep_analysis_result1_top_left)
    View lineSleepAnalysisResult1TopLeft;
    @BindView(R.id.et_sleep_analysis_result1_top_farm)
    TextView etSleepAnalysisResult1TopFarm;
    @BindView(R.id.et_sleep_analysis_result1_top_total)
    TextView etSleepAnalysisResult1TopTotal;
    @BindView(R.id.tv_sleep_analysis_result1_top_title_left)
    TextView tvSleepAnalysisResult1TopTitleLeft;
    @BindView(R.id.tv_sleep_analysis_result1_top_title_right)
    TextView tvSleepAnalysisResult1TopTitleRight;
    @BindView(R.id.tv_sleep_analysis_result1_middle_title_left)
    TextView tvSleepAnalysisResult1MiddleTitleLeft;
    @BindView(R.id.tv_sleep_analysis_result1_middle_title_right)
    TextView tvSleepAnalysisResult1MiddleTitleRight;
    @BindView(R.id.tv_sleep_analysis_result1_bottom_title_right)
    TextView tvSleepAnalysisResult1BottomTitleRight;
    @BindView(R.id.ll_sleep_analysis_result1_bottom_content)
    LinearLayout llSleepAnalysisResult1BottomContent;
    @BindView(R.id.ll_sleep_analysis_result1_bottom_content_right)
    LinearLayout llSleepAnalysisResult1BottomContentRight;
    @BindView(R.id.line_sleep_analysis_result1_middle_title_left)
    View lineSleepAnalysisResult1MiddleTitleLeft;
    @BindView(R.id.line_cow_analysis_result1_bottom_left)
    View lineCowAnalysisResult1BottomLeft;
    @BindView(R.id.ll_sleep_analysis_result1_top_content_right)
    LinearLayout llSleepAnalysisResult1TopContentRight;
    @BindView(R.id.ll_sleep_analysis_result1_top_content)
    LinearLayout llSleepAnalysisResult1TopContent;
    @BindView(R.id.ll_cow_analysis_result1_bottom_content_right)
    LinearLayout llCowAnalysisResult1BottomContentRight;
    @BindView(R.id.ll_cow_analysis_result1_bottom_content)
    LinearLayout llCowAnalysisResult1BottomContent;
    @BindView(R.id.et_cow_analysis_result1_bottom_farm)
    TextView etCowAnalysisResult1BottomFarm;
    @BindView(R.id.et_cow_analysis_result1_bottom_total)
    TextView etCowAnalysisResult1BottomTotal;
    @BindView(R.id.tv_sleep_analysis_result1_bottom_title_left)
    TextView tvSleepAnalysisResult1BottomTitleLeft;
    @BindView(R.id.tv_cow_analysis_result1_bottom_title_left)
    TextView tvCowAnalysisResult1BottomTitleLeft;
    @BindView(R.id.tv_cow_analysis_result1_bottom_title_right)
    TextView tvCowAnalysisResult1BottomTitleRight;
    @BindView(R.id.et_analysis_result3_bottom_farm)
    TextView etAnalysisResult3BottomFarm;
    @BindView(R.id.ll_analysis_result3_bottom_content)
    LinearLayout llAnalysisResult3BottomContent;
    @BindView(R.id.ll_analysis_result3_bottom_content_right)
    LinearLayout llAnalysisResult3BottomContentRight;
    @BindView(R.id.tv_analysis_result3_bottom_title_left)
    TextView tvAnalysisResult3BottomTitleLeft;
    @BindView(R.id.tv_analysis_result3_bottom_title_right)
    TextView tvAnalysisResult3BottomTitleRight;
    @BindView(R.id.tv_analysis_result3_top_title_right)
    TextView tvAnalysisResult3TopTitleRight;
    @BindView(R.id.tv_analysis_result3_top_title_left)
    TextView tvAnalysisResult3TopTitleLeft;
    @BindView(R.id.et_analysis_result3_top_farm)
    EditText etAnalysisResult3TopFarm;
    @BindView(R.id.ll_analysis_result3_top_content)
    LinearLayout llAnalysisResult3TopContent;
    @BindView(R.id.ll_analysis_result3_top_content_right)
    LinearLayout llAnalysisResult3TopContentRight;
    @BindView(R.id.ll_cow_add_weight_content_right)
    LinearLayout llCowAddWeightContentRight;
    @BindView(R.id.tv_cow_add_weight_title_right)
    TextView tvCowAddWeightTitleRight;
    @BindView(R.id.rlv_fodder_info)
    RecyclerView rlvFodderInfo;
    @BindView(R.id.ll_cow_store)
    LinearLayout llCowStore;
    @BindView(R.id.tv_cow_kind)
    TextView tvCowKind;
    @BindView(R.id.tv_cow_store)
    TextView tvCowStore;
    @BindView(R.id.tv_cow_choice_store)
    TextView tvCowChoiceStore;
    @BindView(R.id.ll_cow_store_title)
    LinearLayout llCowStoreTitle;
    @BindView(R.id.tv_cow_store_click)
    TextView tvCowStoreClick;

    @BindView(R.id.ll_cow_target)
    LinearLayout llCowTarget;
    @BindView(R.id.tv_cow_target)
    TextView tvCowTarget;
    @BindView(R.id.ll_sleep_type_content)
    LinearLayout llSleepTypeContent;
    @BindView(R.id.tv_sleep_type_title)
    TextView tvSleepTypeTitle;
    @BindView(R.id.ll_sleep_content)
    LinearLayout llSleepContent;
    @BindView(R.id.tv_sleep_title_left)
    TextView tvSleepTitleLeft;
    @BindView(R.id.tv_sleep_title_right)
    TextView tvSleepTitleRight;
    @BindView(R.id.line_sleep_left)
    View lineSleepLeft;
    @BindView(R.id.line_sleep_middle_left)
    View lineSleepMiddleLeft;
    @BindView(R.id.line_sleep_middle_right)
    View lineSleepMiddleRight;

    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.ll_result3)
    LinearLayout llResult3;
    @BindView(R.id.ll_result1_sleep)
    LinearLayout llResult1Sleep;
    @BindView(R.id.ll_result1_cow)
    LinearLayout llResult1Cow;
    @BindView(R.id.ll_result2)
    LinearLayout llResult2;
    @BindView(R.id.ll_result4)
    LinearLayout llResult4;
    @BindView(R.id.ll_result5)
    LinearLayout llResult5;
    @BindView(R.id.et_analysis_result5_top_farm)
    EditText etAnalysisResult5TopFarm;
    @BindView(R.id.line_analysis_result5_top_left)
    View lineAnalysisResult5TopLeft;
    @BindView(R.id.tv_analysis_result5_top_title_left)
    TextView tvAnalysisResult5TopTitleLeft;
    @BindView(R.id.et_analysis_result5_top_total)
    EditText etAnalysisResult5TopTotal;
    @BindView(R.id.tv_analysis_result5_top_title_right)
    TextView tvAnalysisResult5TopTitleRight;
    @BindView(R.id.ll_analysis_result5_top_content)
    LinearLayout llAnalysisResult5TopContent;
    @BindView(R.id.ll_analysis_result5_top_content_right)
    LinearLayout llAnalysisResult5TopContentRight;
    @BindView(R.id.tv_analysis_result4_top_title_right)
    TextView tvAnalysisResult4TopTitleRight;
    @BindView(R.id.ll_analysis_result4_top_content)
    LinearLayout llAnalysisResult4TopContent;
    @BindView(R.id.ll_analysis_result4_top_content_right)
    LinearLayout llAnalysisResult4TopContentRight;
    @BindView(R.id.tv_analysis_result4_top_title_left)
    TextView tvAnalysisResult4TopTitleLeft;
    @BindView(R.id.et_analysis_result4_top_farm)
    EditText etAnalysisResult4TopFarm;
    @BindView(R.id.et_analysis_result4_top_total)
    EditText etAnalysisResult4TopTotal;
    @BindView(R.id.ll_sleep_price_content_right)
    LinearLayout llSleepPriceContentRight;
    @BindView(R.id.tv_sleep_price_title_right)
    TextView tvSleepPriceTitleRight;
    @BindView(R.id.tv_fooder_total_title)
    TextView tvFooderTotalTitle;
    @BindView(R.id.tv_fooder_total_water)
    TextView tvFooderTotalWater;
    @BindView(R.id.tv_fooder_water_per)
    TextView tvFooderWaterPer;
    @BindView(R.id.expert_desc)
    ConstraintLayout expertDesc;
    @BindView(R.id.iv_expert_image)
    RoundImageView ivExpertImage;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_desc)
    TextView tvExpertDesc;
    @BindView(R.id.bg_view1)
    View bgView1;
    @BindView(R.id.bg_view2)
    View bgView2;
    @BindView(R.id.ll_sleep_content_right)
    LinearLayout llSleepContentRight;
    @BindView(R.id.ll_sleep_feedtime_content_right)
    LinearLayout llSleepFeedtimeContentRight;
    @BindView(R.id.tv_sleep_feedtime_title_right)
    TextView tvSleepFeedtimeTitleRight;
    @BindView(R.id.et_sleep_feed_time)
    EditText etSleepFeedTime;
    @BindView(R.id.ll_sleep_weight_content_right)
    LinearLayout llSleepWeightContentRight;
    @BindView(R.id.tv_sleep_weight_title_right)
    TextView tvSleepWeightTitleRight;
    @BindView(R.id.et_sleep_weight_mu_ce)
    EditText etSleepWeightMuCe;
    @BindView(R.id.et_sleep_add_weight)
    EditText etSleepAddWeight;
    @BindView(R.id.et_sleep_weight_about)
    EditText etSleepWeightAbout;
    @BindView(R.id.et_sleep_weight_look)
    EditText etSleepWeightLook;
    @BindView(R.id.tv_fooder_title)
    TextView tvFooderTitle;
    @BindView(R.id.tv_fodder_dosage)
    TextView tvFodderDosage;
    @BindView(R.id.tv_fodder_price)
    TextView tvFodderPrice;
    @BindView(R.id.tv_fodder_percentage)
    TextView tvFodderPercentage;
    @BindView(R.id.iv_cow)
    ImageView ivCow;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.tv_sumbit_analysis)
    TextView tvSumbitAnalysis;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.tv_analysis_type)
    TextView tvAnalysisType;
    @BindView(R.id.ll_cow)
    LinearLayout llCow;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.ll_sleep_sex)
    RelativeLayout llSleepSex;
    @BindView(R.id.ll_cow_type_content)
    LinearLayout llCowTypeContent;
    @BindView(R.id.ll_cow_type_weight)
    LinearLayout llCowTypeWeight;
    @BindView(R.id.ll_cow_num)
    LinearLayout llCowNum;
    @BindView(R.id.tv_cow_type_title)
    TextView tvCowTypeTitle;
    @BindView(R.id.tv_cow_weight)
    TextView tvCowWeight;
    @BindView(R.id.tv_feed_plan_target)
    TextView tvFeedPlanTarget;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tb_analysis)
    TitleBar tbAnalysis;
    /**
     * Created anew in each startLocation call, and unregistered and stopped in onDestroy when
     * non-null.
     */
    private LocationService mLocationService;
    /**
     * Gate on location updates: true means the next usable result from mListener may overwrite
     * sheng, city and region. The first usable result or a notifyAllActivity call sets it false,
     * and onRefresh sets it true again.
     */
    private boolean canLocation = true;

    /**
     * Province, city and district used by both analysis requests; analysis() refuses to submit
     * with a toast unless all three are non-empty.
     */
    private String sheng;
    private String city;
    private String region;
    /**
     * Sex code for analysisSleep, the string of the position chosen in AnalysisAnimalSexDialog
     * (position 2 becomes "2"); only showAnimalSexDialog assigns it.
     */
    private String sexSleep;
    /**
     * Mode switch: 1 runs the sleep form and 2 the cow form. It defaults to the cow form and is
     * changed by the saved parameters, by the auth callback and by the type dialog. Its string
     * form is also sent as the status of fodder-list requests.
     */
    private int currentAnalysisTypes = 2;
    /**
     * Feed target id required by checkCow; set from getMid of the saved parameters or from a
     * FeedTargetDialog pick.
     */
    private String cowFeedTargetId;
    /**
     * Category id of the fodder tab last shown in AddFodderDialog. It starts at "1", follows
     * postData tab switches, is reset to "1" when the analysis type changes, and goes to the list
     * page as the "type" extra.
     */
    private String fodderTitlePosition = "1";
    /**
     * Cached store-description value; while it is empty a click on tv_cow_store_click fetches it
     * with showDialog true instead of opening the dialog.
     */
    private String storeDescImage;
    /**
     * Id of the last analysis result, from getFile. The result4/result5 watchers only request
     * recalculation when it is non-empty, and the type dialog clears it.
     */
    private String analysisId;
    /**
     * Image URL of the last kind picked in either form; a tap on iv_sleep or iv_cow previews this
     * single URL.
     */
    private String selectedImageUrl = null;
    /**
     * Selected fodder keyed first by category string, then by an Integer key, mapping to
     * FooderListBean. It is handed to AddFodderDialog and the list page so they can show current
     * picks, and setPrice, setWeight and setWater write row edits into the matching beans.
     */
    private Map<String, Map> choiceParams = new HashMap<>();
    /**
     * Kept after the first AddFodderDialog is built so later fodder-list results (tab switches,
     * type changes) can push new data into the same builder instead of opening a new dialog.
     */
    private AddFodderDialog.Builder builder;
    private BaseQuickAdapter fodderAdapter;
    /**
     * Fodder catalogue of the current tab from the last non-empty postFooderListSuccess;
     * removeParams clears the selected flag on its entries when a row is deleted.
     */
    private List<FooderListBean> fodderdata;
    /**
     * Result list adapters: 1 for the cow TMR table, 2 for the nutrition table shared by both
     * forms, 4 for the cow mk table and 5 for the sleep mk table.
     */
    private BaseQuickAdapter analysisResultAdapter1;
    private BaseQuickAdapter analysisResultAdapter2;
    private BaseQuickAdapter analysisResultAdapter4;
    private BaseQuickAdapter analysisResultAdapter5;
    private BaseQuickAdapter sleepImageAdapter;
    private int juniormemberspermissions = -1;
    /**
     * Cached image descriptions, indexed by the same position as the six-image grid from
     * getSleepData.
     */
    private List<SleepShitDescBean> dataDescs = null;


    /**
     * Cache of feed targets for the cow form; null or empty makes ll_cow_target fetch with
     * showDialog true.
     */
    private List<AnalysisFeedTargetBean> cowFeedTargrtData;
    /**
     * Row index and field of the fodder EditText edited last (focusType 1 water, 2 price, 3
     * weight). analysisPer calls notifyDataSetChanged, which rebinds every row, and the bind uses
     * these values to give focus back to that field. -1 in either clears focus on all rows.
     */
    private int focusPosition = -1;
    private int focusType = -1;
    /**
     * Guards on the result4 and result5 watchers. analysis() sets both false before a request, and
     * the success callbacks set them true only after writing the result fields, so those setText
     * calls do not trigger getMtrData, while later user edits do.
     */
    private boolean canCowMtr = false;
    private boolean canCowSleep = false;
    private RxPermissions rxPermissions;
    /**
     * Builds one red "删除" item on the right side of each swipeable row, 60dp wide from
     * R.dimen.dp_60 and as tall as the row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Handles a tap on that right-side delete item: it closes the menu first, then removes the
     * row's selection and the row, and recomputes the footer.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge, int position) {
            bridge.closeMenu();
            int direction = bridge.getDirection();
            int menuPosition = bridge.getPosition();
            // Acts only on right-side menus and only when the adapter has rows and the menu
            // position falls within them.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION
                    && fodderAdapter != null
                    && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                    && fodderAdapter.getData().size() > 0
                    && menuPosition <= fodderAdapter.getData().size() - 1) {
                FooderBean fooderBean = (FooderBean) fodderAdapter.getData().get(position);
                // removeParams runs while the row is still in the adapter, so any recalculation it
                // triggers still counts the row; the isCanAnalysis pass after remove gives the
                // totals without it.
                removeParams(fooderBean);
                LogUtils.e("删除" + menuPosition);
                fodderAdapter.remove(position);
                if (isCanAnalysis()) {
                    analysisPer();
                }
                // If the last row was removed, the footer totals are blanked because analysisPer
                // needs at least one row.
                if (EmptyUtils.isEmpty(fodderAdapter.getData())) {
                    clearFodderBottomData();
                }
            }
        }


    };

    /**
     * Order matters: initRecylerView must run before initListener, which attaches a click listener
     * to sleepImageAdapter, and getAnalysisParams comes last so its callback finds adapters,
     * loadSir and watchers already in place.
     */
    @Override
    protected void initView() {
        // Registration makes ListenerManager deliver notifyAllActivity calls to this fragment;
        // onDestroy unregisters it.
        ListenerManager.getInstance().registerListtener(this);
        smartRefresh.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore has no body.
        smartRefresh.setEnableLoadMore(false);
        // Location starts only when every listed permission is granted. On any denial, a dialog
        // lists the denied permissions and its sure button opens the system permission page, and a
        // toast repeats the list.
        PermissionX.init(getActivity())
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            startLocation();
                        } else {
                            new CommonDialog.Builder(getContext())
                                    .setContent("需要开启\n" + deniedList + "\n负责会影响您的正常使用")
                                    .setSure("确定")
                                    .setTitle("开启权限")
                                    .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                                        @Override
                                        public void onCommonSureClick(Dialog dialog) {
                                            new PermissionPageUtils(getContext()).jumpPermissionPage();
                                        }
                                    })
                                    .show();
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
        // Runs right after the permission request, without waiting for its result, so the GPS
        // prompt and the permission prompts can appear together.
        if (!AppUtil.isGPSEnable(getContext())) {
            showCommonDialog();
        }
        initLoadSir();
        initLimit();
        initRecylerView();
        initListener();
        initEditWatching();
        // The answer arrives in postAnalysisParamsResultSuccess, which refills the chosen form and
        // reruns the analysis.
        mPresenter.getAnalysisParams();
    }

    /**
     * Registers the watchers for derived fields. Entry weight, feeding days and current weight
     * drive the estimated weight and daily gain of the sleep form, head count and dead count drive
     * the mortality fields of both forms, and the result4/result5 fields ask the presenter for a
     * recalculation.
     */
    private void initEditWatching() {
        etSleepWeightMuCe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only when entry weight, feeding days and current weight are all filled;
                // each must parse as a decimal, because new BigDecimal throws on text it cannot
                // read.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightMuCe.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal thirdInputData = new BigDecimal(etSleepWeightMuCe.getText().toString());
                    int compareResult1 = thirdInputData.compareTo(firstInputData);
                    // A current weight equal to or below the entry weight only shows a toast, and
                    // the daily-gain field keeps whatever it held before.
                    if (compareResult1 == -1 || compareResult1 == 0) {
                        ToastUtils.showToast("当前估重不能小于进栏体重");
                    } else if (compareResult1 == 1 && secondInputData.signum() != 0) {
                        // Added weight per day = (current − entry) / days, rounded up at two
                        // places. Example: entry 20, current 35, 30 days give 0.50. A days value
                        // of 0 leaves the added-weight field as it is.
                        BigDecimal weightGain = thirdInputData.subtract(firstInputData);
                        BigDecimal dailyGain = weightGain.divide(secondInputData, 2, BigDecimal.ROUND_UP);
                        etSleepAddWeight.setText(dailyGain.toString());
                    }
                }
            }
        });


        // Entry weight feeds both the estimated weight and the daily gain, so this watcher
        // recomputes both in turn.
        etSleepWeigetStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //估测体重
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
                    // Feeding days pick the factor: up to and including 30 days use 0.45 a day,
                    // more than 30 use 0.58. Example: entry 20 and 10 days give 10 × 0.45 + 20 =
                    // 24.50.
                    int compareTo30 = secondInputData.compareTo(new BigDecimal(30));
                    if (compareTo30 == -1 || compareTo30 == 0) {
                        BigDecimal firstFactor = new BigDecimal("0.45");
                        BigDecimal mulResult = secondInputData.multiply(firstFactor);
                        BigDecimal annotatResult = mulResult.add(firstInputData);
                        // ROUND_UP raises any nonzero digit past the second decimal to the next
                        // hundredth. The 0.45 factor is exact, and the 0.58 double literal sits
                        // just below 0.58, so only real digits past the second decimal round up.
                        BigDecimal exp20InputScaled = annotatResult.setScale(2, BigDecimal.ROUND_UP);
                        etSleepWeightAbout.setText(exp20InputScaled.toString());
                    } else if (compareTo30 == 1) {
                        // Example: entry 20 and 40 days give 40 × 0.58 + 20 = 43.20.
                        BigDecimal twoFactor = new BigDecimal(0.58d);
                        BigDecimal mulResult2 = secondInputData.multiply(twoFactor);
                        BigDecimal annotatResult2 = mulResult2.add(firstInputData);
                        BigDecimal exp30InputScaled = annotatResult2.setScale(2, BigDecimal.ROUND_UP);
                        etSleepWeightAbout.setText(exp30InputScaled.toString());
                    }
                }
                //估重
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightMuCe.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal thirdInputData = new BigDecimal(etSleepWeightMuCe.getText().toString());
                    int compareResult1 = thirdInputData.compareTo(firstInputData);
                    if (compareResult1 == -1 || compareResult1 == 0) {
                        ToastUtils.showToast("当前估重不能小于进栏体重");
                    } else if (compareResult1 == 1 && secondInputData.signum() != 0) {
                        BigDecimal weightGain = thirdInputData.subtract(firstInputData);
                        BigDecimal dailyGain = weightGain.divide(secondInputData, 2, BigDecimal.ROUND_UP);
                        etSleepAddWeight.setText(dailyGain.toString());
                    }
                }

            }
        });
        // Feeding days take part in both formulas, so this watcher repeats the estimated weight
        // and daily gain computations of the entry-weight watcher.
        etSleepFeedTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //估测体重
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) &&
                        EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
                    // Exactly 30 days still uses the 0.45 factor: 30 days from entry 18 give 13.5
                    // + 18 = 31.50.
                    int compareTo30 = secondInputData.compareTo(new BigDecimal(30));
                    if (compareTo30 == -1 || compareTo30 == 0) {
                        BigDecimal firstFactor = new BigDecimal("0.45");
                        BigDecimal mulResult = secondInputData.multiply(firstFactor);
                        BigDecimal annotatResult = mulResult.add(firstInputData);
                        BigDecimal exp20InputScaled = annotatResult.setScale(2, BigDecimal.ROUND_UP);
                        etSleepWeightAbout.setText(exp20InputScaled.toString());
                    } else if (compareTo30 == 1) {
                        BigDecimal twoFactor = new BigDecimal(0.58d);
                        BigDecimal mulResult2 = secondInputData.multiply(twoFactor);
                        BigDecimal annotatResult2 = mulResult2.add(firstInputData);
                        BigDecimal exp30InputScaled = annotatResult2.setScale(2, BigDecimal.ROUND_UP);
                        etSleepWeightAbout.setText(exp30InputScaled.toString());
                    }

                }
                //估重
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightMuCe.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal thirdInputData = new BigDecimal(etSleepWeightMuCe.getText().toString());
                    int compareResult1 = thirdInputData.compareTo(firstInputData);
                    if (compareResult1 == -1 || compareResult1 == 0) {
                        ToastUtils.showToast("当前估重不能小于进栏体重");
                    } else if (compareResult1 == 1 && secondInputData.signum() != 0) {
                        BigDecimal weightGain = thirdInputData.subtract(firstInputData);
                        BigDecimal dailyGain = weightGain.divide(secondInputData, 2, BigDecimal.ROUND_UP);
                        etSleepAddWeight.setText(dailyGain.toString());
                    }
                }
            }
        });
        // Head count and dead count are watched in pairs (this one and the next for the sleep
        // form, two more for the cow form), each recomputing mortality from the pair whichever
        // field changed.
        etSleepNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etSleepNum.getText().toString()) && EmptyUtils.isNotEmpty(etSleepDeadNum.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepNum.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepDeadNum.getText().toString());
                    int numCompare = firstInputData.compareTo(BigDecimal.ZERO);
                    int deadCompare = secondInputData.compareTo(BigDecimal.ZERO);
                    // A head count of 0 with dead above 0 leaves the percentage unchanged, so no
                    // division by zero takes place.
                    if (numCompare == 1 && deadCompare == 1) {
                        // Mortality here is dead × 100 / head count, divided last and rounded
                        // half-up to two places, as in the cow watchers. For 3 head and 2 dead
                        // this gives 66.67%.
                        BigDecimal deadPer = secondInputData.multiply(new BigDecimal(100)).divide(firstInputData, 2, BigDecimal.ROUND_HALF_UP);
                        etSleepDeadPer.setText(deadPer.toString() + "%");
                    }
                    // A dead count of 0 writes a plain "0" with no percent sign.
                    if (deadCompare == 0) {
                        etSleepDeadPer.setText(String.valueOf(0));
                    }
                }

            }
        });
        // Mirror of the head-count watcher, so editing either field refreshes the sleep mortality.
        etSleepDeadNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etSleepNum.getText().toString()) && EmptyUtils.isNotEmpty(etSleepDeadNum.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etSleepNum.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etSleepDeadNum.getText().toString());
                    int numCompare = firstInputData.compareTo(BigDecimal.ZERO);
                    int deadCompare = secondInputData.compareTo(BigDecimal.ZERO);
                    if (numCompare == 1 && deadCompare == 1) {
                        BigDecimal deadPer = secondInputData.multiply(new BigDecimal(100)).divide(firstInputData, 2, BigDecimal.ROUND_HALF_UP);
                        etSleepDeadPer.setText(deadPer.toString() + "%");
                    }
                    if (deadCompare == 0) {
                        etSleepDeadPer.setText(String.valueOf(0));
                    }
                }
            }
        });
        // Cow mortality, same rule. Example: 50 head and 1 dead give 1 × 100 / 50 = 2.00%.
        etCowNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etCowNum.getText().toString()) && EmptyUtils.isNotEmpty(etCowDeadNum.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etCowNum.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etCowDeadNum.getText().toString());
                    int numCompare = firstInputData.compareTo(BigDecimal.ZERO);
                    int deadCompare = secondInputData.compareTo(BigDecimal.ZERO);
                    if (numCompare == 1 && deadCompare == 1) {
                        BigDecimal deadPer = secondInputData.multiply(new BigDecimal(100)).divide(firstInputData, 2, BigDecimal.ROUND_HALF_UP);
                        etCowDeadPer.setText(deadPer.toString() + "%");
                    }
                    if (deadCompare == 0) {
                        etCowDeadPer.setText(String.valueOf(0));
                    }

                }
            }
        });
        // Mirror of the cow head-count watcher for the dead-count field.
        etCowDeadNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etCowNum.getText().toString()) && EmptyUtils.isNotEmpty(etCowDeadNum.getText().toString())) {
                    BigDecimal firstInputData = new BigDecimal(etCowNum.getText().toString());
                    BigDecimal secondInputData = new BigDecimal(etCowDeadNum.getText().toString());
                    int numCompare = firstInputData.compareTo(BigDecimal.ZERO);
                    int deadCompare = secondInputData.compareTo(BigDecimal.ZERO);
                    if (numCompare == 1 && deadCompare == 1) {
                        BigDecimal deadPer = secondInputData.multiply(new BigDecimal(100)).divide(firstInputData, 2, BigDecimal.ROUND_HALF_UP);
                        etCowDeadPer.setText(deadPer.toString() + "%");
                    }
                    if (deadCompare == 0) {
                        etCowDeadPer.setText(String.valueOf(0));
                    }

                }
            }
        });
        // Editing either result4 field sends the pair with analysisId to getMtrData with type 1,
        // whose answer replaces analysisResultAdapter4. It needs both fields, an analysisId and
        // canCowMtr, and sends one request per change.
        etAnalysisResult4TopFarm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etAnalysisResult4TopFarm.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult4TopTotal.getText().toString())
                        && EmptyUtils.isNotEmpty(analysisId) && canCowMtr) {
                    // Argument order is first field, analysis id, second field, type;
                    // postMTRAnalysisResultSuccess uses the type to choose the table.
                    mPresenter.getMtrData(etAnalysisResult4TopFarm.getText().toString(), analysisId, etAnalysisResult4TopTotal.getText().toString(), 1);
                }
            }
        });

        etAnalysisResult4TopTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etAnalysisResult4TopFarm.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult4TopTotal.getText().toString())
                        && EmptyUtils.isNotEmpty(analysisId) && canCowMtr) {
                    mPresenter.getMtrData(etAnalysisResult4TopFarm.getText().toString(), analysisId, etAnalysisResult4TopTotal.getText().toString(), 1);
                }
            }
        });

        // The result5 pair works like result4 but is gated by canCowSleep and sends type 2, so the
        // answer replaces analysisResultAdapter5.
        etAnalysisResult5TopFarm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etAnalysisResult5TopFarm.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult5TopTotal.getText().toString())
                        && EmptyUtils.isNotEmpty(analysisId) && canCowSleep) {
                    mPresenter.getMtrData(etAnalysisResult5TopFarm.getText().toString(), analysisId, etAnalysisResult5TopTotal.getText().toString(), 2);
                }
            }
        });

        etAnalysisResult5TopTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etAnalysisResult5TopFarm.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult5TopTotal.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult5TopFarm.getText().toString())
                        && EmptyUtils.isNotEmpty(etAnalysisResult5TopTotal.getText().toString()) &&
                        EmptyUtils.isNotEmpty(analysisId) && canCowSleep
                ) {
                    mPresenter.getMtrData(etAnalysisResult5TopFarm.getText().toString(), analysisId, etAnalysisResult5TopTotal.getText().toString(), 2);
                }
            }
        });
    }

    /**
     * Status wrapper around llFeedContent. It shows the AddClassback placeholder while there are
     * no fodder rows and shows the content once rows are set.
     */
    private LoadService loadSir;

    private void initLoadSir() {
        // Tapping the placeholder opens the fodder dialog from the cached catalogue, or fetches
        // tab 1 for the current type with showDialog true so the callback opens it.
        loadSir = LoadSir.getDefault().register(llFeedContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (EmptyUtils.isNotEmpty(fodderdata) && fodderdata.size() > 0) {
                    showAddFoddler();
                } else {
                    mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), true);
                }
            }
        });
        // The fodder area starts on the placeholder; showDataForSleep, showDataForCow and the pick
        // callbacks switch it to content.
        loadSir.showCallback(AddClassback.class);
    }

    /**
     * Opens the full fodder list page with the current picks, tab and analysis type.
     * onActivityResult accepts the answer only for request code 305 with result code 302.
     */
    private void jumpToAddFodderListPage() {
        Intent intent = new Intent(getContext(), FodderListNewsActivity.class);
        // The cast works because HashMap is Serializable; the picks come back in the "params"
        // extra of the result.
        intent.putExtra("params", (Serializable) choiceParams);
        intent.putExtra("type", fodderTitlePosition);
        intent.putExtra("status", String.valueOf(currentAnalysisTypes));
        startActivityForResult(intent, 305);
    }

    /**
     * Attaches this fragment as click listener for the form controls; the title bar and the image
     * grid get their own listeners.
     */
    private void initListener() {
        ivCow.setOnClickListener(this);
        ivSleep.setOnClickListener(this);
        tvAnalysisType.setOnClickListener(this);
        tvCowKind.setOnClickListener(this);
        tvAddFodder.setOnClickListener(this);
        tvSumbitAnalysis.setOnClickListener(this);
        tvAnalysisType.setOnClickListener(this);
        tvCowChoiceStore.setOnClickListener(this);
        tvCowStoreClick.setOnClickListener(this);
        tvSleepSex.setOnClickListener(this);
        tvSleepKind.setOnClickListener(this);
        llCowTarget.setOnClickListener(this);
        expertDesc.setOnClickListener(this);
        // The title bar's left side opens the address page and its right side opens the
        // description page.
        tbAnalysis.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                Intent intent = new Intent(getActivity(), AnalysisAddressActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                startActivity(AnalysisDescActivity.class);
            }
        });

        // Each tap on one of the six images shows the matching cached description, or fetches the
        // list with that position and showDialog true so postSleepShitDesc opens it.
        sleepImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (EmptyUtils.isNotEmpty(dataDescs) && dataDescs.size() > 0) {
                    showAnalysisSleepStoreDialog(dataDescs.get(position).getText());
                } else {
                    mPresenter.getSleepShitDesc(position, true);
                }
            }
        });

    }

    /**
     * After lazy loading has run, each time the fragment becomes visible it asks the server which
     * analysis type applies; postAuthResultSuccess stores a returned 1 or 2 in
     * currentAnalysisTypes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLazyLoad() && isVisibleToUser) {
            mPresenter.getAnalysisAuth(String.valueOf(currentAnalysisTypes), "");
        }


    }

    /**
     * Dialog buttons follow one pattern: if the data is cached, the dialog opens at once;
     * otherwise a fetch with showDialog true makes the success callback open it once the data
     * arrive.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_analysis_type:
                showAnalysisTypeDialog();
                break;
            case R.id.tv_cow_kind:
                if (EmptyUtils.isNotEmpty(cowkindsData) && cowkindsData.size() > 0) {
                    // Kind type 2 is the cow list and type 1 the sleep list, both here and in
                    // postKindSuccess and showKindDialog.
                    showKindDialog(2);
                } else {
                    mPresenter.getAnalysisKind(2, true);
                }
                break;
            case R.id.tv_cow_choice_store:
                showStoreDialog();
                break;
            case R.id.tv_cow_store_click:
                if (EmptyUtils.isNotEmpty(storeDescImage)) {
                    showCowStoreDescDialog();
                } else {
                    mPresenter.getCowStoreDesc(true);
                }
                break;
            case R.id.tv_sleep_kind:
                if (EmptyUtils.isNotEmpty(sleepkindsData) && sleepkindsData.size() > 0) {
                    showKindDialog(1);
                } else {
                    mPresenter.getAnalysisKind(1, true);
                }
                break;

            case R.id.tv_sleep_sex:
                showAnimalSexDialog();
                break;
            case R.id.ll_cow_target:
                if (EmptyUtils.isNotEmpty(cowFeedTargrtData) && cowFeedTargrtData.size() > 0) {
                    showFeedTargetDialog();
                } else {
                    mPresenter.getAnalysisFeedTarget(true);
                }
                break;
            case R.id.tv_add_fodder:
                if (EmptyUtils.isNotEmpty(fodderdata) && fodderdata.size() > 0) {
                    showAddFoddler();
                } else {
                    // Fetches fodder tab 1 for the current analysis type; the argument order is
                    // category id, then type.
                    mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), true);
                }
                break;
            case R.id.tv_sumbit_analysis:
                analysis();
                break;
            case R.id.iv_sleep:
                // Both image taps preview the same selectedImageUrl, the image of the last kind
                // picked in either form.
                if (EmptyUtils.isNotEmpty(selectedImageUrl)) {
                    List<String> list = new ArrayList();
                    list.add(selectedImageUrl);
                    ImagePreviewActivity.start(getContext(), list);
                }
                break;
            case R.id.iv_cow:
                if (EmptyUtils.isNotEmpty(selectedImageUrl)) {
                    List<String> list = new ArrayList();
                    list.add(selectedImageUrl);
                    ImagePreviewActivity.start(getContext(), list);
                }
                break;
            case R.id.expert_desc:
                startActivity(ExpertDetailActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Validates the active form, then sends it with the fodder rows as parallel comma-joined
     * strings. checkCow and checkSleep already require every row to have weight and price, so the
     * getFeed* helpers return strings here. Without all three location parts only a toast is
     * shown.
     */
    private void analysis() {
        if (EmptyUtils.isNotEmpty(currentAnalysisTypes)) {
            if (currentAnalysisTypes == 2) {
                if (checkCow()) {
                    // Both flags drop before the request so the success callback can fill the
                    // result fields without the watchers firing; the callback raises its own flag
                    // afterwards.
                    canCowSleep = false;
                    canCowMtr = false;
                        if (EmptyUtils.isNotEmpty(sheng) && EmptyUtils.isNotEmpty(city) && EmptyUtils.isNotEmpty(region)) {
                            // User submits pass "1" in the two flag positions and the entered
                            // total fodder price as the last argument, where the replay in
                            // showDataForCow passes "2" and an empty string.
                            mPresenter.analysisCow(
                                    etCowNum.getText().toString(),
                                    cowKindId,
                                    etCowAvgPrice.getText().toString(),
                                    etCowDeadNum.getText().toString(),
                                    etCowWeight.getText().toString(),
                                    "",
                                    etCowPlanWeight.getText().toString(),
                                    getFeedId(),
                                    getFeedMoney(),
                                    getFeedWeight(),
                                    getFeedPer(),
                                    String.valueOf(1),
                                    sheng,
                                    city,
                                    region,
                                    cowFeedTargetId,
                                    tvCowChoiceStore.getText().toString(), getFeedWater(), String.valueOf(1), etFodderTotalPrice.getText().toString()
                            );
                        } else {
                            ToastUtils.showToast("获取位置和报价信息失败请重新定位");
                    }
                }
            } else if (currentAnalysisTypes == 1) {
                if (checkSleep()) {
                        if (EmptyUtils.isNotEmpty(sheng) && EmptyUtils.isNotEmpty(city) && EmptyUtils.isNotEmpty(region)) {
                            canCowSleep = false;
                            canCowMtr = false;
                            // Same flag values as the cow submit; the sex argument is sexSleep,
                            // not the text shown in tvSleepSex.
                            mPresenter.analysisSleep(
                                    etSleepNum.getText().toString(),
                                    sleepKindid,
                                    etSleepAvgPrice.getText().toString(),
                                    sexSleep,
                                    etSleepFeedTime.getText().toString(),
                                    etSleepDeadNum.getText().toString(),
                                    etSleepWeigetStart.getText().toString(),
                                    etSleepWeightMuCe.getText().toString(),
                                    etSleepWeightLook.getText().toString(),
                                    getFeedId(),
                                    getFeedMoney(), getFeedWeight(), String.valueOf(1), getFeedPer(), sheng,
                                    city,
                                    region, getFeedWater(), String.valueOf(1));
                        } else {
                            ToastUtils.showToast("获取位置和报价信息失败请重新定位");
                    }
                }
            }
        }
    }

    /**
     * Joins each row's water in row order, e.g. waters "12" and "8" give "12,8". Returns null when
     * there are no rows or when any row lacks weight or price; the water values themselves are not
     * checked.
     */
    private String getFeedWater() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)
                && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                && fodderAdapter.getData().size() > 0) {
            if (!isFullData()) {
                return null;
            }
            List<FooderBean> data = fodderAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(data.get(i).getWater());
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Shows the image description only when the text is non-empty.
     */
    private void showAnalysisSleepStoreDialog(String content) {
        if (EmptyUtils.isNotEmpty(content)) {
            new AnalysisSleepStoreDescDialog.Builder(getContext())
                    .setTvContent(content)
                    .show();
        }
    }

    /**
     * Shown for error code 410; its button closes the dialog and opens the VIP page.
     */
    private void showNoticeFreeDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext())
                .setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }

    //请升级vip
    private void ShowNoticeBuyVipDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext())
                .setNoticeContent("无法进行此计算,请升级vip，成为配料专家！")
                .setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }

    /**
     * Joins the per values that analysisPer wrote into each row, in row order, under the same null
     * rules as getFeedWater.
     */
    private String getFeedPer() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)
                && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                && fodderAdapter.getData().size() > 0) {
            if (!isFullData()) {
                return null;
            }
            List<FooderBean> data = fodderAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(data.get(i).getPer());
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    //初级会员仅开放一种算法模型，请购买vip
    private void ShowNoticeJuniorMembersVipDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext())
                .setNoticeContent("初级会员只能选择一种计算方式,开通高级会员自由切换，请开通会员，成为配料专家！")
                .setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                })
                .show();
    }

    /**
     * Opens only once storeDescImage has a value; postCowStoreDescResultSuccess may call it before
     * that.
     */
    private void showCowStoreDescDialog() {
        if (EmptyUtils.isNotEmpty(storeDescImage)) {
            new AnalysisCowStoreDescDialog.Builder(getContext())
                    .setStoreDesc(storeDescImage)
                    .show();
        }
    }


    /**
     * The chosen score text goes into tvCowChoiceStore, and analysis() sends that text as is.
     */
    private void showStoreDialog() {
        new AnalysisStoreDialog.Builder(getContext()).setOnSupplyRelationClickListener(new AnalysisStoreDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, int position, Dialog dialog) {
                dialog.dismiss();
                tvCowChoiceStore.setText(value);
            }
        }).show();
    }

    /**
     * Creates every adapter, then attaches them with layout managers. Each fodder row binds
     * through setDataForFooderitemLayout and gets a delete button.
     */
    private void initRecylerView() {
        fodderAdapter = new BaseQuickAdapter<FooderBean, BaseViewHolder>(R.layout.item_analysis_fodder_info) {
            @Override
            protected void convert(BaseViewHolder helper, FooderBean item) {
                setDataForFooderitemLayout(helper, item);
                // The index is read at bind time, so the delete button removes whatever row sits
                // at that index when it is tapped.
                int position = helper.getAdapterPosition();
                helper.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same sequence as the swipe-menu delete: drop the pick from choiceParams,
                        // remove the row, recompute or clear the footer.
                        removeParams(item);
                        LogUtils.e("删除" + position);
                        fodderAdapter.remove(position);
                        if (isCanAnalysis()) {
                            analysisPer();
                        }
                        if (EmptyUtils.isEmpty(fodderAdapter.getData())) {
                            clearFodderBottomData();
                        }
                    }
                });
            }

            // Row ids are the row positions; setHasStableIds(true) below makes the RecyclerView
            // use them.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        // TMR table, filled only by the cow result.
        analysisResultAdapter1 = new BaseQuickAdapter<AnalysisCowBean.TmrBean, BaseViewHolder>(R.layout.item_analysis_result1) {


            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.TmrBean item) {
                setDataForResult1ItemLayout(helper, item);
            }
        };
        // Nutrition table, filled by both the cow and the sleep result.
        analysisResultAdapter2 = new BaseQuickAdapter<AnalysisCowBean.NutritionBean, BaseViewHolder>(R.layout.item_analysis_result2) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.NutritionBean item) {
                setDataForResult2ItemLayout(helper, item);
            }
        };

        // Cow mk table, filled by the cow result and by getMtrData type 1.
        analysisResultAdapter4 = new BaseQuickAdapter<AnalysisCowBean.MkBean, BaseViewHolder>(R.layout.item_analysis_result4) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
                setDataForResult4ItemLayout(helper, item);
            }
        };

        // Sleep mk table, filled by the sleep result and by getMtrData type 2.
        analysisResultAdapter5 = new BaseQuickAdapter<AnalysisCowBean.MkBean, BaseViewHolder>(R.layout.item_analysis_result5) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
                setDataForResult5ItemLayout(helper, item);
            }
        };

        // Image grid items are drawable resource ids, loaded with Glide.
        sleepImageAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_analysis_sleep) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                ImageView ivSleep = helper.getView(R.id.iv_sleep);
                GlideApp.with(getContext()).load(item).into(ivSleep);
            }
        };
        List<Integer> sleepData = getSleepData();
        // Six columns, so the six images from getSleepData fill one row.
        rlvImages.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rlvImages.setAdapter(sleepImageAdapter);
        sleepImageAdapter.setNewData(sleepData);
        rlvAnalysisResultCow1.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnalysisResultCow1.setAdapter(analysisResultAdapter1);
        rlvAnalysisResult2.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnalysisResult2.setAdapter(analysisResultAdapter2);
        rlvAnalysisResult4.setAdapter(analysisResultAdapter4);
        rlvAnalysisResult4.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnalysisResult5.setAdapter(analysisResultAdapter5);
        rlvAnalysisResult5.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasStableIds must be set before setAdapter, because RecyclerView throws once the
        // adapter has observers.
        fodderAdapter.setHasStableIds(true);
        rlvFodderInfo.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.color_ffddd6)));
        rlvFodderInfo.setLayoutManager(new LinearLayoutManager(getContext()));
        // No item animator, so the full rebinds from analysisPer do not run change animations over
        // the EditText rows; the view cache keeps up to 20 off-screen rows.
        rlvFodderInfo.setItemAnimator(null);
        rlvFodderInfo.setItemViewCacheSize(20);
        rlvFodderInfo.setAdapter(fodderAdapter);
    }

    /**
     * Six images in fixed order; the position of each image is the index used for dataDescs.
     */
    private List<Integer> getSleepData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.sleep0);
        list.add(R.mipmap.sleep1);
        list.add(R.mipmap.sleep2);
        list.add(R.mipmap.sleep3);
        list.add(R.mipmap.sleep4);
        list.add(R.mipmap.sleep5);
        return list;
    }

    /**
     * Only rows built by getFooderList1 carry both keys; rows from handlerFodderdata have none and
     * leave choiceParams untouched. The matching inner entry is removed, and catalogue items with
     * the same id lose their selected flag, so the dialog shows them as unpicked.
     */
    private void removeParams(FooderBean fooderBean) {
        if (EmptyUtils.isNotEmpty(fooderBean.getOusSideKey())
                && EmptyUtils.isNotEmpty(fooderBean.getInSideKey())
        ) {
            if (choiceParams.isEmpty()) return;
            if (!choiceParams.containsKey(fooderBean.getOusSideKey())) {
                return;
            }
            for (Map.Entry<String, Map> entry : choiceParams.entrySet()) {
                Map value = choiceParams.get(fooderBean.getOusSideKey());
                if (!value.isEmpty()) {
                    Set<Integer> integers = value.keySet();
                    // Removing through the key-set iterator deletes the entry from the inner map
                    // without a ConcurrentModificationException.
                    Iterator iterator = integers.iterator();
                    while (iterator.hasNext()) {
                        Integer next = (Integer) iterator.next();
                        if (next.intValue() == fooderBean.getInSideKey()) {
                            for (int i = 0; i < fodderdata.size(); i++) {
                                if (fodderdata.get(i).getId() == ((FooderListBean) value.get(next)).getId()) {
                                    fodderdata.get(i).setSelected(false);
                                }
                            }
                            iterator.remove();
                            value.remove(next);
                        }
                    }
                }
            }
            // Recalculates only when every remaining row has weight and price; otherwise the
            // footer is blanked.
            if (isCanAnalysis()) {
                analysisPer();
            } else {
                clearFodderBottomData();
            }
        }
    }

    /**
     * Blanks only the four footer fields; per values already stored in the rows stay.
     */
    private void clearFodderBottomData() {
        etFodderTotalDosage.setText("");
        etFodderTotalPrice.setText("");
        tvFodderTotalPercentage.setText("");
        tvFooderTotalWater.setText("");
    }


    /**
     * Sleep mk row: empty values show as blank text.
     */
    private void setDataForResult5ItemLayout(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
        helper.setText(R.id.tv_name_sleep, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_every_each_sleep, EmptyUtils.isEmpty(item.getMkg()) ? "" : String.valueOf(item.getMkg()));
        helper.setText(R.id.tv_every_time_sleep, EmptyUtils.isEmpty(item.getKgs()) ? "" : String.valueOf(item.getKgs()));
        helper.setText(R.id.tv_every_all_sleep, EmptyUtils.isEmpty(item.getKg()) ? "" : String.valueOf(item.getKg()));
    }

    /**
     * Cow mk row, with one value less than the sleep layout.
     */
    private void setDataForResult4ItemLayout(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
        helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_every_each, EmptyUtils.isEmpty(item.getMkg()) ? "" : String.valueOf(item.getMkg()));
        helper.setText(R.id.tv_every_all, EmptyUtils.isEmpty(item.getKg()) ? "" : String.valueOf(item.getKg()));
    }

    /**
     * The state code sets text and colours: 1 is "合适" in green on white, 2 "偏低" and 3 "偏高", both
     * dark text on red. Any other code leaves the state view as it was last bound.
     */
    private void setDataForResult2ItemLayout(BaseViewHolder helper, AnalysisCowBean.NutritionBean item) {
        LinearLayout llTopRightCow = helper.getView(R.id.ll_top_right_cow);
        TextView tvState = helper.getView(R.id.tv_state);
        helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_value, EmptyUtils.isEmpty(item.getMdi()) ? "" : String.valueOf(item.getMdi()));
        if (EmptyUtils.isNotEmpty(item.getMditype())) {
            int mditype = item.getMditype();
            switch (mditype) {
                case 1:
                    tvState.setTextColor(getResources().getColor(R.color.color_12b92e));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                    tvState.setText("合适");
                    break;
                case 2:
                    tvState.setTextColor(getResources().getColor(R.color.color_171515));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                    tvState.setText("偏低");
                    break;
                case 3:
                    tvState.setTextColor(getResources().getColor(R.color.color_171515));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                    tvState.setText("偏高");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A tztype that is empty or 1 colours the right value blue; any other type turns it red.
     */
    private void setDataForResult1ItemLayout(BaseViewHolder helper, AnalysisCowBean.TmrBean item) {
        TextView tvAnalysisResult1TitleRight = helper.getView(R.id.tv_analysis_result1_title_right);
        helper.setText(R.id.tv_analysis_result1_title_left, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.et_analysis_result1_farm, EmptyUtils.isEmpty(item.getSum()) ? "" : String.valueOf(item.getSum()));
        helper.setText(R.id.tv_analysis_result1_title_right, EmptyUtils.isEmpty(item.getTz()) ? "" : String.valueOf(item.getTz()));
        helper.setText(R.id.tv_analysis_result1_total, EmptyUtils.isEmpty(item.getCankao()) ? "" : String.valueOf(item.getCankao()));
        tvAnalysisResult1TitleRight.setTextColor(EmptyUtils.isEmpty(item.getTztype()) || item.getTztype() == 1 ?
                getResources().getColor(R.color.color_1f3bff)
                : getResources().getColor(R.color.red_fe5c5c));
    }


    /**
     * Setting empty text fires the form watchers, which skip their work when a field they need is
     * empty.
     */
    public void clearSleepInputData() {
        tvSleepKind.setText("");
        etSleepNum.setText("");
        tvSleepSex.setText("");
        etSleepWeigetStart.setText("");
        etSleepAvgPrice.setText("");
        etSleepFeedTime.setText("");
        etSleepDeadNum.setText("");
        etSleepDeadPer.setText("");
        etSleepAvgPrice.setText("");
        etSleepAddWeight.setText("");
        etSleepWeightAbout.setText("");
        etSleepWeightLook.setText("");

    }

    /**
     * Joins row weights in row order, under the same null rules as getFeedWater.
     */
    private String getFeedWeight() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)
                && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                && fodderAdapter.getData().size() > 0) {
            if (!isFullData()) {
                return null;
            }
            List<FooderBean> data = fodderAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(data.get(i).getWeight());
            }
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Joins row prices in row order, under the same null rules.
     */
    private String getFeedMoney() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)
                && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                && fodderAdapter.getData().size() > 0) {
            if (!isFullData()) {
                return null;
            }
            List<FooderBean> data = fodderAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(data.get(i).getPrice());
            }
            return builder.toString();
        } else {
            return null;
        }

    }

    /**
     * Joins row ids in row order; it must stay aligned with the weight, price, water and per
     * strings, all built from the same list.
     */
    private String getFeedId() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)
                && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                && fodderAdapter.getData().size() > 0) {
            if (!isFullData()) {
                return null;
            }
            List<FooderBean> data = fodderAdapter.getData();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.size(); i++) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(data.get(i).getId());
            }
            return builder.toString();
        } else {
            return null;
        }

    }

    /**
     * True only when there is at least one row and every row has both weight and price; water is
     * not required. isCanAnalysis applies the same rule.
     */
    private boolean isFullData() {
        if (fodderAdapter != null
                && fodderAdapter.getData() != null
                && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            boolean isHasValue = true;
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWeight()) || EmptyUtils.isEmpty(data.get(i).getPrice())) {
                    isHasValue = false;
                }
            }
            return isHasValue;
        } else {
            return false;
        }
    }

    /**
     * Only the visible fields are cleared; cowKindId and cowFeedTargetId keep their values.
     */
    public void clearCowInPutData() {
        tvCowKind.setText("");
        etCowNum.setText("");
        etCowWeight.setText("");
        tvCowChoiceStore.setText("");
        etCowDeadNum.setText("");
        etCowDeadPer.setText("");
        etCowAvgPrice.setText("");
        etCowPlanWeight.setText("");
        tvFeedPlanTarget.setText("");
    }

    @Override
    protected void initData() {
        // Prefetches with showDialog false so no dialog opens. The click handlers fetch again with showDialog true
        // only when a cache is still empty.
        mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), false);
        mPresenter.getAnalysisFeedTarget(false);
        mPresenter.getAnalysisKind(1, false);
        // The expert card is filled by postExpertInfoResultSuccess.
        mPresenter.getExpertInfo();
        mPresenter.getCowStoreDesc(false);
        mPresenter.getAnalysisFeedTarget(false);
    }


    @Override
    protected RecipeAnalysisPresenter createPresent() {
        return new RecipeAnalysisPresenter(this, this);
    }

    /**
     * An empty or null list is ignored, so the cache stays empty and the next kind click fetches
     * again.
     */
    @Override
    public void postKindSuccess(List<AnalysisKindBean> data, boolean showDialog, int type) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0 && EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1:
                    sleepkindsData = data;
                    break;
                case 2:
                    cowkindsData = data;
                    break;
                default:

                    break;
            }
            if (showDialog) {
                showKindDialog(type);
            }
        }
    }

    @Override
    public void postKindError(BaseBean bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe_analysis_new;
    }

    public static RecipeAnalysisNewFragment newInstance() {
        return new RecipeAnalysisNewFragment();
    }

    /**
     * Each call builds a new dialog and stores its builder, so later fodder-list results update
     * this dialog.
     */
    public void showAddFoddler() {
        builder = new AddFodderDialog.Builder(getActivity())
                .setType(fodderTitlePosition)
                .setChoiceParams(choiceParams)
                .setData(fodderdata)
                .setOnClickListener(new AddFodderDialog.OnClickListener() {
                    @Override
                    public void postData(String catId) {
                        // A tab switch records the category and fetches that tab with showDialog
                        // false; because builder is set, postFooderListSuccess pushes the list
                        // into the open dialog.
                        fodderTitlePosition = catId;
                        mPresenter.getFooderList(String.valueOf(catId), String.valueOf(currentAnalysisTypes), false);
                    }

                    @Override
                    public void postDelItem(String id, int position) {
                        // The server delete answers in postDelFodderResultSuccess, which removes
                        // the same position from the dialog.
                        mPresenter.delFodder(id, position);
                    }

                    @Override
                    public void choiceData(Map<String, Map> data, Dialog dialog) {
                        // Focus is reset so the rebind after the new rows does not pull focus into
                        // an old field.
                        focusPosition = -1;
                        focusType = -1;
                        // putAll replaces each returned category's inner map as a whole, so the
                        // dialog's map for a category wins over the stored one.
                        choiceParams.putAll(data);
                        dialog.dismiss();
                        // Rows are rebuilt from the dialog's returned map only, so the table shows
                        // exactly what was returned. Example: returning one category with two
                        // picks gives two rows with blank fields unless the beans carried weight
                        // or price.
                        List<FooderBean> list = getFooderList1(data);
                        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                            //显示以选择数据
                            loadSir.showSuccess();
                            // post runs the list swap on a later pass of the main loop.
                            rlvFodderInfo.post(new Runnable() {
                                @Override
                                public void run() {
                                    fodderAdapter.setNewData(list);
                                    fodderAdapter.notifyDataSetChanged();
                                }
                            });
                        } else if (fodderAdapter != null &&
                                EmptyUtils.isNotEmpty(fodderAdapter.getData())
                                && fodderAdapter.getData().size() > 0) {
                            // An empty pick keeps an existing table; with no rows at all the
                            // placeholder comes back.
                            return;
                        } else {
                            loadSir.showCallback(AddClassback.class);
                        }

                    }
                });
        builder.show();
    }

    /**
     * Merges picks without overwriting: inner keys already stored keep their beans and only new
     * keys are added. Example: stored {"1": {5}} merged with {"1": {5, 7}, "2": {3}} gives {"1":
     * {5, 7}, "2": {3}} with the original bean kept at 5.
     */
    private void addFodderData(Map<String, Map> data) {
        if (choiceParams.isEmpty()) {
            choiceParams.putAll(data);
        } else {
            for (Map.Entry<String, Map> entry : data.entrySet()) {
                String key = entry.getKey();
                if (choiceParams.containsKey(key)) {
                    Map map = entry.getValue();
                    Map selectedmap = choiceParams.get(key);
                    Set<Map.Entry<Integer, FooderListBean>> inset = map.entrySet();
                    for (Map.Entry<Integer, FooderListBean> entry1 : inset) {
                        if (selectedmap.containsKey(entry1.getKey())) {
                            continue;
                        } else {
                            selectedmap.put(entry1.getKey(), entry1.getValue());
                        }
                    }
                    choiceParams.put(key, selectedmap);
                } else {
                    choiceParams.put(key, data.get(key));
                }
            }
        }
    }

    /**
     * Caches a non-empty target list and opens the dialog only when the fetch came from a click.
     */
    @Override
    public void postCowFeedTargetSuccess(List<AnalysisFeedTargetBean> data, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            cowFeedTargrtData = data;
            if (showDialog) {
                showFeedTargetDialog();
            }
        }
    }

    @Override
    public void postCowFeedTargetError(BaseBean bean) {

    }

    /**
     * Shows the cow result panels and hides the sleep ones. Lists are replaced only when the
     * result has them, so an empty part keeps the previous table.
     */
    @Override
    public void postCowAnalysisResultSuccess(AnalysisCowBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            // The file value becomes analysisId, which the result4 watchers need before they can
            // ask for a recalculation.
            analysisId = String.valueOf(data.getFile());
            llResult.setVisibility(View.VISIBLE);
            tvAnalysisResult3BottomTitleLeft.setText("当前牛价");
            llResult1Cow.setVisibility(View.VISIBLE);
            llResult1Sleep.setVisibility(View.GONE);
            llResult4.setVisibility(View.VISIBLE);
            llResult5.setVisibility(View.GONE);
            if (EmptyUtils.isNotEmpty(data.getTmr())) {
                analysisResultAdapter1.setNewData(data.getTmr());
            }
            if (EmptyUtils.isNotEmpty(data.getNutrition())) {
                analysisResultAdapter2.setNewData(data.getNutrition());
            }
            if (EmptyUtils.isNotEmpty(data.getMk())) {
                analysisResultAdapter4.setNewData(data.getMk());
            }
            etAnalysisResult3TopFarm.setText(EmptyUtils.isEmpty(data.getTr()) ? "" : data.getTr());
            etAnalysisResult3TopTotal.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
            etAnalysisResult3BottomFarm.setText(EmptyUtils.isEmpty(data.getMo()) ? "" : data.getMo());
            etAnalysisResult3BottomTotal.setText(EmptyUtils.isEmpty(data.getYk()) ? "" : data.getYk());
            // Filling these two fields fires their watchers, but canCowMtr is still false, so no
            // request goes out.
            etAnalysisResult4TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            etAnalysisResult4TopTotal.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
            canCowMtr = true;
        }
    }

    /**
     * Codes 409 and 410 open the VIP prompts, 412 opens the class choice and any other code shows
     * the server message. A null bean or a missing code shows nothing.
     */
    @Override
    public void postCowAnalysisResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCode())) {
            int code = bean.getCode();
            switch (code) {
                case 409:
                    ShowNoticeBuyVipDialog();
                    break;
                case 410:
                    showNoticeFreeDialog();
                    break;
                case 412:
                    showAnalysiClass();
                    break;

                default:
                    ToastUtils.showToast(bean.getMsg());
                    break;
            }
        }
    }


    /**
     * Shows the sleep result panels and hides the cow ones; the nutrition table is shared, so it
     * holds whichever result came last.
     */
    @Override
    public void postSleepAnalysisResultSuccess(AnalysisSleepBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            analysisId = String.valueOf(data.getFile());
            llResult.setVisibility(View.VISIBLE);
            tvAnalysisResult3BottomTitleLeft.setText("当前羊价");
            llResult1Cow.setVisibility(View.GONE);
            llResult1Sleep.setVisibility(View.VISIBLE);
            llResult4.setVisibility(View.GONE);
            llResult5.setVisibility(View.VISIBLE);
            if (EmptyUtils.isNotEmpty(data.getNutrition())) {
                analysisResultAdapter2.setNewData(data.getNutrition());
            }
            if (EmptyUtils.isNotEmpty(data.getMk())) {
                analysisResultAdapter5.setNewData(data.getMk());
            }
            etAnalysisResult3TopFarm.setText(EmptyUtils.isEmpty(data.getTr()) ? "" : String.valueOf(data.getTr()));
            etAnalysisResult3TopTotal.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
            etAnalysisResult3BottomFarm.setText(EmptyUtils.isEmpty(data.getMo()) ? "" : data.getMo());
            etAnalysisResult3BottomTotal.setText(EmptyUtils.isEmpty(data.getYk()) ? "" : String.valueOf(data.getYk()));
            // Like the cow result, these watched fields are written while canCowSleep is still
            // false.
            etAnalysisResult5TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            etAnalysisResult5TopTotal.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
            etSleepAnalysisResult1TopTotal.setText(EmptyUtils.isEmpty(data.getJy()) ? "" : String.valueOf(data.getJy()));
            etSleepAnalysisResult1MiddleFarm.setText(EmptyUtils.isEmpty(data.getCutl()) ? "" : data.getCutl());
            etSleepAnalysisResult1BottomFarm.setText(EmptyUtils.isEmpty(data.getJingtl()) ? "" : data.getJingtl());
            etSleepAnalysisResult1TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            // A wyltype that is empty or 1 keeps the value blue; any other type turns it red.
            etSleepAnalysisResult1TopFarm.setTextColor(EmptyUtils.isEmpty(data.getWyltype()) || data.getWyltype() == 1 ?
                    getResources().getColor(R.color.color_5169fe)
                    : getResources().getColor(R.color.red_fe5c5c));
            tvSleepAnalysisResult1MiddleTitleRight.setText(EmptyUtils.isEmpty(data.getCu()) ? "" : String.valueOf(data.getCu()));
            tvSleepAnalysisResult1BottomTitleRight.setText(EmptyUtils.isEmpty(data.getJing()) ? "" : String.valueOf(data.getJing()));
            // Same three-state colouring as the nutrition rows, applied to the middle and bottom
            // value pairs.
            if (EmptyUtils.isNotEmpty(data.getCutype())) {
                int cutype = data.getCutype();
                switch (cutype) {
                    case 1:
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_12b92e));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                        etSleepAnalysisResult1MiddleTotal.setText("合适");
                        break;
                    case 2:
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1MiddleTotal.setText("偏低");
                        break;
                    case 3:
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1MiddleTotal.setText("偏高");
                        break;
                    default:
                        break;
                }
            }
            if (EmptyUtils.isNotEmpty(data.getJingtype())) {
                int jingtype = data.getJingtype();
                switch (jingtype) {
                    case 1:
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_12b92e));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                        etSleepAnalysisResult1BottomTotal.setText("合适");
                        break;
                    case 2:
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1BottomTotal.setText("偏低");
                        break;
                    case 3:
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1BottomTotal.setText("偏高");
                        break;
                    default:
                        break;
                }
            }
            canCowSleep = true;
        }

    }

    /**
     * Same code mapping as postCowAnalysisResultError.
     */
    @Override
    public void postSleepAnalysisResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCode())) {
            int code = bean.getCode();
            switch (code) {
                case 409:
                    ShowNoticeBuyVipDialog();
                    break;
                case 410:
                    showNoticeFreeDialog();
                    break;
                case 412:
                    showAnalysiClass();
                    break;
                default:
                    ToastUtils.showToast(bean.getMsg());
                    break;
            }
        }

    }


    /**
     * Fills the expert card only when data arrived.
     */
    @Override
    public void postExpertInfoResultSuccess(ExportInfoBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            setDataForExpertLayout(data);
        }
    }


    @Override
    public void postExpertInfoResultErro(BaseBean bean) {

    }

    /**
     * Caches a non-empty description so later clicks open the dialog without fetching.
     */
    @Override
    public void postCowStoreDescResultSuccess(String data, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(data)) {
            this.storeDescImage = data;
        }
        // With showDialog true the dialog is asked for even when data is empty, but showCowStoreDescDialog
        // shows nothing in that case.
        if (showDialog) {
            showCowStoreDescDialog();
        }
    }

    @Override
    public void postCowStoreDescResultError(BaseBean bean) {

    }

    /**
     * Type 1 replaces the cow mk table and type 2 the sleep mk table; an empty answer keeps the
     * current rows.
     */
    @Override
    public void postMTRAnalysisResultSuccess(List<AnalysisCowBean.MkBean> data, int type) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0 && EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1://cow
                    analysisResultAdapter4.setNewData(data);
                    break;
                case 2://sleep
                    analysisResultAdapter5.setNewData(data);
                    break;

            }
        }
    }

    @Override
    public void postMTRAnalysisResultError(BaseBean bean) {

    }

    @Override
    public void postChoiceAnalysisTypesResultSuccess() {

    }

    @Override
    public void postCHoiceAnalysisTypesResultError(BaseBean bean) {

    }

    /**
     * Only a returned 1 or 2 changes currentAnalysisTypes; any other value leaves the mode as it
     * was.
     */
    @Override
    public void postAuthResultSuccess(int type, String number, String msg) {
        if (EmptyUtils.isNotEmpty(type)) {
            switch (type) {
                case 1:
                    if (type == 1) {
                        currentAnalysisTypes = type;
                    }
                    break;

                case 2:
                    if (type == 2) {
                        currentAnalysisTypes = type;
                    }
                    break;
            }

        }
    }

    @Override
    public void postAuthResultError(BaseBean bean) {
        if (EmptyUtils.isNotEmpty(bean) && EmptyUtils.isNotEmpty(bean.getCode())) {
            bean.getCode();
        }
    }

    /**
     * Loads the picture only when a URL is present; name and title fall back to blank.
     */
    private void setDataForExpertLayout(ExportInfoBean data) {

        if (EmptyUtils.isNotEmpty(data.getRpic())) {
            Glide.with(getContext()).load(data.getRpic()).into(ivExpertImage);
        }
        tvExpertName.setText(EmptyUtils.isEmpty(data.getRname()) ? "" : data.getRname());
        tvExpertDesc.setText(EmptyUtils.isEmpty(data.getRtitle()) ? "" : data.getRtitle());
    }

    /**
     * A non-empty list always replaces the cached catalogue, whether or not a dialog is open.
     */
    @Override
    public void postFooderListSuccess(List<FooderListBean> data, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            fodderdata = data;
            //如果之前创建了thAddFodder（builder）的对象表面已经创建了说明之前已经打开过一次数据加载好用户再传入新的数据便可
            if (builder != null) {
                // The current tab and picks go in first so the dialog can mark selected items in
                // the new list.
                builder.setType(fodderTitlePosition);
                builder.setChoiceParams(choiceParams);
                builder.setData(data);
            } else {
                // With no builder yet, only an on-demand fetch (showDialog true) creates and shows the
                // dialog. A prefetch just caches fodderdata.
                if (showDialog) {
                    builder = new AddFodderDialog.Builder(getActivity())
                            .setType(fodderTitlePosition)
                            .setChoiceParams(choiceParams)
                            .setData(data)
                            .setOnClickListener(new AddFodderDialog.OnClickListener() {
                                @Override
                                public void postData(String catId) {
                                    fodderTitlePosition = catId;
                                    mPresenter.getFooderList(String.valueOf(catId), String.valueOf(currentAnalysisTypes), false);
                                }

                                @Override
                                public void postDelItem(String id, int position) {
                                    mPresenter.delFodder(id, position);
                                }

                                @Override
                                public void choiceData(Map<String, Map> data, Dialog dialog) {
                                    // Unlike the callback in showAddFoddler, this one switches
                                    // loadSir to content before checking the list and leaves
                                    // focusPosition and focusType as they are.
                                    choiceParams.putAll(data);
                                    dialog.dismiss();
                                    loadSir.showSuccess();
                                    List<FooderBean> list = getFooderList1(data);
                                    if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                                        //显示以选择数据
                                        rlvFodderInfo.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                fodderAdapter.setNewData(list);
                                                fodderAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else if (fodderAdapter != null &&
                                            EmptyUtils.isNotEmpty(fodderAdapter.getData())
                                            && fodderAdapter.getData().size() > 0) {
                                        return;
                                    } else {
                                        loadSir.showCallback(AddClassback.class);
                                    }

                                }
                            });
                    builder.show();
                }
            }
        } else {
            // An empty answer shows an empty tab in the dialog but keeps fodderdata from the last
            // non-empty load.
            if (builder != null) {
                builder.setType(fodderTitlePosition);
                builder.setData(new ArrayList<FooderListBean>());
            }

        }
    }

    @Override
    public void postFooderListError(BaseBean bean) {
        // A failed tab load empties the dialog's list, so picks are not filed under the new tab.
        if (builder != null) {
            ToastUtils.showToast("加载失败");
            builder.setType(fodderTitlePosition);
            builder.setData(new ArrayList<FooderListBean>());
        }
    }

    /**
     * Keeps the dialog list in step with a server-side delete.
     */
    @Override
    public void postDelFodderResultSuccess(int position) {
        if (builder != null) {
            builder.delPosition(position);
        }
    }

    @Override
    public void postDelFodderResultError(BaseBean bean) {

    }

    /**
     * A type of 3 or an empty answer leaves the default cow mode and the blank form. For 1 or 2
     * the saved location is stored too, so a submit works before any location result arrives.
     */
    @Override
    public void postAnalysisParamsResultSuccess(AnalysisParamsBean data) {
        if (EmptyUtils.isNotEmpty(data) && EmptyUtils.isNotEmpty(data.getTypes()) && data.getTypes() != 3) {
            currentAnalysisTypes = data.getTypes();
            switch (data.getTypes()) {
                case 1:
                    llCow.setVisibility(View.GONE);
                    llSleep.setVisibility(View.VISIBLE);
                    tvAnalysisType.setText("育肥羊养殖户配料分析");
                    sheng = data.getSheng();
                    city = data.getCity();
                    region = data.getQu();
                    sleepKindid = data.getKind();
                    showDataForSleep(data);
                    break;
                case 2:
                    // mid is stored as the feed target id, which checkCow requires before
                    // submitting.
                    sheng = data.getSheng();
                    city = data.getCity();
                    region = data.getQu();
                    cowKindId = data.getKind();
                    //将牛的饲养目标id set
                    cowFeedTargetId = String.valueOf(data.getMid());
                    llCow.setVisibility(View.VISIBLE);
                    llSleep.setVisibility(View.GONE);
                    tvAnalysisType.setText("育肥牛养殖户配料分析");
                    showDataForCow(data);
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void postAnalysisParamsResultError(BaseBean bean) {

    }


    /**
     * Fills the sleep form from saved parameters, recomputes the derived fields, replays the saved
     * analysis and rebuilds the fodder rows. The three helpers parse fields without empty checks,
     * so each source field must hold a number here.
     */
    private void showDataForSleep(AnalysisParamsBean data) {
        tvSleepKind.setText(EmptyUtils.isEmpty(data.getKinds()) ? "" : data.getKinds());
        etSleepNum.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
        tvSleepSex.setText(EmptyUtils.isEmpty(data.getSex()) ? "" : String.valueOf(data.getSex()));
        etSleepWeigetStart.setText(EmptyUtils.isEmpty(data.getJkg()) ? "" : data.getJkg());
        etSleepAvgPrice.setText(EmptyUtils.isEmpty(data.getPrice()) ? "" : data.getPrice());
        etSleepFeedTime.setText(EmptyUtils.isEmpty(data.getDay()) ? "" : data.getDay());
        etSleepDeadNum.setText(EmptyUtils.isEmpty(data.getSums()) ? "" : data.getSums());
        etSleepWeightLook.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
        etSleepWeightMuCe.setText(EmptyUtils.isEmpty(data.getDkg()) ? "" : data.getDkg());
        setEtSleepAddWeight();
        setEtSleepDeadPer();
        setEtSleepWeightAbout();
        // The saved value overwrites the estimate setEtSleepWeightAbout just computed.
        etSleepWeightAbout.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
        // The replay passes "2" in both flag positions, unlike the "1" of a user submit, and sends
        // the saved feed strings, not the rows built below.
        mPresenter.analysisSleep(
                data.getSum(),
                data.getKind(),
                data.getPrice(),
                String.valueOf(data.getSex()),
                data.getDay(),
                data.getSums(),
                data.getJkg(),
                data.getDkg(),
                data.getCkg(),
                data.getFeed(),
                data.getMoney(),
                data.getKg(),
                String.valueOf(2),
                data.getSign(),
                data.getSheng(),
                data.getCity(),
                data.getQu(),
                data.getWater(),
                String.valueOf(2)
        );
        // Saved rows arrive with weight and price, so analysisPer can fill per values right away;
        // loadSir switches to content first.
        if (EmptyUtils.isNotEmpty(data.getSl()) && data.getSl().size() > 0) {
            List<FooderBean> fooderBeans = handlerFodderdata(data.getSl());
            if (EmptyUtils.isNotEmpty(fodderAdapter)) {
                loadSir.showSuccess();
                fodderAdapter.setNewData(fooderBeans);
                analysisPer();
            }
        }
    }

    /**
     * Non-watcher form of the daily-gain rule. Example: entry 25, current 40.5 and 20 days give
     * 15.5 / 20 = 0.775, which rounds up to 0.78.
     */
    private void setEtSleepAddWeight() {
        BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
        BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
        BigDecimal thirdInputData = new BigDecimal(etSleepWeightMuCe.getText().toString());
        int compareResult1 = thirdInputData.compareTo(firstInputData);
        if (compareResult1 == -1 || compareResult1 == 0) {
            ToastUtils.showToast("当前估重不能小于进栏体重");
        } else if (compareResult1 == 1 && secondInputData.signum() != 0) {
            BigDecimal weightGain = thirdInputData.subtract(firstInputData);
            BigDecimal dailyGain = weightGain.divide(secondInputData, 2, BigDecimal.ROUND_UP);
            etSleepAddWeight.setText(dailyGain.toString());
        }
    }

    /**
     * Non-watcher form of the mortality rule. Example: 40 head and 3 dead give 300 / 40 = 7.50%.
     */
    private void setEtSleepDeadPer() {
        BigDecimal firstInputData = new BigDecimal(etSleepNum.getText().toString());
        BigDecimal secondInputData = new BigDecimal(etSleepDeadNum.getText().toString());
        int numCompare = firstInputData.compareTo(BigDecimal.ZERO);
        int deadCompare = secondInputData.compareTo(BigDecimal.ZERO);
        if (numCompare > 0 && deadCompare > 0) {
            BigDecimal deadPer = secondInputData.multiply(new BigDecimal(100)).divide(firstInputData, 2, BigDecimal.ROUND_HALF_UP);
            etSleepDeadPer.setText(deadPer.toString() + "%");
        }
        if (deadCompare == 0) {
            etSleepDeadPer.setText(String.valueOf(0));
        }

    }

    /**
     * Non-watcher form of the estimate. Example: entry 18 and 35 days use the 0.58 factor: 35 ×
     * 0.58 + 18 = 38.30.
     */
    private void setEtSleepWeightAbout() {
        BigDecimal firstInputData = new BigDecimal(etSleepWeigetStart.getText().toString());
        BigDecimal secondInputData = new BigDecimal(etSleepFeedTime.getText().toString());
        int compareTo30 = secondInputData.compareTo(new BigDecimal(30));
        if (compareTo30 == -1 || compareTo30 == 0) {
            BigDecimal firstFactor = new BigDecimal("0.45");
            BigDecimal mulResult = secondInputData.multiply(firstFactor);
            BigDecimal annotatResult = mulResult.add(firstInputData);
            BigDecimal exp20InputScaled = annotatResult.setScale(2, BigDecimal.ROUND_UP);
            etSleepWeightAbout.setText(exp20InputScaled.toString());
        } else if (compareTo30 == 1) {
            BigDecimal twoFactor = new BigDecimal(0.58d);
            BigDecimal mulResult2 = secondInputData.multiply(twoFactor);
            BigDecimal annotatResult2 = mulResult2.add(firstInputData);
            BigDecimal exp30InputScaled = annotatResult2.setScale(2, BigDecimal.ROUND_UP);
            etSleepWeightAbout.setText(exp30InputScaled.toString());
        }
    }

    /**
     * Fills the cow form from saved parameters and replays the saved analysis with "2" in the flag
     * positions and an empty total price; then it rebuilds the fodder rows.
     */
    private void showDataForCow(AnalysisParamsBean data) {
        tvCowKind.setText(EmptyUtils.isEmpty(data.getKinds()) ? "" : data.getKinds());
        etCowNum.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
        etCowWeight.setText(EmptyUtils.isEmpty(data.getDkg()) ? "" : data.getDkg());
        etCowPlanWeight.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
        tvCowChoiceStore.setText(EmptyUtils.isEmpty(data.getTdn()) ? "" : data.getTdn());
        etCowDeadNum.setText(EmptyUtils.isEmpty(data.getSums()) ? "" : data.getSums());
        etCowAvgPrice.setText(EmptyUtils.isEmpty(data.getPrice()) ? "" : data.getPrice());
        tvFeedPlanTarget.setText(EmptyUtils.isEmpty(data.getMb()) ? "" : data.getMb());
        mPresenter.analysisCow(
                data.getSum(),
                data.getKind(),
                data.getPrice(),
                data.getSums(),
                data.getJkg(),
                data.getDkg(),
                data.getCkg(),
                data.getFeed(),
                data.getMoney(),
                data.getKg(),
                data.getSign(),
                String.valueOf(2),
                data.getSheng(),
                data.getCity(),
                data.getQu(),
                String.valueOf(data.getMid()),
                data.getTdn(), data.getWater(), String.valueOf(2), ""
        );
        // Same row rebuild as the sleep form: content view, saved rows, then per values.
        if (EmptyUtils.isNotEmpty(data.getSl()) && data.getSl().size() > 0) {
            List<FooderBean> fooderBeans = handlerFodderdata(data.getSl());
            if (EmptyUtils.isNotEmpty(fodderAdapter)) {
                loadSir.showSuccess();
                fodderAdapter.setNewData(fooderBeans);
                analysisPer();
            }
        }
    }

    /**
     * Rows built from saved data carry no category or inner key, so setPrice, setWeight, setWater
     * and removeParams skip choiceParams for them.
     */
    private List<FooderBean> handlerFodderdata(List<AnalysisParamsBean.SlBean> data) {
        List<FooderBean> fooderBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            FooderBean fooderBean = new FooderBean();
            fooderBean.setName(data.get(i).getKeed());
            fooderBean.setWater(data.get(i).getWater());
            fooderBean.setId(data.get(i).getFid());
            fooderBean.setPrice(data.get(i).getMoney());
            fooderBean.setWeight(data.get(i).getKg());
            fooderBeans.add(fooderBean);
        }
        return fooderBeans;
    }

    /**
     * A non-empty answer replaces the bottom total of the third result block.
     */
    @Override
    public void postAnalysisProfitAndLossResultSuccess(String result) {
        if (EmptyUtils.isNotEmpty(result)) {
            etAnalysisResult3BottomTotal.setText(result);
        }
    }

    @Override
    public void postAnalysisProfitAndLossResultError(BaseBean bean) {

    }

    /**
     * 获取羊的品种简介
     */
    @Override
    public void postSleepShitDesc(List<SleepShitDescBean> dataDescs, int position, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(dataDescs) && dataDescs.size() > 0) {
            this.dataDescs = dataDescs;
            if (showDialog) {
                showAnalysisSleepStoreDialog(dataDescs.get(position).getText());
            }
        }
    }

    @Override
    public void postSleepSHitDesc(BaseBean bean) {

    }

    @Override
    public void postUpdateAppResultSuccess(UpDateAppBean upDateAppBean) {
        if (EmptyUtils.isNotEmpty(upDateAppBean) && EmptyUtils.isNotEmpty(upDateAppBean.getLv())) {
            AppUtil.getVersionCode(getContext());
            Integer.valueOf(upDateAppBean.getLv());
        }
    }

    @Override
    public void postUpdateAppResultError(BaseBean bean) {

    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_analysis;
    }

    /**
     * Accepts location results again, repeats the permission and GPS checks, clears both forms
     * while keeping the fodder rows, and ends the refresh animation at once without waiting for
     * location.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        canLocation = true;
        PermissionX.init(getActivity())
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            startLocation();
                            //所有申请的权限都已通过
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });

        if (!AppUtil.isGPSEnable(getContext())) {
            showCommonDialog();
        }
        clearCowInPutData();
        clearSleepInputData();
        smartRefresh.finishRefresh();
    }

    /**
     * Builds blank rows from a pick map, skipping ids already in the table when it has rows; these
     * rows carry no category or inner keys. An empty map returns null.
     */
    private List<FooderBean> getFooderList(Map<String, Map> data) {
        List<FooderBean> list = new ArrayList<>();
        if (data.isEmpty()) return null;
        if (fodderAdapter != null
                && fodderAdapter.getData().size() > 0) {
            for (Map.Entry entry : data.entrySet()) {
                Map map = (Map) entry.getValue();
                if (map.isEmpty()) continue;
                Set<Map.Entry<Integer, FooderListBean>> inset = map.entrySet();
                for (Map.Entry<Integer, FooderListBean> entry1 : inset) {
                    if (isHasValue(String.valueOf(entry1.getValue().getId()))) {
                        continue;
                    } else {
                        FooderBean fooderBean = new FooderBean();
                        fooderBean.setId(String.valueOf(entry1.getValue().getId()));
                        fooderBean.setName(String.valueOf(entry1.getValue().getName()));
                        fooderBean.setWeight("");
                        fooderBean.setPrice("");
                        fooderBean.setWater(String.valueOf(entry1.getValue().getWater()));
                        list.add(fooderBean);
                    }
                }
            }
        } else {
            for (Map.Entry entry : data.entrySet()) {
                Map map = (Map) entry.getValue();
                if (map.isEmpty()) continue;
                Set<Map.Entry<Integer, FooderListBean>> inset = map.entrySet();
                for (Map.Entry<Integer, FooderListBean> entry1 : inset) {
                    FooderBean fooderBean = new FooderBean();
                    fooderBean.setId(String.valueOf(entry1.getValue().getId()));
                    fooderBean.setName(String.valueOf(entry1.getValue().getName()));
                    fooderBean.setWeight("");
                    fooderBean.setPrice("");
                    fooderBean.setWater(String.valueOf(entry1.getValue().getWater()));
                    list.add(fooderBean);
                }
            }
        }
        return list;
    }

    /**
     * Turns every inner entry of the map into a row that remembers its category and inner key,
     * which removeParams and the set* write-backs need. Missing weight or price become blank, and
     * an empty map returns null.
     */
    private List<FooderBean> getFooderList1(Map<String, Map> data) {
        List<FooderBean> list = new ArrayList<>();
        if (data.isEmpty()) return null;
        for (Map.Entry entry : data.entrySet()) {
            Map map = (Map) entry.getValue();
            if (map.isEmpty()) continue;
            Set<Map.Entry<Integer, FooderListBean>> inset = map.entrySet();
            for (Map.Entry<Integer, FooderListBean> entry1 : inset) {
                FooderBean fooderBean = new FooderBean();
                fooderBean.setId(String.valueOf(entry1.getValue().getId()));
                fooderBean.setName(String.valueOf(entry1.getValue().getName()));
                fooderBean.setOusSideKey((String) entry.getKey());
                fooderBean.setInSideKey(entry1.getKey());
                fooderBean.setWeight(EmptyUtils.isEmpty(entry1.getValue().getWeight()) ? "" : entry1.getValue().getWeight());
                fooderBean.setPrice(EmptyUtils.isEmpty(entry1.getValue().getPrice()) ? "" : entry1.getValue().getPrice());
                fooderBean.setWater(String.valueOf(entry1.getValue().getWater()));
                list.add(fooderBean);
            }
        }
        return list;
    }

    /**
     * Linear scan by string id over the table rows; each row id must be non-null for equals.
     */
    private boolean isHasValue(String id) {
        boolean isHas = false;
        for (int i = 0; i < fodderAdapter.getData().size(); i++) {
            if (((FooderBean) fodderAdapter.getData().get(i)).getId().equals(id)) {
                isHas = true;
            }
        }
        return isHas;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    /**
     * Checks fields in form order and stops at the first gap with a toast naming it. The feed
     * target is checked through cowFeedTargetId, not the displayed text, and incomplete fodder
     * rows get a centred toast.
     */
    public boolean checkCow() {
        if (EmptyUtils.isEmpty(tvCowKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的牛的品种");
            return false;
        } else if (EmptyUtils.isEmpty(etCowNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入牛的总头数");
            return false;
        } else if (EmptyUtils.isEmpty(etCowWeight.getText().toString().trim())) {
            ToastUtils.showToast("请选择输入牛的平均体重");
            return false;
        } else if (EmptyUtils.isEmpty(tvCowChoiceStore.getText().toString().trim())) {
            ToastUtils.showToast("请选择体况评分");
            return false;
        } else if (EmptyUtils.isEmpty(etCowDeadNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入伤亡牛的头数");
            return false;
        } else if (EmptyUtils.isEmpty(etCowAvgPrice.getText().toString().trim())) {
            ToastUtils.showToast("请输入牛的进栏均价");
            return false;

        } else if (EmptyUtils.isEmpty(etCowPlanWeight.getText().toString().trim())) {

            ToastUtils.showToast("请输入牛计划出栏重量");
            return false;
        } else if (EmptyUtils.isEmpty(tvCowKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的牛的品种");
            return false;
        } else if (EmptyUtils.isEmpty(cowFeedTargetId)) {
            ToastUtils.showToast("请选择要计算的牛的饲养目标");
            return false;
        } else {
            if (!isFullData()) {
                ToastUtils.showCenterToast("请将饲料金额、用量填写完整");
                return false;
            }
        }
        return true;
    }

    /**
     * Same first-gap rule for the sleep form, ending with the fodder row check.
     */
    public boolean checkSleep() {
        if (EmptyUtils.isEmpty(tvSleepKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的羊的品种");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的总头数");
            return false;
        } else if (EmptyUtils.isEmpty(tvSleepSex.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的羊的性别");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepWeigetStart.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的进栏体重");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepAvgPrice.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的进栏均价");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepFeedTime.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的饲养天数");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepDeadNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的累计伤亡");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepWeightLook.getText().toString().trim())) {
            ToastUtils.showToast("请输入目测体重");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepAddWeight.getText().toString().trim())) {
            ToastUtils.showToast("请输入增重测算");
            return false;
        } else if (EmptyUtils.isEmpty(etSleepWeightAbout.getText().toString().trim())) {
            ToastUtils.showToast("请输入估测体重");
            return false;
        } else if (!isFullData()) {
            ToastUtils.showCenterToast("请将饲料金额、用量填写完整");
            return false;
        }
        return true;
    }


    /**
     * Limits these price and weight fields to two decimals; head counts and dead counts are not
     * limited here.
     */
    private void initLimit() {
        ViewHelper.limitTwoDecimal(etSleepAvgPrice);
        ViewHelper.limitTwoDecimal(etCowAvgPrice);
        ViewHelper.limitTwoDecimal(etSleepWeigetStart);
        ViewHelper.limitTwoDecimal(etSleepWeightLook);
        ViewHelper.limitTwoDecimal(etSleepAddWeight);
        ViewHelper.limitTwoDecimal(etSleepWeightAbout);
        ViewHelper.limitTwoDecimal(etCowWeight);
        ViewHelper.limitTwoDecimal(etCowPlanWeight);
    }


    /**
     * Undoes what initView and startLocation set up: the ListenerManager registration and the
     * location service with its listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ListenerManager.getInstance().unRegisterListener(this);
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    /**
     * Writes a row's water into the matching FooderListBean of choiceParams, so the dialog and
     * list page show the edited value. It returns quietly when the row has no keys or its category
     * is not stored.
     */
    private void setWater(FooderBean fooderBean, String water) {
        if (EmptyUtils.isEmpty(choiceParams)) return;
        if (EmptyUtils.isEmpty(fooderBean)) return;
        if (EmptyUtils.isEmpty(fooderBean.getOusSideKey())) return;
        if (EmptyUtils.isEmpty(fooderBean.getInSideKey())) return;
        if (!choiceParams.containsKey(fooderBean.getOusSideKey())) return;
        for (Map.Entry<String, Map> entry1 : choiceParams.entrySet()) {
            if (entry1.getKey().equals(fooderBean.getOusSideKey())) {
                Map value = entry1.getValue();
                if (!value.isEmpty()) {
                    Set<Map.Entry<Integer, FooderListBean>> inset = value.entrySet();
                    for (Map.Entry<Integer, FooderListBean> entry2 : inset) {
                        if (entry2.getKey().intValue() == fooderBean.getInSideKey()) {
                            entry2.getValue().setWater(water);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same write-through for the weight.
     */
    private void setWeight(FooderBean fooderBean, String weight) {
        if (EmptyUtils.isEmpty(choiceParams)) return;
        if (EmptyUtils.isEmpty(fooderBean)) return;
        if (EmptyUtils.isEmpty(fooderBean.getOusSideKey())) return;
        if (EmptyUtils.isEmpty(fooderBean.getInSideKey())) return;
        if (!choiceParams.containsKey(fooderBean.getOusSideKey())) return;
        for (Map.Entry<String, Map> entry1 : choiceParams.entrySet()) {
            if (entry1.getKey().equals(fooderBean.getOusSideKey())) {
                Map value = entry1.getValue();
                if (!value.isEmpty()) {
                    Set<Map.Entry<Integer, FooderListBean>> inset = value.entrySet();
                    for (Map.Entry<Integer, FooderListBean> entry2 : inset) {
                        if (entry2.getKey().intValue() == fooderBean.getInSideKey()) {
                            entry2.getValue().setWeight(weight);
                        }
                    }
                }
            }
        }
    }


    /**
     * Same write-through for the price.
     */
    private void setPrice(FooderBean fooderBean, String price) {
        if (EmptyUtils.isEmpty(choiceParams)) return;
        if (EmptyUtils.isEmpty(fooderBean)) return;
        if (EmptyUtils.isEmpty(fooderBean.getOusSideKey())) return;
        if (EmptyUtils.isEmpty(fooderBean.getInSideKey())) return;
        if (!choiceParams.containsKey(fooderBean.getOusSideKey())) return;
        if (choiceParams.isEmpty()) return;
        for (Map.Entry<String, Map> entry1 : choiceParams.entrySet()) {
            if (entry1.getKey().equals(fooderBean.getOusSideKey())) {
                Map value = entry1.getValue();
                if (!value.isEmpty()) {
                    Set<Map.Entry<Integer, FooderListBean>> inset = value.entrySet();
                    for (Map.Entry<Integer, FooderListBean> entry2 : inset) {
                        if (entry2.getKey().intValue() == fooderBean.getInSideKey()) {
                            entry2.getValue().setPrice(price);
                        }
                    }
                }
            }
        }
    }

    /**
     * Switching type resets all fodder state: footer, focus, result id, dialog data, tab, picks,
     * catalogue flags and table, then refetches tab 1 for the new type with showDialog false. With
     * a VIP type of 0, 1 or 2 stored in SpUtils the form switches locally; otherwise the server is
     * asked for auth.
     */
    private void showAnalysisTypeDialog() {
        new AnalysisTypeChoiceDialog.Builder(getContext())
                .setOnSupplyRelationClickListener(new AnalysisTypeChoiceDialog.OnSupplyRelationClickListener() {
                    @Override
                    public void onSupplyRelationCLick(String typeName, int type, Dialog dialog) {
                        //切换养殖类型后fluse底下fodder的数据
                        clearFodderBottomData();
                        dialog.dismiss();
                        focusPosition = -1;
                        focusType = -1;
                        currentAnalysisTypes = type;
                        if (type == 1) {
                            tvFodderDosage.setText("每天/斤");
                        } else {
                            tvFodderDosage.setText("每天/斤");
                        }
                        selectedImageUrl = null;
                        analysisId = null;
                        if (builder != null) {
                            // Clears the dialog builder's data so the new type does not show the
                            // old catalogue.
                            builder.ClearData();
                        }
                        fodderTitlePosition = "1";
                        if (!choiceParams.isEmpty()) {
                            choiceParams.clear();
                        }
                        if (EmptyUtils.isNotEmpty(fodderdata)
                                && fodderdata.size() > 0
                        ) {
                            for (int i = 0; i < fodderdata.size(); i++) {
                                fodderdata.get(i).setSelected(false);
                            }
                        }
                        if (fodderAdapter != null) {
                            fodderAdapter.setNewData(new ArrayList<>());
                        }
                        // Because builder is usually set by now, this result goes into the dialog
                        // without opening it.
                        mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), false);

                        if (EmptyUtils.isNotEmpty(SpUtils.getVipType())) {
                            int vipType = SpUtils.getVipType();
                            if (vipType == 0 || vipType == 1 || vipType == 2) {
                                llResult.setVisibility(View.GONE);
                                clearCowInPutData();
                                clearSleepInputData();
                                tvAnalysisType.setText(typeName + "养殖户配料分析");
                                if (type == 1) {
                                    currentAnalysisTypes = 1;
                                    llCow.setVisibility(View.GONE);
                                    llSleep.setVisibility(View.VISIBLE);
                                    tvAnalysisType.setText("育肥羊养殖户配料分析");
                                } else {
                                    currentAnalysisTypes = 2;
                                    llCow.setVisibility(View.VISIBLE);
                                    llSleep.setVisibility(View.GONE);
                                    tvAnalysisType.setText("育肥牛养殖户配料分析");
                                }
                            }
                        } else {
                            // Without a stored VIP type only the server answer can change the
                            // mode, through postAuthResultSuccess.
                            mPresenter.getAnalysisAuth(String.valueOf(type), typeName);
                        }
                    }
                })
                .show();
    }

    /**
     * Binds one fodder row. Rows are recycled, so the old watchers stored in the view tags are
     * removed before setText; otherwise filling this row would run another row's watchers. New
     * watchers for this item are added after the text is set, so binding itself does not trigger
     * them.
     */
    private void setDataForFooderitemLayout(BaseViewHolder helper, FooderBean item) {
        EditText etFodderPrice = helper.getView(R.id.et_fodder_price);
        EditText etFodderDosage = helper.getView(R.id.et_fodder_dosage);
        EditText etFodderWater = helper.getView(R.id.tv_fooder_water);
        ViewHelper.limitTwoDecimal(etFodderDosage);
        ViewHelper.limitTwoDecimal(etFodderPrice);
        ViewHelper.limitTwoDecimal(etFodderWater);
        // focusType: 1 水分，2 金额，3 用量
        if (focusPosition >= 0 && focusType > 0) {
            // Only the field type that was edited last is focused or unfocused; the other two
            // fields of each row are left as they are.
            switch (focusType) {
                case 2:
                    if (helper.getAdapterPosition() == focusPosition) {
                        etFodderPrice.requestFocus();
                    } else {
                        etFodderPrice.clearFocus();
                    }
                    break;
                case 1:
                    if (helper.getAdapterPosition() == focusPosition) {
                        etFodderWater.requestFocus();
                    } else {
                        etFodderWater.clearFocus();
                    }
                    break;
                case 3:
                    if (helper.getAdapterPosition() == focusPosition) {
                        etFodderDosage.requestFocus();
                    } else {
                        etFodderDosage.clearFocus();
                    }
                    break;
            }
        } else {
            etFodderDosage.clearFocus();
            etFodderPrice.clearFocus();
            etFodderWater.clearFocus();
        }
        if (etFodderDosage.getTag() instanceof TextWatcher) {
            etFodderDosage.removeTextChangedListener((TextWatcher) etFodderDosage.getTag());
        }
        if (etFodderPrice.getTag() instanceof TextWatcher) {
            etFodderPrice.removeTextChangedListener((TextWatcher) etFodderPrice.getTag());
        }
        if (etFodderWater.getTag() instanceof TextWatcher) {
            etFodderWater.removeTextChangedListener((TextWatcher) etFodderWater.getTag());
        }
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_fooder_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.getPrice())) {
                etFodderPrice.setText(item.getPrice());
            } else {
                etFodderPrice.setText("");
                etFodderPrice.setHint("请输入");
            }
            if (EmptyUtils.isNotEmpty(item.getWater())) {
                etFodderWater.setText(item.getWater());
            } else {
                etFodderWater.setText("");
                etFodderWater.setHint("请输入");

            }
            if (EmptyUtils.isNotEmpty(item.getWeight())) {
                etFodderDosage.setText(item.getWeight());
            } else {
                etFodderDosage.setText("");
                etFodderDosage.setHint("请输入");
            }
            // The caret is moved to the end of each field so typing goes on after the current text
            // once the row is rebound.
            etFodderWater.setSelection(etFodderWater.getText().toString().length());

            etFodderDosage.setSelection(etFodderDosage.getText().toString().length());
            etFodderPrice.setSelection(etFodderPrice.getText().toString().length());
            helper.setText(R.id.tv_fodder_percentage, EmptyUtils.isEmpty(item.getPer()) ? "" : item.getPer());
        }
        // The price watcher records focus, writes the price to choiceParams and the row, then
        // recomputes per values or blanks the footer.
        TextWatcher textWatcherPrice = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recorded before analysisPer so its notifyDataSetChanged rebind puts focus back
                // into this price field.
                focusPosition = helper.getAdapterPosition();
                focusType = 2;
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    setPrice(item, s.toString());
                    item.setPrice(s.toString());
                } else {
                    setPrice(item, "");
                    item.setPrice("");
                }
                if (isCanAnalysis()) {
                    analysisPer();
                } else {
                    clearFodderBottomData();
                }

            }
        };

        // The water watcher updates only the water total; water plays no part in the per values.
        TextWatcher textWatcherWater = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("水分");
                focusPosition = helper.getAdapterPosition();
                focusType = 1;
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    setWater(item, s.toString());
                    item.setWater(s.toString());
                } else {
                    setWater(item, "");
                    item.setWater("");
                }

                List<FooderBean> data = fodderAdapter.getData();
                if (EmptyUtils.isEmpty(data)) {
                    return;
                }
                // The water total is a plain sum, shown only when every row has water. Example: 12
                // and 8 give 20.
                if (isCanAnalysisWater()) {
                    String totalWater = getTotalWater(data);
                    tvFooderTotalWater.setText(totalWater);
                } else {
                    tvFooderTotalWater.setText("");
                }
            }
        };


        // Weight changes the per values, so this watcher runs the full recalculation like the
        // price watcher.
        TextWatcher textWatcherWeight = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                focusPosition = helper.getAdapterPosition();
                focusType = 3;
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    setWeight(item, s.toString());
                    item.setWeight(s.toString());
                } else {
                    setWeight(item, "");
                    item.setWeight("");
                }
                if (isCanAnalysis()) {
                    analysisPer();
                } else {
                    clearFodderBottomData();
                }
            }
        };

        // Each watcher is kept in its view's tag so the next bind of this recycled row can remove
        // it.
        etFodderPrice.addTextChangedListener(textWatcherPrice);
        etFodderDosage.addTextChangedListener(textWatcherWeight);
        etFodderWater.addTextChangedListener(textWatcherWater);

        etFodderPrice.setTag(textWatcherPrice);
        etFodderDosage.setTag(textWatcherWeight);
        etFodderWater.setTag(textWatcherWater);
        // Rewrites the per text, because the block above only sets it when item is non-empty.
        helper.setText(R.id.tv_fodder_percentage, EmptyUtils.isEmpty(item.getPer()) ? "" : item.getPer());

    }

    /**
     * Gate for analysisPer: at least one row and every row with weight and price.
     */
    private boolean isCanAnalysis() {
        if (fodderAdapter != null
                && fodderAdapter.getData() != null
                && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            boolean isHasValue = true;
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWeight()) || EmptyUtils.isEmpty(data.get(i).getPrice())) {
                    isHasValue = false;
                }
            }
            return isHasValue;
        } else {
            return false;
        }
    }

    /**
     * Gate for the water total: at least one row and every row with water.
     */
    private boolean isCanAnalysisWater() {
        if (fodderAdapter != null
                && fodderAdapter.getData() != null
                && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            boolean isHasValue = true;
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWater())) {
                    isHasValue = false;
                }
            }
            return isHasValue;
        } else {
            return false;
        }
    }

    /**
     * Fills each row's per value, its share of the total weight in percent, and then the footer
     * totals. Every weight and price must parse as a number. A zero weight total only blanks the
     * footer. The edit paths check isCanAnalysis before calling this.
     */
    private void analysisPer() {
        if (fodderAdapter != null
                && fodderAdapter.getData() != null
                && fodderAdapter.getData().size() > 0
        ) {
            List<FooderBean> fooderBeans = fodderAdapter.getData();
            if (EmptyUtils.isEmpty(fooderBeans)) return;
            //重量的总和
            BigDecimal totalWeight = new BigDecimal(0);
            // Sums the weights first, because each row's share needs the total.
            for (int i = 0; i < fooderBeans.size(); i++) {
                String weight = fooderBeans.get(i).getWeight();
                BigDecimal currentWeight = new BigDecimal(weight);
                totalWeight = totalWeight.add(currentWeight);
            }
            // All weights are zero: a division would fail, so only the footer is blanked and the
            // per values stay.
            if (totalWeight.signum() == 0) {
                clearFodderBottomData();
                return;
            }
            BigDecimal sum = new BigDecimal(0);
            for (int i = 0; i < fooderBeans.size(); i++) {
                FooderBean fooderBean = fooderBeans.get(i);
                // A single row gets its own share rounded, which is always 100.00.
                if (fooderBeans.size() == 1) {
                    String weight = fooderBean.getWeight();
                    BigDecimal exp = new BigDecimal(weight).divide(totalWeight, 4, BigDecimal.ROUND_UP);
                    BigDecimal excScale = exp.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                    fooderBean.setPer(excScale.toString());
                } else {
                    // With several rows, the last one gets 100 minus the rounded shares before it,
                    // so the column adds up to exactly 100. Example: weights 1, 1, 1 give 33.34,
                    // 33.34 and 33.32.
                    if (i == fooderBeans.size() - 1) {
                        BigDecimal sub = new BigDecimal(100).subtract(sum);
                        fooderBean.setPer(sub.toString());
                    } else {
                        String weight = fooderBean.getWeight();
                        // The share is rounded up at four places, then shown as a percent at two:
                        // 1 / 3 = 0.3334, giving 33.34.
                        BigDecimal exp = new BigDecimal(weight).divide(totalWeight, 4, BigDecimal.ROUND_UP);
                        BigDecimal excScale = exp.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                        sum = sum.add(excScale);
                        fooderBean.setPer(excScale.toString());
                    }
                }
            }
            String totalWeiget = getTotalWeiget(fooderBeans);
            String totalWater = isCanAnalysisWater() ? getTotalWater(fooderBeans) : "";
            String totalPrice = getTotalPrice(fooderBeans);
            if (EmptyUtils.isNotEmpty(totalPrice)
                    && EmptyUtils.isNotEmpty(fodderAdapter)
                    && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                    && fodderAdapter.getData().size() > 0) {
                // The total-price field shows the average of the row prices, not their sum: prices
                // 2.5 and 3 give 5.5 / 2 = 2.75.
                etFodderTotalPrice.setText("" + new BigDecimal(totalPrice).divide(new BigDecimal(fodderAdapter.getData().size()), 2, BigDecimal.ROUND_HALF_UP));
            }
            tvFooderTotalWater.setText(totalWater);
            etFodderTotalDosage.setText(totalWeiget);
            // Always shows 100, which the last-row remainder guarantees.
            tvFodderTotalPercentage.setText("" + 100);
            // This rebinds every row, which is why setDataForFooderitemLayout detaches old
            // watchers and restores focus from focusPosition and focusType.
            fodderAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sums the row weights; each must parse as a decimal.
     */
    private String getTotalWeiget(List<FooderBean> fooderBeans) {
        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < fooderBeans.size(); i++) {
            String weight = fooderBeans.get(i).getWeight();
            BigDecimal currentWeight = new BigDecimal(weight);
            total = total.add(currentWeight);
        }
        return total.toString();
    }

    /**
     * Sums the row prices; each must parse as a decimal.
     */
    private String getTotalPrice(List<FooderBean> fooderBeans) {
        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < fooderBeans.size(); i++) {
            String price = fooderBeans.get(i).getPrice();
            BigDecimal currentPrice = new BigDecimal(price);
            total = total.add(currentPrice);
        }
        return total.toString();
    }

    /**
     * Sums the row waters; callers check isCanAnalysisWater first so no value is empty.
     */
    private String getTotalWater(List<FooderBean> fooderBeans) {
        BigDecimal total = new BigDecimal(0);
        for (int i = 0; i < fooderBeans.size(); i++) {
            String waterPer = fooderBeans.get(i).getWater();
            BigDecimal currentWater = new BigDecimal(waterPer);
            total = total.add(currentWater);
        }
        return total.toString();
    }

    /**
     * Type 1 lists sleep kinds and type 2 cow kinds. A pick stores the id, shows the name, loads
     * the kind image into that form's image view and keeps its URL for the preview tap.
     */
    private void showKindDialog(int type) {
        new AnalysiKindsDialog.Builder(getContext()).setData(type == 1 ? sleepkindsData : cowkindsData).setOnSupplyRelationClickListener(new AnalysiKindsDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, String id, Dialog dialog, String url) {
                dialog.dismiss();
                selectedImageUrl = url;
                switch (type) {
                    case 1:
                        sleepKindid = id;
                        tvSleepKind.setText(value);
                        GlideApp.with(getContext()).load(url).into(ivSleep);
                        break;
                    case 2:
                        cowKindId = id;
                        tvCowKind.setText(value);
                        GlideApp.with(getContext()).load(url).into(ivCow);
                        break;
                }
            }
        }).show();
    }

    /**
     * Stores the picked position as the sex code and shows its name.
     */
    private void showAnimalSexDialog() {
        new AnalysisAnimalSexDialog.Builder(getContext()).setOnSupplyRelationClickListener(new AnalysisAnimalSexDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String sexName, int sexPositon, Dialog dialog) {
                dialog.dismiss();
                sexSleep = String.valueOf(sexPositon);
                tvSleepSex.setText(sexName);
            }
        }).show();
    }

    /**
     * Stores the target id that checkCow requires and shows its name.
     */
    private void showFeedTargetDialog() {
        new FeedTargetDialog.Builder(getContext()).setData(cowFeedTargrtData).setOnSupplyRelationClickListener(new FeedTargetDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, String id, Dialog dialog) {
                dialog.dismiss();
                cowFeedTargetId = id;
                tvFeedPlanTarget.setText(value);
            }
        }).show();
    }

    @Override
    public void notifyAllActivity(String message) {

    }

    /**
     * A complete address from another screen overrides the location and sets canLocation false, so
     * later location results do not overwrite it; an incomplete one is ignored.
     */
    @Override
    public void notifyAllActivity(String sheng, String city, String region) {
        if (EmptyUtils.isNotEmpty(sheng)
                && EmptyUtils.isNotEmpty(city)
                && EmptyUtils.isNotEmpty(region)) {
            canLocation = false;
            this.sheng = sheng;
            this.city = city;
            this.region = region;
            tbAnalysis.setLeftTitle(region);
        }
    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        // Location callback: while canLocation is true the title shows the locating text, and the
        // first usable result stores province, city and district and shows the district.
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (EmptyUtils.isNotEmpty(tbAnalysis) && canLocation) {
                tbAnalysis.setLeftTitle("定位中.......");
            }
            // Server-error, offline-failure and criteria-exception fixes are handled like a missing fix: the title keeps
            // showing the locating text.
            if (location != null && !(location.getLocType() == BDLocation.TypeServerError) && !(location.getLocType() == BDLocation.TypeOffLineLocationFail) && !(location.getLocType() == BDLocation.TypeCriteriaException)) {
                // Only the first usable result after canLocation became true is kept; later
                // results leave the address alone.
                if (canLocation) {
                    canLocation = false;
                    sheng = location.getProvince();
                    city = location.getCity();
                    region = location.getDistrict();
                    if (EmptyUtils.isNotEmpty(tbAnalysis)) {
                        tbAnalysis.setLeftTitle(location.getDistrict());
                    }

                }
            } else {
                if (EmptyUtils.isNotEmpty(tbAnalysis)) {
                    tbAnalysis.setLeftTitle("定位中.......");
                }
            }
        }
    };

    /**
     * Builds a new service, registers mListener and sets the priority before starting: GPS first
     * when AppUtil reports A-GPS on, network first otherwise.
     */
    private void startLocation() {
        mLocationService = new LocationService(getContext());
        mLocationService.registerListener(mListener);
        LocationClientOption mOption = mLocationService.getOption();
        //如果开启了Gps模块直接进行，没开启gps进行网络定位
        boolean aGpsOpen = AppUtil.isAGpsOpen(getContext());
        if (aGpsOpen) {
            mOption.setPriority(LocationClientOption.GpsFirst);
        } else {
            mOption.setPriority(LocationClientOption.NetWorkFirst);
        }
        mOption.setScanSpan(100);
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);
        // An already running service is asked for a new location; otherwise it is started.
        if (mLocationService != null) {
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    /**
     * Handles the answer of the list page opened by jumpToAddFodderListPage: the table is emptied
     * first, then the returned picks are merged and the table is rebuilt from the returned map
     * only.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 305 && resultCode == 302) {
            if (EmptyUtils.isNotEmpty(data)) {
                if (fodderAdapter != null
                        && fodderAdapter.getData() != null
                        && fodderAdapter.getData().size() > 0) {
                    fodderAdapter.setNewData(new ArrayList<>());
                    fodderAdapter.notifyDataSetChanged();
                }
                if (data.hasExtra("params")) {
                    Map<String, Map> params = (Map<String, Map>) data.getSerializableExtra("params");
                    // The page's last tab becomes the current tab, so the next dialog opens on it.
                    fodderTitlePosition = data.getStringExtra("type");
                    choiceParams.putAll(params);
                    List<FooderBean> list = getFooderList1(params);
                    if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                        loadSir.showSuccess();
                        LogUtils.e("饲料的种类" + list.size());

                        // As in the dialog callbacks, the list swap is posted to a later pass of
                        // the main loop.
                        rlvFodderInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                fodderAdapter.setNewData(list);
                                fodderAdapter.notifyDataSetChanged();
                            }
                        });
                    } else if (fodderAdapter != null && EmptyUtils.isNotEmpty(fodderAdapter.getData())
                            && fodderAdapter.getData().size() > 0) {
                        return;
                    } else {
                        loadSir.showCallback(AddClassback.class);
                    }

                }
            }
        }
    }

    /**
     * 提示用户打开GPS
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(getContext())
                .setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps")
                .setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {
                        dialog.dismiss();
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .show();

    }

    /**
     * Shown for error 412. The dialog's type 1 sends choiceAnalysis(2) and type 2 sends
     * choiceAnalysis(1); any other value sends nothing.
     */
    public void showAnalysiClass() {
        new ChoiceAnalysisClassDialog.Builder(getActivity())
                .setOnDialogClickListener(new ChoiceAnalysisClassDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int type, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(type)) {
                            switch (type) {
                                case 1:
                                    mPresenter.choiceAnalysis(2);
                                    break;
                                case 2:
                                    mPresenter.choiceAnalysis(1);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                })
                .show();
    }


}
