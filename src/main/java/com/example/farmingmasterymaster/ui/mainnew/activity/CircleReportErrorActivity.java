/*
 * Lets the user submit a correction or report about the item named by the "id" extra. The
 * presenter's feedback call receives the text, the stored token and the mode. initView reads the
 * extras, sets the title and header card from type and wires submit. initData requests the user's
 * profile, which postPersonInfoSuccess renders into the header card. On success a fixed toast is
 * shown and the screen closes, while both error callbacks do nothing, so the screen stays open.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.CircleReportErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.CircleReportErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class CircleReportErrorActivity extends MvpActivity<CircleReportErrorView, CircleReportErrorPresenter> implements CircleReportErrorView {

    /**
     * Stays null unless the "id" extra is present; it is sent to feedback as is.
     */
    private String id;

    /**
     * Defaults to "" instead of null, so without a "type" extra the title switch is skipped and ""
     * is what feedback receives.
     */
    private String type = "";

    @BindView(R.id.tb_reprot)
    TitleBar tbReprot;

    @BindView(R.id.card_top)
    CardView cardTop;

    @BindView(R.id.iv_avaral)
    CircleImageView ivAvaral;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.rl_info)
    LinearLayout rlInfo;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_report_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }


    @Override
    protected void initView() {


        if (getIntent() != null) {

            // The hasExtra checks keep the defaults (null id, "" type) when a key is not in the
            // intent.
            if (getIntent().hasExtra("id")) {
                id = getIntent().getStringExtra("id");
            }
            if (getIntent().hasExtra("type")) {
                type = getIntent().getStringExtra("type");
            }

            if (EmptyUtils.isNotEmpty(type)) {
                switch (type) {

                    case "1":
                        tbReprot.setTitle("反馈");
                        cardTop.setVisibility(View.GONE);
                        break;
                    case "2":
                        tbReprot.setTitle("举报");
                        cardTop.setVisibility(View.VISIBLE);
                        break;

                }

            }



        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks submission while EmptyUtils judges the text empty, showing a toast and
                // keeping the screen open.
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("请填写要纠错的内容");
                    return;
                }

                // The token is read from SpUtils at click time, so the value stored when the user
                // submits is the one sent.
                mPresenter.feedback(id, etContent.getText().toString(), SpUtils.getToken(), type);
            }
        });

    }


    @Override
    protected void initData() {
        mPresenter.getPersonInfo();
    }

    @Override
    protected CircleReportErrorPresenter createPresenter() {
        return new CircleReportErrorPresenter(this, this);
    }


    @Override
    public void postReportErrorResultSuccess() {

        // The same toast text is shown in both modes before the screen closes.
        ToastUtils.showToast("举报成功");
        finish();
    }

    @Override
    public void postReportErrorResultError(BaseBean beans) {

    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean beans) {

        if (EmptyUtils.isNotEmpty(beans)) {

            // Glide is asked to load only when a picture value is present; otherwise the avatar
            // view keeps whatever it showed.
            if (EmptyUtils.isNotEmpty(beans.getPic())) {
                Glide.with(this).load(beans.getPic()).into(ivAvaral);
            }

            tvName.setText(EmptyUtils.isEmpty(beans.getName()) ? "" : beans.getName());

            // The position label is visible only for user type 2. Types 1 and 3, and a missing
            // type, hide it, while any other number leaves it unchanged.
            if (EmptyUtils.isNotEmpty(beans.getType())) {
                switch (beans.getType()) {
                    case 1:
                        tvPosition.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvPosition.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvPosition.setVisibility(View.GONE);
                        break;

                }

            } else {
                tvPosition.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void postPersonInfoError(BaseBean beans) {

    }
}
