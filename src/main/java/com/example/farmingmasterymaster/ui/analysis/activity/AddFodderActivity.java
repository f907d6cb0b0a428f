/*
 * Collects the data for one new feed entry and sends it to the presenter. The user picks a feed
 * category from a dialog, which sets both the category label and the int `type`. Eleven edit
 * fields give the name and the nutrient values. On submit, `check` looks at the label and the
 * eleven fields in a fixed order and shows a centered toast for the first empty one. When all are
 * filled, the category code and the raw field texts go to `AddFodderPresenter.addFodder`. A
 * successful save posts a `FodderEvent` on the default EventBus and closes the screen.
 */
package com.example.farmingmasterymaster.ui.analysis.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.event.FodderEvent;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.analysis.iview.AddFodderView;
import com.example.farmingmasterymaster.ui.analysis.presenter.AddFodderPresenter;
import com.example.farmingmasterymaster.ui.dialog.AnalysisFodderKindsDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.hjq.bar.TitleBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：添加新饲料
 */
public class AddFodderActivity extends MvpActivity<AddFodderView, AddFodderPresenter> implements AddFodderView {


    /**
     * The bound view fields are filled by `AddFodderActivity_ViewBinding`, which assigns them
     * directly from the same package, so they must stay non-private. They are null before binding
     * and after unbind.
     */
    @BindView(R.id.tb_add_fodder)
    TitleBar tbAddFodder;

    @BindView(R.id.tv_fooder_class)
    TextView tvFooderClass;


    @BindView(R.id.et_fodder_name)
    ClearEditText etFodderName;
    @BindView(R.id.et_fodder_protein)
    ClearEditText etFodderProtein;
    @BindView(R.id.et_fodder_energy)
    ClearEditText etFodderEnergy;

    @BindView(R.id.et_fodder_calcium)
    ClearEditText etFodderCalcium;
    @BindView(R.id.et_fodder_phosphorus)
    ClearEditText etFodderPhosphorus;
    @BindView(R.id.et_fodder_salt)
    ClearEditText etFodderSalt;

    @BindView(R.id.et_fodder_water)
    ClearEditText etFodderWater;
    @BindView(R.id.tv_sumbit)
    TextView tvSumbit;

    @BindView(R.id.et_fodder_sodium)
    ClearEditText etFodderSodium;
    @BindView(R.id.et_fodder_chlorine)
    ClearEditText etFodderChlorine;
    @BindView(R.id.et_fodder_Potassium)
    ClearEditText etFodderPotassium;
    @BindView(R.id.et_fodder_sulfur)
    ClearEditText etFodderSulfur;

    /**
     * Category code chosen in the dialog. It keeps the int default of 0 until a choice is made,
     * and a later choice overwrites it.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_fodder;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_add_fodder;
    }

    @Override
    protected void initView() {
        // Only click listeners are set here. The fields start empty, and `initData` loads nothing.
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        tvFooderClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFodderTypesDialog();
            }
        });


        tvSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `&&` short-circuits, so the `type` test runs only after every text field has
                // passed `check`. The values are sent as typed, with no numeric parsing here. The
                // code goes in as a string, so type 3 is sent as "3", and the argument order must
                // match the presenter's parameter list.
                if (check() && EmptyUtils.isNotEmpty(type)) {
                    mPresenter.addFodder(
                            String.valueOf(type),
                            etFodderName.getText().toString(),
                            etFodderProtein.getText().toString(),
                            etFodderEnergy.getText().toString(),
                            etFodderCalcium.getText().toString(),
                            etFodderPhosphorus.getText().toString(),
                            etFodderSalt.getText().toString(),
                            etFodderWater.getText().toString(),
                            etFodderSodium.getText().toString(),
                            etFodderChlorine.getText().toString(),
                            etFodderPotassium.getText().toString(),
                            etFodderSulfur.getText().toString());
                }
            }
        });
    }

    /**
     * Each branch returns on the first empty field, so the user sees one message per tap, in
     * layout order from category to sulfur. The category test reads the label's text, not `type`,
     * so a label that already holds text passes even when the latest dialog pick carried empty
     * data.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(tvFooderClass.getText().toString())) {
            ToastUtils.showCenterToast("请选择饲料类型");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderName.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料名称");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderProtein.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中的蛋白占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderEnergy.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料能量占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderCalcium.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中钙的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderPhosphorus.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中磷的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderSalt.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中盐的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderWater.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中水的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderSodium.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中钠的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderChlorine.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中氯的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderPotassium.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中钾的占比");
            return false;
        } else if (EmptyUtils.isEmpty(etFodderSulfur.getText().toString())) {
            ToastUtils.showCenterToast("请输入饲料中硫的占比");
            return false;
        } else {
            return true;
        }
    }


    //显示选择饲料种类
    private void showFodderTypesDialog() {
        // The callback dismisses the dialog first and then stores `type` whatever `data` holds. So
        // a pick with empty text still changes the code that will be submitted.
        new AnalysisFodderKindsDialog.Builder(this)
                .setOnSupplyRelationClickListener(new AnalysisFodderKindsDialog.OnSupplyRelationClickListener() {
                    @Override
                    public void onSupplyRelationCLick(String data, int type, Dialog dialog) {
                        dialog.dismiss();
                        AddFodderActivity.this.type = type;
                        if (EmptyUtils.isNotEmpty(data)) {
                            tvFooderClass.setText(data);
                        } else {
                            // `setHint` leaves the current text in place. A label set by an
                            // earlier pick therefore keeps showing that text, and the hint is
                            // visible only when the text is empty.
                            tvFooderClass.setHint("请输入");
                        }

                    }
                })
                .show();
    }

    @Override
    public void postAddFodderResultError(BaseBean baseBean) {
    }

    @Override
    protected AddFodderPresenter createPresenter() {
        // This activity fills both constructor arguments of the presenter.
        return new AddFodderPresenter(this, this);
    }

    @Override
    public void postAddFodderResultSuccess() {
        // The event is posted before `finish` so that subscribers receive it, with the value 5,
        // while this screen is still closing. `finish` then ends the screen, so the form is not
        // reused after a successful save.
        EventBus.getDefault().post(new FodderEvent(5));
        finish();
    }
}
