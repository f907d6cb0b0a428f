/*
 * Runs a feed-ration analysis screen with two herd forms: cow (type 2, the default) and sleep
 * (type 1). The current type is held in currentAnalysisTypes and decides which form is visible,
 * which presenter analysis call is made, and the type sent with every feed list request. The user
 * fills the herd fields and picks feeds in AddFodderDialog or FodderListNewsActivity; the picks
 * are kept in choiceParams (a tab key, then an Integer id) and turned into fodderAdapter rows,
 * whose dosage and price edits are written back into that map. Text watchers derive sleep weights,
 * death rates, feed percentages and totals locally. The submit button sends comma lists built from
 * the rows, together with the located province, city and district. RecipeAnalysisPresenter answers
 * through the post* callbacks, which cache lists, open the dialog a tap asked for, and fill the
 * result sections.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.dialog.FeedTargetDialog;
import com.example.farmingmasterymaster.ui.home.activity.FodderListNewsActivity;
import com.example.farmingmasterymaster.ui.home.iview.RecipeAnalysisView;
import com.example.farmingmasterymaster.ui.home.presenter.RecipeAnalysisPresenter;
import com.example.farmingmasterymaster.ui.imagepreview.ImagePreviewActivity;
import com.example.farmingmasterymaster.ui.main.activity.LocationForProvinceActivity;
import com.example.farmingmasterymaster.ui.mycenter.activity.VipActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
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
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @describe 最新配料的分析
 */
