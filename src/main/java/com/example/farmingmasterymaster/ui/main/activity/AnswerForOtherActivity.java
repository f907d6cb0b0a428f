/*
 * Screen for writing a text answer to another user's question, optionally with up to six gallery
 * images. The question id arrives as the "id" intent extra. Images picked through a permission
 * check and PictureSelector fill a four-column grid, whose footer tile opens the picker and is
 * dropped at six images. Submitting posts the text directly when no images are chosen; otherwise
 * the presenter uploads the images first, and postupdateImagesSuccess then posts the answer with
 * the returned image ids. A successful post closes the screen.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.AnswerQuestionView;
import com.example.farmingmasterymaster.ui.main.presenter.AnswerQuestionPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.util.List;

/**
 * 回答他人问题
 */

public class AnswerForOtherActivity extends MvpActivity<AnswerQuestionView, AnswerQuestionPresenter> implements AnswerQuestionView {
    @BindView(R.id.tb_answer_title)
    TitleBar tbAnswerTitle;
    @BindView(R.id.tv_symptom_desc_title)
    TextView tvSymptomDescTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;

    /**
     * Holds a LocalMedia item for each chosen image; its data list drives both the picker limit
     * and the upload.
     */
    private BaseQuickAdapter adapter;
    /**
     * Question id from the "id" extra; stays null when the extra is absent and is passed as is to
     * every askAnswer call.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_for_other;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_answer_title;
    }


    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        initRecylerView();
        initListener();
    }

    private void initListener() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty answer text stops the submit with a toast, and nothing reaches the
                // presenter.
                if (EmptyUtils.isEmpty(etDesc.getText())) {
                    ToastUtils.showToast("回答内容不能为空");
                } else {
                    // Text-only path: with no images the trimmed text is posted at once. Any other
                    // case goes through the image upload, and the answer is posted later from
                    // postupdateImagesSuccess.
                    if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isEmpty(adapter.getData())) {
                        mPresenter.askAnswer(id, etDesc.getText().toString().trim());
                    } else {
                        mPresenter.updateImage(adapter.getData());
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected AnswerQuestionPresenter createPresenter() {
        return new AnswerQuestionPresenter(this, this);
    }

    @Override
    public void postAnswerQuestionSuccess() {
        ToastUtils.showToast("发布回答成功");
        finish();
    }

    @Override
    public void postAnswerQuestionError(BaseBean baseBean) {
        // Shows the server message only when an error bean is present; a null bean gives no
        // feedback.
        if (EmptyUtils.isNotEmpty(baseBean))
            ToastUtils.showToast(baseBean.getMsg());
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> list) {
        // Joins the uploaded image ids with commas in list order, e.g. ids 12, 15 and 20 give
        // "12,15,20"; a single id is used without a comma.
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            StringBuffer sb = new StringBuffer();
            if (list.size() == 1) {
                sb.append(list.get(0).getId());
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) {
                        sb.append(list.get(i).getId() + ",");
                    } else {
                        sb.append(list.get(i).getId());
                    }
                }
            }
            // Sends the untrimmed description, an empty third argument and the joined id list as
            // the fourth argument.
            mPresenter.askAnswer(id, etDesc.getText().toString(), "", sb.toString());
        }
    }


    private void initRecylerView() {
        (adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocalMedia localMedia) {
                if (EmptyUtils.isNotEmpty(localMedia)) {
                    RoundImageView roundImageView = baseViewHolder.getView(R.id.iv_image);
                    Glide.with(getContext()).load(localMedia.getPath()).into(roundImageView);
                }
            }
        }).addChildClickViewIds(R.id.tv_del_image);
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 4));
        rlvIamges.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_del_image) {
                // Removes the image straight from the backing list, then refreshes the whole grid
                // so the remaining images are rebound at their new positions.
                adapter.getData().remove(position);
                adapter.notifyDataSetChanged();
                // The footer is removed only on reaching six images, so deleting one brings the
                // add tile back. The check keeps the tile from being added when it is already
                // shown.
                if (!adapter.hasFooterLayout()) {
                    addFootView();
                }
            }
        });

        addFootView();

    }

    private void addFootView() {
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);
        adapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Caps the picker at the free slots out of six, e.g. four chosen images allow two
                // more; an empty list allows all six.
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

    public void choiceImage(int number) {
        // Storage and camera permissions must all be granted before the gallery opens; if any is
        // denied, a toast lists the denied ones and nothing is picked.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        JumpToChoiceImagePage(number);
                    } else {
                        ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                    }
                });
    }

    private void JumpToChoiceImagePage(int number) {
        // Opens an image-only gallery limited to number picks; the result comes back to
        // onActivityResult under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(number)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // New picks are appended after the existing ones; reaching exactly six removes
                    // the add tile, which the delete handler restores.
                    adapter.addData(list);
                    if (adapter.getData().size() == 6) {
                        adapter.removeAllFooterView();
                    }
                    break;
            }
        }

    }

}
