/*
 * Collects free text from the user and sends it to the presenter with an id and a type taken from
 * the launching intent. initView reads the extras, wires the submit button and picks the title and
 * header card from type. initData asks the presenter for the current user's profile, which comes
 * back through postPersonInfoSuccess to fill that header. A successful submission shows a
 * type-specific toast and closes the screen. A failed one shows the server message and keeps the
 * screen open, so the typed text stays.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.mainnew.iview.AskErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AskErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class AskErrorActivity extends MvpActivity<AskErrorView, AskErrorPresenter> implements AskErrorView {

    /**
     * Read from the "id" intent extra and forwarded unchanged to postError; it stays null when the
     * extra is absent.
     */
    private String id;

    /**
     * Intent extra that selects the mode. "1" sets the feedback title and hides the profile card,
     * and "2" sets the report title and shows it. Any other value keeps the layout defaults and
     * skips the success toast.
     */
    private String type;

    @BindView(R.id.tb_reprot)
    TitleBar tbReprot;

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

    @BindView(R.id.card_top)
    CardView cardTop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
        }

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission when EmptyUtils judges the text empty, showing a toast and
                // leaving the screen as it is.
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                // id and type go out as read in initView, so either may be null if the extra was
                // missing.
                mPresenter.postError(id, type, etContent.getText().toString());
            }
        });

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

    @Override
    protected void initData() {
        // The profile is requested whatever the type, even when the card that shows it is hidden.
        mPresenter.getPersonInfo();

    }

    @Override
    protected AskErrorPresenter createPresenter() {
        return new AskErrorPresenter(this, this);
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean beans) {


        if (EmptyUtils.isNotEmpty(beans)) {

            // Glide is asked to load only when a picture value is present; otherwise the avatar
            // view is not touched.
            if (EmptyUtils.isNotEmpty(beans.getPic())) {
                Glide.with(this).load(beans.getPic()).into(ivAvaral);
            }

            tvName.setText(EmptyUtils.isEmpty(beans.getName()) ? "" : beans.getName());

            // The position label is shown only for user type 2. Types 1 and 3, and a missing type,
            // hide it, while any other number leaves its current visibility.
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

    @Override
    public void postAskErrorResultSuccess() {
        if (EmptyUtils.isNotEmpty(type)) {


            switch (type) {

                case "1":
                    ToastUtils.showToast("反馈成功");
                    break;
                case "2":
                    ToastUtils.showToast("报错成功");
                    break;

            }

        }
        // Runs on every success, so the screen closes even when type is missing or unknown and no
        // toast appeared.
        finish();
    }

    @Override
    public void postAskErrorResultError(BaseBean beans) {

        // A null error bean produces no message at all; in both cases the activity stays open.
        if (EmptyUtils.isNotEmpty(beans)) {
            ToastUtils.showToast(beans.getMsg());
        }
    }
}
