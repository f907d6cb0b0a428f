/*
 * Binds the supply-and-demand detail screen's views into the activity's fields and later clears
 * them. The two-argument constructor looks up each view by id under the given root, casts it to
 * the field's type and stores it directly into the activity. The one-argument form uses the
 * activity window's decor view as that root. unbind may run only once after construction: it drops
 * the link to the activity and nulls every field the constructor set, so the activity stops
 * holding those views.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

public class SupplyAndDemandDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, and that null is how a
     * second unbind is detected.
     */
    private SupplyAndDemandDetailActivity target;

    public SupplyAndDemandDetailActivity_ViewBinding(SupplyAndDemandDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout is reachable under it; the content view must already be set, because each lookup
        // below is required.
        this(target, target.getWindow().getDecorView());
    }

    public SupplyAndDemandDetailActivity_ViewBinding(SupplyAndDemandDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call searches source for the id and casts the view to the
        // given class; the quoted text names the field in the exception thrown when the view is
        // missing or has another type, so one absent id stops construction.
        target.tbSupplyAndDemandDetailTitle = Utils.findRequiredViewAsType(source, R.id.tb_supply_and_demand_detail_title, "field 'tbSupplyAndDemandDetailTitle'", TitleBar.class);
        // Fields are assigned straight onto the activity, so they must be non-private there; the
        // order of assignment has no effect on the result.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.tvSupplyAndDemandDetailReport = Utils.findRequiredViewAsType(source, R.id.tv_supply_and_demand_detail_report, "field 'tvSupplyAndDemandDetailReport'", TextView.class);
        target.tvSupplyAndDemandDetailComment = Utils.findRequiredViewAsType(source, R.id.tv_supply_and_demand_detail_comment, "field 'tvSupplyAndDemandDetailComment'", TextView.class);
        target.ivUserAvaral = Utils.findRequiredViewAsType(source, R.id.iv_user_avaral, "field 'ivUserAvaral'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserVertifyState = Utils.findRequiredViewAsType(source, R.id.tv_user_vertify_state, "field 'tvUserVertifyState'", TextView.class);
        target.tvUserVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_vip_level, "field 'tvUserVipLevel'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSupplyDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_content, "field 'tvSupplyDetailContent'", TextView.class);
        target.tvSupplyDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_time, "field 'tvSupplyDetailTime'", TextView.class);
        target.tvSupplyDetailViewsNum = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_views_num, "field 'tvSupplyDetailViewsNum'", TextView.class);
        target.tvSupplyDetailInfoType = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_info_type, "field 'tvSupplyDetailInfoType'", TextView.class);
        target.tvSupplyDetailRegionName = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_region_name, "field 'tvSupplyDetailRegionName'", TextView.class);
        target.tvSupplyDetailVarieties = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_varieties, "field 'tvSupplyDetailVarieties'", TextView.class);
        target.tvSupplyDetailLending = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_lending, "field 'tvSupplyDetailLending'", TextView.class);
        target.tvSupplyDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_price, "field 'tvSupplyDetailPrice'", TextView.class);
        target.tvSupplyDetailWeight = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_weight, "field 'tvSupplyDetailWeight'", TextView.class);
        target.tvSupplyDetailNumb = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_numb, "field 'tvSupplyDetailNumb'", TextView.class);
        target.tvSupplyDetailBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_business_name, "field 'tvSupplyDetailBusinessName'", TextView.class);
        target.tvSupplyDetailBusinessContact = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_business_contact, "field 'tvSupplyDetailBusinessContact'", TextView.class);
        target.tvSupplyDetailBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_supply_detail_business_type, "field 'tvSupplyDetailBusinessType'", TextView.class);
        // The comment-more label, contact name and phone, and call-phone label below follow the
        // same required-lookup rule as the detail fields above.
        target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        target.tvSupplyAndDemandDetailCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_supply_and_demand_detail_call_phone, "field 'tvSupplyAndDemandDetailCallPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after the binding's own reference
        // is dropped.
        SupplyAndDemandDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind is single-use per binding
        // instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first lets the binding itself release the activity even though
        // the clearing below still runs on the local copy.
        this.target = null;

        // Every field bound in the constructor is nulled here, so after unbind any activity code
        // that reads these fields sees null rather than a view.
        target.tbSupplyAndDemandDetailTitle = null;
        target.banner = null;
        target.rlvComment = null;
        target.llFoot = null;
        target.tvSupplyAndDemandDetailReport = null;
        target.tvSupplyAndDemandDetailComment = null;
        target.ivUserAvaral = null;
        target.tvUserName = null;
        target.tvUserVertifyState = null;
        target.tvUserVipLevel = null;
        target.tvPrice = null;
        target.tvSupplyDetailContent = null;
        target.tvSupplyDetailTime = null;
        target.tvSupplyDetailViewsNum = null;
        target.tvSupplyDetailInfoType = null;
        target.tvSupplyDetailRegionName = null;
        target.tvSupplyDetailVarieties = null;
        target.tvSupplyDetailLending = null;
        target.tvSupplyDetailPrice = null;
        target.tvSupplyDetailWeight = null;
        target.tvSupplyDetailNumb = null;
        target.tvSupplyDetailBusinessName = null;
        target.tvSupplyDetailBusinessContact = null;
        target.tvSupplyDetailBusinessType = null;
        target.tvCommentMore = null;
        target.tvContactName = null;
        target.tvContactPhone = null;
        target.tvSupplyAndDemandDetailCallPhone = null;
    }
}
