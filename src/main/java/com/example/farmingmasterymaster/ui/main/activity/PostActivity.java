/*
 * Lets the user write a forum post (type, title, body, up to six images) and send it either with
 * the save button or with the submit button. initData loads the forum types. When an existing post
 * is passed in, its detail is fetched afterwards, so the type label can be matched against the
 * loaded types. Images live in the adapter as PostImageBean items, flagged net (already on the
 * server) or local. When any local image is present, a send first uploads the images through the
 * presenter, and postupdateImagesSuccess then posts the forum with the returned ids. Both buttons
 * take the same path and differ only in the "2" or "1" flag.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.example.farmingmasterymaster.bean.ForumDetailBean;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.bean.MyForumBean;
import com.example.farmingmasterymaster.bean.PostImageBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceImageDialog;
import com.example.farmingmasterymaster.ui.dialog.PlateSelectDialog;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.PostView;
import com.example.farmingmasterymaster.ui.main.presenter.PostPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.utils.StringUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.ClearEditText;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布论坛
 */
public class PostActivity extends MvpActivity<PostView, PostPresenter> implements PostView{


   @BindView(R.id.btn_save)Button btnSave;
   @BindView(R.id.tb_post_title)TitleBar tbPostTitle;
   @BindView(R.id.tv_add_offer_region)TextView tvAddOfferRegion;
   @BindView(R.id.tv_post_title)TextView tvPostTitle;
   @BindView(R.id.btn_sumbit)Button btnSumbit;
   @BindView(R.id.rlv_iamges)RecyclerView rlvIamges;
   @BindView(R.id.et_title)ClearEditText etTitle;
   @BindView(R.id.et_post_forum_content)EditText etPostForumContent;
    /**
     * Forum types from the server; stays null until postForumTypesSuccess gets a non-empty list,
     * and the type picker stays closed until then.
     */
    private List<ForumTagBean> data;
    /**
     * Id of the chosen forum type, from the picker or from a loaded post; check() refuses to send
     * while it is empty.
     */
    private String choicetype;
    /**
     * Server-side picture strings from a loaded post's pics1, kept in the same order as the net
     * images shown in the grid; they are appended to every pics argument sent.
     */
    private List<String>pics = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Post passed in through the "data" extra; when set, its id is the last postForum argument,
     * otherwise "" is sent.
     */
    private MyForumBean.DataBean pageData;
    private String type;

    /**
     * view的初始化
     */
    @Override
    protected void initView() {
        //获取数据
        if (getIntent()!=null){
            // Extras are read only when present, so a plain start leaves pageData null and the
            // screen acts as a new post.
            if (getIntent().hasExtra("data")){
               pageData = (MyForumBean.DataBean) getIntent().getSerializableExtra("data");
            }
            if (getIntent().hasExtra("type")){
                type = getIntent().getStringExtra("type");
            }
        }
        // The adapter must exist before initListener attaches its child-click listener.
        initRecylerView();
        initListener();
    }

