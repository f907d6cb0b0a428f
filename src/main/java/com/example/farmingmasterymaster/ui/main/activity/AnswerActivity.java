/*
 * Lets the user submit an answer made of two required text fields (etDesc and etUserMedicine) plus
 * up to six optional images, for the value passed in the "id" intent extra. Picked images go into
 * a four-column grid adapter whose footer tile opens the picker, and onActivityResult removes that
 * footer once six images are held. On submit, with no images askAnswer is called directly.
 * Otherwise updateImage uploads them, and postupdateImagesSuccess calls askAnswer with the
 * returned ids. A successful post shows a toast and finishes the screen.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.AnswerView;
import com.example.farmingmasterymaster.ui.main.presenter.AnswerPresenter;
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

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends MvpActivity<AnswerView, AnswerPresenter> implements AnswerView {
    @BindView(R.id.tb_answer_title)
    TitleBar tbAnswerTitle;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.et_desc)
    ClearEditText etDesc;
    @BindView(R.id.et_user_medicine)
    ClearEditText etUserMedicine;

    @BindView(R.id.tv_symptom_desc_title)
    TextView tvSymptomDescTitle;
    @BindView(R.id.tv_medication_sitation_title)
    TextView tvMedicationSitationTitle;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    private BaseQuickAdapter adapter;
    /**
     * Holds the "id" intent extra. It stays null when the extra is missing and is passed unchanged
     * to askAnswer.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_answer_title;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {

        if (getIntent() != null && getIntent().hasExtra("id")) {

            id = getIntent().getStringExtra("id");

        }
        // initListener attaches a child-click listener to adapter, which only initRecylerView
        // creates, so this order must be kept.
        initRecylerView();
        initListener();

    }

    private void initListener() {

        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // check() runs before both branches, so nothing is uploaded or posted while either
                // text field is empty.
                if (check()) {

                    // Without selected images the answer is posted directly, otherwise the images are uploaded first
                    if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isEmpty(adapter.getData()) || adapter.getData().size() == 0) {

                        mPresenter.askAnswer(id, etDesc.getText().toString(), etUserMedicine.getText().toString(), null);

                    } else {

                        // Only the upload starts here. The answer is sent from
                        // postupdateImagesSuccess once the uploaded ids come back.
                        mPresenter.updateImage(adapter.getData());

                    }

                }


            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                switch (view.getId()) {

                    case R.id.tv_del_image:

                        adapter.remove(position);
                        adapter.notifyDataSetChanged();

                        // The footer is re-added only on the step from six images to five, because
                        // onActivityResult removed it when the count reached exactly six. For
                        // example, deleting one of six images leaves 5 and the add tile returns;
                        // at lower counts it was never removed.
                        if (adapter.getData().size() < 6) {
                            if (adapter.getData().size() == 5) {

                                addFootView();

                            }
                        }

                        break;


                }


            }
        });

    }

    private boolean check() {

        // The first empty field shows a centered toast and blocks the submit.
        if (EmptyUtils.isEmpty(etDesc.getText().toString())) {

            ToastUtils.showCenterToast("请输入初步诊断结果");

            return false;
        }

        if (EmptyUtils.isEmpty(etUserMedicine.getText().toString())) {

            ToastUtils.showCenterToast("请输入治疗方案");
            return false;
        }


        return true;
    }

    private void initRecylerView() {

        (adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LocalMedia item) {

                if (EmptyUtils.isNotEmpty(item)) {

                    RoundImageView iv_image = helper.getView(R.id.iv_image);

                    Glide.with(getContext()).load(item.getPath()).into(iv_image);

                }

            }
        }).addChildClickViewIds(R.id.tv_del_image);
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 4));
        rlvIamges.setAdapter(adapter);


        // The empty grid starts with the add tile as its footer.
        addFootView();

    }

    @Override
    protected AnswerPresenter createPresenter() {
        return new AnswerPresenter(this, this);
    }

    private void addFootView() {

        // A fresh footer view is inflated on each call. Its click handler asks the picker only for
        // the remaining room: with 4 images held it requests 6 - 4 = 2, with none it requests 6,
        // and at 6 it only shows a toast.
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);
        adapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
     * The picker opens only if storage and camera permissions are all granted. Otherwise a toast
     * lists the denied permissions and nothing opens.
     */
    public void choiceImage(int size) {

        PermissionX.init(this)
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {

                            JumpToChoiceImagePage(size);

                        } else {

                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");

                        }
                    }
                });

    }

    private void JumpToChoiceImagePage(int size) {

        // size caps this pick, so picks added to what is held stay within six. The result returns
        // to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(size)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 188: images picked from the gallery
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);

            // New picks are appended to earlier ones, not replacing them.
            adapter.addData(medias);

            if (adapter.getData().size() == 6) {
                adapter.removeAllFooterView();
            }


        }

        // A result with this request code reads a parcelable list from the "jumpDataSelOkImg"
        // extra and applies the same append-and-footer rule. A null list is skipped.
        if (requestCode == 341 && resultCode == RESULT_OK) {

            Bundle extras = data.getExtras();
            ArrayList imgGroupBeans = extras.getParcelableArrayList("jumpDataSelOkImg");
            if (imgGroupBeans != null) {

                adapter.addData(imgGroupBeans);
                if (adapter.getData().size() == 6) {
                    adapter.removeAllFooterView();
                }

            }


        }


    }

    @Override
    public void postAnswerQuestionSuccess() {

        ToastUtils.showCenterToast("回答成功");

        finish();
    }

    @Override
    public void postAnswerQuestionError(BaseBean baseBean) {

        // The server message is shown only when a bean was passed; a null bean leaves the screen
        // without feedback.
        if (EmptyUtils.isNotEmpty(baseBean)) {
            ToastUtils.showCenterToast(baseBean.getMsg());
        }


    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {

        // For uploaded ids 3 and 7 the loop builds "3,7," and the substring drops the trailing
        // comma to give "3,7". An empty or null list posts nothing.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            // Comma-separated ids of the uploaded images
            String ids = "";
            for (int i = 0; i < data.size(); i++) {

                ids = ids + data.get(i).getId() + ",";

            }

            mPresenter.askAnswer(id, etDesc.getText().toString(), etUserMedicine.getText().toString(), ids.substring(0, ids.length() - 1));


        }


    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }


}
