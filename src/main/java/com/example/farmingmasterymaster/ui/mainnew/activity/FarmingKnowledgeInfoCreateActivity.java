/*
 * Builds the form for publishing a farming wiki entry: text fields, a category picker, a
 * condition-class picker, and two image grids. One grid holds clinical symptom images and the
 * other anatomy and pathology images, each up to six. initData asks the presenter for categories;
 * when they arrive the first one is selected, the category picker is built and that category's
 * classes are requested, which build the class picker. Each grid's footer asks for permissions and
 * opens the gallery, picked images go to the presenter for upload, and the returned beans fill the
 * grid through the success callbacks. On submit, check() validates the fields in a fixed order,
 * getIds joins each grid's image ids, and sumbitWikinfo sends everything with the stored token;
 * success closes the screen.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.mainnew.iview.FarmingKnowledgeInfoCreateView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.FarmingKnowledgeInfoCreatePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Serves both as the screen and as the view the presenter reports back to. The post... callbacks
 * below update the pickers and grids from the results of presenter requests.
 */
public class FarmingKnowledgeInfoCreateActivity extends MvpActivity<FarmingKnowledgeInfoCreateView, FarmingKnowledgeInfoCreatePresenter> implements FarmingKnowledgeInfoCreateView {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_wikipedia_name)
    ClearEditText etWikipediaName;
    @BindView(R.id.et_wikipedia_alias)
    ClearEditText etWikipediaAlias;
    @BindView(R.id.et_wikipedia_cause_disease)
    ClearEditText etWikipediaCauseDisease;
    @BindView(R.id.tv_wikipedia_cates)
    TextView tvWikipediaCates;
    @BindView(R.id.tv_wikipedia_class)
    TextView tvWikipediaClass;
    @BindView(R.id.et_wikipedia_incubation_period)
    ClearEditText etWikipediaIncubationPeriod;
    @BindView(R.id.et_wikipedia_way_spread)
    ClearEditText etWikipediaWaySpread;
    @BindView(R.id.et_wikipedia_infectious)
    ClearEditText etWikipediaInfectious;
    @BindView(R.id.et_wikipedia_onse_stage)
    ClearEditText etWikipediaOnseStage;
    @BindView(R.id.et_wikipedia_clinical_performance)
    EditText etWikipediaClinicalPerformance;
    @BindView(R.id.et_wikipedia_anatomy_pathology)
    EditText etWikipediaAnatomyPathology;
    @BindView(R.id.et_wikipedia_case_reason)
    ClearEditText etWikipediaCaseReason;
    @BindView(R.id.et_wikipedia_ill_winter)
    ClearEditText etWikipediaIllWinter;
    @BindView(R.id.et_wikipedia_confirmation_method)
    ClearEditText etWikipediaConfirmationMethod;
    @BindView(R.id.et_wikipedia_treatment_programs)
    ClearEditText etWikipediaTreatmentPrograms;
    @BindView(R.id.et_comprehensive_control)
    ClearEditText etComprehensiveControl;
    @BindView(R.id.tv_wikipedia_Precautions)
    ClearEditText tvWikipediaPrecautions;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_clinical_clinical_title)
    TextView tvClinicalClinicalTitle;
    @BindView(R.id.rlv_wikipedia_clinical_performance)
    RecyclerView rlvWikipediaClinicalPerformance;
    @BindView(R.id.tv_clinical_case_title)
    TextView tvClinicalCaseTitle;
    @BindView(R.id.rlv_wikipedia_anatomy_pathology)
    RecyclerView rlvWikipediaAnatomyPathology;
    @BindView(R.id.et_wikipedia_immunization_program)
    ClearEditText etWikipediaImmunizationProgram;
    /**
     * Categories last delivered by postCatesResultSuccess. The category click reuses pvCates only
     * when this list and the picker are both non-empty; otherwise it requests them again.
     */
    private List<TitleBean> cates;
    /**
     * Checked together with pvClass before the class picker is reused; while it is empty, the
     * class click asks for classes of the current cid instead.
     */
    private List<TitleBean> classs;
    private OptionsPickerView pvCates;
    private OptionsPickerView pvClass;
    /**
     * Selected category id. It starts from the "cid" extra, but postCatesResultSuccess replaces it
     * with the first loaded category's id, and picking a category replaces it again. check()
     * refuses to submit while it is empty.
     */
    private String cid = "";
    /**
     * Selected condition class id, seeded from the "id" extra. It is cleared whenever a category
     * is picked, so a class must be chosen again for the new category.
     */
    private String classid = "";
    /**
     * Grid of clinical symptom images. Its gallery uses request code 160, and on submit its ids
     * become the first image string.
     */
    private BaseQuickAdapter upAdapter;
    /**
     * Grid of anatomy and pathology images. Its gallery uses request code 161, and on submit its
     * ids become the second image string.
     */
    private BaseQuickAdapter downAdapter;

    @Override
    protected void initView() {
        // Either extra may be absent; in that case its field keeps the empty-string default and
        // must be set through the pickers.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("id")) {
                classid = getIntent().getStringExtra("id");
            }
            if (getIntent().hasExtra("cid")) {
                cid = getIntent().getStringExtra("cid");
            }
        }
        // initRecylerView must run first, because inintListener attaches listeners to upAdapter
        // and downAdapter, which are created there.
        initRecylerView();
        inintListener();
    }


    private void initRecylerView() {
        tvWikipediaCates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the existing picker when categories are loaded. Otherwise it requests
                // them with refresh true, so postCatesResultSuccess opens the picker as soon as
                // they arrive.
                if (EmptyUtils.isNotEmpty(pvCates) && EmptyUtils.isNotEmpty(cates) && cates.size() > 0) {
                    pvCates.show();
                } else {
                    mPresenter.getCates(true);
                }
            }
        });

        tvWikipediaClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(pvClass) && EmptyUtils.isNotEmpty(classs) && classs.size() > 0) {
                    pvClass.show();
                } else {
                    // Classes belong to a category, so nothing is requested until cid is set; with
                    // an empty cid the tap does nothing.
                    if (EmptyUtils.isNotEmpty(cid)){
                        mPresenter.getClasss(true, cid);
                    }

                }
            }
        });

        // Both adapters use the same item layout and bind only the image URL through Glide; a null
        // item loads nothing into its view.
        upAdapter = new BaseQuickAdapter<UpdateImageBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateImageBean item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView riv = helper.getView(R.id.iv_image);
                    Glide.with(getContext()).load(item.getUrl()).into(riv);
                }
            }
        };

        downAdapter = new BaseQuickAdapter<UpdateImageBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder helper, UpdateImageBean item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView riv = helper.getView(R.id.iv_image);
                    Glide.with(getContext()).load(item.getUrl()).into(riv);
                }
            }
        };
        // Registers each item's delete button so its taps reach the child-click listeners set in
        // inintListener.
        upAdapter.addChildClickViewIds(R.id.tv_del_image);
        downAdapter.addChildClickViewIds(R.id.tv_del_image);

        rlvWikipediaAnatomyPathology.setLayoutManager(new GridLayoutManager(FarmingKnowledgeInfoCreateActivity.this, 4));
        rlvWikipediaClinicalPerformance.setLayoutManager(new GridLayoutManager(FarmingKnowledgeInfoCreateActivity.this, 4));
        rlvWikipediaClinicalPerformance.setAdapter(upAdapter);
        rlvWikipediaAnatomyPathology.setAdapter(downAdapter);

        // Each grid starts with its add footer. That footer is the only control that opens the
        // gallery for its grid.
        addFootView();
        addFootView1();

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The title bar's right action opens the rules page, and this form stays underneath with
        // its input intact.
        startActivity(WikiRulesActivity.class);
    }

    private void inintListener() {
        upAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button is registered, but the id check keeps any other child
                // view from deleting an item.
                if (view.getId() == R.id.tv_del_image) {
                    upAdapter.remove(position);
                    upAdapter.notifyDataSetChanged();
                    // The footer is added back only when the count reaches 5. That is the count
                    // left after deleting from a full list of 6, where postupdateImagesSuccess
                    // removed the footer.
                    if (upAdapter.getData().size() < 6) {
                        if (upAdapter.getData().size() == 5) {
                            addFootView();
                        }
                    }
                }
            }
        });
        downAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_del_image) {
                    downAdapter.remove(position);
                    downAdapter.notifyDataSetChanged();
                    // Follows the same rule as the clinical grid: the footer comes back only when
                    // a deletion brings a full grid of six down to five.
                    if (downAdapter.getData().size() < 6) {
                        if (downAdapter.getData().size() == 5) {
                            //判断底部更多图片显示
                            addFootView1();
                        }
                    }
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every field passes check(). The branches below only
                // choose which image id strings accompany the text.
                if (check()) {
                    // With images in both grids, both id strings are joined. For example, clinical
                    // images with ids 4 and 9 give "4,9" as the first string.
                    if (EmptyUtils.isNotEmpty(upAdapter.getData()) && upAdapter.getData().size() > 0 && EmptyUtils.isNotEmpty(downAdapter.getData()) && downAdapter.getData().size() > 0) {
                        List<UpdateImageBean> clinicalImages = upAdapter.getData();
                        List<UpdateImageBean> anatomyImages = downAdapter.getData();
                        String clinicalImageIds = getIds(clinicalImages);
                        String anatomyImageIds = getIds(anatomyImages);
                        sumbitWikinfo(clinicalImageIds, anatomyImageIds);
                    } else {
                        // When only one grid has images, the other grid's ids are sent as an empty
                        // string; with neither, both strings are empty.
                        if (EmptyUtils.isNotEmpty(upAdapter.getData()) && EmptyUtils.isNotEmpty(upAdapter.getData().size() > 0) && downAdapter.getData().size() <= 0) {
                            //通过getIds将图片id拼接成字符串
                            List<UpdateImageBean> clinicalImages = upAdapter.getData();
                            String clinicalImageIds = getIds(clinicalImages);
                            sumbitWikinfo(clinicalImageIds, "");
                        } else if (EmptyUtils.isNotEmpty(downAdapter.getData()) && EmptyUtils.isNotEmpty(downAdapter.getData().size() > 0) && upAdapter.getData().size() <= 0) {
                            List<UpdateImageBean> anatomyImages = downAdapter.getData();
                            String anatomyImageIds = getIds(anatomyImages);
                            sumbitWikinfo("", anatomyImageIds);
                        } else {
                            sumbitWikinfo("", "");
                        }
                    }
                }
            }
        });

    }

    //向服务器端发送API提交百科信息请求
    private void sumbitWikinfo(String upimages, String downimmages) {
        //设置提交参数
        mPresenter.addWikipedia(etWikipediaName.getText().toString(),
                etWikipediaAlias.getText().toString(),
                etWikipediaCauseDisease.getText().toString(),
                cid,
                classid,
                etWikipediaIncubationPeriod.getText().toString(),
                etWikipediaWaySpread.getText().toString(),
                etWikipediaInfectious.getText().toString(),
                etWikipediaOnseStage.getText().toString(),
                etWikipediaClinicalPerformance.getText().toString(),
                upimages,//临床症状图片
                etWikipediaAnatomyPathology.getText().toString(),
                downimmages,//解剖病理图片
                etWikipediaCaseReason.getText().toString(),
                etWikipediaIllWinter.getText().toString(),
                etWikipediaConfirmationMethod.getText().toString(),
                etWikipediaTreatmentPrograms.getText().toString(),
                etComprehensiveControl.getText().toString(),
                tvWikipediaPrecautions.getText().toString(),
                SpUtils.getToken(),
                etWikipediaImmunizationProgram.getText().toString());
    }

    //将图片id用逗号拼接，例如 "1,2,3"
    private String getIds(List<UpdateImageBean> bs) {
        //根据变长字符串StringBuffer类
        StringBuffer ids = new StringBuffer();
        // A single image yields just its id. Otherwise a comma follows every id but the last, so
        // ids 3, 7 and 9 give "3,7,9". An empty list skips the loop and returns an empty string.
        if (bs.size() == 1) {
            ids.append(bs.get(0).getId());
        } else {
            for (int i = 0; i < bs.size(); i++) {
                if (i < bs.size() - 1) {
                    ids.append(bs.get(i).getId() + ",");
                } else {
                    ids.append(bs.get(i).getId());
                }
            }
        }

        return ids.toString();
    }


    //检查提交Wikiprediainfo信息的输入内容是否完整有效
    private boolean check() {
        //名称不能为空
        if (EmptyUtils.isEmpty(etWikipediaName.getText().toString())) {
            ToastUtils.showToast("名称不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaAlias.getText().toString())) {
            ToastUtils.showToast("别名不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaCauseDisease.getText().toString())) {
            ToastUtils.showToast("病源不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaIncubationPeriod.getText().toString())) {
            ToastUtils.showToast("潜伏期不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaWaySpread.getText().toString())) {
            ToastUtils.showToast("传播途径不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaInfectious.getText().toString())) {
            ToastUtils.showToast("传染性不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaOnseStage.getText().toString())) {
            ToastUtils.showToast("发病阶段不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaClinicalPerformance.getText().toString())) {
            ToastUtils.showToast("临床症状不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaAnatomyPathology.getText().toString())) {
            ToastUtils.showToast("解剖病理不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaCaseReason.getText().toString())) {
            ToastUtils.showToast("引起原因不能为空");
            return false;
        }

        // The category and class ids are checked after the cause fields. cid is empty only until
        // categories load, and classid is empty after each category change until a class is
        // picked.
        if (EmptyUtils.isEmpty(cid)) {
            ToastUtils.showToast("请选择所属分类");
            return false;
        }

        if (EmptyUtils.isEmpty(classid)) {
            ToastUtils.showToast("请选择病情类别");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaIllWinter.getText().toString())) {
            ToastUtils.showToast("发病季节不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaTreatmentPrograms.getText().toString())) {
            ToastUtils.showToast("治疗方案不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaConfirmationMethod.getText().toString())) {
            ToastUtils.showToast("确诊方法不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etWikipediaImmunizationProgram.getText().toString())) {
            ToastUtils.showToast("免疫方案不能为空");
            return false;
        }

        if (EmptyUtils.isEmpty(etComprehensiveControl.getText().toString())) {
            ToastUtils.showToast("综合防治不能为空");
            return false;
        }

        // Checks the shown class label as well as classid; picking a category clears both of them
        // together.
        if (EmptyUtils.isEmpty(tvWikipediaClass.getText().toString())) {
            ToastUtils.showToast("病情类别不能为空");
            return false;
        }
        //检查是否有添加临床症状图片
        if (EmptyUtils.isNotEmpty(upAdapter) && EmptyUtils.isEmpty(upAdapter.getData())) {
            ToastUtils.showToast("临床症状图片不能为空");
            return false;
        }
        //检查是否有添加解剖病理图片
        if (EmptyUtils.isNotEmpty(downAdapter) && EmptyUtils.isEmpty(downAdapter.getData())) {
            ToastUtils.showToast("解剖病理图片不能为空");
            return false;
        }

        // Reached only when every text field, both ids and both image grids are non-empty.
        return true;
    }

    @Override
    protected void initData() {
        // Loads categories without opening the picker. The result callback then chains into the
        // class request for the first category.
        mPresenter.getCates(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farming_knowledge_info_create;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.tb_title;
    }

    @Override
    protected FarmingKnowledgeInfoCreatePresenter createPresenter() {
        // Passes this activity for both constructor arguments.
        return new FarmingKnowledgeInfoCreatePresenter(this, this);
    }

    @Override
    public void postwikipediaResultError(BaseBean bean) {
        // A null bean shows no message at all.
        if (EmptyUtils.isNotEmpty(bean)) {
            ToastUtils.showToast("发布百科失败" + bean.getMsg());
        }
    }

    @Override
    public void postWikipediaResultSuccess() {
        ToastUtils.showToast("发布百科成功");
        // Closes the form after a successful publish, so its input is discarded.
        finish();
    }

    @Override
    public void postCatesResultSuccess(List<TitleBean> bean, boolean refresh) {

        // A null or empty result changes nothing. Otherwise the first category becomes the
        // selection, replacing any cid from the intent. Its picker is built and shown only when
        // refresh is true, and its classes are fetched with refresh false.
        if (EmptyUtils.isNotEmpty(bean) && bean.size() > 0) {
            cates = bean;
            cid = bean.get(0).getId();
            tvWikipediaCates.setText(bean.get(0).getName());
            initCatesOptionPicker(refresh, bean);
            mPresenter.getClasss(false, bean.get(0).getId());
        }
    }

    /**
     * A failed category load shows nothing. If no categories are stored, the next tap on the
     * category field requests them again.
     */
    @Override
    public void postCatesResultError(BaseBean bean) {

    }

    @Override
    public void postClassResultSuccss(List<TitleBean> bean, boolean refresh) {
        // Rebuilds the class picker for the new list and opens it when refresh is true, as the tap
        // on the class field asks; an empty result keeps the previous picker.
        if (EmptyUtils.isNotEmpty(bean) && bean.size() > 0) {
            initClassOptionPicker(refresh, bean);
        }
    }

    /**
     * A failed class load shows nothing, and the class field stays as it was.
     */
    @Override
    public void postClassResultError(BaseBean bean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> bean) {
        if (EmptyUtils.isNotEmpty(bean) && bean.size() > 0) {
            // New beans are appended after the existing images, so earlier uploads keep their
            // positions.
            upAdapter.addData(bean);
        }
        // Once six images are present the footer is removed, which stops further picks. For
        // example, four existing images plus two uploaded reach six.
        if (upAdapter.getData().size() >= 6) {
            upAdapter.removeAllFooterView();
        }
    }

    @Override
    public void postUpdateImageError(BaseBean bean) {
        // The message includes the bean's text when a bean is given, and shows only the prefix
        // otherwise.
        ToastUtils.showToast("上传图片失败" + (EmptyUtils.isNotEmpty(bean) ? bean.getMsg() : ""));
    }

    @Override
    public void postupdateImages1Success(List<UpdateImageBean> bean) {
        if (EmptyUtils.isNotEmpty(bean) && bean.size() > 0) {
            // Appends uploaded beans to the anatomy grid; the footer is removed at six just as in
            // the clinical grid.
            downAdapter.addData(bean);
        }
        if (downAdapter.getData().size() >= 6) {
            downAdapter.removeAllFooterView();
        }
    }

    @Override
    public void postUpdateImage1Error(BaseBean bean) {
        ToastUtils.showToast("上传图片失败" + (EmptyUtils.isNotEmpty(bean) ? bean.getMsg() : ""));
    }


    private void initCatesOptionPicker(boolean refresh, final List<TitleBean> data) {
        // A new picker is built on every category load, and the listener reads from the list given
        // here, so options1 indexes that list.
        pvCates = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                cid = data.get(options1).getId();
                // A new category makes the chosen class invalid, so classid and its label are
                // cleared. The class list is then reloaded with refresh false, which rebuilds the
                // class picker without opening it.
                classid = "";
                tvWikipediaClass.setText("");
                mPresenter.getClasss(false, data.get(options1).getId());
                tvWikipediaCates.setText(EmptyUtils.isEmpty(data.get(options1)) ? "" : data.get(options1).getName());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to the select
                                // listener above before the picker closes. The cancel icon only
                                // dismisses the picker and keeps the previous choice.
                                pvCates.returnData();
                                pvCates.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCates.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .build()
                .setPicker(data);
        // Opens at once only when refresh is true, as it is for the load started by tapping the
        // category field.
        if (refresh) {
            pvCates.show();
        }
    }

    /**
     * 病情类别
     *
     * @param refresh 是否打开
     * @param data    显示的数据集
     */

    private void initClassOptionPicker(boolean refresh, final List<TitleBean> data) {
        // Unlike the category picker, choosing a class changes only classid and its label.
        pvClass = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                classid = data.get(options1).getId();
                tvWikipediaClass.setText(EmptyUtils.isEmpty(data.get(options1)) ? "" : data.get(options1).getName());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commits the selection through the listener, then closes the
                                // picker.
                                pvClass.returnData();
                                pvClass.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvClass.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .build()
                .setPicker(data);
        if (refresh) {
            pvClass.show();
        }
    }

    //添加临床症状图片
    private void addFootView() {

        //添加脚布局
        View footerView = getLayoutInflater().inflate(R.layout.item_foot1, null);
        upAdapter.setFooterView(footerView);
        upAdapter.setFooterViewAsFlow(true);//让footerview占满格子广度
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The allowed picks are 6 minus the images already shown, so a grid with two
                // images lets the gallery select four more; an empty grid allows six.
                if (EmptyUtils.isNotEmpty(upAdapter.getData())) {
                    if (upAdapter.getData().size() == 6) {
                        ToastUtils.showCenterToast("最多选择六张图片");
                    } else {
                        if (upAdapter.getData().size() < 6) {
                            int size = 6 - upAdapter.getData().size();
                            choiceImage(size);
                        }
                    }

                } else {
                    choiceImage(6);
                }
            }
        });
    }

    //添加解剖病理图片
    private void addFootView1() {
        View footerView = getLayoutInflater().inflate(R.layout.item_foot1, null);
        downAdapter.setFooterView(footerView);
        downAdapter.setFooterViewAsFlow(true);//让footerview占满格子广度
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same limit as the clinical grid: 6 minus the current count, or 6 when the grid
                // is empty.
                if (EmptyUtils.isNotEmpty(downAdapter.getData())) {
                    if (downAdapter.getData().size() == 6) {
                        ToastUtils.showCenterToast("最多选择六张图片");
                    } else {
                        if (downAdapter.getData().size() < 6) {
                            int size = 6 - downAdapter.getData().size();
                            choiceImage1(size);
                        }
                    }

                } else {
                    choiceImage1(6);
                }
            }
        });
    }


    /**
     * 选择图片
     *
     * @param size 选中图片的张数
     */
    public void choiceImage1(final int size) {

        //权限
        PermissionX.init(FarmingKnowledgeInfoCreateActivity.this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // The gallery opens only when storage and camera permissions are all
                        // granted. Otherwise the denied list is shown and no images are picked.
                        if (allGranted) {
                            JumpToChoiceImagePage1(size);//跳转照片选择界面
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    /**
     * 选择图片
     *
     * @param size 选中图片的张数
     */
    public void choiceImage(final int size) {

        //权限
        PermissionX.init(FarmingKnowledgeInfoCreateActivity.this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // On full grant the clinical gallery opens with the remaining slot count;
                        // on any denial nothing is picked.
                        if (allGranted) {
                            JumpToChoiceImagePage(size);//跳转照片选择界面
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    //跳转到照片选择界面
    private void JumpToChoiceImagePage1(int size) {

        // Request code 161 routes the picked images to the anatomy upload in onActivityResult.
        PictureSelector.create(FarmingKnowledgeInfoCreateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)// 最大图片选择数量
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(161);
    }

    //跳转到照片选择界面
    private void JumpToChoiceImagePage(int size) {
        // Request code 160 routes the picked images to the clinical upload in onActivityResult.
        PictureSelector.create(FarmingKnowledgeInfoCreateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)// 最大图片选择数量
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(160);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery or an empty selection uploads nothing. The request code alone
        // decides which grid the upload is for.
        if (requestCode == 160 && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                mPresenter.uploadImagesOfUp(images);
                // The newly picked images reach upAdapter only through postupdateImagesSuccess,
                // which removes the add footer once six are present.
            }
        } else if (requestCode == 161 && resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images != null && images.size() > 0) {
                // The anatomy grid is not changed here; it grows only when
                // postupdateImages1Success receives the uploaded beans.
                mPresenter.uploadImagesOfDown(images);
            }
        }
    }
}
