/*
 * Report screen: it reads a target id from the launching intent, collects the reporter's name,
 * phone and reason, and checks them before asking the presenter to send a report. The presenter
 * answers through postReportSuccess, which shows a success dialog, or postReportError, which shows
 * the server message or sends the user to login. View fields are filled by
 * ReportActivity_ViewBinding and are only valid between bind and unbind.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.NoticeForSuccessDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.ReportView;
import com.example.farmingmasterymaster.ui.main.presenter.ReportPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * 举报界面
 */
public class ReportActivity extends MvpActivity<ReportView, ReportPresenter> implements ReportView {
    @BindView(R.id.tb_report_title)
    TitleBar tbReportTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_report_person_name)
    ClearEditText etReportPersonName;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.et_reprort_person_phone)
    ClearEditText etReprortPersonPhone;
    @BindView(R.id.tv_report_reason)
    TextView tvReportReason;
    @BindView(R.id.et_report_reason)
    EditText etReportReason;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    /**
     * Taken from the "id" extra; stays null when the extra is absent, and then submitting does
     * nothing.
     */
    private String id;

    @Override
    protected int getTitleBarId() {
        return R.id.tb_report_title;
    }

    @Override
    protected ReportPresenter createPresenter() {
        // This activity is passed for both constructor arguments, and the presenter's results come
        // back through the ReportView methods below.
        return new ReportPresenter(this, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Guards the read of the extra; the listener is still attached even without an intent.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first and shows a toast on failure; if it passes but id is
                // empty, the click ends silently with no request and no message.
                if (check()) {
                    if (EmptyUtils.isNotEmpty(id)) {
                        mPresenter.report(id, etReportPersonName.getText().toString(),
                                etReprortPersonPhone.getText().toString(), etReportReason.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Stops at the first failing rule in the order name, phone present, phone format, reason, so
     * each click shows at most one toast; with an empty name and a bad phone, only the name toast
     * appears.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(etReportPersonName.getText().toString())){
            ToastUtils.showCenterToast("请填写举报人的名称");
            return false;
        }
        if (EmptyUtils.isEmpty(etReprortPersonPhone.getText().toString())){
            ToastUtils.showCenterToast("请填写举报人的联系方式");
            return false;
        }
        // Reached only for a non-empty phone; the accepted format is whatever AppUtil.isMobile
        // allows.
        if (!AppUtil.isMobile(etReprortPersonPhone.getText().toString())){
            ToastUtils.showCenterToast("请填写正确的电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(etReportReason.getText().toString())){
            ToastUtils.showCenterToast("请填写举报的原因");
            return false;
        }
        return true;
    }

    @Override
    public void postReportSuccess() {
        // Shows the dialog only; the inputs keep their text and the activity stays open.
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        new NoticeForSuccessDialog.Builder(this)
                .show();
    }

    @Override
    public void postReportError(BaseBean baseBean) {
        // A null result shows nothing at all.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 clears all values held by SpUtils and opens LoginActivity without finishing
            // this screen; every other code shows the message from the result.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
}
