/*
 * Displays the current user's real-name verification record and its review status. initData asks
 * the presenter for the record, and postVertifyResultInfoSuccess hands a non-empty bean to
 * setDataForLayout. That method first fills the fields shared by all applicant types. It then uses
 * the type to choose, through changeLayout, which optional rows appear, and finally uses the
 * review state to set the status text and decide whether the failure reason and retry link show.
 * The retry link replaces this screen with the authentication form.
 */
package com.example.farmingmasterymaster.ui.mycenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RealNameVertifyInfoBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mycenter.iview.RealNameAuthenticationResultView;
import com.example.farmingmasterymaster.ui.mycenter.presenter.RealNameAuthenticationResultPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.hjq.bar.TitleBar;

/**
 * 实名认证结果界面
 */
public class RealNameAuthenticationResultActivity extends MvpActivity<RealNameAuthenticationResultView, RealNameAuthenticationResultPresenter> implements RealNameAuthenticationResultView {
    @BindView(R.id.tb_real_name_result_title)
    TitleBar tbRealNameResultTitle;
    @BindView(R.id.tv_vetify_state_tag)
    TextView tvVetifyStateTag;
    @BindView(R.id.tv_vertify_state)
    TextView tvVertifyState;
    @BindView(R.id.tv_vertify_again)
    TextView tvVertifyAgain;
    @BindView(R.id.tv_vertify_error_reason)
    TextView tvVertifyErrorReason;
    @BindView(R.id.tv_vertify_type)
    TextView tvVertifyType;
    @BindView(R.id.tv_vertify_company_name)
    TextView tvVertifyCompanyName;
    @BindView(R.id.ll_vertify_company)
    LinearLayout llVertifyCompany;
    @BindView(R.id.tv_vertify_name)
    TextView tvVertifyName;
    @BindView(R.id.tv_vertify_phone)
    TextView tvVertifyPhone;
    @BindView(R.id.tv_vertify_idcards_num)
    TextView tvVertifyIdcardsNum;
    @BindView(R.id.iv_vertify_business)
    ImageView ivVertifyBusiness;
    @BindView(R.id.ll_vertify_business)
    LinearLayout llVertifyBusiness;
    @BindView(R.id.iv_vertify_doctor)
    ImageView ivVertifyDoctor;
    @BindView(R.id.ll_vertify_doctor)
    LinearLayout llVertifyDoctor;
    @BindView(R.id.tv_vertify_location_farm)
    TextView tvVertifyLocationFarm;
    @BindView(R.id.ll_vertify_location_farm)
    LinearLayout llVertifyLocationFarm;
    @BindView(R.id.tv_vertify_region)
    TextView tvVertifyRegion;
    @BindView(R.id.ll_vertify_region)
    LinearLayout llVertifyRegion;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_authentication_result;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_real_name_result_title;
    }

    @Override
    protected void initView() {
        // Only the retry listener is wired here; the record's content is filled later through the
        // presenter round trip started in initData.
        initListener();
    }

    private void initListener() {
        tvVertifyAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the form and then calling finish removes this result screen from the
                // back stack, so leaving the form does not return to the record that is being
                // resubmitted.
                startActivity(RealNameAuthenticationActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Nothing on screen is filled until postVertifyResultInfoSuccess is called with data.
        mPresenter.getVerfityInfo();
    }

    @Override
    protected RealNameAuthenticationResultPresenter createPresenter() {
        // Passes this activity for both constructor arguments.
        return new RealNameAuthenticationResultPresenter(this,this);
    }



    @Override
    public void postVertifyResultInfoSuccess(RealNameVertifyInfoBean realNameVertifyInfoBean) {
        // A null or empty bean leaves the screen exactly as it was.
        if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean)){
            setDataForLayout(realNameVertifyInfoBean);
        }
    }

    @Override
    public void postVertifyResultInfoError(BaseBean baseBean) {

    }

    private void setDataForLayout(RealNameVertifyInfoBean realNameVertifyInfoBean) {
        if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean)){
              //设置共享的数据
            tvVertifyName.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getName())?"":realNameVertifyInfoBean.getName());
            tvVertifyPhone.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getPhone())?"":realNameVertifyInfoBean.getPhone());
            // The id number text comes from getCar, while getCard and getCards below supply the
            // front and back images; any absent text value is shown as an empty string.
            tvVertifyIdcardsNum.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getCar())?"":realNameVertifyInfoBean.getCar());
            // Each image loads only when its source is non-empty, so an absent image leaves the
            // ImageView with whatever it already displayed.
            if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getCard())){
                GlideApp.with(this).load(realNameVertifyInfoBean.getCard()).into(ivIdCardFront);
            }
            if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getCards())){
                GlideApp.with(this).load(realNameVertifyInfoBean.getCards()).into(ivIdCardBack);
            }
            // The permit image is loaded into the doctor view for every type, but its row is
            // visible only when the type switch below passes isDoctor as true.
            if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getPermit())){
                GlideApp.with(this).load(realNameVertifyInfoBean.getPermit()).into(ivVertifyDoctor);
            }
            if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getType())){//type（1->个人 2->执业医师 3->企业）
                // Each case calls changeLayout and then adjusts single rows, because changeLayout
                // resets the region, doctor, business, company and farm-location rows and only
                // later calls override it. A type other than 1, 2 or 3 changes no visibility and
                // sets no type label.
                switch (realNameVertifyInfoBean.getType()){
                    case 1:
                        // Type 1 shows the region row filled with the address and hides the
                        // doctor, company, business and farm-location rows.
                        changeLayout(true,false,false);
                        tvVertifyRegion.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getAddress())?"":realNameVertifyInfoBean.getAddress());
                        tvVertifyType.setText("个人实名认证");
                        break;
                    case 2:
                        tvVertifyType.setText("执业医师");
                        changeLayout(false,true,false);
                        // changeLayout has just hidden the business row for type 2; it reappears
                        // only when getPermit2 is non-empty. For example, a doctor record with a
                        // second permit image shows both the doctor and business rows.
                        if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getPermit2())){
                            llVertifyBusiness.setVisibility(View.VISIBLE);
                            GlideApp.with(this).load(realNameVertifyInfoBean.getPermit2()).into(ivVertifyBusiness);
                        }else {
                            llVertifyBusiness.setVisibility(View.GONE);
                        }
                        if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getPermit())){
                            GlideApp.with(this).load(realNameVertifyInfoBean.getPermit()).into(ivVertifyDoctor);
                        }
                        llVertifyRegion.setVisibility(View.GONE);
                        break;
                    case 3:
                        // Type 3 passes showRegion as true, but the next line hides the region row
                        // again. The net result is that the company, farm-location and business
                        // rows are visible while the region and doctor rows are hidden, and the
                        // address goes into the farm-location text instead of the region text.
                        changeLayout(true,false,true);
                        llVertifyRegion.setVisibility(View.GONE);

                        if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getPermit2())){
                            GlideApp.with(this).load(realNameVertifyInfoBean.getPermit2()).into(ivVertifyBusiness);
                        }
                        tvVertifyCompanyName.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getQname())?"":realNameVertifyInfoBean.getQname());
                        tvVertifyLocationFarm.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getAddress())?"":realNameVertifyInfoBean.getAddress());

                        tvVertifyType.setText("企业");
                        break;
                }
            }
            if (EmptyUtils.isNotEmpty(realNameVertifyInfoBean.getIs_real())){//审核状态 1 审核中 2 认证成功 3 认证失败
                // Only state 3 makes the failure reason and retry link visible; states 1 and 2
                // hide both. Any other value leaves these views and the status text unchanged.
                switch (realNameVertifyInfoBean.getIs_real()){
                    case 1:
                        tvVertifyState.setText("正在审核中");
                        tvVertifyAgain.setVisibility(View.GONE);
                        tvVertifyErrorReason.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvVertifyAgain.setVisibility(View.GONE);
                        tvVertifyErrorReason.setVisibility(View.GONE);
                        tvVertifyState.setText("已认证");
                        break;
                    case 3:
                        tvVertifyErrorReason.setVisibility(View.VISIBLE);
                        tvVertifyAgain.setVisibility(View.VISIBLE);
                        tvVertifyState.setText("认证失败");
                        // With an empty getBhy the label is shown with nothing after it; otherwise
                        // the reason is appended directly after the colon.
                        tvVertifyErrorReason.setText(EmptyUtils.isEmpty(realNameVertifyInfoBean.getBhy())?"失败原因:":"失败原因:"+realNameVertifyInfoBean.getBhy());
                        break;
                }
            }
        }
    }

    /**
     * Each flag sets its rows to VISIBLE or GONE, never INVISIBLE, so hidden rows take no space.
     * isCompany switches the farm-location, business and company rows together, so a caller
     * needing a different business-row visibility must set it after this call, as the type 2 case
     * does.
     */
    private void changeLayout(boolean showRegion,boolean isDoctor,boolean isCompany){
        if (showRegion){
            llVertifyRegion.setVisibility(View.VISIBLE);
        }else{
            llVertifyRegion.setVisibility(View.GONE);
        }
        if (isDoctor){
            llVertifyDoctor.setVisibility(View.VISIBLE);
        }else{
            llVertifyDoctor.setVisibility(View.GONE);
        }
        if (isCompany){
            llVertifyLocationFarm.setVisibility(View.VISIBLE);
            llVertifyBusiness.setVisibility(View.VISIBLE);
            llVertifyCompany.setVisibility(View.VISIBLE);
        }else{
            llVertifyLocationFarm.setVisibility(View.GONE);
            llVertifyCompany.setVisibility(View.GONE);
            llVertifyBusiness.setVisibility(View.GONE);
        }
    }

}
