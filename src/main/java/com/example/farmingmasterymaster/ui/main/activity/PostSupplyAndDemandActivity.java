/*
 * Collects a supply-or-demand listing from the form and submits it through the presenter. Each
 * picker and the region dialog writes its choice into the shared params map and shows a label in
 * the form. On submit, check() validates the fields in a fixed order. If images are attached, they
 * are uploaded first, and postupdateImagesSuccess adds the returned ids to params and then calls
 * postSupply. The variety and type lists are fetched in initData without showing their pickers; a
 * click that arrives before a picker exists fetches again and shows the picker when the data comes
 * back.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.CityJsonBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.VarietyBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.SupplyRelationDialog;
import com.example.farmingmasterymaster.ui.main.iview.PostSupplyAndDemandView;
import com.example.farmingmasterymaster.ui.main.presenter.PostSupplyAndDemandPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.CallKitUtils;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.SDRegexUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.MyCityPicker;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostSupplyAndDemandActivity extends MvpActivity<PostSupplyAndDemandView, PostSupplyAndDemandPresenter>
        implements PostSupplyAndDemandView, View.OnClickListener {

    @BindView(R.id.tv_post_supply_type)
    TextView tvPostSupplyType;
    @BindView(R.id.et_post_supply_title)
    ClearEditText etPostSupplyTitle;
    @BindView(R.id.tv_post_supply_region)
    TextView tvPostSupplyRegion;
    @BindView(R.id.tv_post_variety)
    TextView tvPostVariety;
    @BindView(R.id.et_post_weight)
    ClearEditText etPostWeight;
    @BindView(R.id.tv_post_num_tag)
    TextView tvPostNumTag;
    @BindView(R.id.et_post_price)
    ClearEditText etPostPrice;
    @BindView(R.id.tv_post_num)
    TextView tvPostNum;
    @BindView(R.id.et_post_num)
    ClearEditText etPostNum;

    @BindView(R.id.tv_post_price_cow)
    TextView tvPostPriceCow;
    @BindView(R.id.et_post_contact)
    ClearEditText etPostContact;
    @BindView(R.id.et_post_contact_phone)
    ClearEditText etPostContactPhone;
    @BindView(R.id.et_post_desc)
    ClearEditText etPostDesc;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.rl_belong_to_relation)
    RelativeLayout rlBelongToRelation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tb_post_supply_title)
    TitleBar tbPostSupplyTitle;
    @BindView(R.id.tv_post_price_tag)
    TextView tvPostPriceTag;
    @BindView(R.id.tv_post_weight_cow)
    TextView tvPostWeightCow;
    @BindView(R.id.tv_post_type)
    TextView tvPostType;
    @BindView(R.id.tv_post_contact_name_title)
    TextView tvPostContactNameTitle;
    @BindView(R.id.tv_contact_phone_title)
    TextView tvContactPhoneTitle;
    /**
     * Holds the chosen LocalMedia images. Its footer is the add-image button, which is removed
     * when the list reaches six items and added back when a deletion brings it to five.
     */
    private BaseQuickAdapter adapter;

    /**
     * Shared request fields filled in by the selection callbacks: f1 holds the variety child id,
     * f2 the supply type id, f3 the type id, and sheng, city and qu the region names. pics is
     * added after the image upload. The whole map goes to postSupply together with the typed text
     * fields.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Stays null until variety data has arrived. onClick uses null to decide whether to fetch the
     * data or show the picker.
     */
    private OptionsPickerView pvCustomOptions;

    /**
     * Built once the type list has loaded and shared by both the type label and the relation row.
     * While it is null, a click triggers a fetch instead.
     */
    private OptionsPickerView pvCustomTypesOptions;

    /**
     * Built in initView from the two fixed entries, so a click normally shows it directly.
     */
    private OptionsPickerView pvCustomSupplyTypesOptions;

    private List<VarietyBean> options1VarityItems = new ArrayList<>(); // 品种一级
    /**
     * Runs parallel to options1VarityItems: entry i holds the children of first-level entry i. The
     * two-level picker depends on this index alignment.
     */
    private ArrayList<ArrayList<VarietyBean.DataBean>> options2VarityItems = new ArrayList(); // 品种二级


    private List<VarietyBean.DataBean> options1TypesItems = new ArrayList<>(); // 类别

    private ArrayList<VarietyBean.DataBean> options1SupplyTypesItems = new ArrayList(); // 供应类别

    /**
     * The order matters here. initRecylerView must create the adapter before initListener
     * registers on it, and initSupplyData must fill the list before the supply-type picker is
     * built from it.
     */
    @Override
    protected void initView() {
        initSupplyData();
        initRecylerView();
        initListener();
        initLimit();
        initCustomSupplyTypesOptionPicker(false);
    }

    /**
     * Limits price and estimated weight input to at most two decimal places.
     */
    private void initLimit() {
        ViewHelper.limitTwoDecimal(etPostPrice);
        ViewHelper.limitTwoDecimal(etPostWeight);
    }

    /**
     * Fills the supply-type picker with two fixed entries: id 2 for supply and id 3 for purchase.
     * The chosen id is sent as f2.
     */
    private void initSupplyData() {
        VarietyBean.DataBean supplyBean = new VarietyBean.DataBean();
        supplyBean.setId(2);
        supplyBean.setName("供应");
        VarietyBean.DataBean purchaseBean = new VarietyBean.DataBean();
        purchaseBean.setId(3);
        purchaseBean.setName("求购");
        options1SupplyTypesItems.add(supplyBean);
        options1SupplyTypesItems.add(purchaseBean);
    }

    private void initListener() {
        tvPostSupplyType.setOnClickListener(this);
        tvPostSupplyRegion.setOnClickListener(this);
        tvPostType.setOnClickListener(this);
        tvPostVariety.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        rlBelongToRelation.setOnClickListener(this);

        // When an image is deleted and the count drops from 6 to 5, the add footer comes back.
        // onActivityResult removes the footer at exactly 6, so this keeps the add button visible
        // below the limit. At lower counts the footer is still present, so nothing is re-added.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del_image:
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        if (adapter.getData().size() < 6) {
                            if (adapter.getData().size() == 5) {
                                addFootView();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before any picker or dialog opens, so it does not cover the
        // selection view.
        AppUtil.colsePhoneKeyboard(this);
        switch (v.getId()) {
            case R.id.tv_post_supply_region:
                showRegionDialog();
                break;
            case R.id.tv_post_variety:
                // If the picker is still null, the variety list has not loaded yet. Passing true
                // makes postVarietyResultSuccess show the picker once the data arrives.
                if (pvCustomOptions != null) {
                    pvCustomOptions.show();
                } else {
                    mPresenter.getVarietyList(true);
                }
                break;
            // Both views open the same type picker, which writes f3 and the tvPostType label.
            case R.id.tv_post_type:
            case R.id.rl_belong_to_relation:
                if (pvCustomTypesOptions != null) {
                    pvCustomTypesOptions.show();
                } else {
                    mPresenter.getTypesList(true);
                }

                break;
            case R.id.tv_submit:
                LogUtils.e("发布供应请求");
                // If validation passes and images are attached, submission becomes two steps: the
                // upload callback calls postSupply. Without images, postSupply is called at once
                // with whatever params already holds.
                if (check()) {
                    // 先把图片上传
                    if (EmptyUtils.isNotEmpty(adapter.getData()) && adapter.getData().size() > 0) {
                        mPresenter.updateImage(adapter.getData());
                    } else {
                        mPresenter.postSupply(params,
                                etPostSupplyTitle.getText().toString(),
                                etPostPrice.getText().toString(),
                                etPostNum.getText().toString(),
                                etPostContact.getText().toString(),
                                etPostContactPhone.getText().toString(),
                                etPostDesc.getText().toString(),
                                etPostWeight.getText().toString());
                    }
                }
                break;
            case R.id.tv_post_supply_type:
                if (pvCustomSupplyTypesOptions != null) {
                    pvCustomSupplyTypesOptions.show();
                } else {
                    initSupplyData();
                    initCustomSupplyTypesOptionPicker(true);
                }
                break;
            default:
                break;
        }
    }

    private void showRelationDialog() {
        new SupplyRelationDialog.Builder(this)
                .setOnSupplyRelationClickListener(new SupplyRelationDialog.OnSupplyRelationClickListener() {
                    @Override
                    public void onSupplyRelationCLick(String type, Dialog dialog) {
                        dialog.dismiss();
                        if (EmptyUtils.isNotEmpty(type)) params.put("f3", type);
                        tvPostType.setText(EmptyUtils.isEmpty(type) ? "" : type);
                    }
                }).show();
    }

    /**
     * Each row loads the image from its local path into a four-column grid. The delete control is
     * registered as a child click so that initListener's handler receives it.
     */
    private void initRecylerView() {
        adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocalMedia item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView roundImageView = baseViewHolder.getView(R.id.iv_image);
                    Glide.with(getContext()).load(item.getPath()).into(roundImageView);
                }
            }
        };
        adapter.addChildClickViewIds(R.id.tv_del_image);
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 4));
        rlvIamges.setAdapter(adapter);
        addFootView();
    }

    /**
     * Inflates a new footer and installs it as the add button. Called at setup and again whenever
     * a deletion brings the count back to five.
     */
    private void addFootView() {
        //配置添加按钮
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);
        adapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for only as many images as there is room for. For example, with 4 images
                // already chosen, choiceImage(2) is called; with none, choiceImage(6). At exactly
                // 6, a toast reports the limit instead.
                if (EmptyUtils.isNotEmpty(adapter.getData())) {
                    if (adapter.getData().size() == 6) {
                        ToastUtils.showCenterToast("最多选择六张图片");
                    } else if (adapter.getData().size() < 6) {
                        choiceImage(6 - adapter.getData().size());
                    }
                } else {
                    choiceImage(6);
                }
            }
        });
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure, showing a toast for that
     * field only. The picker-backed fields are checked by their visible labels, not by params. The
     * phone number must be non-empty and also pass SDRegexUtil's format check.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(etPostSupplyTitle.getText().toString())) {
            ToastUtils.showCenterToast("请选择供求的标题");
            return false;
        }
        if (EmptyUtils.isEmpty(tvPostSupplyType.getText().toString())) {
            ToastUtils.showCenterToast("请选择供应类型");
            return false;
        }
        if (EmptyUtils.isEmpty(tvPostSupplyRegion.getText().toString())) {
            ToastUtils.showCenterToast("请选择发布的区域");
            return false;
        }
        if (EmptyUtils.isEmpty(tvPostVariety.getText().toString())) {
            ToastUtils.showCenterToast("请选择发布的品种");
            return false;
        }

        if (EmptyUtils.isEmpty(etPostWeight.getText().toString())) {
            ToastUtils.showCenterToast("请输入估重");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostPrice.getText().toString())) {
            ToastUtils.showCenterToast("请填写发布的价格");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostNum.getText().toString())) {
            ToastUtils.showCenterToast("请填写发布的数量");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostContact.getText().toString())) {
            ToastUtils.showCenterToast("请填写联系人名称");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostContactPhone.getText().toString())) {
            ToastUtils.showCenterToast("请填写联系人电话");
            return false;
        }
        if (!SDRegexUtil.checkPhoneNum(etPostContactPhone.getText().toString())) {
            ToastUtils.showCenterToast("请填写正确的联系人电话号码");
            return false;
        }
        if (EmptyUtils.isEmpty(tvPostType.getText().toString())) {
            ToastUtils.showCenterToast("请选择所属类型");
            return false;
        }
        // At least one image is required before submission can proceed.
        if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isEmpty(adapter.getData())) {
            ToastUtils.showCenterToast("请选择图片");
            return false;
        }
        if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isNotEmpty(adapter.getData()) && adapter.getData().size() <= 0) {
            ToastUtils.showCenterToast("请选择图片");
            return false;
        }
        return true;
    }

    /**
     * Preloads both lists with isShow false, so the pickers are built in the background and open
     * instantly on first tap.
     */
    @Override
    protected void initData() {
        mPresenter.getVarietyList(false);
        mPresenter.getTypesList(false);
    }


    /**
     * Stores the province, city and district names separately in params. The label shows the three
     * names joined together with no separator.
     */
    private void showRegionDialog() {
        MyCityPicker cityPicker = new MyCityPicker();
        cityPicker.initData(this);
        cityPicker.setListener(new MyCityPicker.OnCityPickerClickListener() {
            @Override
            public void onSelect(CityJsonBean province, CityJsonBean.CityBean city, CityJsonBean.CityBean.AreaBean area) {
                params.put("sheng", province.getName());
                params.put("city", city.getName());
                params.put("qu", area.getName());
                tvPostSupplyRegion.setText(province.getName() + city.getName() + area.getName());
            }
        });
        CallKitUtils.closeKeyBoard(this, null);
        cityPicker.show(3);
    }

    @Override
    protected PostSupplyAndDemandPresenter createPresenter() {
        return new PostSupplyAndDemandPresenter(this, this);
    }

    /**
     * Shows a success toast and closes the activity, which also discards the form and params.
     */
    @Override
    public void postSupplySuccess() {
        ToastUtils.showCenterToast("发布成功");
        finish();
    }

    @Override
    public void postSupplyError(BaseBean baseBean) {

    }

    /**
     * Joins the uploaded ids into a comma list and then drops the trailing comma. For example, ids
     * 11 and 12 give "11,12," and then "11,12". The non-empty guard keeps the substring from
     * running on an empty string. Afterwards the listing is posted with the same field values the
     * form held at submit time.
     */
    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            String imageIds = "";
            for (int i = 0; i < data.size(); i++) {
                imageIds += data.get(i).getId() + ",";
            }
            //去除最后一个逗号
            String numberPics = imageIds.substring(0, imageIds.length() - 1);
            params.put("pics", numberPics);
            mPresenter.postSupply(params,
                    etPostSupplyTitle.getText().toString(),
                    etPostPrice.getText().toString(),
                    etPostNum.getText().toString(),
                    etPostContact.getText().toString(),
                    etPostContactPhone.getText().toString(),
                    etPostDesc.getText().toString(),
                    etPostWeight.getText().toString());
        }
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    /**
     * Clears both levels before refilling them so repeated fetches do not duplicate entries. The
     * picker is then rebuilt, replacing any earlier instance. An empty result leaves the lists and
     * the picker unchanged.
     */
    @Override
    public void postVarietyResultSuccess(List<VarietyBean> data, boolean isShow) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            options1VarityItems.clear();
            options2VarityItems.clear();
            options1VarityItems.addAll(data);
            handlerVarietyData(data);
            initCustomOptionPicker(isShow);
        }
    }

    @Override
    public void postVarietyResultError(BaseBean baseBean) {

    }

    /**
     * Replaces the type list and rebuilds its picker. isShow decides whether the picker opens
     * right away, which happens only for user-triggered fetches.
     */
    @Override
    public void postTypesResultSuccess(List<VarietyBean.DataBean> data, boolean isShow) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            options1TypesItems.clear();
            options1TypesItems.addAll(data);
            initCustomTypesOptionPicker(isShow);
        }
    }

    @Override
    public void postTypesResultError(BaseBean baseBean) {

    }

    /**
     * Copies each first-level entry's children into a new list and appends it, so
     * options2VarityItems.get(i) always matches data.get(i).
     */
    private void handlerVarietyData(List<VarietyBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ArrayList<VarietyBean.DataBean> options2Items = new ArrayList<>();
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                    options2Items.add(data.get(i).getData().get(j));
                }
                options2VarityItems.add(options2Items);
            }
        }
    }

    private void initCustomOptionPicker(boolean isShow) {//条件选择器初始化
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1VarityItems.get(options1).getName()
                        + options2VarityItems.get(options1).get(options2).getName();
                params.put("f1", options2VarityItems.get(options1).get(options2).getId());
                tvPostVariety.setText(tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // positions before the picker is dismissed. The cancel button only
                                // dismisses, so params and the label stay as they were.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(2, 2)
                .build();
        pvCustomOptions.setPicker(options1VarityItems, options2VarityItems);//二级选择器
        if (isShow == true) {
            pvCustomOptions.show();
        }
    }


    private void initCustomTypesOptionPicker(boolean isShow) {//条件选择器初始化
        //条件选择器
        pvCustomTypesOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (EmptyUtils.isNotEmpty(options1TypesItems.get(options1).getId())) {
                    params.put("f3", options1TypesItems.get(options1).getId());
                }
                if (EmptyUtils.isNotEmpty(options1TypesItems)
                        && EmptyUtils.isNotEmpty(options1TypesItems.get(options1))
                        && EmptyUtils.isNotEmpty(options1TypesItems.get(options1).getName())) {
                    tvPostType.setText(options1TypesItems.get(options1).getName());
                } else {
                    tvPostType.setHint("请选择");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming commits the selection through the select callback;
                                // cancelling leaves f3 untouched.
                                pvCustomTypesOptions.returnData();
                                pvCustomTypesOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTypesOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3)
                .build();
        pvCustomTypesOptions.setPicker(options1TypesItems);
        if (isShow == true) {
            pvCustomTypesOptions.show();
        }
    }


    private void initCustomSupplyTypesOptionPicker(boolean isShow) {//条件选择器初始化
        //条件选择器
        pvCustomSupplyTypesOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (EmptyUtils.isNotEmpty(options1SupplyTypesItems.get(options1).getId())) {
                    params.put("f2", options1SupplyTypesItems.get(options1).getId());
                }
                if (EmptyUtils.isNotEmpty(options1SupplyTypesItems)
                        && EmptyUtils.isNotEmpty(options1SupplyTypesItems.get(options1))
                        && EmptyUtils.isNotEmpty(options1SupplyTypesItems.get(options1).getName())) {
                    tvPostSupplyType.setText(options1SupplyTypesItems.get(options1).getName());
                } else {
                    tvPostSupplyType.setHint("请选择");
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming commits the selection into f2 and the label;
                                // cancelling dismisses the picker with no changes.
                                pvCustomSupplyTypesOptions.returnData();
                                pvCustomSupplyTypesOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomSupplyTypesOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3)
                .build();
        pvCustomSupplyTypesOptions.setPicker(options1SupplyTypesItems);
        if (isShow == true) {
            pvCustomSupplyTypesOptions.show();
        }
    }


    /**
     * 选择图片
     *
     * @param selectMaxCount
     */
    public void choiceImage(int selectMaxCount) {
        // Requests storage and camera permissions together. The image selection step runs only if
        // all of them are granted; otherwise the denied list is shown in a toast.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(selectMaxCount);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    private void JumpToChoiceImagePage(int selectMaxCount) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results for request code 160 with RESULT_OK. The chosen images are read from the
        // "jumpDataSelOkImg" extra and appended to the grid. When the total reaches exactly 6, the
        // add footer is removed.
        if (requestCode == 160 && resultCode == Activity.RESULT_OK) {
            ArrayList<LocalMedia> images = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
            if (images != null) {
                adapter.addData(images);
                if (adapter.getData().size() == 6) {
                    adapter.removeAllFooterView();
                }
            }

        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the form layout to the base activity.
        return R.layout.activity_post_supply_and_demand;
    }

    @Override
    protected int getTitleBarId() {
        // Tells the base activity which view is the title bar.
        return R.id.tb_post_supply_title;
    }
}
