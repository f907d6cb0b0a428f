/*
 * Screen for answering a question with a preliminary diagnosis and a treatment plan, optionally
 * with up to six images. The question id comes from the "id" intent extra, and both text fields
 * must be filled before submit. With images attached, the presenter uploads them first and
 * postupdateImagesSuccess then posts both texts with the joined image ids; without images, both
 * texts are posted directly. Images arrive in onActivityResult under request code 320 and fill a
 * four-column grid, whose footer add tile is removed at six and restored when one is deleted.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.main.iview.AnswerQuestionView;
import com.example.farmingmasterymaster.ui.main.presenter.AnswerQuestionPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionActivity extends MvpActivity<AnswerQuestionView, AnswerQuestionPresenter> implements AnswerQuestionView {
    @BindView(R.id.tb_answer_question_title)
    TitleBar tbAnswerQuestionTitle;
    @BindView(R.id.tv_answer_question)
    TextView tvAnswerQuestion;
    @BindView(R.id.tv_ask_question_title)
    TextView tvAskQuestionTitle;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.et_answer_question_title)
    EditText etAnswerQuestionTitle;
    @BindView(R.id.et_answer_question_curecontent)
    EditText etAnswerQuestionCurecontent;


    private BaseQuickAdapter adapter;
    /**
     * Question id from the "id" extra; null if the extra is missing.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_question;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_answer_question_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        // The adapter must exist before initListener runs, because initListener attaches the
        // delete handler to it; reversing these calls would dereference a null adapter.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交咨询，先上传多张图片
                if (check()) {
                    // Any image in the grid sends the request through the upload first, and the
                    // answer itself is posted from postupdateImagesSuccess.
                    if (EmptyUtils.isNotEmpty(adapter) && adapter.getData().size() > 0) {
                        mPresenter.updateImage(adapter.getData());
                    } else {
                        mPresenter.askAnswer(id, etAnswerQuestionTitle.getText().toString(), etAnswerQuestionCurecontent.getText().toString());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                if (view.getId() == R.id.tv_del_image) {
                    // Deletes the tapped image from the adapter's data before the size checks
                    // below.
                    adapter.remove(i);
                    adapter.notifyDataSetChanged();

                    //底部添加图片按钮
                    //当小于六张图片的时候，才添加底部加入图片按钮
                    if (adapter.getData().size() < 6) {
                        //当剩下5张图片的时候，才进行添加
                        if (adapter.getData().size() == 5) {   //说明删除前是6张图片
                            // Below six images the tile is never removed, so it needs restoring
                            // only when the count drops from six to five. That is the one case
                            // where onActivityResult took it away.
                            addFootView();
                        }
                    }

                }
            }
        });
    }

    /**
     * Checks the diagnosis first, then the treatment plan. The first empty field gets a centred
     * toast and returns false; true means both have text.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(etAnswerQuestionTitle.getText().toString())) {
            ToastUtils.showCenterToast("请填写初步诊断");
            return false;
        }
        if (EmptyUtils.isEmpty(etAnswerQuestionCurecontent.getText().toString())) {
            ToastUtils.showCenterToast("请填写治疗方案");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {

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

        addFootView();
    }

    private void addFootView() {
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);
        adapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Caps the picker at the free slots out of six, e.g. one image allows five more;
                // an empty list allows all six.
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

    @Override
    protected AnswerQuestionPresenter createPresenter() {
        return new AnswerQuestionPresenter(this, this);
    }

    @Override
    public void postAnswerQuestionSuccess() {
        ToastUtils.showCenterToast("回答成功");
        finish();
    }

    @Override
    public void postAnswerQuestionError(BaseBean baseBean) {

    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> list) {
        // Builds the id list by appending each id plus a comma and then cutting the last comma,
        // e.g. ids 4 and 9 give "4,9," and are sent as "4,9".
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            String files = "";
            //将图片数据转换成图片id
            for (int i = 0; i < list.size(); i++) {
                files = files + list.get(i).getId() + ",";
            }
            // Sends the untrimmed diagnosis and treatment text, with the id list as the fourth
            // argument.
            mPresenter.askAnswer(id, etAnswerQuestionTitle.getText().toString(), etAnswerQuestionCurecontent.getText().toString(), files.substring(0, files.length() - 1));
        }
    }

    public void choiceImage(int number) {
        // Every listed permission must be granted before JumpToChoiceImagePage is called;
        // otherwise a toast names the denied ones.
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result for request code 320. The chosen items are read from
        // the "jumpDataSelOkImg" parcelable list in the result extras.
        if (requestCode == 320 && resultCode == RESULT_OK) {
            ArrayList mSelect = data.getExtras().getParcelableArrayList("jumpDataSelOkImg");
            // A missing list leaves the grid unchanged; otherwise the picks are appended, and
            // reaching exactly six removes the add tile.
            if (mSelect != null) {
                adapter.addData(mSelect);
                if (adapter.getData().size() == 6) {
                    adapter.removeAllFooterView();
                }
            }

        }


    }
}
