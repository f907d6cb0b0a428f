/*
 * Connects the views of an inflated layout to fields of a Recipe1AnalysisNewFragment and later
 * releases them. The constructor takes the fragment and a root View. For each id below, it uses
 * ButterKnife's Utils helpers to find the view under that root, checks its class, and assigns it
 * to the matching fragment field. The only state kept here is the target reference. unbind uses it
 * to null every assigned field once and then drops it, so unbind belongs after construction and
 * can succeed only once.
 */
package com.example.farmingmasterymaster.ui.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing Unbinder makes this object the single handle for releasing the view references. The
 * binding is live exactly while the target field below is non-null.
 */
public class Recipe1AnalysisNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value means the bindings were already
   * released, and unbind turns that into an IllegalStateException.
   */
  private Recipe1AnalysisNewFragment target;

  /**
   * source must contain every id listed below, because each lookup searches only source and its
   * descendants. Lookups run top to bottom, and the first missing id or wrong class throws
   * IllegalStateException. The fields assigned before that point stay set, and no binder is
   * returned to the caller.
   */
  public Recipe1AnalysisNewFragment_ViewBinding(Recipe1AnalysisNewFragment target, View source) {
    // Stored first so unbind can reach the same fragment. The assignments below write straight
    // into target's fields, so those fields must stay non-private for this class in the same
    // package to reach them.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view found is not
    // an instance of the given class. The quoted field name only feeds that exception's message,
    // so a renamed field should get a matching string to keep the error readable.
    target.tbAnalysis = Utils.findRequiredViewAsType(source, R.id.tb_analysis, "field 'tbAnalysis'", TitleBar.class);
    target.ivBgTop = Utils.findRequiredViewAsType(source, R.id.iv_bg_top, "field 'ivBgTop'", ImageView.class);
    // The check uses RoundImageView from the app's widget package. The layout entry for this id
    // must therefore be that class or a subclass, and a plain ImageView there would fail at bind
    // time.
    target.ivExpertImage = Utils.findRequiredViewAsType(source, R.id.iv_expert_image, "field 'ivExpertImage'", RoundImageView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvExpertDesc = Utils.findRequiredViewAsType(source, R.id.tv_expert_desc, "field 'tvExpertDesc'", TextView.class);
    // Checked as ConstraintLayout. Changing the container type of this id in the layout means
    // changing both the field type and this class argument.
    target.expertDesc = Utils.findRequiredViewAsType(source, R.id.expert_desc, "field 'expertDesc'", ConstraintLayout.class);
    // findRequiredView takes no class argument and returns a plain View. bgView1 and bgView2
    // therefore accept any view class in the layout and fail only when the id is missing.
    target.bgView1 = Utils.findRequiredView(source, R.id.bg_view1, "field 'bgView1'");
    target.bgView2 = Utils.findRequiredView(source, R.id.bg_view2, "field 'bgView2'");
    target.tvAnalysisType = Utils.findRequiredViewAsType(source, R.id.tv_analysis_type, "field 'tvAnalysisType'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    // The fields from here to llCow come in repeating sets of a tv title TextView, an et EditText
    // or tv value TextView, and an ll LinearLayout. Each set needs all of its ids present under
    // source.
    target.tvCowTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cow_type_title, "field 'tvCowTypeTitle'", TextView.class);
    target.tvCowKind = Utils.findRequiredViewAsType(source, R.id.tv_cow_kind, "field 'tvCowKind'", TextView.class);
    target.llCowTypeContent = Utils.findRequiredViewAsType(source, R.id.ll_cow_type_content, "field 'llCowTypeContent'", LinearLayout.class);
    target.tvCowNum = Utils.findRequiredViewAsType(source, R.id.tv_cow_num, "field 'tvCowNum'", TextView.class);
    // This binding only finds the EditText. It sets no text, listener or input rule, so any
    // parsing or validation of its content must happen outside this class.
    target.etCowNum = Utils.findRequiredViewAsType(source, R.id.et_cow_num, "field 'etCowNum'", EditText.class);
    target.llCowNum = Utils.findRequiredViewAsType(source, R.id.ll_cow_num, "field 'llCowNum'", LinearLayout.class);
    target.tvCowWeight = Utils.findRequiredViewAsType(source, R.id.tv_cow_weight, "field 'tvCowWeight'", TextView.class);
    target.etCowWeight = Utils.findRequiredViewAsType(source, R.id.et_cow_weight, "field 'etCowWeight'", EditText.class);
    target.llCowTypeWeight = Utils.findRequiredViewAsType(source, R.id.ll_cow_type_weight, "field 'llCowTypeWeight'", LinearLayout.class);
    target.tvCowStore = Utils.findRequiredViewAsType(source, R.id.tv_cow_store, "field 'tvCowStore'", TextView.class);
    target.tvCowChoiceStore = Utils.findRequiredViewAsType(source, R.id.tv_cow_choice_store, "field 'tvCowChoiceStore'", TextView.class);
    target.llCowStore = Utils.findRequiredViewAsType(source, R.id.ll_cow_store, "field 'llCowStore'", LinearLayout.class);
    // ivCow and the later ivSleep are independent lookups. Their position in the list only changes
    // which missing id gets reported first, not the final field values.
    target.ivCow = Utils.findRequiredViewAsType(source, R.id.iv_cow, "field 'ivCow'", ImageView.class);
    target.tvCowDeadNumTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_cow_dead_num_title_left, "field 'tvCowDeadNumTitleLeft'", TextView.class);
    target.etCowDeadNum = Utils.findRequiredViewAsType(source, R.id.et_cow_dead_num, "field 'etCowDeadNum'", EditText.class);
    target.llCowDeadNumContent = Utils.findRequiredViewAsType(source, R.id.ll_cow_dead_num_content, "field 'llCowDeadNumContent'", LinearLayout.class);
    target.tvCowWeightTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_cow_weight_title_right, "field 'tvCowWeightTitleRight'", TextView.class);
    target.etCowDeadPer = Utils.findRequiredViewAsType(source, R.id.et_cow_dead_per, "field 'etCowDeadPer'", EditText.class);
    target.llCowWeightContentRight = Utils.findRequiredViewAsType(source, R.id.ll_cow_weight_content_right, "field 'llCowWeightContentRight'", LinearLayout.class);
    target.tvCowWeightnowTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_cow_weightnow_title_left, "field 'tvCowWeightnowTitleLeft'", TextView.class);
    target.etCowAvgPrice = Utils.findRequiredViewAsType(source, R.id.et_cow_avg_price, "field 'etCowAvgPrice'", EditText.class);
    target.llCowWeightnowContent = Utils.findRequiredViewAsType(source, R.id.ll_cow_weightnow_content, "field 'llCowWeightnowContent'", LinearLayout.class);
    target.tvCowAddWeightTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_cow_add_weight_title_right, "field 'tvCowAddWeightTitleRight'", TextView.class);
    target.etCowPlanWeight = Utils.findRequiredViewAsType(source, R.id.et_cow_plan_weight, "field 'etCowPlanWeight'", EditText.class);
    target.llCowAddWeightContentRight = Utils.findRequiredViewAsType(source, R.id.ll_cow_add_weight_content_right, "field 'llCowAddWeightContentRight'", LinearLayout.class);
    target.tvCowTarget = Utils.findRequiredViewAsType(source, R.id.tv_cow_target, "field 'tvCowTarget'", TextView.class);
    target.tvFeedPlanTarget = Utils.findRequiredViewAsType(source, R.id.tv_feed_plan_target, "field 'tvFeedPlanTarget'", TextView.class);
    target.llCowTarget = Utils.findRequiredViewAsType(source, R.id.ll_cow_target, "field 'llCowTarget'", LinearLayout.class);
    // llCow is looked up after the fields whose names share its prefix. Order does not matter
    // here, because each call searches the whole source tree rather than a previously found
    // parent.
    target.llCow = Utils.findRequiredViewAsType(source, R.id.ll_cow, "field 'llCow'", LinearLayout.class);
    // The sleep-prefixed fields repeat the title/input/container pattern of the cow group. Both
    // groups are required, so the layout must contain every id of both. findViewById-style lookups
    // also find views that are hidden or gone, so visibility never causes a failure here.
    target.tvSleepKindTitle = Utils.findRequiredViewAsType(source, R.id.tv_sleep_kind_title, "field 'tvSleepKindTitle'", TextView.class);
    target.tvSleepKind = Utils.findRequiredViewAsType(source, R.id.tv_sleep_kind, "field 'tvSleepKind'", TextView.class);
    target.llSleepKindContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_kind_content, "field 'llSleepKindContent'", LinearLayout.class);
    target.tvSleepNum = Utils.findRequiredViewAsType(source, R.id.tv_sleep_num, "field 'tvSleepNum'", TextView.class);
    target.etSleepNum = Utils.findRequiredViewAsType(source, R.id.et_sleep_num, "field 'etSleepNum'", EditText.class);
    target.llSleepNum = Utils.findRequiredViewAsType(source, R.id.ll_sleep_num, "field 'llSleepNum'", LinearLayout.class);
    target.tvSleepSexTitle = Utils.findRequiredViewAsType(source, R.id.tv_sleep_sex_title, "field 'tvSleepSexTitle'", TextView.class);
    target.tvSleepSex = Utils.findRequiredViewAsType(source, R.id.tv_sleep_sex, "field 'tvSleepSex'", TextView.class);
    // llSleepSex is checked against RelativeLayout, unlike the LinearLayout rows around it. Its
    // field type and its layout element must stay RelativeLayout or a subclass.
    target.llSleepSex = Utils.findRequiredViewAsType(source, R.id.ll_sleep_sex, "field 'llSleepSex'", RelativeLayout.class);
    target.tvSleepTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_title_left, "field 'tvSleepTitleLeft'", TextView.class);
    // Fields prefixed line are looked up with findRequiredView as plain View, so any view class is
    // accepted at these ids.
    target.lineSleepLeft = Utils.findRequiredView(source, R.id.line_sleep_left, "field 'lineSleepLeft'");
    // The R.id constant and the field name are independent. Renaming the layout id requires
    // updating this constant. Renaming the field requires updating this assignment, the message
    // string and the matching line in unbind.
    target.etSleepWeigetStart = Utils.findRequiredViewAsType(source, R.id.et_sleep_weiget_start, "field 'etSleepWeigetStart'", EditText.class);
    target.llSleepContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_content, "field 'llSleepContent'", LinearLayout.class);
    target.lineSleepMiddleLeft = Utils.findRequiredView(source, R.id.line_sleep_middle_left, "field 'lineSleepMiddleLeft'");
    target.tvSleepTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_title_right, "field 'tvSleepTitleRight'", TextView.class);
    target.lineSleepMiddleRight = Utils.findRequiredView(source, R.id.line_sleep_middle_right, "field 'lineSleepMiddleRight'");
    target.etSleepAvgPrice = Utils.findRequiredViewAsType(source, R.id.et_sleep_avg_price, "field 'etSleepAvgPrice'", EditText.class);
    target.llSleepContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_content_right, "field 'llSleepContentRight'", LinearLayout.class);
    target.tvSleepTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sleep_type_title, "field 'tvSleepTypeTitle'", TextView.class);
    target.line2Left = Utils.findRequiredView(source, R.id.line2_left, "field 'line2Left'");
    target.etSleepFeedTime = Utils.findRequiredViewAsType(source, R.id.et_sleep_feed_time, "field 'etSleepFeedTime'", EditText.class);
    target.llSleepTypeContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_type_content, "field 'llSleepTypeContent'", LinearLayout.class);
    target.tvSleepPriceTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_price_title_right, "field 'tvSleepPriceTitleRight'", TextView.class);
    target.line2MiddleRight = Utils.findRequiredView(source, R.id.line2_middle_right, "field 'line2MiddleRight'");
    target.etSleepDeadNum = Utils.findRequiredViewAsType(source, R.id.et_sleep_dead_num, "field 'etSleepDeadNum'", EditText.class);
    target.llSleepPriceContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_price_content_right, "field 'llSleepPriceContentRight'", LinearLayout.class);
    target.tvSleepSexTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_sex_title_left, "field 'tvSleepSexTitleLeft'", TextView.class);
    target.etSleepWeightLook = Utils.findRequiredViewAsType(source, R.id.et_sleep_weight_look, "field 'etSleepWeightLook'", EditText.class);
    target.llSleepSexContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_sex_content, "field 'llSleepSexContent'", LinearLayout.class);
    target.tvSleepFeedtimeTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_feedtime_title_right, "field 'tvSleepFeedtimeTitleRight'", TextView.class);
    target.etSleepAddWeight = Utils.findRequiredViewAsType(source, R.id.et_sleep_add_weight, "field 'etSleepAddWeight'", EditText.class);
    target.llSleepFeedtimeContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_feedtime_content_right, "field 'llSleepFeedtimeContentRight'", LinearLayout.class);
    target.tvSleepDeadNumTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_dead_num_title_left, "field 'tvSleepDeadNumTitleLeft'", TextView.class);
    target.etSleepDeadPer = Utils.findRequiredViewAsType(source, R.id.et_sleep_dead_per, "field 'etSleepDeadPer'", EditText.class);
    target.llSleepDeadNumContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_dead_num_content, "field 'llSleepDeadNumContent'", LinearLayout.class);
    target.tvSleepWeightTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_weight_title_right, "field 'tvSleepWeightTitleRight'", TextView.class);
    target.etSleepWeightAbout = Utils.findRequiredViewAsType(source, R.id.et_sleep_weight_about, "field 'etSleepWeightAbout'", EditText.class);
    target.llSleepWeightContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_weight_content_right, "field 'llSleepWeightContentRight'", LinearLayout.class);
    // llSleep ends the sleep-prefixed input group, just as llCow ended the cow one. No
    // parent-child link between them is checked.
    target.llSleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'llSleep'", LinearLayout.class);
    // The header TextViews tvFooderTitle through tvFodderPercentage are bound one by one, while
    // the rows go through the rlvFodderInfo RecyclerView. No adapter or layout manager is set
    // here, so that list shows nothing until both are attached.
    target.tvFooderTitle = Utils.findRequiredViewAsType(source, R.id.tv_fooder_title, "field 'tvFooderTitle'", TextView.class);
    target.tvFodderPrice = Utils.findRequiredViewAsType(source, R.id.tv_fodder_price, "field 'tvFodderPrice'", TextView.class);
    target.tvFodderDosage = Utils.findRequiredViewAsType(source, R.id.tv_fodder_dosage, "field 'tvFodderDosage'", TextView.class);
    target.tvFodderPercentage = Utils.findRequiredViewAsType(source, R.id.tv_fodder_percentage, "field 'tvFodderPercentage'", TextView.class);
    target.rlvFodderInfo = Utils.findRequiredViewAsType(source, R.id.rlv_fodder_info, "field 'rlvFodderInfo'", RecyclerView.class);
    target.llFeedContent = Utils.findRequiredViewAsType(source, R.id.ll_feed_content, "field 'llFeedContent'", LinearLayout.class);
    target.tvAddFodder = Utils.findRequiredViewAsType(source, R.id.tv_add_fodder, "field 'tvAddFodder'", TextView.class);
    // tvSumbitAnalysis is bound as a plain TextView with no click listener attached. Any click
    // handling must be added to the field after this constructor returns.
    target.tvSumbitAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_sumbit_analysis, "field 'tvSumbitAnalysis'", TextView.class);
    // Checked against SmartRefreshLayout from the scwang library, so the layout must use that
    // class or a subclass at this id.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivSleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'ivSleep'", ImageView.class);
    // tvCowStoreClick and llCowStoreTitle are bound here, away from the other cow store fields.
    // The separation affects only which missing id would be reported first.
    target.tvCowStoreClick = Utils.findRequiredViewAsType(source, R.id.tv_cow_store_click, "field 'tvCowStoreClick'", TextView.class);
    target.llCowStoreTitle = Utils.findRequiredViewAsType(source, R.id.ll_cow_store_title, "field 'llCowStoreTitle'", LinearLayout.class);
    target.tvFooderWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_fooder_water_per, "field 'tvFooderWaterPer'", TextView.class);
    // The result fields follow a title, line, value and container pattern. They are split into
    // Top, Middle and Bottom rows and into Left and Right halves, and every one of these ids is
    // required.
    target.tvCowAnalysisResult1BottomTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_cow_analysis_result1_bottom_title_left, "field 'tvCowAnalysisResult1BottomTitleLeft'", TextView.class);
    target.lineCowAnalysisResult1BottomLeft = Utils.findRequiredView(source, R.id.line_cow_analysis_result1_bottom_left, "field 'lineCowAnalysisResult1BottomLeft'");
    // Although the field carries the et prefix, it is checked against TextView. The layout may
    // therefore hold a TextView or an EditText here, since EditText extends TextView. The field
    // itself must be declared as TextView or a supertype for this assignment to compile.
    target.etCowAnalysisResult1BottomFarm = Utils.findRequiredViewAsType(source, R.id.et_cow_analysis_result1_bottom_farm, "field 'etCowAnalysisResult1BottomFarm'", TextView.class);
    target.llCowAnalysisResult1BottomContent = Utils.findRequiredViewAsType(source, R.id.ll_cow_analysis_result1_bottom_content, "field 'llCowAnalysisResult1BottomContent'", LinearLayout.class);
    target.tvCowAnalysisResult1BottomTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_cow_analysis_result1_bottom_title_right, "field 'tvCowAnalysisResult1BottomTitleRight'", TextView.class);
    target.etCowAnalysisResult1BottomTotal = Utils.findRequiredViewAsType(source, R.id.et_cow_analysis_result1_bottom_total, "field 'etCowAnalysisResult1BottomTotal'", TextView.class);
    target.llCowAnalysisResult1BottomContentRight = Utils.findRequiredViewAsType(source, R.id.ll_cow_analysis_result1_bottom_content_right, "field 'llCowAnalysisResult1BottomContentRight'", LinearLayout.class);
    // rlvAnalysisResultCow1 is another RecyclerView that this class leaves without an adapter or
    // layout manager.
    target.rlvAnalysisResultCow1 = Utils.findRequiredViewAsType(source, R.id.rlv_analysis_result_cow1, "field 'rlvAnalysisResultCow1'", RecyclerView.class);
    target.llResult1Cow = Utils.findRequiredViewAsType(source, R.id.ll_result1_cow, "field 'llResult1Cow'", LinearLayout.class);
    // The sleep result1 section has top, middle and bottom rows. The top row's
    // etSleepAnalysisResult1TopFarm is looked up separately near the end of the constructor, so
    // its lookups are not contiguous here.
    target.tvSleepAnalysisResult1TopTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_top_title_left, "field 'tvSleepAnalysisResult1TopTitleLeft'", TextView.class);
    target.lineSleepAnalysisResult1TopLeft = Utils.findRequiredView(source, R.id.line_sleep_analysis_result1_top_left, "field 'lineSleepAnalysisResult1TopLeft'");
    target.llSleepAnalysisResult1TopContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_top_content, "field 'llSleepAnalysisResult1TopContent'", LinearLayout.class);
    target.tvSleepAnalysisResult1TopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_top_title_right, "field 'tvSleepAnalysisResult1TopTitleRight'", TextView.class);
    target.etSleepAnalysisResult1TopTotal = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_top_total, "field 'etSleepAnalysisResult1TopTotal'", TextView.class);
    target.llSleepAnalysisResult1TopContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_top_content_right, "field 'llSleepAnalysisResult1TopContentRight'", LinearLayout.class);
    target.tvSleepAnalysisResult1MiddleTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_middle_title_left, "field 'tvSleepAnalysisResult1MiddleTitleLeft'", TextView.class);
    target.lineSleepAnalysisResult1MiddleTitleLeft = Utils.findRequiredView(source, R.id.line_sleep_analysis_result1_middle_title_left, "field 'lineSleepAnalysisResult1MiddleTitleLeft'");
    target.etSleepAnalysisResult1MiddleFarm = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_middle_farm, "field 'etSleepAnalysisResult1MiddleFarm'", TextView.class);
    target.llSleepAnalysisResult1MiddleContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_middle_content, "field 'llSleepAnalysisResult1MiddleContent'", LinearLayout.class);
    target.tvSleepAnalysisResult1MiddleTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_middle_title_right, "field 'tvSleepAnalysisResult1MiddleTitleRight'", TextView.class);
    target.etSleepAnalysisResult1MiddleTotal = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_middle_total, "field 'etSleepAnalysisResult1MiddleTotal'", TextView.class);
    target.llSleepAnalysisResult1MiddleContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_middle_content_right, "field 'llSleepAnalysisResult1MiddleContentRight'", LinearLayout.class);
    target.tvSleepAnalysisResult1BottomTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_bottom_title_left, "field 'tvSleepAnalysisResult1BottomTitleLeft'", TextView.class);
    target.lineSleepAnalysisResult1BottomLeft = Utils.findRequiredView(source, R.id.line_sleep_analysis_result1_bottom_left, "field 'lineSleepAnalysisResult1BottomLeft'");
    target.etSleepAnalysisResult1BottomFarm = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_bottom_farm, "field 'etSleepAnalysisResult1BottomFarm'", TextView.class);
    target.llSleepAnalysisResult1BottomContent = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_bottom_content, "field 'llSleepAnalysisResult1BottomContent'", LinearLayout.class);
    target.tvSleepAnalysisResult1BottomTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_sleep_analysis_result1_bottom_title_right, "field 'tvSleepAnalysisResult1BottomTitleRight'", TextView.class);
    target.etSleepAnalysisResult1BottomTotal = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_bottom_total, "field 'etSleepAnalysisResult1BottomTotal'", TextView.class);
    target.llSleepAnalysisResult1BottomContentRight = Utils.findRequiredViewAsType(source, R.id.ll_sleep_analysis_result1_bottom_content_right, "field 'llSleepAnalysisResult1BottomContentRight'", LinearLayout.class);
    target.llResult1Sleep = Utils.findRequiredViewAsType(source, R.id.ll_result1_sleep, "field 'llResult1Sleep'", LinearLayout.class);
    // The result2 section binds only a RecyclerView and its container, with no individual text
    // fields.
    target.rlvAnalysisResult2 = Utils.findRequiredViewAsType(source, R.id.rlv_analysis_result2, "field 'rlvAnalysisResult2'", RecyclerView.class);
    target.llResult2 = Utils.findRequiredViewAsType(source, R.id.ll_result2, "field 'llResult2'", LinearLayout.class);
    // In result3, the Top row's Farm and Total fields are checked as EditText, while the Bottom
    // row's are checked as TextView. The two rows therefore accept different view classes in the
    // layout.
    target.tvAnalysisResult3TopTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result3_top_title_left, "field 'tvAnalysisResult3TopTitleLeft'", TextView.class);
    target.lineAnalysisResult3TopLeft = Utils.findRequiredView(source, R.id.line_analysis_result3_top_left, "field 'lineAnalysisResult3TopLeft'");
    target.etAnalysisResult3TopFarm = Utils.findRequiredViewAsType(source, R.id.et_analysis_result3_top_farm, "field 'etAnalysisResult3TopFarm'", EditText.class);
    target.llAnalysisResult3TopContent = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result3_top_content, "field 'llAnalysisResult3TopContent'", LinearLayout.class);
    target.tvAnalysisResult3TopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result3_top_title_right, "field 'tvAnalysisResult3TopTitleRight'", TextView.class);
    target.etAnalysisResult3TopTotal = Utils.findRequiredViewAsType(source, R.id.et_analysis_result3_top_total, "field 'etAnalysisResult3TopTotal'", EditText.class);
    target.llAnalysisResult3TopContentRight = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result3_top_content_right, "field 'llAnalysisResult3TopContentRight'", LinearLayout.class);
    target.tvAnalysisResult3BottomTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result3_bottom_title_left, "field 'tvAnalysisResult3BottomTitleLeft'", TextView.class);
    target.lineAnalysisResult3BottomLeft = Utils.findRequiredView(source, R.id.line_analysis_result3_bottom_left, "field 'lineAnalysisResult3BottomLeft'");
    target.etAnalysisResult3BottomFarm = Utils.findRequiredViewAsType(source, R.id.et_analysis_result3_bottom_farm, "field 'etAnalysisResult3BottomFarm'", TextView.class);
    target.llAnalysisResult3BottomContent = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result3_bottom_content, "field 'llAnalysisResult3BottomContent'", LinearLayout.class);
    target.tvAnalysisResult3BottomTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result3_bottom_title_right, "field 'tvAnalysisResult3BottomTitleRight'", TextView.class);
    target.etAnalysisResult3BottomTotal = Utils.findRequiredViewAsType(source, R.id.et_analysis_result3_bottom_total, "field 'etAnalysisResult3BottomTotal'", TextView.class);
    target.llAnalysisResult3BottomContentRight = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result3_bottom_content_right, "field 'llAnalysisResult3BottomContentRight'", LinearLayout.class);
    target.llResult3 = Utils.findRequiredViewAsType(source, R.id.ll_result3, "field 'llResult3'", LinearLayout.class);
    // The result4 top row has no line-prefixed field, unlike the result3 rows, so the layout needs
    // no such id for it.
    target.tvAnalysisResult4TopTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result4_top_title_left, "field 'tvAnalysisResult4TopTitleLeft'", TextView.class);
    target.etAnalysisResult4TopFarm = Utils.findRequiredViewAsType(source, R.id.et_analysis_result4_top_farm, "field 'etAnalysisResult4TopFarm'", EditText.class);
    target.llAnalysisResult4TopContent = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result4_top_content, "field 'llAnalysisResult4TopContent'", LinearLayout.class);
    target.tvAnalysisResult4TopTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_analysis_result4_top_title_right, "field 'tvAnalysisResult4TopTitleRight'", TextView.class);
    target.etAnalysisResult4TopTotal = Utils.findRequiredViewAsType(source, R.id.et_analysis_result4_top_total, "field 'etAnalysisResult4TopTotal'", EditText.class);
    target.llAnalysisResult4TopContentRight = Utils.findRequiredViewAsType(source, R.id.ll_analysis_result4_top_content_right, "field 'llAnalysisResult4TopContentRight'", LinearLayout.class);
    // llTopLeftCow, llTopMiddleCow and llTopRightCow are three independent LinearLayout lookups,
    // and each must exist under source.
    target.llTopLeftCow = Utils.findRequiredViewAsType(source, R.id.ll_top_left_cow, "field 'llTopLeftCow'", LinearLayout.class);
    target.llTopMiddleCow = Utils.findRequiredViewAsType(source, R.id.ll_top_middle_cow, "field 'llTopMiddleCow'", LinearLayout.class);
    target.llTopRightCow = Utils.findRequiredViewAsType(source, R.id.ll_top_right_cow, "field 'llTopRightCow'", LinearLayout.class);
    target.rlvAnalysisResult4 = Utils.findRequiredViewAsType(source, R.id.rlv_analysis_result4, "field 'rlvAnalysisResult4'", RecyclerView.class);
    target.llResult4 = Utils.findRequiredViewAsType(source, R.id.ll_result4, "field 'llResult4'", LinearLayout.class);
    // llResult is looked up after the section containers llResult1Cow, llResult1Sleep, llResult2,
    // llResult3 and llResult4. Only the existence and class of each id are checked, not how they
    // nest.
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    // The total-row fields mix types. etFodderTotalPrice and etFodderTotalDosage are checked as
    // EditText, while the water and percentage totals are TextView.
    target.tvFooderTotalTitle = Utils.findRequiredViewAsType(source, R.id.tv_fooder_total_title, "field 'tvFooderTotalTitle'", TextView.class);
    target.tvFooderTotalWater = Utils.findRequiredViewAsType(source, R.id.tv_fooder_total_water, "field 'tvFooderTotalWater'", TextView.class);
    target.etFodderTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_fodder_total_price, "field 'etFodderTotalPrice'", EditText.class);
    target.etFodderTotalDosage = Utils.findRequiredViewAsType(source, R.id.et_fodder_total_dosage, "field 'etFodderTotalDosage'", EditText.class);
    target.tvFodderTotalPercentage = Utils.findRequiredViewAsType(source, R.id.tv_fodder_total_percentage, "field 'tvFodderTotalPercentage'", TextView.class);
    // Checked as TextView, like the other Farm fields of the sleep result1 section. Only its
    // position in the list differs from theirs.
    target.etSleepAnalysisResult1TopFarm = Utils.findRequiredViewAsType(source, R.id.et_sleep_analysis_result1_top_farm, "field 'etSleepAnalysisResult1TopFarm'", TextView.class);
    // The final lookup. If every earlier id resolved and this one fails, all other fields of
    // target are already assigned when the exception leaves the constructor.
    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.rlv_images, "field 'rlvImages'", RecyclerView.class);
  }

  /**
   * Drops the fragment's references to the bound views. After this call every field set in the
   * constructor is null, so any later read of one of them gets null and a dereference throws
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target is set
    // to null.
    Recipe1AnalysisNewFragment target = this.target;
    // A second call, or any call after the target was cleared, fails here with
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects every later call. Each assignment
    // below only writes null, so once this line runs the whole list completes.
    this.target = null;

    // Nulled in the same order they were assigned. The order carries no meaning, but each field
    // assigned in the constructor needs a matching line here, or the fragment keeps that view
    // after unbind.
    target.tbAnalysis = null;
    target.ivBgTop = null;
    target.ivExpertImage = null;
    target.tvExpertName = null;
    target.tvExpertDesc = null;
    target.expertDesc = null;
    target.bgView1 = null;
    target.bgView2 = null;
    target.tvAnalysisType = null;
    target.tvTop = null;
    target.tvCowTypeTitle = null;
    target.tvCowKind = null;
    target.llCowTypeContent = null;
    target.tvCowNum = null;
    target.etCowNum = null;
    target.llCowNum = null;
    target.tvCowWeight = null;
    target.etCowWeight = null;
    target.llCowTypeWeight = null;
    target.tvCowStore = null;
    target.tvCowChoiceStore = null;
    target.llCowStore = null;
    target.ivCow = null;
    target.tvCowDeadNumTitleLeft = null;
    target.etCowDeadNum = null;
    target.llCowDeadNumContent = null;
    target.tvCowWeightTitleRight = null;
    target.etCowDeadPer = null;
    target.llCowWeightContentRight = null;
    target.tvCowWeightnowTitleLeft = null;
    target.etCowAvgPrice = null;
    target.llCowWeightnowContent = null;
    target.tvCowAddWeightTitleRight = null;
    target.etCowPlanWeight = null;
    target.llCowAddWeightContentRight = null;
    target.tvCowTarget = null;
    target.tvFeedPlanTarget = null;
    target.llCowTarget = null;
    // Nulling llCow, and later llSleep, does not clear the fields for views inside them. Each of
    // those fields has its own line in this list.
    target.llCow = null;
    target.tvSleepKindTitle = null;
    target.tvSleepKind = null;
    target.llSleepKindContent = null;
    target.tvSleepNum = null;
    target.etSleepNum = null;
    target.llSleepNum = null;
    target.tvSleepSexTitle = null;
    target.tvSleepSex = null;
    target.llSleepSex = null;
    target.tvSleepTitleLeft = null;
    target.lineSleepLeft = null;
    target.etSleepWeigetStart = null;
    target.llSleepContent = null;
    target.lineSleepMiddleLeft = null;
    target.tvSleepTitleRight = null;
    target.lineSleepMiddleRight = null;
    target.etSleepAvgPrice = null;
    target.llSleepContentRight = null;
    target.tvSleepTypeTitle = null;
    target.line2Left = null;
    target.etSleepFeedTime = null;
    target.llSleepTypeContent = null;
    target.tvSleepPriceTitleRight = null;
    target.line2MiddleRight = null;
    target.etSleepDeadNum = null;
    target.llSleepPriceContentRight = null;
    target.tvSleepSexTitleLeft = null;
    target.etSleepWeightLook = null;
    target.llSleepSexContent = null;
    target.tvSleepFeedtimeTitleRight = null;
    target.etSleepAddWeight = null;
    target.llSleepFeedtimeContentRight = null;
    target.tvSleepDeadNumTitleLeft = null;
    target.etSleepDeadPer = null;
    target.llSleepDeadNumContent = null;
    target.tvSleepWeightTitleRight = null;
    target.etSleepWeightAbout = null;
    target.llSleepWeightContentRight = null;
    target.llSleep = null;
    target.tvFooderTitle = null;
    target.tvFodderPrice = null;
    target.tvFodderDosage = null;
    target.tvFodderPercentage = null;
    // Setting a field to null does not detach anything from the view. Adapters, layout managers
    // and listeners attached to rlvFodderInfo, smartRefresh or the other RecyclerViews stay on
    // those view objects.
    target.rlvFodderInfo = null;
    target.llFeedContent = null;
    target.tvAddFodder = null;
    target.tvSumbitAnalysis = null;
    target.smartRefresh = null;
    target.ivSleep = null;
    target.tvCowStoreClick = null;
    target.llCowStoreTitle = null;
    target.tvFooderWaterPer = null;
    target.tvCowAnalysisResult1BottomTitleLeft = null;
    target.lineCowAnalysisResult1BottomLeft = null;
    target.etCowAnalysisResult1BottomFarm = null;
    target.llCowAnalysisResult1BottomContent = null;
    target.tvCowAnalysisResult1BottomTitleRight = null;
    target.etCowAnalysisResult1BottomTotal = null;
    target.llCowAnalysisResult1BottomContentRight = null;
    target.rlvAnalysisResultCow1 = null;
    target.llResult1Cow = null;
    target.tvSleepAnalysisResult1TopTitleLeft = null;
    target.lineSleepAnalysisResult1TopLeft = null;
    target.llSleepAnalysisResult1TopContent = null;
    target.tvSleepAnalysisResult1TopTitleRight = null;
    target.etSleepAnalysisResult1TopTotal = null;
    target.llSleepAnalysisResult1TopContentRight = null;
    target.tvSleepAnalysisResult1MiddleTitleLeft = null;
    target.lineSleepAnalysisResult1MiddleTitleLeft = null;
    target.etSleepAnalysisResult1MiddleFarm = null;
    target.llSleepAnalysisResult1MiddleContent = null;
    target.tvSleepAnalysisResult1MiddleTitleRight = null;
    target.etSleepAnalysisResult1MiddleTotal = null;
    target.llSleepAnalysisResult1MiddleContentRight = null;
    target.tvSleepAnalysisResult1BottomTitleLeft = null;
    target.lineSleepAnalysisResult1BottomLeft = null;
    target.etSleepAnalysisResult1BottomFarm = null;
    target.llSleepAnalysisResult1BottomContent = null;
    target.tvSleepAnalysisResult1BottomTitleRight = null;
    target.etSleepAnalysisResult1BottomTotal = null;
    target.llSleepAnalysisResult1BottomContentRight = null;
    target.llResult1Sleep = null;
    target.rlvAnalysisResult2 = null;
    target.llResult2 = null;
    target.tvAnalysisResult3TopTitleLeft = null;
    target.lineAnalysisResult3TopLeft = null;
    target.etAnalysisResult3TopFarm = null;
    target.llAnalysisResult3TopContent = null;
    target.tvAnalysisResult3TopTitleRight = null;
    target.etAnalysisResult3TopTotal = null;
    target.llAnalysisResult3TopContentRight = null;
    target.tvAnalysisResult3BottomTitleLeft = null;
    target.lineAnalysisResult3BottomLeft = null;
    target.etAnalysisResult3BottomFarm = null;
    target.llAnalysisResult3BottomContent = null;
    target.tvAnalysisResult3BottomTitleRight = null;
    target.etAnalysisResult3BottomTotal = null;
    target.llAnalysisResult3BottomContentRight = null;
    target.llResult3 = null;
    target.tvAnalysisResult4TopTitleLeft = null;
    target.etAnalysisResult4TopFarm = null;
    target.llAnalysisResult4TopContent = null;
    target.tvAnalysisResult4TopTitleRight = null;
    target.etAnalysisResult4TopTotal = null;
    target.llAnalysisResult4TopContentRight = null;
    target.llTopLeftCow = null;
    target.llTopMiddleCow = null;
    target.llTopRightCow = null;
    target.rlvAnalysisResult4 = null;
    target.llResult4 = null;
    target.llResult = null;
    target.tvFooderTotalTitle = null;
    target.tvFooderTotalWater = null;
    target.etFodderTotalPrice = null;
    target.etFodderTotalDosage = null;
    target.tvFodderTotalPercentage = null;
    target.etSleepAnalysisResult1TopFarm = null;
    // After this line the fragment holds none of the bound views. A new binder built with a fresh
    // source is required before the fields can be used again.
    target.rlvImages = null;
  }
}
