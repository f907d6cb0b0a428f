/*
 * Shows the details of one price quote and lets the user report it or mark it as credible or not
 * credible. initView reads the "id" and "type" extras and attaches click listeners. initData asks
 * the presenter for the quote, and the success callback caches the bean in data and fills the
 * page's two sections. Reporting and voting both send id back through the presenter; a vote's
 * success shows a toast, changes which buttons are visible, then calls initData again to reload
 * counts and icons. On every error path, code 401 clears SpUtils and opens LoginActivity; any
 * other code shows the server message.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailBean;
import com.example.farmingmasterymaster.bean.NewestOfferDetailSubBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.NoticeForSuccessDialog;
import com.example.farmingmasterymaster.ui.dialog.ReportOfOfferDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.NewestOfferDetailView;
import com.example.farmingmasterymaster.ui.main.presenter.NewestOfferDetailPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewUtils;
import com.hjq.bar.TitleBar;

// 最新报价详情页

public class NewestOfferDetailActivity extends MvpActivity<NewestOfferDetailView, NewestOfferDetailPresenter> implements NewestOfferDetailView {

    @BindView(R.id.tb_newest_offer_detail_title)
    TitleBar tbNewestOfferDetailTitle;
    @BindView(R.id.tv_newest_offer_detail_report)
    TextView tvNewestOfferDetailReport;
    @BindView(R.id.tv_newest_offer_detail_time)
    TextView tvNewestOfferDetailTime;
    @BindView(R.id.tv_newest_offer_detail_region)
    TextView tvNewestOfferDetailRegion;
    @BindView(R.id.tv_newest_offer_detail_varieties)
    TextView tvNewestOfferDetailVarieties;
    @BindView(R.id.tv_newest_offer_detail_price)
    TextView tvNewestOfferDetailPrice;
    @BindView(R.id.tv_newest_offer_detail_trend)
    TextView tvNewestOfferDetailTrend;
    @BindView(R.id.tv_newest_offer_detail_name)
    TextView tvNewestOfferDetailName;
    @BindView(R.id.tv_newest_offer_detail_contribution)
    TextView tvNewestOfferDetailContribution;
    @BindView(R.id.tv_newest_offer_detail_integrity)
    TextView tvNewestOfferDetailIntegrity;
    @BindView(R.id.tv_newest_offer_detail_report_num)
    TextView tvNewestOfferDetailReportNum;
    @BindView(R.id.ll_integrity)
    LinearLayout llIntegrity;
    @BindView(R.id.tv_newest_offer_detail_unintegrity)
    TextView tvNewestOfferDetailUnintegrity;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.tv_newest_offer_detail_integrity_num)
    TextView tvNewestOfferDetailIntegrityNum;
    @BindView(R.id.tv_newest_offer_detail_unintegrity_num)
    TextView tvNewestOfferDetailUnintegrityNum;

    /**
     * Quote id from the launching Intent. The detail request, report and both votes use it, so if
     * the extra is missing it stays null and all of them are skipped.
     */
    private String id;
    /**
     * Sent only with the detail request; initData needs both this and id to be non-empty.
     */
    private String type;
    /**
     * Last successfully loaded quote, or null until the first load succeeds. The report click
     * checks it, and showReportDialog reads its uid.
     */
    private NewestOfferDetailBean data;
    /**
     * Copy of is_zan from the most recent load, written in setDataForLayout.
     */
    private int zan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newest_offer_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_newest_offer_detail_title;
    }

    @Override
    protected void initView() {
        // initData relies on id and type being set here first, because it only reads the fields.
        if (EmptyUtils.isNotEmpty(getIntent()) && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (EmptyUtils.isNotEmpty(getIntent()) && getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // The listeners read id and data when clicked, not when attached, so they see values that
        // are loaded later.
        initListener();
    }

    private void initListener() {
        tvNewestOfferDetailReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until postNewestOfferDetailSuccess has stored a bean, tapping report does
                // nothing.
                if (EmptyUtils.isNotEmpty(data)) {
                    showReportDialog();
                }
            }
        });

        // 点击信誉度接口

        tvNewestOfferDetailUnintegrity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(id)) {
                    // The same code comes back as the result in postBeliveResultSuccess, where "2"
                    // shows the not-credible toast.
                    mPresenter.setBelieve(id, "2");
                }
            }
        });

        tvNewestOfferDetailIntegrity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(id)) {
                    // "1" is the code that postBeliveResultSuccess answers with the credible
                    // toast.
                    mPresenter.setBelieve(id, "1");
                }
            }
        });

    }

    private void showReportDialog() {
        ReportOfOfferDialog.Builder builder = new ReportOfOfferDialog.Builder(this);
        builder.setOnReportClickListener(new ReportOfOfferDialog.OnReportClickListener() {
            @Override
            public void onSureReport(Dialog dialog) {
                // The dialog is dismissed before the guard, so it closes even when no request is
                // sent.
                dialog.dismiss();
                if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(dialog)) {
                    // data is non-null here because the dialog only opens after the click
                    // listener's data check.
                    mPresenter.reportOffer(id, data.getUid());
                }
            }
        }).show();
    }


    @Override
    protected void initData() {
        LogUtils.e("id的值是:" + id + "type的值是:" + type);
        // If either extra is missing, no request is made and the views keep their layout defaults.
        if (EmptyUtils.isNotEmpty(id) && EmptyUtils.isNotEmpty(type)) {
            // postBeliveResultSuccess also reaches this line, to refresh the counts and button
            // states after a vote.
            mPresenter.getNewestOfferDetail(id, type);
        }
    }

    @Override
    protected NewestOfferDetailPresenter createPresenter() {
        return new NewestOfferDetailPresenter(this, this);
    }

    @Override
    public void postNewestOfferDetailSuccess(NewestOfferDetailBean newestOfferDetailBean, NewestOfferDetailSubBean newestOfferDetailSubBean) {
        // A null bean is ignored, so data and the views keep their previous contents.
        if (EmptyUtils.isNotEmpty(newestOfferDetailBean)) {
            data = newestOfferDetailBean;
            setDataForLayout(newestOfferDetailBean, newestOfferDetailSubBean);
        }
    }

    /**
     * Fills the upper section from the main bean and the lower section from the sub bean. The sub
     * bean is read without a check, so it must be non-null.
     */
    private void setDataForLayout(NewestOfferDetailBean newestOfferDetailBean, NewestOfferDetailSubBean newestOfferDetailSubBean) {
        // 第一个layout
        tvNewestOfferDetailTime.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getAddtime()) ? "日期:" + "无" : "日期:" + newestOfferDetailBean.getAddtime());
        tvNewestOfferDetailRegion.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getAddress()) ? "地区:" + "无" : "地区:" + newestOfferDetailBean.getAddress());
        tvNewestOfferDetailVarieties.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getYname()) ? "品种:" + "无" : "品种:" + newestOfferDetailBean.getYname());
        // This plain price is overwritten when trend is 1, 2 or 3. For example, price 5.2 with
        // trend 2 becomes "价格:5.2元/公斤(降低)". Any other trend keeps this text and leaves the trend
        // view unchanged.
        tvNewestOfferDetailPrice.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getPrice()) ? "价格:" : "价格:" + newestOfferDetailBean.getPrice());
        // 趋势
        if (EmptyUtils.isNotEmpty(newestOfferDetailBean.getTrend())) {
            switch (newestOfferDetailBean.getTrend()) {
                case 1:
                    tvNewestOfferDetailTrend.setText("趋势:" + "同比昨日升高");
                    tvNewestOfferDetailPrice.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getPrice()) ? "价格:" : "价格:" + newestOfferDetailBean.getPrice() + "元/公斤(升高)");
                    break;
                case 2:
                    tvNewestOfferDetailTrend.setText("趋势:" + "同比昨日降低");
                    tvNewestOfferDetailPrice.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getPrice()) ? "价格:" : "价格:" + newestOfferDetailBean.getPrice() + "元/公斤(降低)");
                    break;
                case 3:
                    tvNewestOfferDetailTrend.setText("趋势:" + "同比昨日持平");
                    tvNewestOfferDetailPrice.setText(EmptyUtils.isEmpty(newestOfferDetailBean.getPrice()) ? "价格:" : "价格:" + newestOfferDetailBean.getPrice() + "元/公斤(持平)");
                    break;
            }
        }


        // 第二个layout
        tvNewestOfferDetailName.setText(EmptyUtils.isEmpty(newestOfferDetailSubBean.getName()) ? "会员:" + "无" : "会员:" + newestOfferDetailSubBean.getName());


        // Only is_guan == 1 shows the official tag. Any other value, or none, clears the
        // drawables, so a reload cannot keep a tag left over from earlier data.
        if (EmptyUtils.isNotEmpty(newestOfferDetailSubBean.getIs_guan())) {
            if (newestOfferDetailSubBean.getIs_guan() == 1) {
                // 官方
                ViewUtils.setRight(this, tvNewestOfferDetailName, R.mipmap.icon_tag_official);
            } else {
                // 非官方清除图标
                tvNewestOfferDetailName.setCompoundDrawables(null, null, null, null);
            }
        } else {
            // 非官方清除图标
            tvNewestOfferDetailName.setCompoundDrawables(null, null, null, null);
        }


        // The count gets a "次" suffix, so 12 is shown as "12次"; a missing count shows "无".
        tvNewestOfferDetailContribution.setText(EmptyUtils.isEmpty(newestOfferDetailSubBean.getCounts()) ? "无" : newestOfferDetailSubBean.getCounts() + "次");
        // When zan is empty, the credible count keeps its previous text. When present, it is shown
        // without the "次" suffix that cai gets.
        if (EmptyUtils.isNotEmpty(newestOfferDetailSubBean.getZan())) {
            tvNewestOfferDetailIntegrityNum.setText(EmptyUtils.isEmpty(newestOfferDetailSubBean.getZan()) ? "无" : String.valueOf(newestOfferDetailSubBean.getZan()));
        }
        tvNewestOfferDetailUnintegrityNum.setText(EmptyUtils.isEmpty(newestOfferDetailSubBean.getCai()) ? "无" : newestOfferDetailSubBean.getCai() + "次");


        // A missing report count is shown as zero reports rather than "无".
        tvNewestOfferDetailReportNum.setText(EmptyUtils.isEmpty(newestOfferDetailSubBean.getJu()) ? "共被举报0次" : "共被举报" + newestOfferDetailSubBean.getJu() + "次");
        zan = newestOfferDetailSubBean.getIs_zan();

        // 判断按钮的点击状态
        if (EmptyUtils.isNotEmpty(newestOfferDetailSubBean.getIs_zan())) {
            // Every listed case makes both buttons visible. Case 1 picks the filled icon for the
            // credible button, and cases 2 and 0 pick the plain one. Any other value leaves the
            // visibility and icons as they were.
            switch (newestOfferDetailSubBean.getIs_zan()) {
                case 1:
                    setBelieveLayoutState(true, true);
                    setClickAble(true, false);
                    break;
                case 2:
                    setBelieveLayoutState(true, true);
                    setClickAble(false, true);
                    break;
                case 0:
                    setBelieveLayoutState(true, true);
                    setClickAble(false, false);
                    break;
            }
        }
    }

    /**
     * Picks each button's right-hand icon. The credible button gets icon_circle_like when its flag
     * is true and icon_like otherwise. The not-credible button gets icon_like_no either way.
     */
    private void setClickAble(boolean integrity, boolean unintegrity) {
        if (integrity) {
            ViewUtils.setRight(this, tvNewestOfferDetailIntegrity, R.mipmap.icon_circle_like);
        } else {
            ViewUtils.setRight(this, tvNewestOfferDetailIntegrity, R.mipmap.icon_like);
        }
        if (unintegrity) {
            ViewUtils.setRight(this, tvNewestOfferDetailUnintegrity, R.mipmap.icon_like_no);
        } else {
            ViewUtils.setRight(this, tvNewestOfferDetailUnintegrity, R.mipmap.icon_like_no);
        }
    }

    /**
     * Each flag controls a button and its count view together. The divider follows only the
     * credible flag.
     */
    private void setBelieveLayoutState(boolean showIntegrity, boolean showUnintegrity) {
        tvNewestOfferDetailIntegrity.setVisibility(showIntegrity ? View.VISIBLE : View.GONE);
        tvNewestOfferDetailUnintegrity.setVisibility(showUnintegrity ? View.VISIBLE : View.GONE);
        tvNewestOfferDetailIntegrityNum.setVisibility(showIntegrity ? View.VISIBLE : View.GONE);
        tvNewestOfferDetailUnintegrityNum.setVisibility(showUnintegrity ? View.VISIBLE : View.GONE);
        viewMiddle.setVisibility(showIntegrity ? View.VISIBLE : View.GONE);

    }


    @Override
    public void postNewestOfferDetailError(BaseBean baseBean) {
        // A null bean is ignored. A 401 code clears the stored preferences before opening the
        // login screen, and any other code shows the server message in a centred toast.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                // 401需要清除缓存数据
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postReportSuccess() {
        // 展示专用的弹窗
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        // Shown only after the presenter reports a successful report.
        new NoticeForSuccessDialog.Builder(this).show();
    }

    @Override
    public void postReportError(BaseBean baseBean) {
        // Follows the same 401 rule as postNewestOfferDetailError.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                // 401需要清除缓存数据
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postBeliveResultError(BaseBean baseBean) {
        // Follows the same 401 rule as the other error callbacks.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                // 401需要清除缓存数据
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postBeliveResultSuccess(String result) {
        // result==1可信    =2不可信
        // 点赞设置状态
        if (EmptyUtils.isNotEmpty(result)) {
            // Each known result hides the opposite button. The reload that follows runs
            // setDataForLayout, which makes both buttons visible again when is_zan is 0, 1 or 2.
            // Other result strings show no toast.
            switch (result) {
                case "1":
                    ToastUtils.showCenterToast("设置信息为可信成功");
                    setBelieveLayoutState(true,false);
                    break;
                case "2":
                    ToastUtils.showCenterToast("设置信息为不可信成功");
                    setBelieveLayoutState(false,true);
                    break;
            }
        }
        // 刷新数据
        initData();
    }
}