    private void initListener() {
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases: any local image means upload first; only net images means send the
                // joined pics; no images means send null for pics.
                if (check()){
                    if (adapter.getData()!= null && adapter.getData().size() > 0){
                        List<PostImageBean> listData = adapter.getData();
                        if (isLoactionImage(listData)){
                            // The "2" travels with the upload request, and postupdateImagesSuccess
                            // forwards its isDraft argument in that same position.
                            mPresenter.updateImage(listData,String.valueOf(2));
                        }else{
                            if (EmptyUtils.isNotEmpty(pics) && pics.size() > 0){
                                String picStr = "";
                                for (int i = 0 ; i < pics.size(); i++){
                                    picStr += pics.get(i)+",";
                                }
                                // substring drops the final comma, so pics ["a","b"] are sent as
                                // "a,b".
                                mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                        picStr.substring(0,picStr.length()-1), String.valueOf(2),  !EmptyUtils.isEmpty(pageData) ? String.valueOf(pageData.getId()) : "");
                            }else{
                                mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                        null, String.valueOf(2),  !EmptyUtils.isEmpty(pageData) ? String.valueOf(pageData.getId()) : "");
                            }
                        }
                    }else{
                        mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                null, String.valueOf(2), !EmptyUtils.isEmpty(pageData) ? String.valueOf(pageData.getId()) : "");
                    }
                }
            }
        });
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same logic as the save button, except that "1" is sent in the flag position.
                if (check()){
                    if (adapter.getData()!= null && adapter.getData().size() > 0){
                        List<PostImageBean> listData = adapter.getData();
                        if (isLoactionImage(listData)){
                            mPresenter.updateImage(listData,String.valueOf(1));
                        }else{
                            if (EmptyUtils.isNotEmpty(pics) && pics.size() > 0){
                                String picStr = "";
                                for (int i = 0 ; i < pics.size(); i++){
                                    picStr += pics.get(i)+",";
                                }
                                mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                        picStr.substring(0,picStr.length()-1), String.valueOf(1),  !EmptyUtils.isEmpty(pageData) ? String.valueOf( pageData.getId()) : "");
                            }else{
                                mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                        null, String.valueOf(1),  !EmptyUtils.isEmpty(pageData) ? String.valueOf( pageData.getId()) : "");
                            }
                        }
                    }else{
                        mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                                null, String.valueOf(1), !EmptyUtils.isEmpty(pageData) ? String.valueOf( pageData.getId()) : "");
                    }
                }
            }
        });
        tvAddOfferRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlateSelcetDialog();
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only the delete view is registered as a child click, so this branch is the only
                // action.
                PostImageBean postImageBean = (PostImageBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_del_image){
                    if (postImageBean.isNet()){
                        // A net image at a given position is assumed to match the pics entry at
                        // that same index, so that entry is removed too; the bounds check skips
                        // positions past the end of pics.
                        if (position < pics.size()){
                            pics.remove(position);
                        }
                    }
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    // The footer is removed once six images are present. Going from six to exactly
                    // five brings it back, for example after deleting one of six images.
                    if (adapter.getData().size() < 6 && adapter.getData().size() == 5){
                        addFootView();
                    }
                }
            }
        });
    }

    /**
     * Returns true as soon as one item is not a net image; an empty or null list gives false.
     */
    private boolean isLoactionImage(List<PostImageBean> listData) {
        boolean hasLocalImage = false;
        if (EmptyUtils.isNotEmpty(listData) && listData.size() > 0){
            for (int i = 0 ; i < listData.size(); i++){
                if (!listData.get(i).isNet()){
                    hasLocalImage = true;
                    break;
                }
            }
        }
        return hasLocalImage;
    }

    /**
     * Checks run in order (type, title, content), and only the first failure shows its toast.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(choicetype)){
            ToastUtils.showCenterToast("请选择类型");
            return false;
        }
        if (EmptyUtils.isEmpty(etTitle.getText().toString())){
            ToastUtils.showCenterToast("请输入论坛标题");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostForumContent.getText().toString())){
            ToastUtils.showCenterToast("请输入论坛内容");
            return false;
        }
        return true;
    }



    /**
     * Images show in a four-column grid. Each cell loads getImage() with Glide, whether it is a
     * local path or a server value.
     */
    private void initRecylerView() {
        (adapter = new BaseQuickAdapter<PostImageBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, PostImageBean postImageBean) {
                if (EmptyUtils.isNotEmpty(postImageBean)){
                    RoundImageView ivImage = baseViewHolder.getView(R.id.iv_image);
                    Glide.with(getContext()).load(postImageBean.getImage()).into(ivImage);
                }
            }
        }).addChildClickViewIds(R.id.tv_del_image);
        rlvIamges.setLayoutManager( new GridLayoutManager(PostActivity.this,4));
        rlvIamges.setAdapter(adapter);
        addFootView();
    }

    /**
     * The footer is the "add image" tile; setFooterViewAsFlow places it in the grid flow after the
     * images.
     */
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(view);
        adapter.setFooterViewAsFlow(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isNotEmpty(adapter.getData())){
                    if (adapter.getData().size() == 6){
                        ToastUtils.showCenterToast("最多选择六张图片");
                    }else if (adapter.getData().size() < 6){
                        // Requests only the remaining room: with two images shown, up to four more
                        // may be chosen.
                        showChoiceImageDialog(6 - adapter.getData().size());
                    }
                }else{
                    showChoiceImageDialog(6);
                }
            }
        });
    }

    private void showChoiceImageDialog(int size) {
        new ChoiceImageDialog.Builder(this).setOnChoiceImageListener(new ChoiceImageDialog.OnChoiceImageListener() {
            @Override
            public void onChoice(int clickId, Dialog dialog) {
                dialog.dismiss();
                // Choice 1 goes through the permission request with the remaining count. Choice 2
                // opens the camera without using size. Any other id only closes the dialog.
                if (EmptyUtils.isNotEmpty(clickId)){
                    switch (clickId){
                        case 1:
                            choiceImage(size);
                            break;
                        case 2:
                            Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // 0x3F0 is the request code onActivityResult treats as a camera
                            // result.
                            startActivityForResult(imageCaptureIntent,0x3F0);
                            break;
                        default:
                            break;
                    }
                }
            }
        }).show();
    }

    public void choiceImage(int size){
        // Storage and camera permissions must all be granted before the selection step runs;
        // otherwise a toast lists the denied ones.
        PermissionX.init(PostActivity.this)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            //全部允许
                            JumpToChoiceImagePage(size);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }


    private void JumpToChoiceImagePage(int size) {
    }

    @Override
    protected PostPresenter createPresenter() {
        // The activity is passed as both constructor arguments.
        return new PostPresenter(this,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New images from the picker or the camera are marked as local, so the next save or submit
        // uploads them first. Once the list holds six images, the footer is removed so no more can
        // be added.
        if ((requestCode == 0x154 || requestCode == 0x3F0) && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            // Picker results arrive as a LocalMedia list under "jumpDataSelOkImg", while the
            // camera thumbnail arrives as the "data" Bitmap extra.
            ArrayList<LocalMedia> datas = requestCode == 0x154 ? extras.getParcelableArrayList("jumpDataSelOkImg")
                    : saveCameraImage((Bitmap) extras.get("data"));
            List<PostImageBean> listData = handleImageData(datas);
            // Null means nothing usable came back (for example, an unsaved thumbnail), so the grid
            // stays unchanged.
            if (listData != null){
                adapter.addData(listData);
                if (adapter.getData().size() == 6){
                    adapter.removeAllFooterView();
                }
            }
        }
    }

    /**
     * The camera is started without an output file, so it returns only a thumbnail. That is saved
     * in the cache dir as a one-item list, or an empty list if it cannot be written.
     */
    private ArrayList<LocalMedia> saveCameraImage(Bitmap bitmap) {
        ArrayList<LocalMedia> datas = new ArrayList<>();
        // The millisecond timestamp gives each capture its own cache file name.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // If compress returns false, nothing is added and the caller gets an empty list.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                datas.add(media);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return datas;
    }

    /**
     * Wraps picked paths as local (net false) images so a later send uploads them. An empty or
     * null input gives null rather than an empty list.
     */
    private List<PostImageBean> handleImageData(ArrayList<LocalMedia> datas) {
        if (EmptyUtils.isNotEmpty(datas) && datas.size() > 0){
            List<PostImageBean> imageBeans = new ArrayList<>();
            for (int i = 0 ; i < datas.size(); i++){
                PostImageBean postImageBean = new PostImageBean();
                postImageBean.setImage(datas.get(i).getPath());
                postImageBean.setNet(false);
                imageBeans.add(postImageBean);
            }
            return imageBeans;
        }
        return null;
    }




    /**
     * 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_post;
    }

    /**
     * 设置头部id
     */
    @Override
    protected int getTitleBarId() {
        return R.id.tb_post_title;
    }


    @Override
    public void postForumSuccess(String s) {
        ToastUtils.showCenterToast("提交成功");
        finish();
    }

    @Override
    public void postForumError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)){
            // A 401 clears the stored preferences and opens the login screen; any other code shows
            // the server message. A null bean is ignored.
            if (baseBean.getCode() != 401){
                ToastUtils.showCenterToast(baseBean.getMsg());
            }else{
                //重新登录
                SpUtils.clear();
                startActivity(LoginActivity.class);
            }
        }
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> datas, String isDraft) {
        // Builds the pics value from the uploaded ids, then the existing pics. For example, ids 7
        // and 9 plus pics ["a"] give "7,9,a" once the trailing comma is cut. Nothing is posted
        // when datas is empty.
        String picStr = "";
        if (EmptyUtils.isNotEmpty(datas) && datas.size() > 0){
            for (int i = 0 ; i <datas.size(); i++){
                picStr += datas.get(i).getId() + ",";
            }
            if (EmptyUtils.isNotEmpty(pics) && pics.size() > 0){
                for (int i = 0 ; i < pics.size(); i++){
                    picStr += pics.get(i)+",";
                }
            }
            mPresenter.postForum(etTitle.getText().toString(), etPostForumContent.getText().toString(),choicetype,
                    picStr.substring(0,picStr.length()-1), isDraft, !EmptyUtils.isEmpty(pageData) ? String.valueOf( pageData.getId()) : "");
        }
    }


    /**
     * Does nothing until the types have loaded. A pick stores the type id for sending and shows
     * its name.
     */
    private void showPlateSelcetDialog() {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0){
            new PlateSelectDialog.Builder(this)
                    .setData(data)
                    .setOnPlateSelectClickListener(new PlateSelectDialog.OnPlateSelectClickListener() {
                        @Override
                        public void onPlateClick(String data, String id, Dialog dialog) {
                            choicetype = id;
                            tvAddOfferRegion.setText(EmptyUtils.isEmpty(data)? "" : data);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /***
     *
     * 从服务器中拿到论坛类型
     */
    @Override
    protected void initData() {
        mPresenter.getForumTyps();
    }

    @Override
    public void postForumTypesSuccess(List<ForumTagBean> datas) {
        // An empty result leaves data as it was, so the picker stays unavailable.
        if (EmptyUtils.isNotEmpty(datas) && datas.size() > 0){
            data = datas;
        }
        // The detail is requested after the types are handled, on success or failure alike, so
        // setDataForLayout can look up the type name when types exist.
        if (EmptyUtils.isNotEmpty(pageData)){
            mPresenter.getForumDetail(String.valueOf(pageData.getId()));
        }
    }
    @Override
    public void postForumTypesError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(pageData)){
            mPresenter.getForumDetail(String.valueOf(pageData.getId()));
        }
    }
    @Override
    public void postForumDetailSuccess(ForumDetailBean data) {
        if (EmptyUtils.isNotEmpty(data)){
            setDataForLayout(data);
        }
    }

    @Override
    public void postForumDetailError(BaseBean baseBean) {

    }

    /**
     * Fills the form from a loaded post: type id, pics1 strings, title, content, type label, and
     * the net images.
     */
    private void setDataForLayout(ForumDetailBean data) {
        if (EmptyUtils.isNotEmpty(data.getType())){
            choicetype = String.valueOf(data.getType());
        }
        if (EmptyUtils.isNotEmpty(data.getPics1())){
            List<String> picsList = turnStringToListData(data.getPics1());
            // addAll onto pics means a second detail load would append duplicates.
            pics.addAll(picsList);
            LogUtils.e("pics的大小"+pics.size());
        }
        if (EmptyUtils.isNotEmpty(data.getTitle())){
            etTitle.setText(data.getTitle());
        }
        if (EmptyUtils.isNotEmpty(data.getContent())){
            etPostForumContent.setText(data.getContent());
        }
        // Compares each type's id, parsed as an Integer, with the post's type to find the label to
        // show.
        if (EmptyUtils.isNotEmpty(this.data)&&this.data.size() > 0){
            if (EmptyUtils.isNotEmpty(data.getType())){
                for (int i = 0 ; i < this.data.size() ; i++){
                    int id = Integer.valueOf(this.data.get(i).getId());
                    if (data.getType() == id){
                        tvAddOfferRegion.setText(this.data.get(i).getName());
                    }
                }
            }
        }
        if (EmptyUtils.isNotEmpty(data.getPics()) && data.getPics().size() > 0 ){
            List<PostImageBean> postImageBeans = handleDraftImages(data.getPics());
            if (adapter != null){
                if (EmptyUtils.isNotEmpty(postImageBeans) && postImageBeans.size() > 0){
                    // setNewData replaces whatever the grid held with the post's server images.
                    adapter.setNewData(postImageBeans);
                }
            }
        }
    }

    /**
     * Marks each server image as net so a send uses it without uploading. An empty or null input
     * gives null.
     */
    private List<PostImageBean> handleDraftImages(List<String> pics) {
        if (EmptyUtils.isNotEmpty(pics) && pics.size() > 0){
            List<PostImageBean> datas = new ArrayList<>();
            for (int i = 0 ; i < pics.size(); i++){
                PostImageBean postImageBean = new PostImageBean();
                postImageBean.setImage(pics.get(i));
                postImageBean.setNet(true);
                datas.add(postImageBean);
            }
            return datas;
        }
        return null;
    }


    /**
     * Splits on commas, so "a,b" gives ["a","b"], and String.split drops trailing empty parts, so
     * "a,b," gives the same. Empty input gives null.
     */
    private List<String> turnStringToListData(String src) {
        if (StringUtils.isNotEmpty(src)){
            List<String>data = new ArrayList<>();
            String[] split = src.split(",");
            for (String s : split) {
                data.add(s);
            }
            return data;
        }
        return null;
    }
}
