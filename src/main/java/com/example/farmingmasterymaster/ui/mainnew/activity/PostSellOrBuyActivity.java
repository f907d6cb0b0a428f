/*
 * Builds a screen for publishing a sell or buy post and runs its submission. The user picks a
 * category, a type and a region from pickers, writes a description, and attaches up to six images
 * and a video. The pickers are filled from presenter callbacks, and the Baidu location SDK fills
 * in the region until the user picks one by hand. Submitting runs as a chain of callbacks: the
 * video upload comes first, then the image upload, then the post call. Each success callback
 * starts the next step, and each error callback re-enables the submit button. The pickers and the
 * location listener write classid, typeid, province and the params map, and check() and every
 * postSellOrBuyInfo call read them.
 */
package com.example.farmingmasterymaster.ui.mainnew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateResourceBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.dialog.ChoiceResourceDialog;
import com.example.farmingmasterymaster.ui.dialog.CommonDialog;
import com.example.farmingmasterymaster.ui.mainnew.iview.PostSellOrBuyView;
import com.example.farmingmasterymaster.ui.mainnew.presenter.PostSellOrBuyPresenter;
import com.example.farmingmasterymaster.ui.videoselect.VideoSelectActivity;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the presenter's view callbacks so upload and lookup results come back here, and
 * handles clicks on the three picker fields and the submit button.
 */
public class PostSellOrBuyActivity extends MvpActivity<PostSellOrBuyView, PostSellOrBuyPresenter> implements View.OnClickListener, PostSellOrBuyView {

