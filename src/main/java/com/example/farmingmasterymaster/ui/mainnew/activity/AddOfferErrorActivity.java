/*
 * Lets the user type a message and submit it together with an id and a type read from the
 * launching intent. The type picks the title and whether the top card is shown. initData then asks
 * the presenter for the current user's profile, which fills the avatar, the name and the position
 * line. Submitting empty text only shows a toast; otherwise the presenter posts the text, and its
 * success callback closes the screen.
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
import com.example.farmingmasterymaster.ui.mainnew.iview.AddOfferErrorView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.AddOfferErrorPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;

public class AddOfferErrorActivity extends MvpActivity<AddOfferErrorView, AddOfferErrorPresenter> implements AddOfferErrorView {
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

    /**
     * Both are read from intent extras in initIntent and stay null when an extra is absent; they
     * are sent unchanged with every submission.
     */
    private String id;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_offer_error;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_reprot;
    }

    @Override
    protected void initView() {
        // Title and card visibility are set from the type here, before the click listener exists,
        // so the form is already in its final layout when the user can submit.
        initIntent();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交
                if (EmptyUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showToast("内容不能为空");
                    return;
                }
                // The text is read a second time here rather than reusing the checked value; both
                // reads come from the same field within one click.
                mPresenter.postError(id, type, etContent.getText().toString());
            }
        });
    }

    private void initIntent() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            type = getIntent().getStringExtra("type");
        }
        // Only "1" and "2" change the screen: "1" sets a feedback title and hides the top card,
        // and "2" sets a report title and shows it; a missing or other type keeps the layout's
        // defaults.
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
        // The reply arrives in postPersonInfoSuccess or postPersonInfoError.
        mPresenter.getPersonInfo();
    }

    @Override
    protected AddOfferErrorPresenter createPresenter() {
        return new AddOfferErrorPresenter(this, this);
    }

    @Override
    public void postPersonInfoSuccess(PersonInfoBean personInfoBean) {
        // A null bean changes nothing; an empty picture keeps the avatar as laid out, and an empty
        // name is shown as blank text.
        if (EmptyUtils.isNotEmpty(personInfoBean)) {
            if (EmptyUtils.isNotEmpty(personInfoBean.getPic())) {
                Glide.with(AddOfferErrorActivity.this).load(personInfoBean.getPic()).into(ivAvaral);
            }
            tvName.setText(EmptyUtils.isEmpty(personInfoBean.getName()) ? "" : personInfoBean.getName());
            // Only type 2 shows the position line. Types 1 and 3 and a missing type hide it, while
            // any other value leaves its current visibility.
            if (EmptyUtils.isNotEmpty(personInfoBean.getType())) {
                switch (personInfoBean.getType()) {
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
    public void postPersonInfoError(BaseBean baseBean) {

    }

    @Override
    public void postAddOfferErrorResultSuccess() {
        // Success closes the screen, and no result is passed back to the caller.
        finish();
    }

    @Override
    public void postAddOfferErrorResultError(BaseBean baseBean) {

    }
}
