/*
 * Forum report screen: it takes the id of the item being reported from the intent, checks the
 * reporter's name, phone and reason, and passes them to the presenter's reportForum call. Results
 * come back through postForumReportSuccess, which shows a success dialog, and
 * postForumReportError, which shows the server message or, for code 401, clears stored data and
 * opens login. Its fields and checks are the same as ReportActivity's, but it has its own layout
 * and presenter.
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
import com.example.farmingmasterymaster.ui.main.iview.ReportForumView;
import com.example.farmingmasterymaster.ui.main.presenter.ReportForumPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

/**
 * 举报论坛界面
 */
public class ReportForumActivity extends MvpActivity<ReportForumView, ReportForumPresenter> implements ReportForumView {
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
     * Read from the "id" extra in initView; null if absent, which makes submit a no-op.
     */
    private String id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_forum;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
        }
        // Runs after the id is read, although the listener only reads id when clicked.
        initListener();
    }

    private void initListener() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed check shows its own toast; an empty id after passing checks sends
                // nothing and shows nothing.
                if (check()) {
                    if (EmptyUtils.isNotEmpty(id)) {
                        mPresenter.reportForum(id, etReportPersonName.getText().toString(),
                                etReprortPersonPhone.getText().toString(), etReportReason.getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Checks in the order name, phone present, phone format, reason and returns at the first
     * failure, so only one toast appears per click; a filled name with an empty reason and a valid
     * phone shows only the reason toast.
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
        // Only runs for a non-empty phone, so an empty field gets the contact message rather than
        // the format one.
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
    protected int getTitleBarId() {
        return R.id.tb_report_title;
    }

    @Override
    protected ReportForumPresenter createPresenter() {
        return new ReportForumPresenter(this, this);
    }

    @Override
    public void postForumReportSuccess() {
        // The form is not cleared and the screen is not closed after success.
        showNoticeDialog();
    }

    private void showNoticeDialog() {
        new NoticeForSuccessDialog.Builder(this)
                .show();
    }

    @Override
    public void postForumReportError(BaseBean baseBean) {
        // A null result is ignored without any feedback.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 wipes SpUtils and starts LoginActivity, leaving this screen on the stack;
            // any other code shows the returned message.
            if (baseBean.getCode() != 401) {
                ToastUtils.showCenterToast(baseBean.getMsg());
            } else {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }
}