    @BindView(R.id.tb_post)
    TitleBar tbPost;
    @BindView(R.id.tv_post_types)
    TextView tvPostTypes;
    @BindView(R.id.tv_post_variety)
    TextView tvPostVariety;
    @BindView(R.id.tv_post_contact_name_title)
    TextView tvPostContactNameTitle;
    @BindView(R.id.et_post_contact)
    ClearEditText etPostContact;
    @BindView(R.id.tv_contact_phone_title)
    TextView tvContactPhoneTitle;
    @BindView(R.id.et_post_contact_phone)
    ClearEditText etPostContactPhone;
    @BindView(R.id.tv_post_location)
    TextView tvPostLocation;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rlv_iamges)
    RecyclerView rlvIamges;

    /**
     * Cached picker sources. Each stays null until a success callback delivers a non-empty list,
     * and onClick uses that to choose between fetching and showing.
     */
    private List<TitleBean> varietyData;
    private List<TitleBean> typesData;
    private List<RegionBean> addressData;
    /**
     * Parallel to addressData and indexed [province][city][district]; initAddressData rebuilds
     * both lists so that picker indices map straight back into them.
     */
    private ArrayList<ArrayList<RegionBean.DataBeanX>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvTypesOptions;
    private OptionsPickerView pvVarietyOptions;
    private OptionsPickerView pvCustomOptions;
    /**
     * Holds UpdateResourceBean entries, where type 1 is an image and type 2 is a video; its footer
     * view acts as the add button.
     */
    private BaseQuickAdapter adapter;

    private LocationService mLocationService;
    /**
     * Set either by an accepted location fix or by the region picker; an empty province makes
     * check() reject the submit.
     */
    private String province;
    private String city;
    private String country;
    /**
     * Cleared once the user confirms a region in the picker, so later location fixes, which keep
     * arriving every 1000 ms, no longer overwrite that choice.
     */
    private boolean showLocation = true;
    /**
     * Carries the sheng, city and qu keys and is passed unchanged to every postSellOrBuyInfo call.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * classid is set by the variety picker and typeid by the types picker; both must be non-empty
     * for check() to pass.
     */
    private String classid;
    private String typeid;
    /**
     * Replaced by the intent's "type" extra, which is null when the caller did not supply it.
     */
    private String postType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_sell_or_buy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_post;
    }

    @Override
    protected void initView() {

        if (getIntent() != null) {
            postType = getIntent().getStringExtra("type");
        }
        // Must run before initListener, which sets a child-click listener on the adapter that this
        // call creates.
        initRecylerView();
        initListener();
        // Location starts only when all five permissions are granted; a partial grant only shows a
        // toast, so the region then has to be picked by hand.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            startLocation();
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
        // Runs whatever the permission result is; when GPS is off, the dialog sends the user to
        // the system location settings.
        if (!AppUtil.isGPSEnable(this)) {
            showCommonDialog();
        }

    }

    private void initListener() {

        tvPostVariety.setOnClickListener(this);
        tvPostTypes.setOnClickListener(this);
        tvPostLocation.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // After a deletion, the footer is added back only when the count drops to exactly
                // 5, the case in which onActivityResult removed it on reaching 6. For example,
                // deleting one of 6 items re-adds the footer, while going from 4 to 3 leaves the
                // existing footer as it is.
                if (view.getId() == R.id.tv_del_image) {
                    adapter.remove(position);
                    adapter.notifyDataSetChanged();
                    if (adapter.getData().size() < 6) {
                        if (adapter.getData().size() == 5) {
                            addFootView();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.tv_post_location:
                // With no address data, this fetches with true, like the types and variety
                // branches.
                if (EmptyUtils.isEmpty(addressData) || addressData.size() <= 0) {
                    mPresenter.getAddressList(true);
                } else {
                    if (pvCustomOptions != null)
                        pvCustomOptions.show();
                }
                break;
            case R.id.tv_post_types:
                // If the list is loaded but the picker was never built, the list is fetched again
                // with true so the picker is built and shown in one step.
                if (EmptyUtils.isEmpty(typesData) || typesData.size() <= 0) {
                    mPresenter.getTypes(true, SpUtils.getToken());
                } else {
                    if (pvTypesOptions != null)
                        pvTypesOptions.show();
                    else
                        mPresenter.getTypes(true, SpUtils.getToken());
                }
                break;
            case R.id.tv_post_variety:
                // Unlike the types branch, a loaded list with a null picker does nothing here.
                if (EmptyUtils.isEmpty(varietyData) || varietyData.size() <= 0) {
                    mPresenter.getVarietyList(true, SpUtils.getToken());
                } else {
                    if (pvVarietyOptions != null) {
                        pvVarietyOptions.show();
                    }
                }
                break;
            case R.id.tv_submit:
                // The button is disabled only after check() passes, which blocks a second submit.
                // It stays disabled until an error callback re-enables it or a successful post
                // finishes the screen.
                if (check()) {
                    tvSubmit.setEnabled(false);
                    // A video, if present, is uploaded first, and postupdateVideoSuccess then
                    // uploads any images. With images only, updateImage is given a null second
                    // argument. With no media at all, the post is sent at once with the three
                    // trailing arguments null.
                    if (isHasVideo() || isHasImage()) {
                        if (isHasVideo()) {
                            List<UpdateResourceBean> videoData = getVideoData();
                            mPresenter.updateVideo(videoData);
                        } else if (isHasImage()) {
                            List<UpdateResourceBean> imageData = getImageData();
                            mPresenter.updateImage(imageData, null);
                        }
                    } else {
                        mPresenter.postSellOrBuyInfo(params, postType, classid, typeid, etPostContact.getText().toString(), etPostContactPhone.getText().toString(), etContent.getText().toString(),
                                null, null, null);
                    }
                }
                break;
        }

    }

    /**
     * Checks the fields in order and reports only the first one that is missing. The description
     * is trimmed, so text made only of spaces counts as empty. Contact name and phone are not
     * checked.
     */
    private boolean check() {
        if (EmptyUtils.isEmpty(classid)) {
            ToastUtils.showToast("请选择信息分类");
            return false;
        } else if (EmptyUtils.isEmpty(typeid)) {
            ToastUtils.showToast("请选择信息类型");
            return false;
        } else if (EmptyUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择信息发布的区域");
            return false;
        } else if (EmptyUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastUtils.showToast("请完善信息描述");
            return false;
        }
        return true;
    }

    private void initRecylerView() {
        adapter = new BaseQuickAdapter<UpdateResourceBean, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder holder, UpdateResourceBean bean) {
                // Image and video entries both load their local path through Glide into the same
                // thumbnail view.
                if (EmptyUtils.isNotEmpty(bean)) {
                    RoundImageView view = holder.getView(R.id.iv_image);
                    GlideApp.with(getContext()).load(bean.getPath()).into(view);
                }
            }
        };
        adapter.addChildClickViewIds(R.id.tv_del_image);
        // A four-column grid; six items plus the add footer fill two rows.
        rlvIamges.setLayoutManager(new GridLayoutManager(PostSellOrBuyActivity.this, 4));
        rlvIamges.setAdapter(adapter);
        // Added at once so the add button shows even while the list is empty.
        addFootView();
    }

    @Override
    protected void initData() {
        // Fetches with false so the pickers are built quietly at start-up, and a later tap can
        // show them without waiting.
        mPresenter.getAddressList(false);
        mPresenter.getVarietyList(false, SpUtils.getToken());
        mPresenter.getTypes(false, SpUtils.getToken());
    }

    @Override
    protected PostSellOrBuyPresenter createPresenter() {
        return new PostSellOrBuyPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationService is null when the start-up permissions were not all granted, because
        // startLocation never ran.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
    }


    @Override
    public void postVarietyResultSuccess(List<TitleBean> data, boolean isShow) {

        // An empty or null list is ignored, which leaves varietyData unset so that the next tap
        // fetches again.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            this.varietyData = data;
            initCustomVarietyPicker(isShow, data);
        }
    }

    @Override
    public void postVarietyResultError(BaseBean bean) {

    }

    @Override
    public void postTypesResultSuccess(List<TitleBean> data, boolean isShow) {
        // Same rule as the variety callback: only a non-empty list replaces typesData and rebuilds
        // the types picker.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            this.typesData = data;
            initCustomTypesPicker(isShow, data);
        }

    }

    @Override
    public void postTypesResultError(BaseBean bean) {

    }

    @Override
    public void postAddressResultSuccess(List<RegionBean> data, boolean isShow) {
        // A non-empty list replaces addressData before initAddressData runs, because the region
        // picker's select listener reads addressData by index.
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            this.addressData = data;
            initAddressData(isShow, data);
        }
    }

    @Override
    public void postAddressResultError(BaseBean bean) {

    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> datas, String id) {
        if (EmptyUtils.isNotEmpty(datas) && datas.size() > 0) {
            // Joins the returned ids with commas and no trailing comma. For example, ids 11, 12
            // and 13 give "11,12,13", and a single id 11 gives "11". An empty list makes no call
            // at all.
            StringBuffer stringBuffer = new StringBuffer();
            if (datas.size() == 1) {
                stringBuffer.append(datas.get(0).getId());
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    if (i < datas.size() - 1) {
                        stringBuffer.append(datas.get(i).getId() + ",");
                    } else {
                        stringBuffer.append(datas.get(i).getId());
                    }
                }
            }
            LogUtils.e("id是否为空" + id);
            // The two calls differ only in the eighth argument: a non-empty id is forwarded, while
            // a null or empty id is sent as null.
            if (EmptyUtils.isNotEmpty(id)) {
                mPresenter.postSellOrBuyInfo(params, postType, classid, typeid, etPostContact.getText().toString(), etPostContactPhone.getText().toString(), etContent.getText().toString(),
                        id, null, stringBuffer.toString());
            } else {
                mPresenter.postSellOrBuyInfo(params, postType, classid, typeid, etPostContact.getText().toString(), etPostContactPhone.getText().toString(), etContent.getText().toString(),
                        null, null, stringBuffer.toString());
            }
        }
    }

    @Override
    public void postUpdateImageError(BaseBean bean) {
        // Re-enables submit so the user can retry after a failed upload.
        tvSubmit.setEnabled(true);
    }

    @Override
    public void postupdateVideoSuccess(UpdateVideoBean bean) {

        // The value from getImage() on the video result either goes along with the image upload
        // or, when there are no images, goes straight into the post as the eighth argument.
        if (EmptyUtils.isNotEmpty(bean)) {
            if (isHasImage()) {
                List<UpdateResourceBean> imageData = getImageData();
                mPresenter.updateImage(imageData, bean.getImage());
            } else {
                mPresenter.postSellOrBuyInfo(params, postType, classid, typeid, etPostContact.getText().toString(), etPostContactPhone.getText().toString(), etContent.getText().toString(),
                        bean.getImage(), null, null);
            }
        }

    }

    @Override
    public void postUpdateVideoError(BaseBean bean) {
        tvSubmit.setEnabled(true);
    }

    @Override
    public void postSellOrBuyResultSuccess() {
        // A successful post closes the screen, so the submit button is never re-enabled on this
        // path.
        ToastUtils.showToast("发布成功");
        finish();
    }

    @Override
    public void postSellOrBuyResultError(BaseBean bean) {
        // Re-enables submit before showing the server message, so a failed post can be retried.
        tvSubmit.setEnabled(true);

        if (EmptyUtils.isNotEmpty(bean.getMsg())) {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    /**
     * Accepts a fix unless its location type is one of the three failure types or the user has
     * already picked a region. Each accepted fix writes the region both to the fields that check()
     * reads and to params, so the location alone can satisfy the region check.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            LogUtils.e("获取经纬度" + bdLocation.getLongitude() + "未读" + bdLocation.getLatitude());
            // 167、67、62 为定位失败的结果码
            if (null != bdLocation && bdLocation.getLocType() != BDLocation.TypeServerError && bdLocation.getLocType() != BDLocation.TypeOffLineLocationFail
                    && bdLocation.getLocType() != BDLocation.TypeCriteriaException && showLocation) {

                province = bdLocation.getProvince();
                city = bdLocation.getCity();
                country = bdLocation.getDistrict();

                // Uses the same sheng, city and qu keys as the picker's select listener, so
                // whichever source wrote last wins.
                params.put("sheng", bdLocation.getProvince());
                params.put("city", bdLocation.getCity());
                params.put("qu", bdLocation.getDistrict());
                if (EmptyUtils.isNotEmpty(tvPostLocation)) {
                    tvPostLocation.setText(province + "-" + city + "-" + country);
                }

            }

        }

    };

    private void showCommonDialog() {

        // Shown whenever GPS is off at start-up; the sure action opens the system location
        // settings.
        new CommonDialog.Builder(this).setContent("gps未开启会影响您的正常使用")
                .setSure("去开启gps")
                .setTitle("GPS未开启")
                .setOnCommonClickListener(new CommonDialog.OnCommonClickListener() {
                    @Override
                    public void onCommonSureClick(Dialog dialog) {

                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // FLAG_ACTIVITY_NEW_TASK makes the settings screen start in its own task.
                        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                    }
                }).show();
    }


    private void startLocation() {

        // Registers the listener before starting, so the first fix is delivered to it.
        mLocationService = new LocationService(this);
        mLocationService.registerListener(mListener);

        // 设置定位参数
        LocationClientOption mOption = mLocationService.getOption();
        mOption.setIsNeedAddress(true);//设置是否返回地址信息
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving); //设置定位模式
        mOption.setPriority(LocationClientOption.NetWorkFirst);//设置定位优先级
        // A 1000 ms scan span makes the service deliver fixes again and again, which is why
        // showLocation is needed to stop them overriding a manual pick.
        mOption.setScanSpan(1000);//设置发起定位请求的间隔

        if (mLocationService != null) {
            // An already running service is asked for a fresh fix instead of being started again.
            if (mLocationService.isStart()) {

                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }

        }
    }

    /**
     * 添加适配器footview
     **/
    private void addFootView() {

        // Inflates a new footer on each call; tapping it opens the image-or-video choice dialog.
        View view = getLayoutInflater().inflate(R.layout.item_foot, null);
        adapter.setFooterView(view);
        // Makes the footer lay out as one grid cell next to the thumbnails instead of as a
        // full-width row.
        adapter.setFooterViewAsFlow(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChoiceResourceDialog();

            }
        });
    }

    /***
     * @see 选择上传的资源
     **/
    private void showChoiceResourceDialog() {

        new ChoiceResourceDialog.Builder(this).setOnClickListener(new ChoiceResourceDialog.OnClickListener() {
            @Override
            public void onClick(int position, Dialog dialog) {
                dialog.dismiss();
                // Position 1 picks images and position 2 picks a video.
                switch (position) {
                    case 1:
                        if (EmptyUtils.isNotEmpty(adapter.getData())) {

                            // The limit counts every entry, video included. For example, with 2
                            // entries the gallery allows up to 4 more picks, an empty list allows
                            // 6, and a full list only shows a toast.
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

                        PermissionX.init(getActivity())
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            // Asks for exactly one video. An existing video entry
                                            // is removed and the new one is appended at the end,
                                            // so the list holds at most one video.
                                            VideoSelectActivity.start(getActivity(), 1, new VideoSelectActivity.OnVideoSelectListener() {
                                                @Override
                                                public void onSelected(List<VideoSelectActivity.VideoBean> data) {

                                                    if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
                                                        UpdateResourceBean bean = new UpdateResourceBean(data.get(0).getVideoPath(), 2);
                                                        if (isHasVideo()) {
                                                            int position = getVideoPosition();
                                                            if (position >= 0) {
                                                                adapter.remove(position);
                                                                adapter.notifyDataSetChanged();
                                                                adapter.addData(bean);
                                                            } else {
                                                                adapter.addData(bean);
                                                            }
                                                        } else {
                                                            adapter.addData(bean);
                                                        }
                                                    }
                                                }
                                            });

                                        } else {
                                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                        }
                                    }
                                });

                        break;
                }
            }
        }).show();

    }

    /**
     * @see 选择上传视频的位置
     */
    private int getVideoPosition() {

        // Returns the index of the first type-2 entry, or -1 when there is none.
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Collects every type-2 entry; given the replacement rule in the video picker, this is at most
     * one item.
     */
    private List<UpdateResourceBean> getVideoData() {

        List<UpdateResourceBean> list = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    list.add(data.get(i));
                }
            }
        }
        return list;
    }

    /**
     * Treats every entry that is not type 2 as an image, while isHasImage matches only type 1.
     */
    private List<UpdateResourceBean> getImageData() {

        List<UpdateResourceBean> list = new ArrayList<>();
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() != 2) {
                    list.add(data.get(i));
                }
            }
        }
        return list;
    }

    /**
     * True as soon as any entry has type 2; an empty adapter gives false.
     */
    private boolean isHasVideo() {

        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isHasImage() {

        // True only if some entry has exactly type 1, which handlerImageData assigns to every
        // picked image.
        List<UpdateResourceBean> data = adapter.getData();
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getType() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @see 选择图片
     **/
    public void choiceImage(int maxSelectNum) {
        // Needs camera permission as well as storage; the gallery opens only if all three are
        // granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(maxSelectNum);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }


    /**
     * 跳转到图片选择页面
     **/
    private void JumpToChoiceImagePage(int maxSelectNum) {

        // Opens an image-only gallery capped at the remaining slot count, and its result comes
        // back through onActivityResult under request code 188.
        PictureSelector.create(PostSellOrBuyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Appends the picks as image entries and removes the footer when the total reaches exactly
        // 6. For example, 2 existing entries plus 4 picks gives 6, which removes the footer.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            List<UpdateResourceBean> resourceBeans = handlerImageData(localMedia);
            adapter.addData(resourceBeans);
            if (adapter.getData().size() == 6) {
                adapter.removeAllFooterView();
            }
        }

    }

    private List<UpdateResourceBean> handlerImageData(List<LocalMedia> selectList) {
        List<UpdateResourceBean> list = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            // Uses each item's real path and type 1, which is the path that convert and the
            // uploads later read.
            list.add(new UpdateResourceBean(selectList.get(i).getRealPath(), 1));
        }
        return list;
    }

    /**
     * @param isShow
     * @param data 操作城市数据
     **/
    public void initAddressData(boolean isShow, List<RegionBean> data) {

        // Clears both level lists first, so a repeated fetch rebuilds them instead of adding to
        // them.
        options2Items.clear();
        options3Items.clear();
        for (int i = 0; i < data.size(); i++) {

            ArrayList<RegionBean.DataBeanX> cities = new ArrayList<>();
            ArrayList<ArrayList<RegionBean.DataBeanX.DataBean>> area = new ArrayList<>();
            for (int j = 0; j < data.get(i).getData().size(); j++) {
                cities.add(data.get(i).getData().get(j));
                ArrayList<RegionBean.DataBeanX.DataBean> areaData = new ArrayList<>();
                // A city with no districts gets one empty DataBean, so the third picker column
                // always has an entry for each city and options3 stays a valid index.
                if (data.get(i).getData().get(j).getData() == null || data.get(i).getData().get(j).getData().size() == 0) {
                    areaData.add(new RegionBean.DataBeanX.DataBean());
                } else {
                    areaData.addAll(data.get(i).getData().get(j).getData());
                }
                area.add(areaData);
            }
            options2Items.add(cities);
            options3Items.add(area);

            // Runs after each province is appended, so the picker is rebuilt on each pass and the
            // last build covers every province.
            initCustomOptionPicker(isShow);

        }


    }

    /**
     * @desc 地区选择器
     **/
    private void initCustomOptionPicker(boolean isShow) {//条件选择器初始化，自定义布局

        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Turns off location updates, then reads the names by the picker indices from
                // addressData and the two parallel lists, and writes them to the fields and to
                // params.
                showLocation = false;
                province = addressData.get(options1).getName();
                city = options2Items.get(options1).get(options2).getName();
                country = options3Items.get(options1).get(options2).get(options3).getName();
                params.put("sheng", province);
                params.put("city", city);
                params.put("qu", country);
                tvPostLocation.setText(province + "-" + city + "-" + country);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // Finish calls returnData, which fires the select listener with the current
                // indices and then closes the picker; cancel only dismisses it, so the earlier
                // choice stays.
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
        }).isDialog(false).setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .build().setPicker(addressData, options2Items, options3Items);//三级选择器

        if (isShow)
            pvCustomOptions.show();
    }

    /**
     * @desc 品种选择器
     **/
    private void initCustomVarietyPicker(boolean isShow, List<TitleBean> variety) {//条件选择器初始化，自定义布局

        pvVarietyOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Reads from the list captured when this picker was built, so classid is the id of
                // the chosen variety.
                TitleBean bean = variety.get(options1);
                classid = bean.getId();
                tvPostVariety.setText(bean.getName());

            }
        }).setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择品种");
                // Finish commits the selection through the select listener and cancel closes
                // without changing classid.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvVarietyOptions.returnData();
                        pvVarietyOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvVarietyOptions.dismiss();
                    }
                });

            }
        }).isDialog(false).setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3, 4)
                .build().setPicker(variety);

        if (isShow)
            pvVarietyOptions.show();
    }

    /**
     * @desc 类型选择器
     **/
    private void initCustomTypesPicker(boolean isShow, List<TitleBean> types) {//条件选择器初始化，自定义布局

        pvTypesOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Reads from the captured types list, so typeid and the label always come from the
                // same entry.
                typeid = types.get(options1).getId();
                tvPostTypes.setText(types.get(options1).getName());

            }
        }).setLayoutRes(R.layout.pickerview_custom_options2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("选择类型");
                // As in the variety picker, finish commits through the select listener and cancel
                // leaves typeid unchanged.
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTypesOptions.returnData();
                        pvTypesOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTypesOptions.dismiss();
                    }
                });

            }
        }).isDialog(false).setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .setContentTextSize(16)
                .setSelectOptions(3, 4)
                .build().setPicker(types);

        // With isShow false the picker is only built, and the next tap on the types field shows
        // it.
        if (isShow)
            pvTypesOptions.show();
    }
}
