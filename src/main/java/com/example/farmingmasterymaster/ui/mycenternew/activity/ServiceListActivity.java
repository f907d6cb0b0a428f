/*
 * Shows a list of service entries fetched by the presenter, and lets the user copy an entry's
 * service number or save its QR code image. initView registers the loading/empty state holder,
 * builds the adapter and then attaches the click listener, in that order, because initListener
 * dereferences the adapter. initData asks the presenter for the list, and the result returns
 * through postServiceListResultSuccess, which fills the adapter or switches to the empty state.
 * Saving runs from the preview dialog: it captures the dialog view as a bitmap, requests storage
 * permissions through PermissionX, writes a JPEG under DCIM, and then broadcasts a media scan for
 * the new file.
 */
package com.example.farmingmasterymaster.ui.mycenternew.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ServiceBean;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.loadsir.EmptyCallback;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ServiceShowDialog;
import com.example.farmingmasterymaster.ui.mycenternew.iview.ServiceListView;
import com.example.farmingmasterymaster.ui.mycenternew.presenter.ServiceListPresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDBitmapUtil;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.hjq.bar.TitleBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ServiceListActivity extends MvpActivity<ServiceListView, ServiceListPresenter> implements ServiceListView {
    @BindView(R.id.tb_service)
    TitleBar tbService;
    @BindView(R.id.rlv_service)
    RecyclerView rlvService;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Wraps llContent so the content area can be swapped between the success layout and the
     * EmptyCallback layout.
     */
    private LoadService loadSir;
    /**
     * Left as a raw BaseQuickAdapter, so item data comes back as Object and is cast to ServiceBean
     * in the click handler.
     */
    private BaseQuickAdapter serviceAdapter;

    @Override
    protected void initView() {
        // Registering replaces llContent's place in the layout with the LoadSir container, so
        // state switching must go through loadSir rather than the view itself.
        loadSir = LoadSir.getDefault().register(llContent, new Callback.OnReloadListener(){
            @Override
            public void onReload(View v) {
            }
        });
        initRecylerView();
        initListener();
    }

    private void initListener() {
        serviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position comes from the adapter, so the cast holds because the adapter only
                // ever receives ServiceBean lists from postServiceListResultSuccess.
                ServiceBean serviceBean = (ServiceBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_service_download:
                        showSaveImageDialog(serviceBean.getPic());
                        break;
                    case R.id.tv_service_copy:
                        // An empty or null service number stops here with a toast, so copy never
                        // puts an empty string on the clipboard.
                        if (EmptyUtils.isEmpty(serviceBean.getWx())) {
                            ToastUtils.showToast("服务号为空,无法复制");
                            return;
                        }
                        copy(serviceBean.getWx());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The url is the entry's pic value, the same image shown as the row's QR code. The dialog
     * calls back with itself and the view to capture.
     */
    private void showSaveImageDialog(String url) {
        new ServiceShowDialog.Builder(getActivity())
            .setUrl(url)
            .setOnDialogListener(new ServiceShowDialog.OnDialogListener() {
                @Override
                public void onSaveImage(Dialog dialog, View view) {
                    dialog.dismiss();
                    // The bitmap is taken from the dialog's view right after dismissing, before
                    // the permission prompt. The callback then saves that same captured image.
                    Bitmap bitmap = SDBitmapUtil.viewToBitmap(view);
                    PermissionX.init(getActivity())
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                if(allGranted) {
                                    // The file name is only the current time in milliseconds, for
                                    // example "<millis>", and no extension is added here.
                                    saveBitmap(bitmap,String.valueOf(System.currentTimeMillis()));
                                }else {
                                    // deniedList is rendered with List.toString, so the toast
                                    // shows the permission names in brackets.
                                    ToastUtils.showToast("您拒绝了如下权限：" + deniedList + "会影响你的正常使用");
                                }
                            }
                        });
                }
            }).show();
    }

    /**
     * Uses the legacy android.text.ClipboardManager, whose setText replaces the current clipboard
     * content with plain text.
     */
    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.showCenterToast("文本已复制，快去粘贴吧~");
    }

    private void initRecylerView() {
        // Each row is bound through setDataForItemLayout, which loads the avatar and QR code and
        // sets the two text fields.
        serviceAdapter = new BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.item_service) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, ServiceBean item) {
                setDataForItemLayout(helper,item);
            }
        };
        // Only these two child ids trigger onItemChildClick. Taps elsewhere in a row are ignored.
        serviceAdapter.addChildClickViewIds(R.id.tv_service_copy,R.id.tv_service_download);
        rlvService.setLayoutManager(new LinearLayoutManager(this));
        rlvService.setAdapter(serviceAdapter);
    }

    /**
     * Both image views are either loaded or explicitly cleared. Because rows are recycled,
     * clearing stops an image from a previous item showing on an item that has no url.
     */
    private void setDataForItemLayout(BaseViewHolder helper, ServiceBean item) {
        ImageView ivServiceZing = helper.getView(R.id.iv_service_zing);
        CircleImageView ivAvaral = helper.getView(R.id.iv_avaral);
        if (EmptyUtils.isNotEmpty(item)) {
            if (EmptyUtils.isNotEmpty(item.getTx())) {
                //服务人头像
                GlideApp.with(this)
                    .load(item.getTx())
                    .into(ivAvaral);
            } else {
                GlideApp.with(this).clear(ivAvaral);
            }
            if (EmptyUtils.isNotEmpty(item.getPic())) {
                //二维码
                GlideApp.with(this)
                    .load(item.getPic())
                    .into(ivServiceZing);
            } else {
                GlideApp.with(this).clear(ivServiceZing);
            }
            // Null or empty names and service numbers become "", so a recycled row's old text is
            // overwritten.
            helper.setText(R.id.tv_service_type,EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_service_name,EmptyUtils.isEmpty(item.getWx()) ? "" : item.getWx());
        }
    }

    @Override
    protected void initData() {
        mPresenter.getServiceList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected ServiceListPresenter createPresenter() {
        return new ServiceListPresenter(this, this);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_service;
    }

    @Override
    public void postServiceListResultSuccess(List<ServiceBean> list) {
        // showSuccess runs first in every case. For an empty or null list, showCallback then
        // replaces it with the empty layout, and the adapter is reset to an empty list so stale
        // rows disappear.
        loadSir.showSuccess();
        if (EmptyUtils.isNotEmpty(list) && list.size() > 0) {
            serviceAdapter.setNewData(list);
        }else {
            loadSir.showCallback(EmptyCallback.class);
            serviceAdapter.setNewData(new ArrayList());
        }
    }

    @Override
    public void postServiceListResultError(BaseBean baeBean) {

    }

    /**
     * The method builds the target path, deletes any existing file at that path, and writes the
     * bitmap as a JPEG at quality 90. Only after a successful write does it send the scan
     * broadcast.
     */
    public void saveBitmap(Bitmap bitmap, String bitName){
        String dirPath ;
        String filePath ;
        // One specific Build.BRAND value selects DCIM/Camera. Every other brand uses DCIM
        // directly. For example, the path becomes "<external storage>/DCIM/<millis>".
        if(Build.BRAND .equals("Xiaomi") ){ // 小米手机
            dirPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/" ;
        } else {
            dirPath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/" ;
        }
        filePath = dirPath + bitName;
        File file = new File(filePath) ;
        // Deleting first means two saves with the same millisecond name end with only the later
        // image on disk.
        if(file.exists()){
            file.delete() ;
        }
        FileOutputStream out;
        try{
            out = new FileOutputStream(file);
            // The success toast only happens when compress returns true; a failed write shows a
            // failure toast and returns before the scan broadcast.
            if(bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)){
                out.flush();
                out.close();
                ToastUtils.showCenterToast("保存图片成功");
            }else {
                out.close();
                ToastUtils.showCenterToast("保存图片失败");
                return;
            }
        }
        catch(FileNotFoundException e){
            e.printStackTrace();
            ToastUtils.showCenterToast("保存图片失败");
            return;
        }catch(IOException e){
            e.printStackTrace();
            ToastUtils.showCenterToast("保存图片失败");
            return;
        }
        // The scan broadcast registers the saved file with MediaStore, only after the write
        // succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath));
        sendBroadcast(intent);
    }
}
