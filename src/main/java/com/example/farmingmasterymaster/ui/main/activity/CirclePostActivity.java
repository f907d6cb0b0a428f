/*
 * Lets the user compose a circle post with text, up to six picked images and an optional place. On
 * start it requests permissions, and only when all are granted does it begin a location fix; the
 * first accepted result fills sheng, city and region. A BaseQuickAdapter of LocalMedia backs the
 * image grid, and its footer is an add tile that stays while fewer than six images are held.
 * Submitting posts at once, or first uploads the images through the presenter, whose success
 * callback joins the returned ids and then posts. A failure with code 401 clears SpUtils and opens
 * the login screen; other failures show the server's message.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.helper.GlideEngine;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.service.LocationService;
import com.example.farmingmasterymaster.sp.SpUtils;
import com.example.farmingmasterymaster.ui.login.actviity.LoginActivity;
import com.example.farmingmasterymaster.ui.main.iview.CirclePostView;
import com.example.farmingmasterymaster.ui.main.presenter.CirclePostPresenter;
import com.example.farmingmasterymaster.utils.AppUtil;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.RoundImageView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class CirclePostActivity extends MvpActivity<CirclePostView, CirclePostPresenter> implements CirclePostView {
    @BindView(R.id.tb_circle_post_title)
    TitleBar tbCirclePostTitle;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    @BindView(R.id.rlv_image)
    RecyclerView rlvImage;
    @BindView(R.id.et_circle_post)
    EditText etCirclePost;
    /**
     * Holds the picked LocalMedia items; its size sets the picker's limit and whether the add tile
     * is shown, and the submit path uploads this list.
     */
    private BaseQuickAdapter adapter;
    private LocationService mLocationService;
    /**
     * Province, city and district from the first accepted location; they start empty, so a post
     * sent before any fix carries an empty region string.
     */
    private String sheng = "";
    private String city = "";
    private String region = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_post;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_circle_post_title;
    }

    @Override
    protected void initView() {
        // Adapter and listener setup below does not wait for this result; location starts only
        // when every one of the five requested permissions is granted.
        PermissionX.init(getActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            //开始定位
                            startLocation();
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
        //初始化适配器
        initRecylerView();
        // 初始化监听器
        initListener();
    }

    /**
     * Must run after initRecylerView, because it registers the child-click listener on adapter,
     * which stays null until that method assigns it.
     */
    private void initListener() {
        //提交按钮点击
        btnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects empty text before anything is sent, whether or not images are attached.
                if (EmptyUtils.isEmpty(etCirclePost.getText().toString())) {
                    ToastUtils.showCenterToast("圈子内容不能为空");
                    return;
                } else {
                    // With images attached, posting waits: updateImage uploads them and
                    // postupdateImagesSuccess sends the post with the returned ids. Without images
                    // the post goes out now, with null ids and the joined location.
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        //适配器数据
                        mPresenter.updateImage(adapter.getData());
                    } else {
                        mPresenter.postCircle(etCirclePost.getText().toString(), null, sheng + city + region);
                    }
                }
            }
        });
        //子项控件的点击
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_del_image:
                        //删除图片
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                        // The footer is dropped when the grid reaches six, so it is put back only
                        // when a deletion takes the count from 6 to 5; deleting from 5 to 4 leaves
                        // the existing tile as it is.
                        if (adapter.getData().size() < 6 && adapter.getData().size() == 5) {
                            addFootView();
                        }
                        break;
                }
            }
        });
    }

    // 初始化适配器
    private void initRecylerView() {
        (adapter = new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.main_item_update_image) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LocalMedia localMedia) {
                // Loads the picked item's local path into the cell's RoundImageView through Glide.
                if (EmptyUtils.isNotEmpty(localMedia)) {
                    RoundImageView ivImage = baseViewHolder.getView(R.id.iv_image);
                    Glide.with(getContext()).load(localMedia.getPath()).into(ivImage);
                }
            }
        }).addChildClickViewIds(R.id.tv_del_image);
        //给recylerView加管理器
        rlvImage.setLayoutManager(new GridLayoutManager(this, 4));
        rlvImage.setAdapter(adapter);
        //添加footview
        addFootView();
    }

    //添加选择图片的footview
    private void addFootView() {
        View view = getLayoutInflater().inflate(R.layout.item_foot1, null);
        adapter.setFooterView(view);
        // Places the add tile in the grid's flow next to the image cells.
        adapter.setFooterViewAsFlow(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests only the remaining slots: with 2 images held it calls choiceImage(4),
                // with none it allows 6, and at exactly 6 it just shows a toast.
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

    //权限的动态申请
    public void choiceImage(int size) {
        // Asks for storage and camera permissions on each tap; the picker opens only if all are
        // granted, and it receives the remaining-slot count as its limit.
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (allGranted) {
                            JumpToChoiceImagePage(size);
                        } else {
                            ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                        }
                    }
                });
    }

    //跳转到选择图片页面
    private void JumpToChoiceImagePage(int maxSelectNum) {
        // Request code 188 must match the case handled in onActivityResult.
        PictureSelector.create(CirclePostActivity.this)
                .openGallery(PictureMimeType.ofImage())//显示图片
                .maxSelectNum(maxSelectNum)//最多可选数量
                .imageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎  需要导入外部库
                .forResult(188);//请求码
    }

    @Override
    protected CirclePostPresenter createPresenter() {
        return new CirclePostPresenter(this, this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (EmptyUtils.isNotEmpty(localMedia) && localMedia.size() > 0) {
                        adapter.addData(localMedia);
                    }
                    // Because the picker's limit was 6 minus the current count, reaching exactly 6
                    // means the grid is full, so the add tile is removed until a deletion restores
                    // it.
                    if (adapter.getData().size() == 6) {
                        adapter.removeAllFooterView();
                    }
                    break;
            }
        }
    }


    @Override
    public void postCircleSuccess() {
        ToastUtils.showCenterToast("圈子发布成功");
        finish();
    }

    @Override
    public void postCircleError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Code 401 clears SpUtils storage and opens LoginActivity; any other code shows the
            // message from the bean, and a null bean does nothing.
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    @Override
    public void postupdateImagesSuccess(List<UpdateImageBean> data) {
        if (EmptyUtils.isNotEmpty(data) && data.size() > 0) {
            // Joins the ids with commas and trims the trailing comma, so ids 12 and 15 give
            // "12,15," and then "12,15"; the guard above ensures at least one id, so there is a
            // comma to cut.
            String ids = "";
            for (int i = 0; i < data.size(); i++) {
                ids += data.get(i).getId() + ",";
            }
            // The text is read again at this point, so any edits made during the upload are the
            // ones that get posted.
            mPresenter.postCircle(etCirclePost.getText().toString(), ids.substring(0, ids.length() - 1), sheng + city + region);
        }
    }

    @Override
    public void postUpdateImageError(BaseBean baseBean) {
        if (EmptyUtils.isNotEmpty(baseBean)) {
            // Handles upload failures the same way as post failures, so a 401 during the image
            // step also sends the user to login.
            if (baseBean.getCode() == 401) {
                SpUtils.clear();
                startActivity(LoginActivity.class);
            } else {
                ToastUtils.showCenterToast(baseBean.getMsg());
            }
        }
    }

    /***
     * 定位结果回调，重写onReceiveLocation方法
     */
    // 是否可以定位
    private boolean canLocation = true;
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // 只记录第一次有效的定位结果
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeOffLineLocationFail
                    && location.getLocType() != BDLocation.TypeCriteriaException && canLocation) {
                canLocation = false;
                sheng = location.getProvince();
                city = location.getCity();
                region = location.getDistrict();
            }
        }

    };

    private void startLocation() {
        // A new service is built on each call, and the listener is registered before start or
        // requestLocation is called.
        mLocationService = new LocationService(getActivity());
        //注册监听
        mLocationService.registerListener(mListener);
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = mLocationService.getOption();
        // Chooses GPS-first priority only when AppUtil reports AGPS as open, and network-first
        // otherwise.
        if (AppUtil.isAGpsOpen(getActivity())) {
            //返回的定位结果包含GPS定位结果，没有网络连接时不会显示GPS结果。
            option.setPriority(LocationClientOption.GpsFirst);
        } else {
            //不会显示GPS的结果
            option.setPriority(LocationClientOption.NetWorkFirst);
        }
        //设置扫描间隔，单位是毫秒，当<1000(1s)时，定时定位无效
        option.setScanSpan(100);
        option.setLocationPurpose(LocationClientOption.BDLocationPurpose.SignIn);

        if (mLocationService != null) {
            // If the client is already running, asks it for a new result instead of starting it
            // again.
            if (mLocationService.isStart()) {
                mLocationService.requestLocation();
            } else {
                mLocationService.start();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener and stops the client before the activity is torn down, so no
        // later result writes into this destroyed activity's fields.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mListener);
            mLocationService.stop();
        }
        super.onDestroy();
    }

}
