/*
 * Lets the user compose a forum post or a draft: choose a section and topics, type a title and
 * body, and attach up to six media entries (images plus a video) that are uploaded before the post
 * is sent. Section and topic lists come from the presenter and become bottom pickers, and the
 * presenter's callbacks fill the two adapters. The media adapter holds UpdateImageBean entries
 * tagged type 1 for images and type 2 for the video, and those tags decide which id strings go out
 * on submit. When started with an "id" extra, the saved draft is loaded into the same views, and
 * that id goes with every post call.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ForumLeftBean;
import com.example.farmingmasterymaster.bean.ForumTopicBean;
import com.example.farmingmasterymaster.bean.MyDraftDetailBean;
import com.example.farmingmasterymaster.bean.PostSubBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ChoiceResourceDialog;
import com.example.farmingmasterymaster.ui.dialog.SaveForumDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostForumView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.PostForumPresenter;
import com.example.farmingmasterymaster.ui.videoselect.VideoSelectActivity;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the MVP view for PostForumPresenter and the click handler for the section, topic
 * and submit views. Each network result arrives through one of the post... callbacks below.
 */
public class PostForumActivity extends MvpActivity<PostForumView, PostForumPresenter> implements PostForumView, View.OnClickListener {
    @BindView(R.id.tb_post)
    TitleBar tbPost;
    @BindView(R.id.tv_post_section)
    TextView tvPostSection;
    /**
     * Section picker. It stays null until postLeftDataResultSuccess builds it, so onClick only
     * shows it once sections has been filled.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Cached section list. It stays null when the fetch returns nothing, so the next tap on the
     * section view fetches again.
     */
    private List<ForumLeftBean> sections;
    @BindView(R.id.tv_post_topic)
    TextView tvPostTopic;
    @BindView(R.id.rlv_topic)
    RecyclerView rlvTopic;
    /**
     * Media grid adapter holding UpdateImageBean entries: type 1 is an image and type 2 is the
     * video. Its footer is the add tile, which is shown while fewer than six entries are present.
     */
    private BaseQuickAdapter adapter;
    /**
     * Selected topic chips as ForumTopicBean entries. Their ids are joined by getTopicIds on
     * submit.
     */
    private BaseQuickAdapter topicAdapter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;
    /**
     * Status sent with uploads and with the submit-button post. The save-draft path passes "2"
     * instead, and postForumSuccess treats anything other than "1" as a saved draft.
     */
    private String status = "1";
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    /**
     * Id of the chosen section as a string. It is set by the section picker or by a loaded draft,
     * and save() and check() both require it.
     */
    private String type;
    /**
     * Cached topic list from the last non-empty fetch. postData sends no topic ids while it is
     * empty, even when chips are shown.
     */
    private List<ForumTopicBean> topics;
    private String tid = "";
    private OptionsPickerView pvTopicOptions;
    /**
     * Draft returned by getMyDraftDetail. It is stored here when the draft is applied to the
     * views.
     */
    private MyDraftDetailBean draftDetailBean;
    private String id;
    /**
     * Draft id from the "id" extra. It is "" for a new post, and it is passed to every postForum
     * call.
     */
    private String fid = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_post_title)
    EditText etPostTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity runs first. ButterKnife.bind then fills the @BindView fields from the
        // activity's views.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_forum;
    }

    /**
     * The base class uses this id to find the title bar whose left button reaches onLeftClick.
     */
    @Override
    protected int getTitleBarId() {
        return R.id.tb_post;
    }


    @Override
    protected void initView() {
        // Reads the draft id before the views are wired up. initData later uses a non-empty fid to
        // fetch the draft.
        if (EmptyUtils.isNotEmpty(getIntent())) {
            if (getIntent().hasExtra("id")) {
                fid = getIntent().getStringExtra("id");
            }
        }
        initRecylerView();
        initListener();
    }

    /*私有化方法*/
    private void initRecylerView() {
        // Each media cell only loads its url into the round image. Deleting an entry goes through
        // the tv_del_image child click registered below.
        adapter = new BaseQuickAdapter<UpdateImageBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, UpdateImageBean item) {
                if (EmptyUtils.isNotEmpty(item)) {
                    RoundImageView roundImageView = helper.getView(R.id.iv_image);
                    GlideApp.with(getContext()).load(item.getUrl()).into(roundImageView);

                }
            }
        };
        topicAdapter = new BaseQuickAdapter<ForumTopicBean, BaseViewHolder>(R.layout.item_topic) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ForumTopicBean item) {
                String title = EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle();
                helper.setText(R.id.tv_item_topic, title);
            }
        };
        // Topic chips wrap onto new rows. Vertical scrolling is turned off so the list never
        // scrolls inside its own bounds.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rlvTopic.setLayoutManager(layoutManager);
        rlvTopic.setAdapter(topicAdapter);
        topicAdapter.addChildClickViewIds(R.id.iv_del);
        adapter.addChildClickViewIds(R.id.tv_del_image);
        // Four columns. addFootView then places the add tile as a flow footer, so it sits in the
        // grid like an item.
        rlvIamges.setLayoutManager(new GridLayoutManager(this, 4));
        rlvIamges.setAdapter(adapter);
        addFootView();
    }

    private void initListener() {
        tvSubmit.setOnClickListener(this);
        tvPostSection.setOnClickListener(this);
        tvPostTopic.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del_image:
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        // The footer is dropped only when the list reaches six. Adding it back at
                        // exactly five restores the add tile after the first deletion from a full
                        // grid, and smaller counts still have it.
                        if (adapter.getData().size() < 6) {
                            if (adapter.getData().size() == 5) {
                                addFootView();
                            }
                        }
                        break;
                }
            }
        });
        topicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Removes only the chip. No network call is made, and the change shows up
                        // at submit time when getTopicIds reads the remaining chips.
                        topicAdapter.remove(position);
                        break;
                }

            }
        });

    }

    /**
     * Title-bar back goes through the same check as the system back: a complete form asks to save
     * a draft, anything else just leaves.
     */
    @Override
    public void onLeftClick(View v) {
        if (save()) {
            showSaveForumDialog();
        } else {
            super.onLeftClick(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (save()) {
            showSaveForumDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Has the same rules as check() but shows no toasts. It returns true only when a section, a
     * trimmed title and a trimmed body are all present, and that decides whether leaving offers
     * the save-draft dialog.
     */
    private boolean save() {
        if (EmptyUtils.isEmpty(type)) {
            return false;
        }
        if (EmptyUtils.isEmpty(etPostTitle.getText().toString().trim())) {
            return false;
        }
        if (EmptyUtils.isEmpty(etInput.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    /**
     * The confirm button posts the current form with state "2" and does not finish; the activity
     * closes later in postForumSuccess. The cancel button leaves without posting.
     */
    private void showSaveForumDialog() {
        new SaveForumDialog.Builder(this)
                .setOnClickListener(new SaveForumDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Chooses which id strings to send from the media tags. For example, two
                        // images and one video give image ids "a,b" and the video id, while no
                        // media at all sends both as null.
                        if (!isHasVideo() && !isHasImage()) {
                            postData(null, null, String.valueOf(2));
                        } else if (isHasVideo() && isHasImage()) {
                            adapter.getData();
                            String ids = getImageIds();
                            String videoIds = getVideoIds();
                            postData(ids, videoIds, String.valueOf(2));
                        } else if (isHasVideo()) {
                            String videoIds = getVideoIds();
                            postData(null, videoIds, String.valueOf(2));
                        } else if (isHasImage()) {
                            String ids = getImageIds();
                            postData(ids, null, String.valueOf(2));
                        }
                        dialog.dismiss();

                    }


                    @Override
                    public void onCancle(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }


                })
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap with sections already cached just opens the picker. Otherwise it fetches with
            // isOpen true, so the picker is shown as soon as postLeftDataResultSuccess builds it.
            case R.id.tv_post_section:
                if (!EmptyUtils.isEmpty(sections) && sections.size() > 0) {
                    pvCustomOptions.show();
                } else {
                    mPresenter.getLeftData(true);
                }
                break;
            // Works like the section branch: it uses the cached topic picker or fetches with
            // isOpen true.
            case R.id.tv_post_topic:
                if (!EmptyUtils.isEmpty(topics) && topics.size() > 0) {
                    pvTopicOptions.show();
                } else {
                    mPresenter.getForumTyps(true);
                }

                break;
            case R.id.tv_submit:
                // check() shows a toast for the first missing field and stops the submit there.
                if (!check()) {
                    return;
                }
                // Same media branching as the save dialog, but it uses the status field (default
                // "1") instead of "2".
                if (!isHasVideo() && !isHasImage()) {
                    postData(null, null);
                } else if (isHasVideo() && isHasImage()) {
                    adapter.getData();
                    String ids = getImageIds();
                    String videoIds = getVideoIds();
                    postData(ids, videoIds);
                } else if (isHasVideo()) {
                    String videoIds = getVideoIds();
                    postData(null, videoIds);
                } else if (isHasImage()) {
                    String ids = getImageIds();
                    postData(ids, null);
                }
                break;
        }
    }

    /**
     * Sends title, body, section id, image ids, status, draft id, video id and topic ids to the
     * presenter. Topic ids are null when there are no chips, or when the fetched topic list is
     * empty or was never loaded.
     */
    private void postData(String ids, String videoIds) {
        if (topicAdapter == null) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, status, fid, videoIds, null);
            return;
        }
        if (topicAdapter.getData() == null) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, status, fid, videoIds, null);
            return;
        }
        if (topicAdapter.getData().size() <= 0) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, status, fid, videoIds, null);
            return;
        }
        String topicTids = getTopicIds();
        if (EmptyUtils.isEmpty(topics) || topics.size() <= 0) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, status, fid, videoIds, null);
            return;
        }
        mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, status, fid, videoIds, topicTids);
    }

    /**
     * Same as postData(ids, videoIds) except that the caller's states value is sent in place of
     * the status field. The save dialog uses it with "2".
     */
    private void postData(String ids, String videoIds, String states) {
        if (topicAdapter == null) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, states, fid, videoIds, null);
            return;
        }
        if (topicAdapter.getData() == null) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, states, fid, videoIds, null);
            return;
        }
        if (topicAdapter.getData().size() <= 0) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, states, fid, videoIds, null);
            return;
        }
        String topicTids = getTopicIds();
        if (EmptyUtils.isEmpty(topics) || topics.size() <= 0) {
            mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, states, fid, videoIds, null);
            return;
        }
        mPresenter.postForum(etPostTitle.getText().toString(), etInput.getText().toString(), type, ids, states, fid, videoIds, topicTids);
    }

    /**
     * Only called after isHasVideo() is true, so getVideoPosition finds a type-2 entry and the
     * index is never -1. The id it returns is the one set from UpdateVideoBean.getImage() or from
     * the draft's file field.
     */
    private String getVideoIds() {
        int position = getVideoPosition();
        UpdateImageBean updateImageBean = (UpdateImageBean) adapter.getData().get(position);
        return updateImageBean.getId();

    }

    /**
     * Joins the ids of the image entries in list order with commas and no trailing comma, e.g. ids
     * 4, 9 and 12 give "4,9,12"; the type-2 video entry is left out. Returns null for an empty list.
     */
    private String getImageIds() {
        if (EmptyUtils.isEmpty(adapter.getData()) || adapter.getData().size() <= 0)
            return null;
        List<UpdateImageBean> images = new ArrayList<>();
        for (UpdateImageBean bean : (List<UpdateImageBean>) adapter.getData()) {
            if (bean.getType() != 2) {
                images.add(bean);
            }
        }
        StringBuffer imageIds = new StringBuffer();
        if (images.size() == 1) {
            imageIds.append(images.get(0).getId());
        } else {
            for (int i = 0; i < images.size(); i++) {
                if (i < images.size() - 1) {
                    imageIds.append(images.get(i).getId() + ",");
                } else {
                    imageIds.append(images.get(i).getId());
                }
            }
        }
        return imageIds.toString();
    }

    /**
     * Joins the chip ids in list order with commas. For example, chips with ids 3 and 7 give
     * "3,7". Callers reach it only after checking that the chip list is non-empty.
     */
    private String getTopicIds() {
        StringBuffer tids = new StringBuffer();
        if (topicAdapter.getData().size() == 1) {
            tids.append(((ForumTopicBean) topicAdapter.getData().get(0)).getId());

        } else {
            List<ForumTopicBean> topicBeans = topicAdapter.getData();
            for (int i = 0; i < topicBeans.size(); i++) {
                if (i < topicBeans.size() - 1) {
                    tids.append(topicBeans.get(i).getId() + ",");
                } else {
                    tids.append(topicBeans.get(i).getId());
                }
            }
        }
        return tids.toString();
    }


    /**
     * Checks in a fixed order: section, then title, then body. Each missing field shows its own
     * toast, and only the first one found is reported.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(type)) {
            ToastUtils.showToast("请选择板块");
            return false;
        }
        if (EmptyUtils.isEmpty(etPostTitle.getText().toString().trim())) {
            ToastUtils.showToast("标题不能为空");
            return false;
        }
        if (EmptyUtils.isEmpty(etInput.getText().toString().trim())) {
            ToastUtils.showToast("详情不能为空");
            return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // Both lists are fetched with isOpen false, so the pickers are built in the background and
        // appear only on a later tap.
        mPresenter.getForumTyps(false);
        mPresenter.getLeftData(false);
        if (EmptyUtils.isNotEmpty(fid)) {
            mPresenter.getMyDraftDetail(fid);
        }

    }

    @Override
    protected PostForumPresenter createPresenter() {
        return new PostForumPresenter(this, this);
    }

    /**
     * Inflates the add tile and sets it as the grid footer. Tapping it opens the chooser for
     * images or a video.
     */
    private void addFootView() {
        View footView = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(footView);
        adapter.setFooterViewAsFlow(true);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceResourceDialog();
            }
        });
    }

    private void showChoiceResourceDialog() {
        new ChoiceResourceDialog.Builder(this)
                .setOnClickListener(new ChoiceResourceDialog.OnClickListener() {
                    @Override
                    public void onClick(int index, Dialog choiceDialog) {
                        choiceDialog.dismiss();
                        // Index 1 asks for images and index 2 asks for a video. Any other index
                        // does nothing.
                        switch (index) {
                            case 1:
                                if (EmptyUtils.isNotEmpty(adapter.getData())) {
                                    // The picker's maximum is the remaining room out of six. For
                                    // example, four entries allow two more, and an empty grid
                                    // allows six.
                                    if (adapter.getData().size() == 6) {
                                        ToastUtils.showCenterToast("最多选择六张图片");
                                    } else if (adapter.getData().size() < 6) {
                                        choiceImage(6 - adapter.getData().size());
                                    }
                                } else {
                                    choiceImage(6);
                                }
                                break;
                            case 2:
                                // Reading a video from storage needs both storage permissions.
                                // When any of them is denied, the video selector is not opened and
                                // a toast lists the denied permissions.
                                PermissionX.init(getActivity())
                                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request(new RequestCallback() {
                                            @Override
                                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                                if (allGranted) {
                                                    VideoSelectActivity.start(getActivity(), 1, new VideoSelectActivity.OnVideoSelectListener() {
                                                        @Override
                                                        public void onSelected(List<VideoSelectActivity.VideoBean> data) {
                                                            if (!EmptyUtils.isEmpty(data) && data.size() > 0) {
                                                                // Only the first selected video is used. The bean
                                                                // carries just its path into the presenter upload,
                                                                // whose result comes back in postupdateVideoSuccess.
                                                                UpdateResourceBean resourceBean = new UpdateResourceBean(data.get(0).getVideoPath(), 2);
                                                                mPresenter.updateVideo(resourceBean.getPath(), status);
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                                }
                                            }
                                        });


                                break;
                            default:
                                break;
                        }
                    }


                })
                .show();
    }

    /**
     * Needs storage and camera permissions. The gallery opens only when all three are granted, and
     * otherwise a toast lists the ones that were denied.
     */
    public void choiceImage(int num) {

        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(num);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");

                        }
                    }
                });

    }

    /**
     * Opens an image-only gallery capped at num choices. The request code 188 is the one
     * onActivityResult matches.
     */
    private void JumpToChoiceImagePage(int num) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(num)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Successful picks are handed to the presenter for
        // upload, and the uploaded entries come back in postupdateImagesSuccess.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    mPresenter.updateImage(media, status, null);
                    break;
            }
        }
    }

    @Override
    public void postUpdateImageError(BaseBean bean) {

    }

    @Override
    public void postUpdateVideoError(BaseBean bean) {

    }

    @Override
    public void postLeftDataResultError(BaseBean result) {

    }

    @Override
    public void postLeftDataResultSuccess(List<ForumLeftBean> result, boolean isOpen) {
        // An empty result leaves the old picker and cache as they were. A non-empty one replaces
        // both and opens the picker when the request came from a tap.
        if (!EmptyUtils.isEmpty(result) && result.size() > 0) {
            sections = result;
            initCustomSectionPicker(isOpen, result);
        }
    }

    @Override
    public void postForumTypesError(BaseBean bean) {

    }

    @Override
    public void postForumTypesSuccess(List<ForumTopicBean> results, boolean isOpen) {
        // The topic row is shown only when topics exist. An empty result hides it, so a post from
        // this screen then carries no topic ids.
        if (!EmptyUtils.isEmpty(results) && results.size() > 0) {
            rlTopic.setVisibility(View.VISIBLE);
            topics = results;
            initCustomTypesPicker(isOpen, results);
        } else {
            rlTopic.setVisibility(View.GONE);
        }
    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> result, String status, String type) {
        if (!EmptyUtils.isEmpty(result) && result.size() > 0) {
            // The server beans are tagged as images, so isHasImage and getImageIds count them and
            // getVideoPosition skips them.
            for (int i = 0; i < result.size(); i++) {
                result.get(i).setType(1);
            }
            adapter.addData(result);
            // At exactly six entries the add tile is removed. Deleting one later brings it back
            // through the child-click listener.
            if (adapter.getData().size() == 6) {
                adapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void postForumError(BaseBean result) {

    }

    @Override
    public void postForumSuccess(PostSubBean results, String state) {
        // State "1" shows the publish message, any other non-empty state shows the draft-saved
        // message, and an empty state falls back to the publish message. Both cases then close the
        // screen.
        if (EmptyUtils.isNotEmpty(state)) {
            if (state.equals("1")) {
                ToastUtils.showToast("发布帖子成功");
            } else {
                ToastUtils.showToast("保存草稿成功");
            }
        } else {
            ToastUtils.showToast("发布帖子成功");
        }
        finish();

    }

    @Override
    public void postupdateVideoSuccess(UpdateVideoBean result, String status) {
        if (EmptyUtils.isNotEmpty(result)) {
            // Keeps a single video: an existing type-2 entry is removed before the new one is
            // appended, so the video always ends up last in the grid. The entry's id comes from
            // result.getImage() and its url from result.getPath().
            if (isHasVideo()) {
                int position = getVideoPosition();
                adapter.remove(position);
                UpdateImageBean updateImageBean = new UpdateImageBean();
                updateImageBean.setType(2);
                updateImageBean.setUrl(result.getPath());
                updateImageBean.setId(result.getImage());
                adapter.addData(updateImageBean);
            } else {
                UpdateImageBean updateImageBean = new UpdateImageBean();
                updateImageBean.setType(2);
                updateImageBean.setUrl(result.getPath());
                updateImageBean.setId(result.getImage());
                adapter.addData(updateImageBean);
            }
            // Uses the same six-entry cap as image uploads, and removes the add tile once it is
            // reached.
            if (adapter.getData().size() == 6) {
                adapter.removeAllFooterView();
            }
        }
    }

    @Override
    public void postMyDraftDetailResultError(BaseBean result) {

    }

    @Override
    public void postMyDraftDetailResultSuccess(MyDraftDetailBean bean) {
        if (EmptyUtils.isNotEmpty(bean)) {
            // The draft's numeric type becomes the section id string that check() and postForum
            // use.
            type = String.valueOf(bean.getType());
            draftDetailBean = bean;
            if (EmptyUtils.isNotEmpty(bean.getPics()) && bean.getPics().size() > 0) {
                List<UpdateImageBean> picsBeans = hanlerDraftPics(bean.getPics());
                if (EmptyUtils.isNotEmpty(adapter) && EmptyUtils.isNotEmpty(picsBeans) && picsBeans.size() > 0) {
                    // setNewData replaces the adapter's list, so entries added before the draft
                    // arrived are replaced by the draft's images, all tagged type 1.
                    adapter.setNewData(picsBeans);

                }
            }
            if (EmptyUtils.isNotEmpty(bean.getTids()) && bean.getTids().size() > 0) {
                List<ForumTopicBean> forumTopicBeans = hanlerTidsData(bean.getTids());
                if (EmptyUtils.isNotEmpty(topicAdapter) && EmptyUtils.isNotEmpty(forumTopicBeans) && forumTopicBeans.size() > 0) {
                    rlvTopic.setVisibility(View.VISIBLE);
                    topicAdapter.setNewData(forumTopicBeans);
                }
            }
            // A draft video is restored only when both the file id and the files url are present.
            // It is appended after the images as a type-2 entry.
            if (EmptyUtils.isNotEmpty(bean.getFiles()) && EmptyUtils.isNotEmpty(bean.getFile())) {
                UpdateImageBean updateImageBean = new UpdateImageBean();
                updateImageBean.setId(bean.getFile());
                updateImageBean.setUrl(bean.getFiles());
                updateImageBean.setType(2);
                adapter.addData(updateImageBean);
            }
            etPostTitle.setText(EmptyUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            etInput.setText(EmptyUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
            tvPostSection.setText(EmptyUtils.isEmpty(bean.getTypes()) ? "" : bean.getTypes());
        }
    }

    /**
     * Maps each draft topic to a ForumTopicBean chip, with the tid as an Integer id and the name
     * as the title, in the draft's order.
     */
    private List<ForumTopicBean> hanlerTidsData(List<MyDraftDetailBean.TidsBean> tidsBeans) {
        List<ForumTopicBean> beans = new ArrayList<>();
        ForumTopicBean bean;
        for (int i = 0; i < tidsBeans.size(); i++) {
            bean = new ForumTopicBean();
            bean.setId(Integer.valueOf(tidsBeans.get(i).getTid()));
            bean.setTitle(tidsBeans.get(i).getName());
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Maps draft pictures to type-1 media entries, using pid as the id that getImageIds later
     * sends back.
     */
    private List<UpdateImageBean> hanlerDraftPics(List<MyDraftDetailBean.PicsBean> picsBeans) {
        List<UpdateImageBean> imageBeans = new ArrayList<>();
        UpdateImageBean bean;
        for (int i = 0; i < picsBeans.size(); i++) {
            bean = new UpdateImageBean();
            bean.setType(1);
            bean.setId(picsBeans.get(i).getPid());
            bean.setUrl(picsBeans.get(i).getUrl());
            imageBeans.add(bean);
        }
        return imageBeans;
    }

    /**
     * Returns the index of the first type-2 entry. It returns -1 for a null list, an empty list,
     * or a list without a video.
     */
    private int getVideoPosition() {
        List<UpdateImageBean> imageBeans = adapter.getData();
        if (imageBeans == null) {
            return -1;
        }
        if (imageBeans.size() <= 0) return -1;
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).getType() == 2) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True as soon as any entry is tagged type 2. A null or empty list gives false.
     */
    private boolean isHasVideo() {
        List<UpdateImageBean> imageBeans = adapter.getData();
        if (imageBeans == null) {
            return false;
        }
        if (imageBeans.size() <= 0) {
            return false;
        }
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * True as soon as any entry is tagged type 1. A null or empty list gives false.
     */
    private boolean isHasImage() {
        List<UpdateImageBean> imageBeans = adapter.getData();
        if (imageBeans == null) {
            return false;
        }
        if (imageBeans.size() <= 0) {
            return false;
        }
        for (int i = 0; i < imageBeans.size(); i++) {
            if (imageBeans.get(i).getType() == 1) {
                return true;
            }
        }
        return false;
    }

    private void initCustomTypesPicker(boolean isOpen, List<ForumTopicBean> data) {
        // Selecting a topic shows the chip list and appends the topic unless a chip with the same
        // id is already there, so repeated picks do not create duplicates.
        pvTopicOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ForumTopicBean bean = data.get(options1);
                if (rlvTopic.getVisibility() == View.GONE) {
                    rlvTopic.setVisibility(View.VISIBLE);
                }
                if (topicAdapter != null) {
                    if (topicAdapter.getData().size() > 0) {
                        if (!isHasTopic(bean)) {
                            topicAdapter.addData(bean);
                        }
                    } else {
                        topicAdapter.addData(bean);

                    }
                }


            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择话题");

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current wheel position to onOptionsSelect
                                // above. Dismissing afterwards closes the picker, while cancel
                                // only dismisses it.
                                pvTopicOptions.returnData();
                                pvTopicOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTopicOptions.dismiss();
                            }
                        });


                    }
                })
                .isDialog(false)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3, 4)
                .build();
        // The picker is filled with the list passed in, and each selection indexes that same list.
        // It is shown at once only for fetches started by a tap.
        pvTopicOptions.setPicker(data);
        if (isOpen) {
            pvTopicOptions.show();
        }

    }

    private void initCustomSectionPicker(boolean isOpen, List<ForumLeftBean> data) {
        // A selection stores the section's id in type and shows its title, which satisfies the
        // first rule of check() and save().
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                type = String.valueOf(data.get(options1).getId());
                tvPostSection.setText(data.get(options1).getTitle());
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择话题");

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData sends the current wheel position to the selection
                                // listener. The picker is then dismissed.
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
                .setSelectOptions(3, 4)
                .build();
        pvCustomOptions.setPicker(data);
        if (isOpen) {
            pvCustomOptions.show();
        }
    }

    /**
     * Linear scan of the current chips comparing getId() values. It returns true on the first
     * match and false for an empty list.
     */
    private boolean isHasTopic(ForumTopicBean bean) {
        List<ForumTopicBean> data = topicAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == bean.getId()) {
                return true;
            }
        }
        return false;
    }
}