public class Recipe1AnalysisNewFragment extends MvpLazyFragment<RecipeAnalysisView, RecipeAnalysisPresenter> implements RecipeAnalysisView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Butter Knife binds each annotated field to the view with that id in
     * fragment_recipe_analysis_new. The fields stay null until binding has run, and the code here
     * first reads them in initView.
     */
    @BindView(R.id.tb_analysis)
    TitleBar tbAnalysis;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_analysis_type)
    TextView tvAnalysisType;
    @BindView(R.id.iv_cow)
    ImageView ivCow;
    @BindView(R.id.ll_top_left_cow)
    LinearLayout llTopLeftCow;
    @BindView(R.id.ll_top_middle_cow)
    LinearLayout llTopMiddleCow;
    @BindView(R.id.ll_top_right_cow)
    LinearLayout llTopRightCow;
    @BindView(R.id.ll_cow_store)
    LinearLayout llCowStore;
    @BindView(R.id.ll_cow_type_weight)
    LinearLayout llCowTypeWeight;
    @BindView(R.id.ll_cow_num)
    LinearLayout llCowNum;
    @BindView(R.id.ll_cow)
    LinearLayout llCow;
    @BindView(R.id.ll_sleep)
    LinearLayout llSleep;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.ll_sleep_sex)
    RelativeLayout llSleepSex;
    @BindView(R.id.ll_sleep_num)
    LinearLayout llSleepNum;
    @BindView(R.id.tv_sleep_title_left)
    TextView tvSleepTitleLeft;
    @BindView(R.id.tv_sleep_title_right)
    TextView tvSleepTitleRight;
    @BindView(R.id.ll_sleep_content_right)
    LinearLayout llSleepContentRight;
    @BindView(R.id.ll_sleep_content)
    LinearLayout llSleepContent;
    @BindView(R.id.line_sleep_left)
    View lineSleepLeft;
    @BindView(R.id.tv_sleep_sex_title_left)
    TextView tvSleepSexTitleLeft;
    @BindView(R.id.tv_sleep_sex_title)
    TextView tvSleepSexTitle;
    @BindView(R.id.ll_sleep_sex_content)
    LinearLayout llSleepSexContent;
    @BindView(R.id.line_sleep_middle_left)
    View lineSleepMiddleLeft;
    @BindView(R.id.line_sleep_middle_right)
    View lineSleepMiddleRight;
    @BindView(R.id.tv_sleep_type_title)
    TextView tvSleepTypeTitle;
    @BindView(R.id.ll_sleep_type_content)
    LinearLayout llSleepTypeContent;
    @BindView(R.id.tv_sleep_kind_title)
    TextView tvSleepKindTitle;
    @BindView(R.id.ll_sleep_kind_content)
    LinearLayout llSleepKindContent;
    @BindView(R.id.tv_cow_store_click)
    TextView tvCowStoreClick;
    @BindView(R.id.tv_cow_num)
    TextView tvCowNum;
    @BindView(R.id.tv_cow_weightnow_title_left)
    TextView tvCowWeightnowTitleLeft;
    @BindView(R.id.ll_cow_weightnow_content)
    LinearLayout llCowWeightnowContent;
    @BindView(R.id.tv_cow_weight_title_right)
    TextView tvCowWeightTitleRight;
    @BindView(R.id.ll_cow_weight_content_right)
    LinearLayout llCowWeightContentRight;
    @BindView(R.id.tv_cow_add_weight_title_right)
    TextView tvCowAddWeightTitleRight;
    @BindView(R.id.ll_cow_add_weight_content_right)
    LinearLayout llCowAddWeightContentRight;
    @BindView(R.id.tv_cow_dead_num_title_left)
    TextView tvCowDeadNumTitleLeft;
    @BindView(R.id.ll_cow_dead_num_content)
    LinearLayout llCowDeadNumContent;
    @BindView(R.id.tv_sleep_weight_title_right)
    TextView tvSleepWeightTitleRight;
    @BindView(R.id.ll_sleep_weight_content_right)
    LinearLayout llSleepWeightContentRight;
    @BindView(R.id.tv_sleep_price_title_right)
    TextView tvSleepPriceTitleRight;
    @BindView(R.id.ll_sleep_price_content_right)
    LinearLayout llSleepPriceContentRight;
    @BindView(R.id.tv_sleep_feedtime_title_right)
    TextView tvSleepFeedtimeTitleRight;
    @BindView(R.id.ll_sleep_feedtime_content_right)
    LinearLayout llSleepFeedtimeContentRight;
    @BindView(R.id.tv_sleep_dead_num_title_left)
    TextView tvSleepDeadNumTitleLeft;
    @BindView(R.id.ll_sleep_dead_num_content)
    LinearLayout llSleepDeadNumContent;
    @BindView(R.id.tv_fooder_title)
    TextView tvFooderTitle;
    @BindView(R.id.tv_fodder_dosage)
    TextView tvFodderDosage;
    @BindView(R.id.tv_fodder_percentage)
    TextView tvFodderPercentage;
    @BindView(R.id.tv_fodder_price)
    TextView tvFodderPrice;
    @BindView(R.id.tv_fooder_water_per)
    TextView tvFooderWaterPer;
    @BindView(R.id.tv_add_fodder)
    TextView tvAddFodder;
    @BindView(R.id.rlv_fodder_info)
    RecyclerView rlvFodderInfo;
    @BindView(R.id.ll_feed_content)
    LinearLayout llFeedContent;
    @BindView(R.id.line2_left)
    View line2Left;
    @BindView(R.id.line2_middle_right)
    View line2MiddleRight;
    @BindView(R.id.tv_fooder_total_title)
    TextView tvFooderTotalTitle;
    /**
     * analysisPer writes the plain mean of the row unit prices here, and analysisCow sends this
     * text as its last argument.
     */
    @BindView(R.id.et_fodder_total_price)
    EditText etFodderTotalPrice;
    /**
     * analysisPer writes the sum of all row dosages here as a plain decimal string, for example
     * 1.5 and 2 give 3.5.
     */
    @BindView(R.id.et_fodder_total_dosage)
    EditText etFodderTotalDosage;
    /**
     * Shows the sum of the row water values. The water watcher updates it on its own, and
     * analysisPer updates it as well.
     */
    @BindView(R.id.tv_fooder_total_water)
    TextView tvFooderTotalWater;
    @BindView(R.id.tv_fodder_total_percentage)
    TextView tvFodderTotalPercentage;
    @BindView(R.id.ll_result1_cow)
    LinearLayout llResult1Cow;
    @BindView(R.id.ll_result1_sleep)
    LinearLayout llResult1Sleep;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.et_cow_analysis_result1_bottom_total)
    TextView etCowAnalysisResult1BottomTotal;
    @BindView(R.id.et_sleep_analysis_result1_bottom_total)
    TextView etSleepAnalysisResult1BottomTotal;
    @BindView(R.id.tv_cow_analysis_result1_bottom_title_left)
    TextView tvCowAnalysisResult1BottomTitleLeft;
    @BindView(R.id.tv_sleep_analysis_result1_bottom_title_left)
    TextView tvSleepAnalysisResult1BottomTitleLeft;
    @BindView(R.id.rlv_analysis_result_cow1)
    RecyclerView rlvAnalysisResultCow1;
    @BindView(R.id.ll_cow_analysis_result1_bottom_content)
    LinearLayout llCowAnalysisResult1BottomContent;
    @BindView(R.id.line_cow_analysis_result1_bottom_left)
    View lineCowAnalysisResult1BottomLeft;
    @BindView(R.id.tv_cow_analysis_result1_bottom_title_right)
    TextView tvCowAnalysisResult1BottomTitleRight;
    @BindView(R.id.ll_cow_analysis_result1_bottom_content_right)
    LinearLayout llCowAnalysisResult1BottomContentRight;
    @BindView(R.id.et_cow_analysis_result1_bottom_farm)
    TextView etCowAnalysisResult1BottomFarm;
    @BindView(R.id.tv_sleep_analysis_result1_top_title_right)
    TextView tvSleepAnalysisResult1TopTitleRight;
    @BindView(R.id.ll_sleep_analysis_result1_top_content_right)
    LinearLayout llSleepAnalysisResult1TopContentRight;
    @BindView(R.id.et_sleep_analysis_result1_top_total)
    TextView etSleepAnalysisResult1TopTotal;
    @BindView(R.id.line_sleep_analysis_result1_top_left)
    View lineSleepAnalysisResult1TopLeft;
    @BindView(R.id.ll_sleep_analysis_result1_top_content)
    LinearLayout llSleepAnalysisResult1TopContent;
    @BindView(R.id.tv_sleep_analysis_result1_top_title_left)
    TextView tvSleepAnalysisResult1TopTitleLeft;
    @BindView(R.id.et_sleep_analysis_result1_top_farm)
    TextView etSleepAnalysisResult1TopFarm;
    @BindView(R.id.tv_sleep_analysis_result1_middle_title_right)
    TextView tvSleepAnalysisResult1MiddleTitleRight;
    @BindView(R.id.ll_sleep_analysis_result1_middle_content_right)
    LinearLayout llSleepAnalysisResult1MiddleContentRight;
    @BindView(R.id.et_sleep_analysis_result1_middle_total)
    TextView etSleepAnalysisResult1MiddleTotal;
    @BindView(R.id.line_sleep_analysis_result1_middle_title_left)
    View lineSleepAnalysisResult1MiddleTitleLeft;
    @BindView(R.id.ll_sleep_analysis_result1_middle_content)
    LinearLayout llSleepAnalysisResult1MiddleContent;
    @BindView(R.id.tv_sleep_analysis_result1_middle_title_left)
    TextView tvSleepAnalysisResult1MiddleTitleLeft;
    @BindView(R.id.et_sleep_analysis_result1_middle_farm)
    TextView etSleepAnalysisResult1MiddleFarm;
    @BindView(R.id.ll_sleep_analysis_result1_bottom_content_right)
    LinearLayout llSleepAnalysisResult1BottomContentRight;
    @BindView(R.id.tv_sleep_analysis_result1_bottom_title_right)
    TextView tvSleepAnalysisResult1BottomTitleRight;
    @BindView(R.id.line_sleep_analysis_result1_bottom_left)
    View lineSleepAnalysisResult1BottomLeft;
    @BindView(R.id.ll_sleep_analysis_result1_bottom_content)
    LinearLayout llSleepAnalysisResult1BottomContent;
    @BindView(R.id.et_sleep_analysis_result1_bottom_farm)
    TextView etSleepAnalysisResult1BottomFarm;
    @BindView(R.id.rlv_analysis_result2)
    RecyclerView rlvAnalysisResult2;
    @BindView(R.id.tv_analysis_result3_top_title_right)
    TextView tvAnalysisResult3TopTitleRight;
    @BindView(R.id.ll_analysis_result3_top_content_right)
    LinearLayout llAnalysisResult3TopContentRight;
    /**
     * Editing this field, or a cow result filling it, asks the presenter for profit and loss as
     * soon as analysisId is set. The answer replaces the text of etAnalysisResult3BottomTotal.
     */
    @BindView(R.id.et_analysis_result3_top_total)
    EditText etAnalysisResult3TopTotal;
    @BindView(R.id.line_analysis_result3_top_left)
    View lineAnalysisResult3TopLeft;
    @BindView(R.id.ll_analysis_result3_top_content)
    LinearLayout llAnalysisResult3TopContent;
    @BindView(R.id.tv_analysis_result3_top_title_left)
    TextView tvAnalysisResult3TopTitleLeft;
    @BindView(R.id.et_analysis_result3_top_farm)
    EditText etAnalysisResult3TopFarm;
    @BindView(R.id.tv_analysis_result3_bottom_title_right)
    TextView tvAnalysisResult3BottomTitleRight;
    @BindView(R.id.ll_analysis_result3_bottom_content_right)
    LinearLayout llAnalysisResult3BottomContentRight;
    @BindView(R.id.line_analysis_result3_bottom_left)
    View lineAnalysisResult3BottomLeft;
    @BindView(R.id.ll_analysis_result3_bottom_content)
    LinearLayout llAnalysisResult3BottomContent;
    @BindView(R.id.tv_analysis_result3_bottom_title_left)
    TextView tvAnalysisResult3BottomTitleLeft;
    @BindView(R.id.et_analysis_result3_bottom_farm)
    TextView etAnalysisResult3BottomFarm;
    @BindView(R.id.et_analysis_result3_bottom_total)
    TextView etAnalysisResult3BottomTotal;
    @BindView(R.id.tv_analysis_result4_top_title_right)
    TextView tvAnalysisResult4TopTitleRight;
    @BindView(R.id.ll_analysis_result4_top_content_right)
    LinearLayout llAnalysisResult4TopContentRight;
    /**
     * Together with etAnalysisResult4TopFarm, this is the input of the MTR request. Each change
     * fires a new request once both fields and analysisId are non-empty.
     */
    @BindView(R.id.et_analysis_result4_top_total)
    EditText etAnalysisResult4TopTotal;
    @BindView(R.id.tv_analysis_result4_top_title_left)
    TextView tvAnalysisResult4TopTitleLeft;
    @BindView(R.id.ll_analysis_result4_top_content)
    LinearLayout llAnalysisResult4TopContent;
    @BindView(R.id.et_analysis_result4_top_farm)
    EditText etAnalysisResult4TopFarm;
    @BindView(R.id.rlv_analysis_result4)
    RecyclerView rlvAnalysisResult4;
    @BindView(R.id.ll_result2)
    LinearLayout llResult2;
    @BindView(R.id.ll_result3)
    LinearLayout llResult3;
    @BindView(R.id.ll_result4)
    LinearLayout llResult4;
    @BindView(R.id.et_sleep_avg_price)
    EditText etSleepAvgPrice;
    @BindView(R.id.et_sleep_dead_num)
    EditText etSleepDeadNum;
    @BindView(R.id.et_cow_dead_num)
    EditText etCowDeadNum;
    @BindView(R.id.et_cow_weight)
    EditText etCowWeight;
    @BindView(R.id.et_cow_plan_weight)
    EditText etCowPlanWeight;
    @BindView(R.id.tv_sumbit_analysis)
    TextView tvSumbitAnalysis;
    @BindView(R.id.tv_sleep_sex)
    TextView tvSleepSex;
    @BindView(R.id.tv_sleep_kind)
    TextView tvSleepKind;
    @BindView(R.id.et_sleep_weiget_start)
    EditText etSleepWeigetStart;
    @BindView(R.id.et_sleep_feed_time)
    EditText etSleepFeedTime;
    @BindView(R.id.et_sleep_weight_look)
    EditText etSleepWeightLook;
    @BindView(R.id.et_sleep_dead_per)
    EditText etSleepDeadPer;
    /**
     * The sleep head count; with etSleepDeadNum it yields the percentage shown in etSleepDeadPer.
     */
    @BindView(R.id.et_sleep_num)
    EditText etSleepNum;
    @BindView(R.id.tv_sleep_num)
    TextView tvSleepNum;
    @BindView(R.id.et_sleep_weight_about)
    EditText etSleepWeightAbout;
    @BindView(R.id.et_sleep_add_weight)
    EditText etSleepAddWeight;
    @BindView(R.id.tv_cow_store)
    TextView tvCowStore;
    @BindView(R.id.tv_cow_weight)
    TextView tvCowWeight;
    @BindView(R.id.et_cow_dead_per)
    EditText etCowDeadPer;
    @BindView(R.id.ll_cow_target)
    LinearLayout llCowTarget;
    @BindView(R.id.tv_cow_target)
    TextView tvCowTarget;
    @BindView(R.id.tv_feed_plan_target)
    TextView tvFeedPlanTarget;
    @BindView(R.id.ll_cow_type_content)
    LinearLayout llCowTypeContent;
    @BindView(R.id.tv_cow_type_title)
    TextView tvCowTypeTitle;
    @BindView(R.id.tv_cow_kind)
    TextView tvCowKind;
    @BindView(R.id.et_cow_num)
    EditText etCowNum;
    @BindView(R.id.ll_cow_store_title)
    LinearLayout llCowStoreTitle;
    @BindView(R.id.et_cow_avg_price)
    EditText etCowAvgPrice;
    /**
     * Holds the text chosen in AnalysisStoreDialog. checkCow requires it, and analysisCow sends
     * the text itself rather than an index.
     */
    @BindView(R.id.tv_cow_choice_store)
    TextView tvCowChoiceStore;
    @BindView(R.id.expert_desc)
    ConstraintLayout expertDesc;
    @BindView(R.id.iv_expert_image)
    RoundImageView ivExpertImage;
    @BindView(R.id.tv_expert_name)
    TextView tvExpertName;
    @BindView(R.id.tv_expert_desc)
    TextView tvExpertDesc;
    @BindView(R.id.rlv_images)
    RecyclerView rlvImages;
    @BindView(R.id.iv_bg_top)
    ImageView ivBgTop;
    @BindView(R.id.bg_view1)
    View bgView1;
    @BindView(R.id.bg_view2)
    View bgView2;

    /**
     * The index from the sex dialog as a string, sent as the sex argument of analysisSleep. Only
     * showAnimalSexDialog sets it; restored params fill the label but leave this field as it was.
     */
    private String sexSleep;
    /**
     * A LoadSir wrapper around llFeedContent. It shows AddClassback while there are no feed rows
     * and switches to success once picks arrive; a tap on the placeholder reopens or loads the
     * add-feed dialog.
     */
    private LoadService loadSir;

    //牛分析品种
    private List<AnalysisKindBean> cowkindsData;
    //羊分析品种
    private List<AnalysisKindBean> sleepkindsData;
    //牛选中品种id
    private String cowKindId;
    //羊选中品种id
    private String sleepKindid;
    //饲养目标
    private List<AnalysisFeedTargetBean> cowFeedTargrtData;
    //供体关系描述
    private String storeDescImage;
    //添加饲料Dialog
    private List<FooderListBean> fodderdata;
    /**
     * Kept after the first dialog is built, so that later presenter callbacks (a tab's list loaded
     * or failed, an item deleted) update the same dialog. Each showAddFoddler call replaces it
     * with a new builder.
     */
    private AddFodderDialog.Builder builder;
    //饲料分析结果adapter
    private BaseQuickAdapter fodderAdapter;
    /**
     * Result rows of TmrBean, filled only by a cow result; a sleep result hides their section
     * instead of clearing them.
     */
    private BaseQuickAdapter analysisResultAdapter1;
    /**
     * Nutrition rows, filled by both cow and sleep results.
     */
    private BaseQuickAdapter analysisResultAdapter2;
    /**
     * MK rows, filled by both results and replaced again by every MTR answer.
     */
    private BaseQuickAdapter analysisResultAdapter4;
    //羊展示图片adapter
    private BaseQuickAdapter sleepImageAdapter;
    //分析的饲料id
    private String analysisId;
    //定位所在的省市区
    private String sheng, city, region;

    //当前分析的类型
    private int currentAnalysisTypes = 2;

    /**
     * Returns a new RecipeAnalysisNewFragment with no arguments; nothing is passed in, because all
     * state here is built in initView and initData.
     */
    public static RecipeAnalysisNewFragment newInstance() {
        return new RecipeAnalysisNewFragment();
    }

    /**
     * The tab key of the feed list, starting at "1". The add dialog's tab switch and
     * FodderListNewsActivity's result update it, and it is handed back to the dialog and the
     * activity so each reopens on the same tab.
     */
    private String fodderTitlePosition = "1";

    /**
     * The image URL of the kind picked last in either form; a tap on ivCow or ivSleep previews it,
     * and a type switch sets it back to null.
     */
    private String selectedImageUrl = null;

    /**
     * Created only by startLocation, that is only once all the requested permissions were granted;
     * onDestroy stops it only when it exists.
     */
    private LocationService mLocationService;
    //记录饲料的选择
    private Map<String, Map> choiceParams = new HashMap<>();
    /**
     * The id of the chosen feed target, set by FeedTargetDialog or by restored cow params.
     * checkCow refuses to submit while it is empty.
     */
    private String cowFeedTargetId = null;
    private int juniormemberspermissions = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recipe_analysis_new;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_analysis;
    }


    @Override
    protected void initView() {
        // Load-more is turned off, and onRefresh and onLoadMore do nothing, so the layout's
        // listener here has no effect on the data.
        smartRefresh.setOnRefreshLoadMoreListener(this);
        smartRefresh.setEnableLoadMore(false);
        // The request is asynchronous, so the rest of initView runs before the answer. Location
        // starts only when every permission is granted; any denial shows a toast with the denied
        // list, and sheng, city and region then stay null unless restored params set them.
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION).request(new RequestCallback() {
            @Override
            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                if (allGranted) {
                    startLocation();
                } else {
                    ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                }
            }
        });
        // Independent of the permission answer: with GPS off, a dialog offers to open the system
        // location settings.
        if (!AppUtil.isGPSEnable(getContext())) {
            showCommonDialog();
        }
        // The placeholder is registered before the lists are built, so the feed area starts on
        // AddClassback until feeds are picked.
        initLoadSir();
        initLimit();
        // Must precede initListener, which attaches a click listener to sleepImageAdapter; in the
        // other order that adapter would still be null.
        initRecylerView();
        initListener();
        initEditWatching();
    }

    /**
     * Wires the fields that derive other fields: sleep estimated weight and daily gain, death
     * percentages for both forms, and the two result edits that call the presenter.
     */
    private void initEditWatching() {
        etSleepWeightLook.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Daily gain is (look - start) / days to 2 places, rounded up. From 20 to 35 over 30
            // days gives 0.50; over 7 days, 15/7 = 2.142… gives 2.15. If the look weight is not
            // above the start weight, a toast shows on every keystroke and the old gain stays. A
            // feed time of 0 also keeps the old gain, and every field must parse as a decimal.
            @Override
            public void afterTextChanged(Editable s) {
                // All three fields must be non-empty; otherwise nothing is recomputed and the
                // previous gain stays.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightLook.getText().toString())) {

                    BigDecimal startWeight = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal feedTime = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal endWeight = new BigDecimal(etSleepWeightLook.getText().toString());
                    int compare = endWeight.compareTo(startWeight);
                    switch (compare) {
                        case 0:
                        case -1:
                            ToastUtils.showToast("当前估重不能小于进栏体重");
                            break;
                        case 1:
                            if (feedTime.signum() == 0) break;
                            //(当前体重 -进栏体重)/饲养天数=每天生长
                            BigDecimal weightGain = endWeight.subtract(startWeight);
                            BigDecimal dailyGain = weightGain.divide(feedTime, 2, BigDecimal.ROUND_UP);
                            etSleepAddWeight.setText(dailyGain.toString());
                            break;
                    }
                }
            }
        });
        // Recomputes the estimated weight and then the daily gain whenever the start weight
        // changes, so both stay in step with the other inputs.
        etSleepWeigetStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both the start weight and the feed days must be non-empty and parse as decimals,
                // or new BigDecimal throws.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())) {
                    BigDecimal startWeight = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal feedTime = new BigDecimal(etSleepFeedTime.getText().toString());
                    //预估体重
                    BigDecimal estimateWeight;
                    BigDecimal day = new BigDecimal(30);
                    // The boundary is 30 days inclusive. Days up to 30, including zero or negative
                    // values, use the 0.45 rate; more days use 0.58.
                    int compare = feedTime.compareTo(day);
                    switch (compare) {
                        case -1:
                        case 0:
                            //预估体重公式 :预苗期（小于30天日增重0.4-0.5）公斤
                            estimateWeight = feedTime.multiply(new BigDecimal("0.45"));
                            estimateWeight = estimateWeight.add(startWeight);
                            estimateWeight = estimateWeight.setScale(2, BigDecimal.ROUND_UP);
                            etSleepWeightAbout.setText(estimateWeight.toString());
                            break;
                        case 1:
                            //预估体重公式： 大于30天每天增重0.55-0.60
                            estimateWeight = feedTime.multiply(new BigDecimal(0.58));
                            estimateWeight = estimateWeight.add(startWeight);
                            estimateWeight = estimateWeight.setScale(2, BigDecimal.ROUND_UP);
                            etSleepWeightAbout.setText(estimateWeight.toString());
                            break;
                    }
                }
                // This repeats the daily-gain rule of the look-weight watcher, so a new start
                // weight refreshes the gain as well, toast included.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightLook.getText().toString())) {

                    BigDecimal startWeight = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal feedTime = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal endWeight = new BigDecimal(etSleepWeightLook.getText().toString());
                    int compare = endWeight.compareTo(startWeight);
                    switch (compare) {
                        case 0:
                        case -1:
                            ToastUtils.showToast("当前估重不能小于进栏体重");
                            break;
                        case 1:
                            if (feedTime.signum() == 0) break;
                            //(当前体重 -进栏体重)/饲养天数=每天生长
                            BigDecimal weightGain = endWeight.subtract(startWeight);
                            BigDecimal dailyGain = weightGain.divide(feedTime, 2, BigDecimal.ROUND_UP);
                            etSleepAddWeight.setText(dailyGain.toString());
                            break;
                    }
                }
            }
        });
        // Feed days feed both formulas, so this watcher reruns the estimate and the gain exactly
        // as the start-weight watcher does.
        etSleepFeedTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same guards as the start-weight watcher: both fields non-empty and parseable.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())) {
                    BigDecimal startWeight = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal feedTime = new BigDecimal(etSleepFeedTime.getText().toString());
                    //预估体重
                    BigDecimal estimateWeight;
                    BigDecimal day = new BigDecimal(30);
                    int compare = feedTime.compareTo(day);
                    switch (compare) {
                        case -1:
                        case 0:
                            //预估体重公式 :预苗期（小于30天日增重0.4-0.5）公斤
                            estimateWeight = feedTime.multiply(new BigDecimal("0.45"));
                            estimateWeight = estimateWeight.add(startWeight);
                            estimateWeight = estimateWeight.setScale(2, BigDecimal.ROUND_UP);
                            etSleepWeightAbout.setText(estimateWeight.toString());
                            break;
                        case 1:
                            //预估体重公式： 大于30天每天增重0.55-0.60
                            estimateWeight = feedTime.multiply(new BigDecimal(0.58));
                            estimateWeight = estimateWeight.add(startWeight);
                            estimateWeight = estimateWeight.setScale(2, BigDecimal.ROUND_UP);
                            etSleepWeightAbout.setText(estimateWeight.toString());
                            break;
                    }
                }
                // The gain is again left unchanged when the feed days are 0, because of the signum
                // check below.
                if (EmptyUtils.isNotEmpty(etSleepWeigetStart.getText().toString()) && EmptyUtils.isNotEmpty(etSleepFeedTime.getText().toString())
                        && EmptyUtils.isNotEmpty(etSleepWeightLook.getText().toString())) {

                    BigDecimal startWeight = new BigDecimal(etSleepWeigetStart.getText().toString());
                    BigDecimal feedTime = new BigDecimal(etSleepFeedTime.getText().toString());
                    BigDecimal endWeight = new BigDecimal(etSleepWeightLook.getText().toString());
                    int compare = endWeight.compareTo(startWeight);
                    switch (compare) {
                        case 0:
                        case -1:
                            ToastUtils.showToast("当前估重不能小于进栏体重");
                            break;
                        case 1:
                            if (feedTime.signum() == 0) break;
                            //(当前体重 -进栏体重)/饲养天数=每天生长
                            BigDecimal weightGain = endWeight.subtract(startWeight);
                            BigDecimal dailyGain = weightGain.divide(feedTime, 2, BigDecimal.ROUND_UP);
                            etSleepAddWeight.setText(dailyGain.toString());
                            break;
                    }
                }
            }
        });
        // Recomputes the sleep death rate when the head count changes.
        etSleepNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //死亡数、死亡率
                if (EmptyUtils.isNotEmpty(etSleepNum.getText().toString()) && EmptyUtils.isNotEmpty(etSleepDeadNum.getText().toString())) {
                    // Both texts must parse as decimals and the total must be non-zero, since
                    // divide by zero throws.
                    BigDecimal total = new BigDecimal(etSleepNum.getText().toString());
                    BigDecimal dead = new BigDecimal(etSleepDeadNum.getText().toString());
                    // Death rate = dead × 100 / total, to 2 places half-up; for example 3 dead of
                    // 120 gives 2.50, shown as "2.50%".
                    BigDecimal result = dead.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP);
                    etSleepDeadPer.setText(result + "%");
                }
            }
        });
        // The same rate, recomputed when the dead count changes instead.
        etSleepDeadNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //死亡数、死亡率
                if (EmptyUtils.isNotEmpty(etSleepNum.getText().toString()) && EmptyUtils.isNotEmpty(etSleepDeadNum.getText().toString())) {
                    BigDecimal total = new BigDecimal(etSleepNum.getText().toString());
                    BigDecimal dead = new BigDecimal(etSleepDeadNum.getText().toString());
                    BigDecimal result = (dead.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP));
                    etSleepDeadPer.setText(result + "%");
                }
            }
        });
        // Cow death rate when the head count changes, with the same formula and the same non-zero
        // total requirement as the sleep watcher.
        etCowNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //死亡数、死亡率
                if (EmptyUtils.isNotEmpty(etCowNum.getText().toString()) && EmptyUtils.isNotEmpty(etCowDeadNum.getText().toString())) {
                    BigDecimal total = new BigDecimal(etCowNum.getText().toString());
                    BigDecimal dead = new BigDecimal(etCowDeadNum.getText().toString());
                    // Example: 2 dead of 30 gives 200 / 30 = 6.666…, which becomes 6.67%.
                    BigDecimal result = dead.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP);

                    etCowDeadPer.setText(result + "%");
                }
            }
        });
        // The same cow rate, recomputed when the dead count changes.
        etCowDeadNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //死亡数、死亡率
                if (EmptyUtils.isNotEmpty(etCowNum.getText().toString()) && EmptyUtils.isNotEmpty(etCowDeadNum.getText().toString())) {
                    BigDecimal total = new BigDecimal(etCowNum.getText().toString());
                    BigDecimal dead = new BigDecimal(etCowDeadNum.getText().toString());
                    BigDecimal result = dead.multiply(new BigDecimal(100)).divide(total, 2, RoundingMode.HALF_UP);
                    etCowDeadPer.setText(result + "%");
                }
            }
        });
        // Each change sends a new MTR request as long as both MTR fields and analysisId are set. A
        // result that fills both fields fires this too, so a fresh analysis leads to MTR requests.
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
                        && EmptyUtils.isNotEmpty(etAnalysisResult4TopTotal.getText().toString()) && EmptyUtils.isNotEmpty(analysisId)) {
                    // The trailing 1 is passed unchanged to getMtrData, and the answer arrives in
                    // postMTRAnalysisResultSuccess.
                    mPresenter.getMtrData(etAnalysisResult4TopFarm.getText().toString(), analysisId, etAnalysisResult4TopTotal.getText().toString(), 1);
                }
            }
        });
        // The other MTR input, with the same three conditions and the same request as the total
        // watcher.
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
                        && EmptyUtils.isNotEmpty(etAnalysisResult4TopTotal.getText().toString()) && EmptyUtils.isNotEmpty(analysisId)) {
                    mPresenter.getMtrData(etAnalysisResult4TopFarm.getText().toString(), analysisId, etAnalysisResult4TopTotal.getText().toString(), 1);
                }
            }
        });
        // Only analysisId and this text are needed. postCowAnalysisResultSuccess fills this field,
        // which makes a cow result trigger a profit-and-loss request on its own.
        etAnalysisResult3TopTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(etAnalysisResult3TopTotal.getText().toString()) && EmptyUtils.isNotEmpty(analysisId)) {
                    mPresenter.getProfitAndLoss(analysisId, etAnalysisResult3TopTotal.getText().toString());
                }
            }
        });
    }

    /**
     * The reload listener serves as the placeholder's tap handler.
     */
    private void initLoadSir() {
        loadSir = LoadSir.getDefault().register(llFeedContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // With a cached feed list the dialog opens at once; otherwise tab 1 is fetched for
                // the current type with isJump true, and postFooderListSuccess opens the dialog.
                if (EmptyUtils.isNotEmpty(fodderdata) && fodderdata.size() > 0) {
                    showAddFoddler();
                } else {
                    mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), true);
                }
            }
        });
        // Shown before any row exists; choiceData or onActivityResult switch to success once picks
        // produce rows.
        loadSir.showCallback(AddClassback.class);
    }

    /**
     * Opens the full feed list page with the current picks, tab and type. The page answers through
     * onActivityResult with request 305 and result 302.
     */
    private void jumpToAddFodderListPage() {
        Intent intent = new Intent(getContext(), FodderListNewsActivity.class);
        // choiceParams is a HashMap, which is Serializable, so it can travel as one extra; the
        // activity returns its picks under the same "params" key.
        intent.putExtra("params", (Serializable) choiceParams);
        intent.putExtra("type", fodderTitlePosition);
        intent.putExtra("status", String.valueOf(currentAnalysisTypes));
        startActivityForResult(intent, 305);
    }

    /**
     * Routes the taps on the form views to onClick, and sets up the title bar and the sleep image
     * grid.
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
        // Left opens the province picker with tag "1"; right opens AnalysisDescActivity; a tap on
        // the title does nothing.
        tbAnalysis.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View titleBar) {
                Intent intent = new Intent(getActivity(), LocationForProvinceActivity.class);
                intent.putExtra("tag", "1");
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View titleBar) {
            }

            @Override
            public void onRightClick(View titleBar) {
                startActivity(AnalysisDescActivity.class);
            }
        });

        // Each of the six grid images maps by position to an entry of dataDescs. With no cache,
        // the descriptions are fetched and postSleepShitDesc shows the one at that position.
        sleepImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (EmptyUtils.isNotEmpty(dataDescs) && dataDescs.size() > 0) {
                    showAnalysisSleepStoreDialog(dataDescs.get(position).getText());
                } else {
                    mPresenter.getSleepShitDesc(position, true);
                }
            }
        });

    }

    /**
     * Each time the fragment becomes visible with lazy loading on, the presenter is asked for
     * analysis rights for the current type with an empty label. postAuthResultSuccess may then
     * switch the type.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isLazyLoad() && isVisibleToUser) {
            mPresenter.getAnalysisAuth(String.valueOf(currentAnalysisTypes), "");
        }
    }

    /**
     * Most cases follow one pattern: a cached list opens its dialog at once; otherwise the list is
     * fetched with the jump flag true, and its success callback opens the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both images preview selectedImageUrl, so whichever form is tapped shows the last
            // kind picked in either form; with no kind picked yet, the tap does nothing.
            case R.id.iv_sleep:
                if (EmptyUtils.isNotEmpty(selectedImageUrl)) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(selectedImageUrl);
                    ImagePreviewActivity.start(getContext(), stringList);
                }
                break;
            case R.id.iv_cow:
                if (EmptyUtils.isNotEmpty(selectedImageUrl)) {
                    List<String> stringList = new ArrayList<>();
                    stringList.add(selectedImageUrl);
                    ImagePreviewActivity.start(getContext(), stringList);
                }
                break;
            case R.id.tv_analysis_type:
                showAnalysisTypeDialog();
                break;
            case R.id.ll_cow_target:
                if (EmptyUtils.isNotEmpty(cowFeedTargrtData) && cowFeedTargrtData.size() > 0) {
                    showFeedTargetDialog();
                } else {
                    mPresenter.getAnalysisFeedTarget(true);
                }
                break;
            // Kind type 2 is the cow list and 1 the sleep list; postKindSuccess stores the answer
            // under the same number.
            case R.id.tv_cow_kind:
                if (EmptyUtils.isNotEmpty(cowkindsData) && cowkindsData.size() > 0) {
                    showKindDialog(2);
                } else {
                    mPresenter.getAnalysisKind(2, true);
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
            // Reopens the dialog with the last tab's list and the current picks, so earlier
            // choices show as selected.
            case R.id.tv_add_fodder:
                if (EmptyUtils.isNotEmpty(fodderdata) && fodderdata.size() > 0) {
                    //将上一次的选中数据传入
                    showAddFoddler();
                } else {
                    mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), true);
                }
                break;
            case R.id.tv_cow_choice_store:
                showStoreDialog();
                break;
            // The description is fetched only once; after that the cached text opens the dialog
            // directly.
            case R.id.tv_cow_store_click:
                if (EmptyUtils.isNotEmpty(storeDescImage)) {
                    showCowStoreDescDialog();
                } else {
                    mPresenter.getCowStoreDesc(true);
                }
                break;
            case R.id.expert_desc:
                startActivity(ExpertDetailActivity.class);
                break;
            case R.id.tv_sumbit_analysis:
                analysis();
                break;

        }
    }


    /**
     * Validates the form of the current type and, when it passes, sends it. Since validation
     * already requires isFullData, every feed list below is a non-null comma list in row order.
     */
    private void analysis() {
        if (EmptyUtils.isNotEmpty(currentAnalysisTypes)) {
            switch (currentAnalysisTypes) {
                case 1:
                    // checkSleep shows the first missing field as a toast and returns false, and
                    // nothing is sent in that case.
                    if (checkSleep()) {
                        // The five feed lists (ids, prices, weights, percentages, water) line up
                        // by row index. The trailing argument is 1 here and 2 when
                        // showDataForSleep replays saved params.
                        mPresenter.analysisSleep(etSleepNum.getText().toString(),
                                sleepKindid,
                                etSleepAvgPrice.getText().toString(),
                                sexSleep,
                                etSleepFeedTime.getText().toString(),
                                etSleepDeadNum.getText().toString(),
                                etSleepWeigetStart.getText().toString(),
                                etSleepWeightLook.getText().toString(),
                                etSleepWeightAbout.getText().toString(),
                                getFeedId(),
                                getFeedMoney(),
                                getFeedWeight(),
                                String.valueOf(2),
                                getFeedPer(),
                                sheng,
                                city,
                                region,
                                getFeedWater(),
                                String.valueOf(1));
                    }
                    break;
                case 2:
                    // checkCow also requires a feed target id and complete rows.
                    if (checkCow()) {
                        // analysisCow takes the percentages before the constant 2, the reverse of
                        // analysisSleep. The empty fifth argument is where showDataForCow passes
                        // the saved jkg value, and the total price text goes last.
                        mPresenter.analysisCow(etCowNum.getText().toString(),
                                cowKindId,
                                etCowAvgPrice.getText().toString(),
                                etCowDeadNum.getText().toString(),
                                "",
                                etCowWeight.getText().toString(),
                                etCowPlanWeight.getText().toString(),
                                getFeedId(),
                                getFeedMoney(),
                                getFeedWeight(),
                                getFeedPer(),
                                String.valueOf(2),
                                sheng,
                                city,
                                region,
                                cowFeedTargetId,
                                tvCowChoiceStore.getText().toString(),
                                getFeedWater(),
                                String.valueOf(1),
                                etFodderTotalPrice.getText().toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins each row's water text with commas in adapter order, for example rows with 12 and 88
     * give "12,88". It returns null when there are no rows or when any row lacks a weight or a
     * price.
     */
    private String getFeedWater() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)) {
            if (EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {
                if (isFullData()) {
                    List<FooderBean> data = fodderAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (builder.length() > 0) {
                            builder.append(",");
                            builder.append(data.get(i).getWater());
                        } else {
                            builder.append(data.get(i).getWater());
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return null;
    }

    /**
     * An empty description opens nothing.
     */
    private void showAnalysisSleepStoreDialog(String content) {
        if (EmptyUtils.isNotEmpty(content)) {
            new AnalysisSleepStoreDescDialog.Builder(getContext()).setTvContent(content).show();
        }
    }

    /**
     * Shown for error code 410; its button closes the dialog and opens VipActivity.
     */
    private void showNoticeFreeDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext()).setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
            @Override
            public void onClick(Dialog dialog) {
                dialog.dismiss();
                startActivity(VipActivity.class);
            }
        }).show();
    }

    /**
     * Shown for error code 409, with the same button action as the free notice.
     */
    private void ShowNoticeBuyVipDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext()).setNoticeContent("无法进行此计算,请升级vip，成为配料专家！").
                setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                }).show();
    }

    /**
     * Joins the percentages that analysisPer stored in each row; before the first calculation they
     * are null and show up as "null" in the list.
     */
    private String getFeedPer() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)) {
            if (EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {
                if (isFullData()) {
                    List<FooderBean> data = fodderAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (builder.length() > 0) {
                            builder.append(",");
                            builder.append(data.get(i).getPer());
                        } else {
                            builder.append(data.get(i).getPer());
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return null;
    }

    /**
     * Another notice with the same VipActivity action and a different message.
     */
    private void ShowNoticeJuniorMembersVipDialog() {
        new AnalysisNoticeFreeDialog.Builder(getContext()).setNoticeContent("初级会员只能选择一种计算方式,开通高级会员自由切换，请开通会员，成为配料专家！").
                setOnClickListener(new AnalysisNoticeFreeDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        startActivity(VipActivity.class);
                    }
                }).show();
    }

    /**
     * storeDescImage is set only by postCowStoreDescResultSuccess; while it is empty no dialog
     * opens.
     */
    private void showCowStoreDescDialog() {
        if (EmptyUtils.isNotEmpty(storeDescImage)) {
            new AnalysisCowStoreDescDialog.Builder(getContext()).setStoreDesc(storeDescImage).show();
        }
    }

    /**
     * The dialog's index is dropped; only the chosen text is kept in tvCowChoiceStore.
     */
    private void showStoreDialog() {
        new AnalysisStoreDialog.Builder(getContext()).setOnSupplyRelationClickListener(new AnalysisStoreDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, int index, Dialog dialog) {
                dialog.dismiss();
                tvCowChoiceStore.setText(value);
            }
        }).show();
    }


    /**
     * Builds the feed row, result and sleep image adapters and attaches them; the feed row adapter
     * binds through setDataForFooderitemLayout.
     */
    private void initRecylerView() {
        fodderAdapter = new BaseQuickAdapter<FooderBean, BaseViewHolder>(R.layout.item_analysis_fodder_info) {
            @Override
            protected void convert(BaseViewHolder helper, FooderBean item) {
                setDataForFooderitemLayout(helper, item);
            }

            // Returns the row position as its id, so stable ids follow positions and not feed ids.
            @Override
            public long getItemId(int position) {
                return position;
            }
        };
        analysisResultAdapter1 = new BaseQuickAdapter<AnalysisCowBean.TmrBean, BaseViewHolder>(R.layout.item_analysis_result1) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.TmrBean item) {
                setDataForResult1ItemLayout(helper, item);
            }
        };

        analysisResultAdapter2 = new BaseQuickAdapter<AnalysisCowBean.NutritionBean, BaseViewHolder>(R.layout.item_analysis_result2) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.NutritionBean item) {
                setDataForResult2ItemLayout(helper, item);
            }
        };

        analysisResultAdapter4 = new BaseQuickAdapter<AnalysisCowBean.MkBean, BaseViewHolder>(R.layout.item_analysis_result4) {
            @Override
            protected void convert(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
                setDataForResult4ItemLayout(helper, item);
            }
        };
        // Each item is a drawable resource id, loaded into the row image through Glide.
        sleepImageAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_analysis_sleep) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

                ImageView ivSleep = helper.getView(R.id.iv_sleep);
                GlideApp.with(getContext()).load(item).into(ivSleep);
            }
        };
        // Six fixed images in a six-column grid form one row; their positions index dataDescs.
        List<Integer> sleepData = getSleepData();
        rlvImages.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rlvImages.setAdapter(sleepImageAdapter);
        sleepImageAdapter.setNewData(sleepData);
        rlvAnalysisResultCow1.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnalysisResultCow1.setAdapter(analysisResultAdapter1);
        rlvAnalysisResult2.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAnalysisResult2.setAdapter(analysisResultAdapter2);
        rlvAnalysisResult4.setAdapter(analysisResultAdapter4);
        rlvAnalysisResult4.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasStableIds must be called before the adapter is attached, which is why it comes
        // before setAdapter on rlvFodderInfo.
        fodderAdapter.setHasStableIds(true);
        rlvFodderInfo.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.color_ffddd6)));
        rlvFodderInfo.setLayoutManager(new LinearLayoutManager(getContext()));

        // With no item animator, notifyDataSetChanged rebinds the feed rows in place without
        // change animations.
        rlvFodderInfo.setItemAnimator(null);
        rlvFodderInfo.setAdapter(fodderAdapter);
    }


    /**
     * Builds the six image resource ids in grid order; position n here matches dataDescs entry n.
     */
    private List<Integer> getSleepData() {
        List<Integer> sleepList = new ArrayList<>();
        sleepList.add(R.mipmap.sleep0);
        sleepList.add(R.mipmap.sleep1);
        sleepList.add(R.mipmap.sleep2);
        sleepList.add(R.mipmap.sleep3);
        sleepList.add(R.mipmap.sleep4);
        sleepList.add(R.mipmap.sleep5);
        return sleepList;
    }

    /**
     * Each MK row shows its name, mkg and kg values, or blanks where a value is empty.
     */
    private void setDataForResult4ItemLayout(BaseViewHolder helper, AnalysisCowBean.MkBean item) {
        helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_every_each, EmptyUtils.isEmpty(item.getMkg()) ? "" : String.valueOf(item.getMkg()));
        helper.setText(R.id.tv_every_all, EmptyUtils.isEmpty(item.getKg()) ? "" : String.valueOf(item.getKg()));
    }


    /**
     * Shows a nutrition value and colours its state cell by mditype.
     */
    private void setDataForResult2ItemLayout(BaseViewHolder helper, AnalysisCowBean.NutritionBean item) {
        LinearLayout llTopRightCow = helper.getView(R.id.ll_top_right_cow);
        TextView tvState = helper.getView(R.id.tv_state);
        helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_value, EmptyUtils.isEmpty(item.getMdi()) ? "" : String.valueOf(item.getMdi()));
        // Type 1 is green text on white; types 2 and 3 are dark text on red. Other values change
        // nothing, so a recycled row keeps its previous state.
        if (EmptyUtils.isNotEmpty(item.getMditype())) {
            switch (item.getMditype()) {

                case 1:
                    tvState.setTextColor(getResources().getColor(R.color.color_12b92e));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                    //合适
                    tvState.setText("合适");
                    break;
                case 2:
                    tvState.setTextColor(getResources().getColor(R.color.color_171515));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                    //偏低
                    tvState.setText("偏低");
                    break;
                case 3:
                    tvState.setTextColor(getResources().getColor(R.color.color_171515));
                    llTopRightCow.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                    //偏高
                    tvState.setText("偏高");
                    break;
            }
        }
    }

    /**
     * Fills one TMR row: the name, the sum, the tz value on the right, and the cankao reference.
     */
    private void setDataForResult1ItemLayout(BaseViewHolder helper, AnalysisCowBean.TmrBean item) {
        TextView tvAnalysisResult1TitleRight = helper.getView(R.id.tv_analysis_result1_title_right);
        helper.setText(R.id.tv_analysis_result1_title_left, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.et_analysis_result1_farm, EmptyUtils.isEmpty(item.getSum()) ? "" : String.valueOf(item.getSum()));
        //标题右侧
        helper.setText(R.id.tv_analysis_result1_title_right, EmptyUtils.isEmpty(item.getTz()) ? "" : String.valueOf(item.getTz()));
        helper.setText(R.id.tv_analysis_result1_total, EmptyUtils.isEmpty(item.getCankao()) ? "" : String.valueOf(item.getCankao()));
        // An empty tztype or a tztype of 1 gives the blue colour; any other value gives red.
        tvAnalysisResult1TitleRight.setTextColor(EmptyUtils.isEmpty(item.getTztype()) || item.getTztype() == 1 ? getResources().getColor(R.color.color_1f3bff) : getResources().getColor(R.color.red_fe5c5c));
    }

    /**
     * Joins each row's dosage text with commas, for example "2,3", with the same null rules as
     * getFeedWater.
     */
    private String getFeedWeight() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)) {
            if (EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {
                if (isFullData()) {
                    List<FooderBean> data = fodderAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (builder.length() > 0) {
                            builder.append(",");
                            builder.append(data.get(i).getWeight());
                        } else {
                            builder.append(data.get(i).getWeight());
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return null;

    }

    /**
     * Joins each row's unit price text with commas, in the same row order as the other lists.
     */
    private String getFeedMoney() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)) {
            if (EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {
                if (isFullData()) {
                    List<FooderBean> data = fodderAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (builder.length() > 0) {
                            builder.append(",");
                            builder.append(data.get(i).getPrice());
                        } else {
                            builder.append(data.get(i).getPrice());
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return null;
    }

    /**
     * Joins each row's feed id with commas; the presenter matches it by index against the weight,
     * price, percentage and water lists.
     */
    private String getFeedId() {
        if (EmptyUtils.isNotEmpty(fodderAdapter)) {
            if (EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {
                if (isFullData()) {
                    List<FooderBean> data = fodderAdapter.getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        if (builder.length() > 0) {
                            builder.append(",");
                            builder.append(data.get(i).getId());
                        } else {
                            builder.append(data.get(i).getId());
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return null;
    }

    /**
     * True only when there is at least one row and every row has both a weight and a price; water
     * is not checked.
     */
    private boolean isFullData() {
        if (fodderAdapter != null && fodderAdapter.getData() != null && fodderAdapter.getData().size() > 0) {
            boolean isFull = true;
            List<FooderBean> data = fodderAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWeight()) || EmptyUtils.isEmpty(data.get(i).getPrice())) {
                    isFull = false;
                }
            }
            return isFull;
        }
        return false;
    }

    /**
     * Preloads the feed list of tab 1 for the current type, the feed targets, the sleep kinds, the
     * expert card and the store description. Every flag is false, so no dialog opens here.
     */
    @Override
    protected void initData() {
        mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), false);
        mPresenter.getAnalysisFeedTarget(false);
        //羊获取品种
        mPresenter.getAnalysisKind(1, false);
        mPresenter.getExpertInfo();
        mPresenter.getCowStoreDesc(false);
        mPresenter.getAnalysisFeedTarget(false);

    }

    @Override
    protected RecipeAnalysisPresenter createPresent() {
        // The fragment is passed twice, probably once as the view and once as the context; the
        // constructor is not shown.
        return new RecipeAnalysisPresenter(this, this);
    }

    @Override
    public void postChoiceAnalysisTypesResultSuccess() {

    }

    @Override
    public void postCHoiceAnalysisTypesResultError(BaseBean baseBean) {

    }

    /**
     * Caches the kind list under its type and opens the dialog when the tap asked for it.
     */
    @Override
    public void postKindSuccess(List<AnalysisKindBean> data, boolean isCanJump, int types) {
        // An empty or null list is ignored, so a tap that waited for it opens no dialog.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0 && EmptyUtils.isNotEmpty(types)) {
            switch (types) {
                case 2:
                    //牛品种
                    cowkindsData = data;
                    break;
                case 1:
                    //羊品种
                    sleepkindsData = data;
                    break;
            }
            if (isCanJump) {
                showKindDialog(types);
            }
        }
    }

    @Override
    public void postKindError(BaseBean baseBean) {

    }


    /**
     * Builds a new dialog each time, seeded with the current tab, the current picks and the last
     * loaded list, and keeps the builder for later callbacks.
     */
    public void showAddFoddler() {
        builder = new AddFodderDialog.Builder(getActivity()).setType(fodderTitlePosition).setChoiceParams(choiceParams).setData(fodderdata).setOnClickListener(new AddFodderDialog.OnClickListener() {
            @Override
            public void postData(String type) {
                fodderTitlePosition = type;
                mPresenter.getFooderList(String.valueOf(type), String.valueOf(currentAnalysisTypes), false);
            }

            // A deletion is forwarded to the presenter with its position;
            // postDelFodderResultSuccess then removes it from the dialog.
            @Override
            public void postDelItem(String id, int delPosition) {
                mPresenter.delFodder(id, delPosition);
            }

            // putAll replaces a whole tab entry, so the picks returned for a tab overwrite that
            // tab's earlier picks.
            @Override
            public void choiceData(Map<String, Map> map, Dialog dialog) {
                choiceParams.putAll(map);
                dialog.dismiss();
                //保存已经选好的饲料，在下次编辑的时候传回
                List<FooderBean> list = getFooderList1(map);
                if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                    loadSir.showSuccess();
                    LogUtils.e("饲料的种类" + list.size());
                    // The row swap is posted to the list view's queue, so it runs after the dialog
                    // has been dismissed.
                    rlvFodderInfo.post(new Runnable() {
                        @Override
                        public void run() {
                            fodderAdapter.setNewData(list);
                            fodderAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // An empty pick leaves existing rows untouched; the placeholder returns only
                    // when no row exists.
                    if (fodderAdapter != null && EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {

                    } else {
                        loadSir.showCallback(AddClassback.class);
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Merges picks without overwriting. An existing inner id keeps its old bean; a new id, or a
     * tab not yet present, is added. For example {1={5=a}} merged with {1={5=b, 6=c}} gives
     * {1={5=a, 6=c}}.
     */
    private void addFodderData(Map<String, Map> map) {
        if (choiceParams.isEmpty()) {
            choiceParams.putAll(map);
        } else {
            for (Map.Entry<String, Map> next : map.entrySet()) {
                String s = next.getKey();
                if (choiceParams.containsKey(s)) {
                    Map value = next.getValue();
                    Map value1 = choiceParams.get(s);
                    Set<Map.Entry> entries = value.entrySet();
                    for (Map.Entry next1 : entries) {
                        Object key1 = next1.getKey();
                        if (value1.containsKey(key1)) {
                            continue;
                        }
                        value1.put(next1.getKey(), next1.getValue());
                    }
                    // value1 was modified in place, so putting it back under the same key only
                    // restates the entry.
                    choiceParams.put(s, value1);
                } else {
                    choiceParams.put(s, map.get(s));
                }
            }
        }
    }

    @Override
    public void postFooderListError(BaseBean baseBean) {
        // A failed tab load empties the dialog's list, so picks are not filed under the new tab.
        if (builder != null) {
            ToastUtils.showToast("加载失败");
            builder.setType(fodderTitlePosition);
            builder.setData(new ArrayList<FooderListBean>());
        }
    }

    /**
     * Caches the targets and opens the dialog only when the tap asked for it; an empty list is
     * ignored.
     */
    @Override
    public void postCowFeedTargetSuccess(List<AnalysisFeedTargetBean> data, boolean isJump) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            cowFeedTargrtData = data;
            if (isJump) {
                showFeedTargetDialog();
            }
        }
    }

    @Override
    public void postCowFeedTargetError(BaseBean baseBean) {

    }


    /**
     * Stores the file id as analysisId, which the MTR and profit-and-loss requests need, and shows
     * the cow result layout.
     */
    @Override
    public void postCowAnalysisResultSuccess(AnalysisCowBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            analysisId = String.valueOf(data.getFile());
            llResult.setVisibility(View.VISIBLE);
            tvAnalysisResult3BottomTitleLeft.setText("当前牛价");
            llResult1Cow.setVisibility(View.VISIBLE);
            llResult1Sleep.setVisibility(View.GONE);
            List<AnalysisCowBean.TmrBean> tmrList = data.getTmr();
            // An empty list leaves the adapter's earlier rows in place.
            if (EmptyUtils.isNotEmpty(tmrList)) {
                analysisResultAdapter1.setNewData(tmrList);
            }
            List<AnalysisCowBean.NutritionBean> nutritionList = data.getNutrition();
            if (EmptyUtils.isNotEmpty(nutritionList)) {
                analysisResultAdapter2.setNewData(nutritionList);
            }
            List<AnalysisCowBean.MkBean> mkList = data.getMk();
            if (EmptyUtils.isNotEmpty(mkList)) {
                analysisResultAdapter4.setNewData(mkList);
            }
            //饲料分析
            etAnalysisResult3TopFarm.setText(EmptyUtils.isEmpty(data.getTr()) ? "" : data.getTr());
            etAnalysisResult3TopTotal.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
            etAnalysisResult3BottomFarm.setText(EmptyUtils.isEmpty(data.getMo()) ? "" : data.getMo());
            etAnalysisResult3BottomTotal.setText(EmptyUtils.isEmpty(data.getYk()) ? "" : data.getYk());
            //MTR
            etAnalysisResult4TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            etAnalysisResult4TopTotal.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());

        }
    }


    /**
     * Code 409 shows the buy-VIP notice, 410 the free notice, and any other code toasts the server
     * message. A null body or code shows nothing.
     */
    @Override
    public void postCowAnalysisResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (EmptyUtils.isNotEmpty(baseBean.getCode())) {
                switch (baseBean.getCode()) {
                    case 409:
                        //无法进行此计算,请升级vip，成为配料专家！
                        ShowNoticeBuyVipDialog();
                        break;
                    case 410:
                        showNoticeFreeDialog();
                        break;
                    default:
                        ToastUtils.showToast(baseBean.getMsg());
                        break;
                }
            }
        }
    }


    /**
     * Same flow as the cow result, but the TMR section is hidden. etAnalysisResult3TopTotal is not
     * set here, so no profit-and-loss request starts on its own.
     */
    @Override
    public void postSleepAnalysisResultSuccess(AnalysisSleepBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            analysisId = String.valueOf(data.getFile());
            llResult.setVisibility(View.VISIBLE);
            tvAnalysisResult3BottomTitleLeft.setText("当前肥羊");
            llResult1Cow.setVisibility(View.GONE);
            llResult1Sleep.setVisibility(View.VISIBLE);
            List<AnalysisCowBean.NutritionBean> nutritionList = data.getNutrition();
            //营养分析
            if (EmptyUtils.isNotEmpty(nutritionList)) {
                analysisResultAdapter2.setNewData(nutritionList);
            }
            List<AnalysisCowBean.MkBean> mk = data.getMk();
            if (EmptyUtils.isNotEmpty(mk)) {
                analysisResultAdapter4.setNewData(mk);
            }
            //饲料分析
            etAnalysisResult3TopFarm.setText(EmptyUtils.isEmpty(data.getTr()) ? "" : String.valueOf(data.getTr()));
            etAnalysisResult3BottomFarm.setText(EmptyUtils.isEmpty(data.getMo()) ? "" : data.getMo());
            etAnalysisResult3BottomTotal.setText(EmptyUtils.isEmpty(data.getYk()) ? "" : String.valueOf(data.getYk()));
            //MTR
            etAnalysisResult4TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            etAnalysisResult4TopTotal.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());

            etSleepAnalysisResult1TopTotal.setText(EmptyUtils.isEmpty(data.getJy()) ? "" : String.valueOf(data.getJy()));
            etSleepAnalysisResult1MiddleFarm.setText(EmptyUtils.isEmpty(data.getCutl()) ? "" : data.getCutl());
            etSleepAnalysisResult1BottomFarm.setText(EmptyUtils.isEmpty(data.getJingtl()) ? "" : data.getJingtl());
            etSleepAnalysisResult1TopFarm.setText(EmptyUtils.isEmpty(data.getWyl()) ? "" : String.valueOf(data.getWyl()));
            // An empty wyltype or a wyltype of 1 gives blue; other values give red.
            etSleepAnalysisResult1TopFarm.setTextColor(EmptyUtils.isEmpty(data.getWyltype()) || data.getWyltype() == 1 ? getResources().getColor(R.color.color_5169fe) : getResources().getColor(R.color.red_fe5c5c));
            tvSleepAnalysisResult1MiddleTitleRight.setText(EmptyUtils.isEmpty(data.getCu()) ? "" : String.valueOf(data.getCu()));
            tvSleepAnalysisResult1BottomTitleRight.setText(EmptyUtils.isEmpty(data.getJing()) ? "" : String.valueOf(data.getJing()));
            // cutype uses the same colour scheme as mditype; any other value leaves the middle row
            // as it was.
            if (EmptyUtils.isNotEmpty(data.getCutype())) {
                switch (data.getCutype()) {
                    case 1:
                        //合适
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_12b92e));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                        etSleepAnalysisResult1MiddleTotal.setText("合适");
                        break;
                    case 2:
                        //偏低
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1MiddleTotal.setText("偏低");
                        break;
                    case 3:
                        //偏高
                        etSleepAnalysisResult1MiddleTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1MiddleContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1MiddleTotal.setText("偏高");
                        break;
                }
            }
            // jingtype follows the same scheme for the bottom row.
            if (EmptyUtils.isNotEmpty(data.getJingtype())) {
                switch (data.getJingtype()) {
                    case 1:
                        //合适
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_12b92e));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.bg_white_color));
                        etSleepAnalysisResult1BottomTotal.setText("合适");
                        break;
                    case 2:
                        //偏低
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1BottomTotal.setText("偏低");
                        break;
                    case 3:
                        //偏高
                        etSleepAnalysisResult1BottomTotal.setTextColor(getResources().getColor(R.color.color_171515));
                        llSleepAnalysisResult1BottomContentRight.setBackgroundColor(getResources().getColor(R.color.red_fe5c5c));
                        etSleepAnalysisResult1BottomTotal.setText("偏高");
                        break;
                }
            }
        }
    }

    /**
     * Same code mapping as the cow error: 409, 410, otherwise a toast.
     */
    @Override
    public void postSleepAnalysisResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (EmptyUtils.isNotEmpty(baseBean.getCode())) {
                switch (baseBean.getCode()) {
                    case 409:
                        //无法进行此计算,请升级vip，成为配料专家！
                        ShowNoticeBuyVipDialog();
                        break;
                    case 410:
                        showNoticeFreeDialog();
                        break;
                    default:
                        ToastUtils.showToast(baseBean.getMsg());
                        break;
                }
            }
        }
    }

    /**
     * Fills the expert card only when the response carries data.
     */
    @Override
    public void postExpertInfoResultSuccess(ExportInfoBean data) {
        if (EmptyUtils.isNotEmpty(data)) {
            setDataForExpertLayout(data);
        }
    }

    @Override
    public void postExpertInfoResultErro(BaseBean baseBean) {

    }

    /**
     * An empty description does not replace the cached one. The dialog then opens only if an
     * earlier text exists, even when isJumpDialog is true.
     */
    @Override
    public void postCowStoreDescResultSuccess(String storeDesc, boolean isJumpDialog) {
        if (EmptyUtils.isNotEmpty(storeDesc)) {
            storeDescImage = storeDesc;
        }
        if (isJumpDialog) {
            showCowStoreDescDialog();
        }
    }

    @Override
    public void postCowStoreDescResultError(BaseBean baseBean) {

    }

    /**
     * Replaces the MK rows with the MTR answer; an empty answer keeps the old rows.
     */
    @Override
    public void postMTRAnalysisResultSuccess(List<AnalysisCowBean.MkBean> data, int types) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            analysisResultAdapter4.setNewData(data);
        }
    }

    @Override
    public void postMTRAnalysisResultError(BaseBean baseBean) {

    }

    /**
     * The parameter shadows the field, hence this. Only 1 or 2 is adopted; any other value keeps
     * the current type.
     */
    @Override
    public void postAuthResultSuccess(int currentAnalysisTypes, String type, String message) {
        if (EmptyUtils.isNotEmpty(currentAnalysisTypes)) {
            switch (currentAnalysisTypes) {
                case 1:
                    if (currentAnalysisTypes == 1) {
                        this.currentAnalysisTypes = currentAnalysisTypes;
                    }
                    break;
                case 2:
                    if (currentAnalysisTypes == 2) {
                        this.currentAnalysisTypes = currentAnalysisTypes;
                    }
                    break;
            }
        }
    }

    @Override
    public void postAuthResultError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (EmptyUtils.isNotEmpty(baseBean.getCode())) {
                switch (baseBean.getCode()) {
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The picture is loaded only when its URL is non-empty; the name and title fall back to blank.
     */
    private void setDataForExpertLayout(ExportInfoBean data) {
        //专家详情
        if (EmptyUtils.isNotEmpty(data.getRpic())) {
            Glide.with(getContext()).load(data.getRpic()).into(ivExpertImage);
        }
        tvExpertName.setText(EmptyUtils.isEmpty(data.getRname()) ? "" : data.getRname());
        tvExpertDesc.setText(EmptyUtils.isEmpty(data.getRtitle()) ? "" : data.getRtitle());
    }

    /**
     * A non-empty list replaces the cache. If a dialog was built before, it receives the list and
     * tab; otherwise a dialog is built only when isJump is set.
     */
    @Override
    public void postFooderListSuccess(List<FooderListBean> data, boolean isJump) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            fodderdata = data;
            if (builder != null) {
                builder.setType(fodderTitlePosition);
                builder.setData(data);
            } else {
                if (isJump) {
                    // Duplicates the dialog setup of showAddFoddler, so both must be kept in step.
                    builder = new AddFodderDialog.Builder(getActivity()).setType(fodderTitlePosition).setChoiceParams(choiceParams).setData(data).setOnClickListener(new AddFodderDialog.OnClickListener() {
                        @Override
                        public void postData(String type) {
                            fodderTitlePosition = type;
                            mPresenter.getFooderList(String.valueOf(type), String.valueOf(currentAnalysisTypes), false);
                        }

                        @Override
                        public void postDelItem(String id, int delPosition) {
                            mPresenter.delFodder(id, delPosition);
                        }

                        @Override
                        public void choiceData(Map<String, Map> map, Dialog dialog) {
                            choiceParams.putAll(map);
                            dialog.dismiss();
                            // Unlike showAddFoddler, success is shown before the list is checked;
                            // an empty pick with no rows then switches straight back to the
                            // placeholder.
                            loadSir.showSuccess();
                            List<FooderBean> list = getFooderList1(map);
                            if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                                rlvFodderInfo.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        fodderAdapter.setNewData(list);
                                        fodderAdapter.notifyDataSetChanged();
                                    }
                                });
                            } else {
                                if (fodderAdapter != null && EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {

                                } else {
                                    loadSir.showCallback(AddClassback.class);
                                }
                            }
                        }
                    });
                    builder.show();
                }
            }
        } else {
            // An empty answer clears the open dialog's list, so picks are not filed under the
            // wrong tab; the cached fodderdata stays as it was.
            if (builder != null) {
                builder.setType(fodderTitlePosition);
                builder.setData(new ArrayList<>());
            }
        }
    }

    /**
     * Only the dialog's list loses the item; fragment rows and choiceParams are left as they are.
     */
    @Override
    public void postDelFodderResultSuccess(int position) {
        if (builder != null) {
            builder.delPosition(position);
        }
    }

    @Override
    public void postDelFodderResultError(BaseBean baseBean) {

    }

    /**
     * Restores saved parameters. Type 3 is ignored; for 1 or 2 the location, kind and form are
     * restored and the analysis is replayed. Any other value changes only currentAnalysisTypes.
     */
    @Override
    public void postAnalysisParamsResultSuccess(AnalysisParamsBean data) {
        if (EmptyUtils.isNotEmpty(data)) {

            if (EmptyUtils.isNotEmpty(data.getTypes()) && data.getTypes() != 3) {
                currentAnalysisTypes = data.getTypes();
                switch (data.getTypes()) {
                    case 1:
                        sheng = data.getSheng();
                        city = data.getCity();
                        region = data.getQu();
                        //羊分析进入成功
                        sleepKindid = data.getKind();
                        llCow.setVisibility(View.GONE);
                        llSleep.setVisibility(View.VISIBLE);
                        tvAnalysisType.setText("育肥羊养殖户配料分析");
                        showDataForSleep(data);
                        break;
                    case 2:
                        sheng = data.getSheng();
                        city = data.getCity();
                        region = data.getQu();
                        cowKindId = data.getKind();
                        // getMid is turned into a string, so a missing mid would be stored as
                        // "null" and still satisfy checkCow.
                        cowFeedTargetId = String.valueOf(data.getMid());
                        llCow.setVisibility(View.VISIBLE);
                        llSleep.setVisibility(View.GONE);
                        tvAnalysisType.setText("育肥牛养殖户配料分析");
                        showDataForCow(data);
                        break;
                }
            }
        }
    }

    /**
     * Fills the sleep form from the saved params and replays the analysis with the saved values
     * instead of the field texts.
     */
    private void showDataForSleep(AnalysisParamsBean data) {
        tvSleepKind.setText(EmptyUtils.isEmpty(data.getKinds()) ? "" : data.getKinds());
        tvSleepNum.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
        tvSleepSex.setText(EmptyUtils.isEmpty(data.getSex()) ? "" : String.valueOf(data.getSex()));
        // Setting the start weight, then the feed days, fires their watchers, which compute an
        // estimate and possibly a daily gain from whatever the fields hold at that moment.
        etSleepWeigetStart.setText(EmptyUtils.isEmpty(data.getJkg()) ? "" : data.getJkg());
        etSleepAvgPrice.setText(EmptyUtils.isEmpty(data.getPrice()) ? "" : data.getPrice());
        etSleepFeedTime.setText(EmptyUtils.isEmpty(data.getDay()) ? "" : data.getDay());
        etSleepDeadNum.setText(EmptyUtils.isEmpty(data.getSums()) ? "" : data.getSums());
        etSleepWeightLook.setText(EmptyUtils.isEmpty(data.getDkg()) ? "" : data.getDkg());
        // Set after the days and look weight, so the saved estimate overwrites the one the
        // watchers just computed.
        etSleepWeightAbout.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
        mPresenter.analysisSleep(data.getSum(),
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
                String.valueOf(2));
        // Rows rebuilt from saved feeds have no weight and no map keys, so isFullData fails until
        // every dosage is typed in, and their edits never reach choiceParams.
        if (EmptyUtils.isNotEmpty(data.getSl()) && data.getSl().size() > 0) {
            List<FooderBean> fooderBeans = handlerFodderdata(data.getSl());
            if (EmptyUtils.isNotEmpty(fodderAdapter)) {
                fodderAdapter.setNewData(fooderBeans);
            }
        }
    }

    /**
     * Maps each saved feed to a row: keed to name, water, fid to id and money to price. Weight and
     * percentage stay unset.
     */
    private List<FooderBean> handlerFodderdata(List<AnalysisParamsBean.SlBean> sl) {
        List<FooderBean> list = new ArrayList<>();
        for (int i = 0; i < sl.size(); i++) {
            FooderBean fooderBean = new FooderBean();
            fooderBean.setName(sl.get(i).getKeed());
            fooderBean.setWater(sl.get(i).getWater());
            fooderBean.setId(sl.get(i).getFid());
            fooderBean.setPrice(sl.get(i).getMoney());
            list.add(fooderBean);
        }
        return list;
    }

    /**
     * Fills the cow form from saved params and replays analysisCow, passing the saved jkg and the
     * mid as the target id.
     */
    private void showDataForCow(AnalysisParamsBean data) {
        tvCowKind.setText(EmptyUtils.isEmpty(data.getKinds()) ? "" : data.getKinds());
        tvCowNum.setText(EmptyUtils.isEmpty(data.getSum()) ? "" : data.getSum());
        etCowWeight.setText(EmptyUtils.isEmpty(data.getDkg()) ? "" : data.getDkg());
        etCowPlanWeight.setText(EmptyUtils.isEmpty(data.getCkg()) ? "" : data.getCkg());
        tvCowChoiceStore.setText(EmptyUtils.isEmpty(data.getTdn()) ? "" : data.getTdn());
        etCowDeadNum.setText(EmptyUtils.isEmpty(data.getSums()) ? "" : data.getSums());
        etCowAvgPrice.setText(EmptyUtils.isEmpty(data.getPrice()) ? "" : data.getPrice());
        tvFeedPlanTarget.setText(EmptyUtils.isEmpty(data.getMb()) ? "" : data.getMb());
        mPresenter.analysisCow(data.getSum(),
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
                data.getTdn(),
                data.getWater(),
                String.valueOf(2),
                "");

        if (EmptyUtils.isNotEmpty(data.getSl()) && data.getSl().size() > 0) {
            List<FooderBean> fooderBeans = handlerFodderdata(data.getSl());
            if (EmptyUtils.isNotEmpty(fodderAdapter)) {
                fodderAdapter.setNewData(fooderBeans);
            }
        }
    }

    @Override
    public void postAnalysisParamsResultError(BaseBean baseBean) {

    }

    /**
     * Replaces the bottom total with the returned amount; an empty answer keeps the previous
     * amount.
     */
    @Override
    public void postAnalysisProfitAndLossResultSuccess(String money) {
        if (EmptyUtils.isNotEmpty(money)) {
            etAnalysisResult3BottomTotal.setText(money);
        }
    }

    @Override
    public void postAnalysisProfitAndLossResultError(BaseBean baseBean) {

    }


    /**
     * Descriptions for the sleep image grid, indexed like getSleepData; null until the first
     * successful fetch.
     */
    private List<SleepShitDescBean> dataDescs = null;

    /**
     * Caches the list and, when asked, shows the entry at the tapped position; an empty list shows
     * nothing.
     */
    @Override
    public void postSleepShitDesc(List<SleepShitDescBean> data, int pisition, boolean showDialog) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            dataDescs = data;
            if (showDialog) {
                showAnalysisSleepStoreDialog(data.get(pisition).getText());
            }
        }
    }

    @Override
    public void postSleepSHitDesc(BaseBean baseBean) {

    }

    @Override
    public void postUpdateAppResultError(BaseBean baseBean) {

    }

    @Override
    public void postUpdateAppResultSuccess(UpDateAppBean upDateAppBean) {

    }


    /**
     * 判断选中商品
     *
     * @param map
     */
    private List<FooderBean> getFooderList(Map<String, Map> map) {
        List<FooderBean> fooderBeans = new ArrayList<>();
        if (map.isEmpty()) {
            return null;
        }
        //初级过滤一遍相同的数据
        if (fodderAdapter != null && fodderAdapter.getData().size() > 0) {
            for (Map.Entry<String, Map> next : map.entrySet()) {
                Map value = next.getValue();
                if (!value.isEmpty()) {
                    Set<Map.Entry> entries = value.entrySet();
                    for (Map.Entry entry : entries) {
                        if (!isHasValue(String.valueOf(((FooderListBean) entry.getValue()).getId()))) {
                            FooderBean fooderBean = new FooderBean();
                            fooderBean.setId(String.valueOf(((FooderListBean) entry.getValue()).getId()));
                            fooderBean.setName(String.valueOf(((FooderListBean) entry.getValue()).getName()));
                            fooderBean.setWeight("");
                            fooderBean.setPrice("");
                            fooderBean.setWater(String.valueOf(((FooderListBean) entry.getValue()).getWater()));
                            fooderBeans.add(fooderBean);
                        }
                    }
                }
            }
        } else {
            for (Map.Entry<String, Map> next : map.entrySet()) {
                Map value = next.getValue();
                if (!value.isEmpty()) {
                    Set<Map.Entry> entries = value.entrySet();
                    for (Map.Entry entry : entries) {
                        FooderBean fooderBean = new FooderBean();
                        fooderBean.setId(String.valueOf(((FooderListBean) entry.getValue()).getId()));
                        fooderBean.setName(String.valueOf(((FooderListBean) entry.getValue()).getName()));
                        fooderBean.setWeight("");
                        fooderBean.setPrice("");
                        fooderBean.setWater(String.valueOf(((FooderListBean) entry.getValue()).getWater()));
                        fooderBeans.add(fooderBean);
                    }
                }
            }
        }
        return fooderBeans;
    }


    /**
     * Builds one row per inner entry and keeps both keys, so that setWeight and setPrice can find
     * the same bean again. Every inner key must be an Integer and every value a FooderListBean, or
     * the casts throw.
     */
    private List<FooderBean> getFooderList1(Map<String, Map> map) {
        List<FooderBean> fooderBeans = new ArrayList<>();
        if (map.isEmpty()) {
            return null;
        }
        // The row order follows the map's iteration order, and the comma lists sent for analysis
        // keep that same order.
        for (Map.Entry<String, Map> next : map.entrySet()) {
            Map value = next.getValue();
            if (!value.isEmpty()) {
                Set<Map.Entry> entries = value.entrySet();
                for (Map.Entry entry : entries) {
                    FooderBean fooderBean = new FooderBean();
                    fooderBean.setId(String.valueOf(((FooderListBean) entry.getValue()).getId()));
                    fooderBean.setName(String.valueOf(((FooderListBean) entry.getValue()).getName()));
                    fooderBean.setOusSideKey(next.getKey());
                    // The inner key is stored as an Integer; setWeight and setPrice look it up
                    // again with the same type.
                    fooderBean.setInSideKey((Integer) entry.getKey());
                    fooderBean.setWeight(EmptyUtils.isEmpty(((FooderListBean) entry.getValue()).getWeight()) ? "" : ((FooderListBean) entry.getValue()).getWeight());
                    fooderBean.setPrice(EmptyUtils.isEmpty(((FooderListBean) entry.getValue()).getPrice()) ? "" : ((FooderListBean) entry.getValue()).getPrice());
                    fooderBean.setWater(String.valueOf(((FooderListBean) entry.getValue()).getWater()));
                    fooderBeans.add(fooderBean);
                }
            }
        }
        return fooderBeans;
    }

    /**
     * A linear scan comparing row ids as strings; it assumes every row has a non-null id.
     */
    private boolean isHasValue(String id) {
        for (int i = 0; i < fodderAdapter.getData().size(); i++) {
            if (((FooderBean) fodderAdapter.getData().get(i)).getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the fields in a fixed order and toasts only the first one missing, so fixing fields
     * one by one reveals the next requirement.
     */
    public boolean checkCow() {
        if (EmptyUtils.isEmpty(tvCowKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的牛的品种");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入牛的总头数");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowWeight.getText().toString().trim())) {
            ToastUtils.showToast("请选择输入牛的平均体重");
            return false;
        }
        if (EmptyUtils.isEmpty(tvCowChoiceStore.getText().toString().trim())) {
            ToastUtils.showToast("请选择体况评分");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowDeadNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入伤亡牛的头数");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowAvgPrice.getText().toString().trim())) {
            ToastUtils.showToast("请输入牛的进栏均价");
            return false;
        }
        if (EmptyUtils.isEmpty(etCowPlanWeight.getText().toString().trim())) {
            ToastUtils.showToast("请输入牛计划出栏重量");
            return false;
        }
        if (EmptyUtils.isEmpty(tvCowKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的牛的品种");
            return false;
        }
        // The target id is checked rather than the label, and clearCowInPutData clears only the
        // label.
        if (EmptyUtils.isEmpty(cowFeedTargetId)) {
            ToastUtils.showToast("请选择要计算的牛的饲养目标");
            return false;
        }
        // Also requires at least one feed row, since isFullData is false when there are none.
        if (!isFullData()) {
            ToastUtils.showCenterToast("请将饲料金额、用量填写完整");
            return false;
        }
        return true;
    }

    /**
     * Same pattern for the sleep form. The sex check reads the label, so a restored label passes
     * even while sexSleep is still unset.
     */
    public boolean checkSleep() {
        if (EmptyUtils.isEmpty(tvSleepKind.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的羊的品种");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的总头数");
            return false;
        }
        if (EmptyUtils.isEmpty(tvSleepSex.getText().toString().trim())) {
            ToastUtils.showToast("请选择要计算的羊的性别");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepWeigetStart.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的进栏体重");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepAvgPrice.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的进栏均价");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepFeedTime.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的饲养天数");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepDeadNum.getText().toString().trim())) {
            ToastUtils.showToast("请输入羊的累计伤亡");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepWeightLook.getText().toString().trim())) {
            ToastUtils.showToast("请输入目测体重");
            return false;
        }
        // The gain field counts as required, although it is normally filled by the watchers rather
        // than typed.
        if (EmptyUtils.isEmpty(etSleepAddWeight.getText().toString().trim())) {
            ToastUtils.showToast("请输入增重测算");
            return false;
        }
        if (EmptyUtils.isEmpty(etSleepWeightAbout.getText().toString().trim())) {
            ToastUtils.showToast("请输入估测体重");
            return false;
        }
        if (!isFullData()) {
            ToastUtils.showCenterToast("请将饲料金额、用量填写完整");
            return false;
        }
        return true;
    }


    /**
     * Limits the price and weight fields to two decimals; counts and feed days get no limit here.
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


    //配置权重到选中列表中
    //{11={71412=FooderListBean{id=71412, name='拉伦干草', weight='9999', price='1', water=5, pm=null}}}
    private void setWeight(FooderBean fooderBean, String weight) {
        // Each guard returns quietly, for example for rows built by handlerFodderdata, which have
        // no keys, or once a type switch has replaced choiceParams.
        if (EmptyUtils.isEmpty(choiceParams)) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean.getOusSideKey())) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean.getInSideKey())) {
            return;
        }
        if (!choiceParams.containsKey(fooderBean.getOusSideKey())) {
            return;
        }
        Map map = choiceParams.get(fooderBean.getOusSideKey());
        if (map.containsKey(fooderBean.getInSideKey())) {
            // The bean is changed in place, so the same object held in the map now carries the new
            // weight; the put calls that follow store identical references.
            FooderListBean fooderListBean = (FooderListBean) map.get(fooderBean.getInSideKey());
            fooderListBean.setWeight(weight);
            map.put(fooderBean.getInSideKey(), fooderListBean);

        }
        choiceParams.put(fooderBean.getOusSideKey(), map);
    }

    //配置价格到选中列表中
    //{11={71412=FooderListBean{id=71412, name='拉伦干草', weight='9999', price='1', water=5, pm=null}}}
    private void setPrice(FooderBean fooderBean, String price) {
        // Same write-through as setWeight, for the price, with the same guards and the same
        // in-place edit.
        if (EmptyUtils.isEmpty(choiceParams)) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean)) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean.getOusSideKey())) {
            return;
        }
        if (EmptyUtils.isEmpty(fooderBean.getInSideKey())) {
            return;
        }
        if (!choiceParams.containsKey(fooderBean.getOusSideKey())) {
            return;
        }
        Map map = choiceParams.get(fooderBean.getOusSideKey());
        if (map.containsKey(fooderBean.getInSideKey())) {
            FooderListBean fooderListBean = (FooderListBean) map.get(fooderBean.getInSideKey());
            fooderListBean.setPrice(price);
            map.put(fooderBean.getInSideKey(), fooderListBean);
        }
        choiceParams.put(fooderBean.getOusSideKey(), map);
    }


    /**
     * Switching the type resets the image, analysisId, picks and rows, and loads tab 1 of the new
     * type. fodderTitlePosition and the existing builder are kept.
     */
    private void showAnalysisTypeDialog() {
        new AnalysisTypeChoiceDialog.Builder(getContext()).setOnSupplyRelationClickListener(new AnalysisTypeChoiceDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String Text, int index, Dialog dialog) {
                dialog.dismiss();
                currentAnalysisTypes = index;
                selectedImageUrl = null;
                analysisId = null;
                // A new map is created rather than cleared, so rows bound earlier that still refer
                // to the old map no longer reach the new one.
                choiceParams = new HashMap<>();
                if (fodderAdapter != null) {
                    fodderAdapter.setNewData(new ArrayList<FooderBean>());
                }
                mPresenter.getFooderList(String.valueOf(1), String.valueOf(currentAnalysisTypes), false);
                // With a stored VIP type of 0, 1 or 2, the switch happens locally: results hidden,
                // both forms cleared, and the form chosen by index (1 sleep, anything else cow).
                // Without a stored VIP type, the presenter decides through getAnalysisAuth.
                if (EmptyUtils.isNotEmpty(SpUtils.getVipType())) {
                    int vipType = SpUtils.getVipType();
                    switch (vipType) {
                        case 0:
                        case 1:
                        case 2:
                            llResult.setVisibility(View.GONE);
                            // Clearing the fields fires their watchers, but empty fields skip
                            // every computation.
                            clearCowInPutData();
                            clearSleepInputData();
                            tvAnalysisType.setText(Text + "养殖户配料分析");
                            if (index == 1) {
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
                            break;
                        default:
                            break;
                    }
                } else {
                    mPresenter.getAnalysisAuth(String.valueOf(index), Text);
                }
            }
        }).show();
    }

    /**
     * Binds one feed row. The row's three EditTexts are recycled across positions, so the watchers
     * of the previous binding must go before any text is set.
     */
    private void setDataForFooderitemLayout(BaseViewHolder helper, FooderBean item) {
        TextWatcher priceWatcher, waterWatcher, weightWatcher;
        EditText etFodderPrice = helper.getView(R.id.et_fodder_price);
        EditText etFodderDosage = helper.getView(R.id.et_fodder_dosage);
        EditText etFooderWater = helper.getView(R.id.tv_fooder_water);
        ViewHelper.limitTwoDecimal(etFodderDosage);
        ViewHelper.limitTwoDecimal(etFodderPrice);
        helper.setText(R.id.tv_fooder_water, EmptyUtils.isEmpty(item.getWater()) ? "" : String.valueOf(item.getWater()));
        //将上次缓存的edittext进行移除，否则将出现数据的重叠
        if (etFodderDosage.getTag() instanceof TextWatcher) {
            etFodderDosage.removeTextChangedListener((TextWatcher) etFodderDosage.getTag());
        }

        if (etFodderPrice.getTag() instanceof TextWatcher) {
            etFodderPrice.removeTextChangedListener((TextWatcher) etFodderPrice.getTag());
        }

        if (etFooderWater.getTag() instanceof TextWatcher) {
            etFooderWater.removeTextChangedListener((TextWatcher) etFooderWater.getTag());
        }

        // Text is set while no watcher is attached, so binding by itself never changes data or
        // triggers a recalculation.
        if (EmptyUtils.isNotEmpty(item)) {
            helper.setText(R.id.tv_fooder_title, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            if (EmptyUtils.isNotEmpty(item.getPrice())) {
                etFodderPrice.setText(item.getPrice());
            } else {
                etFodderPrice.setText("");
                etFodderPrice.setHint("请输入");
            }
            if (EmptyUtils.isNotEmpty(item.getWater())) {
                etFooderWater.setText(item.getWater());
            } else {
                etFooderWater.setText("");
                etFooderWater.setHint("请输入");
            }
            if (EmptyUtils.isNotEmpty(item.getWeight())) {
                etFodderDosage.setText(item.getWeight());
            } else {
                etFodderDosage.setText("");
                etFodderDosage.setHint("请输入");
            }
            // Puts the cursor at the end of each field after the rebind.
            etFooderWater.setSelection(etFooderWater.getText().toString().length());
            etFodderDosage.setSelection(etFodderDosage.getText().toString().length());
            etFodderPrice.setSelection(etFodderPrice.getText().toString().length());
            helper.setText(R.id.tv_fodder_percentage, EmptyUtils.isEmpty(item.getPer()) ? "" : item.getPer());

        }
        // Each watcher captures this row's item, so edits go to the bean shown at bind time.
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty price is written both into choiceParams and into the row. Clearing
                // the field empties only the row, so the dialog keeps the last non-empty price.
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    setPrice(item, s.toString());
                    item.setPrice(s.toString());
                } else {
                    item.setPrice("");
                }
                // Percentages and totals are recomputed only once every row has a weight and a
                // price.
                if (isCanAnalysis()) {
                    analysisPer();
                }
            }
        };
        // Water edits reach only the row bean, never choiceParams; they refresh only the total
        // water, not the percentages.
        waterWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    item.setWater(s.toString());
                } else {
                    item.setWater("");
                }
                List<FooderBean> list = fodderAdapter.getData();
                if (EmptyUtils.isEmpty(list)) {
                    return;
                }
                // Every row must have water text that parses as a decimal, otherwise new
                // BigDecimal in getTotalWater throws.
                if (isCanAnalysisWater()) {
                    String totalWater = getTotalWater(list);
                    tvFooderTotalWater.setText(totalWater);
                }
            }
        };
        // Same write-through and recompute as the price watcher, for the dosage.
        weightWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (EmptyUtils.isNotEmpty(s.toString())) {
                    setWeight(item, s.toString());
                    item.setWeight(s.toString());
                } else {
                    item.setWeight("");
                }
                if (isCanAnalysis()) {
                    analysisPer();
                }
            }
        };
        // The watchers are attached after all text is set, and each tag records its watcher so the
        // next bind of this view can remove it.
        etFodderPrice.addTextChangedListener(priceWatcher);
        etFodderDosage.addTextChangedListener(weightWatcher);
        etFooderWater.addTextChangedListener(waterWatcher);
        etFodderPrice.setTag(priceWatcher);
        etFodderDosage.setTag(weightWatcher);
        etFooderWater.setTag(waterWatcher);
        helper.setText(R.id.tv_fodder_percentage, EmptyUtils.isEmpty(item.getPer()) ? "" : item.getPer());
    }

    //判断是数据否填写完全,依次计算占比percent
    private boolean isCanAnalysis() {
        //判断是否是空数据
        if (fodderAdapter != null && fodderAdapter.getData() != null && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            boolean isFull = true;
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWeight()) || EmptyUtils.isEmpty(data.get(i).getPrice())) {
                    isFull = false;
                }
            }
            return isFull;
        } else {
            return false;
        }
    }

    /**
     * True only when there is at least one row and every row has water text.
     */
    private boolean isCanAnalysisWater() {
        //判断是否是空数据
        if (fodderAdapter != null && fodderAdapter.getData() != null && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            boolean isFull = true;
            for (int i = 0; i < data.size(); i++) {
                if (EmptyUtils.isEmpty(data.get(i).getWater())) {
                    isFull = false;
                }
            }
            return isFull;
        } else {
            return false;
        }
    }

    /**
     * Splits 100 percent among the rows by dosage. Every row except the last gets weight / sum to
     * 4 places (rounded up), times 100, then set to 2 places. The last row gets 100 minus the
     * others, so the column always adds up to exactly 100. Example: weights 1, 1, 1 give 33.34,
     * 33.34 and 33.32. Every weight must parse as a decimal; a zero sum leaves everything as it
     * was. Callers only run this after isCanAnalysis.
     */
    private void analysisPer() {
        // The percentages are written into the row beans, and the totals below are filled in the
        // same pass.
        if (fodderAdapter != null && fodderAdapter.getData() != null && fodderAdapter.getData().size() > 0) {
            List<FooderBean> data = fodderAdapter.getData();
            if (EmptyUtils.isEmpty(data)) {
                return;
            }
            // Every weight must parse as a decimal, which isCanAnalysis (non-empty only) does not
            // guarantee.
            BigDecimal sum = new BigDecimal(0);
            //计算总重量
            for (int i = 0; i < data.size(); i++) {
                FooderBean fooderBean = data.get(i);
                String weight = fooderBean.getWeight();
                sum = sum.add(new BigDecimal(weight));
            }
            if (sum.signum() == 0) {
                return;
            }
            BigDecimal result = new BigDecimal(0);
            for (int i = 0; i < data.size(); i++) {
                FooderBean fooderBean = data.get(i);
                //单独计算一组
                if (data.size() == 1) {
                    String weight = fooderBean.getWeight();
                    BigDecimal bigDecimal = new BigDecimal(weight);
                    BigDecimal decimalResult = bigDecimal.divide(sum, 4, BigDecimal.ROUND_UP);
                    BigDecimal decimalResult1 = decimalResult.multiply(new BigDecimal(100));
                    decimalResult1 = decimalResult1.setScale(2, BigDecimal.ROUND_HALF_UP);
                    fooderBean.setPer(decimalResult1.toString());
                } else {
                    // The last row gets the remainder of 100. For example, weights 1 and 2 give
                    // 1/3 = 0.3334, that is 33.34, and the last row 66.66.
                    if (i == data.size() - 1) {
                        BigDecimal sub = new BigDecimal(100);
                        sub = sub.subtract(result);
                        fooderBean.setPer(sub.toString());
                    } else {
                        String weight = fooderBean.getWeight();
                        BigDecimal bigDecimal = new BigDecimal(weight);
                        // For example, weights 2 and 3 give 2/5 = 0.4000, so the first row shows
                        // 40.00 and the last 60.00.
                        BigDecimal decimalResult = bigDecimal.divide(sum, 4, BigDecimal.ROUND_UP);
                        BigDecimal decimalResult1 = decimalResult.multiply(new BigDecimal(100));
                        decimalResult1 = decimalResult1.setScale(2, BigDecimal.ROUND_HALF_UP);
                        result = decimalResult1.add(result);
                        fooderBean.setPer(decimalResult1.toString());
                    }
                }
            }
            //计算重量 和刷新适配器已经计算出百分比占比
            String total = getTotalWeiget(data);//加总重量
            // getTotalWater parses the water text of every row, while isCanAnalysis only requires
            // weight and price, so the water total is left blank while a row has no water.
            String waterTotal = isCanAnalysisWater() ? getTotalWater(data) : "";//含水量
            String priceTotal = getTotalPrice(data);//单价
            // The total price is the plain mean of the unit prices, not weighted by dosage. For
            // example, 2.5 and 3 give 5.5 / 2 = 2.75.
            BigDecimal priceResult = new BigDecimal(priceTotal);
            BigDecimal priceTotalAndSize = priceResult.divide(new BigDecimal(fodderAdapter.getData().size()), 2, BigDecimal.ROUND_HALF_UP);
            priceTotalAndSize = priceTotalAndSize.setScale(2, BigDecimal.ROUND_HALF_UP);
            etFodderTotalPrice.setText(priceTotalAndSize.toString());
            tvFooderTotalWater.setText(waterTotal);
            etFodderTotalDosage.setText(total);
            tvFodderTotalPercentage.setText(String.valueOf(100));
            // Rebinds every row to show the new percentages; the tagged watchers keep this from
            // firing again.
            fodderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums the weight texts as written, so "1.5" and "2" give "3.5"; each must parse as a decimal.
     */
    private String getTotalWeiget(List<FooderBean> data) {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < data.size(); i++) {
            FooderBean fooderBean = data.get(i);
            String weight = fooderBean.getWeight();
            BigDecimal bigDecimal1 = new BigDecimal(weight);
            bigDecimal = bigDecimal.add(bigDecimal1);
        }
        return bigDecimal.toString();
    }

    /**
     * Sums the unit price texts; analysisPer divides the result by the row count.
     */
    private String getTotalPrice(List<FooderBean> list) {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            FooderBean fooderBean = list.get(i);
            String price = fooderBean.getPrice();
            BigDecimal bigDecimal1 = new BigDecimal(price);
            bigDecimal = bigDecimal.add(bigDecimal1);
        }
        return bigDecimal.toString();
    }

    /**
     * Sums the row water values, it does not average them, so 12 and 88 give "100".
     */
    private String getTotalWater(List<FooderBean> list) {
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            FooderBean fooderBean = list.get(i);
            String water = fooderBean.getWater();
            BigDecimal bigDecimal1 = new BigDecimal(water);
            bigDecimal = bigDecimal.add(bigDecimal1);
        }
        return bigDecimal.toString();
    }

    /**
     * A value of 1 picks the sleep kinds; anything else picks the
     * cow kinds. The value captured by the listener decides which form receives the chosen kind.
     * selectedImageUrl is shared by the ivCow and ivSleep taps, so the preview shows the image of
     * the last kind picked in either form.
     */
    private void showKindDialog(int type) {

        // The list matches the type, and the listener uses the captured type to decide which
        // form's id, label and image it updates.
        new AnalysiKindsDialog.Builder(getContext()).setData(type == 1 ? sleepkindsData : cowkindsData).setOnSupplyRelationClickListener(new AnalysiKindsDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, String id, Dialog dialog, String imageUrl) {
                dialog.dismiss();
                selectedImageUrl = imageUrl;
                switch (type) {
                    case 1:
                        //羊
                        sleepKindid = id;
                        tvSleepKind.setText(value);
                        GlideApp.with(getContext()).load(imageUrl).into(ivSleep);
                        break;
                    case 2:
                        //牛
                        cowKindId = id;
                        tvCowKind.setText(value);
                        GlideApp.with(getContext()).load(imageUrl).into(ivCow);
                        break;
                }
            }
        }).show();
    }

    //清除羊的输入数据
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

    //清除牛的输入数据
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

    /**
     * Keeps the chosen index as a string for the request and shows the name in the form.
     */
    private void showAnimalSexDialog() {
        new AnalysisAnimalSexDialog.Builder(getContext()).setOnSupplyRelationClickListener(new AnalysisAnimalSexDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String sexName, int index, Dialog dialog) {
                dialog.dismiss();
                //性别
                sexSleep = String.valueOf(index);
                tvSleepSex.setText(sexName);
            }
        }).show();
    }

    /**
     * Stores the chosen target's id for the request and shows its text under the feed plan target
     * label.
     */
    private void showFeedTargetDialog() {
        new FeedTargetDialog.Builder(getContext()).setData(cowFeedTargrtData).setOnSupplyRelationClickListener(new FeedTargetDialog.OnSupplyRelationClickListener() {
            @Override
            public void onSupplyRelationCLick(String value, String id, Dialog dialog) {
                dialog.dismiss();
                cowFeedTargetId = id;//目标
                tvFeedPlanTarget.setText(value);

            }
        }).show();
    }

    /**
     * Creates the location service, registers mListener, and sets the provider priority before
     * starting it.
     */
    private void startLocation() {
        mLocationService = new LocationService(getContext());
        mLocationService.registerListener(mListener);

        LocationClientOption mOption = mLocationService.getOption();
        // GPS comes first when assisted GPS is on; otherwise network positioning comes first.
        if (AppUtil.isAGpsOpen(getContext())) {
            mOption.setPriority(LocationClientOption.GpsFirst);
        } else {
            mOption.setPriority(LocationClientOption.NetWorkFirst);
        }
        // The scan span is in milliseconds, and the purpose preset is SignIn.
        mOption.setScanSpan(100);
        mOption.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);

        if (null != mLocationService) {
            // A running service is only asked for a new fix; otherwise it is started.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }


    /**
     * The title shows the placeholder on every callback and is replaced by the district only for a
     * usable fix. Server-error, offline-failure and criteria-exception fixes count as no fix and keep the previous sheng, city
     * and region, which every analysis request sends.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (EmptyUtils.isNotEmpty(tbAnalysis))
                tbAnalysis.setLeftTitle("定位中.......");
            if (null != location && location.getLocType() != BDLocation.TypeServerError && location.getLocType() != BDLocation.TypeOffLineLocationFail && location.getLocType() != BDLocation.TypeCriteriaException) {
                sheng = location.getProvince();
                city = location.getCity();
                region = location.getDistrict();
                if (EmptyUtils.isNotEmpty(tbAnalysis))
                    tbAnalysis.setLeftTitle(location.getDistrict());
            } else {
                if (EmptyUtils.isNotEmpty(tbAnalysis))
                    tbAnalysis.setLeftTitle("定位中.......");
            }
        }
    };

    /**
     * Unregisters the listener and stops the service, so no fix arrives after the views are gone;
     * nothing happens when location never started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationService) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {


    }

    /**
     * Adds one red delete item, 60dp wide and full row height, on the right side of each row.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelOffset(R.dimen.dp_60);
            SwipeMenuItem reMenuItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.color.color_ff6215)
                    .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                    .setTextColor(0xffffffff)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(reMenuItem); // 在Item右侧添加一个菜单。
        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); //左侧还是右侧
            int position = menuBridge.getPosition(); // 菜单在Item中的Position
            // Only the right menu deletes. The row leaves the adapter, but choiceParams, the
            // percentages and the totals stay as they were until the next recalculation.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                if (fodderAdapter != null && EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {

                    // An out-of-range position is ignored rather than passed to remove.
                    if (position <= fodderAdapter.getData().size() - 1) {
                        fodderAdapter.remove(position);

                        fodderAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
    };

    /**
     * Only request 305 answered with 302 and an intent is handled; any other result leaves the
     * rows alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 305) {
            if (resultCode == 302) {
                if (EmptyUtils.isNotEmpty(data)) {
                    // The existing rows are cleared first, so the rows shown afterwards come only
                    // from the returned picks.
                    if (fodderAdapter != null && fodderAdapter.getData() != null && fodderAdapter.getData().size() > 0) {
                        fodderAdapter.setNewData(new ArrayList<FooderBean>());
                        fodderAdapter.notifyDataSetChanged();
                    }
                    if (data.hasExtra("params")) {
                        // The extra is cast to Map<String, Map> unchecked; inner keys must be
                        // Integers and values FooderListBean, as getFooderList1 requires.
                        Map<String, Map> map = (Map<String, Map>) data.getSerializableExtra("params");
                        fodderTitlePosition = data.getStringExtra("type");
                        //map是选中的数据
                        choiceParams.putAll(map);
                        //保存已经选好的饲料，在下次编辑的时候传回
                        List<FooderBean> list = getFooderList1(map);
                        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
                            loadSir.showSuccess();
                            LogUtils.e("饲料的种类" + list.size());
                            rlvFodderInfo.post(new Runnable() {
                                @Override
                                public void run() {
                                    fodderAdapter.setNewData(list);
                                    fodderAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // The rows were cleared above, so an empty return always brings back
                            // the placeholder.
                            if (fodderAdapter != null && EmptyUtils.isNotEmpty(fodderAdapter.getData()) && fodderAdapter.getData().size() > 0) {

                            } else {
                                loadSir.showCallback(AddClassback.class);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Its button opens the system location settings in a new task; dismissing the dialog leaves
     * GPS as it is.
     */
    private void showCommonDialog() {
        new CommonDialog.Builder(getContext()).setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps").setTitle("GPS未开启").setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
            @Override
            public void onCommonSureClick(Dialog dialog) {
                dialog.dismiss();
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }).show();


    }

    /**
     * Every callback is empty, so attaching this watcher has no effect.
     */
    private class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
