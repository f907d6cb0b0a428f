/*
 * Shows the user's invite code and QR picture, lets the user share an invitation link from a
 * dialog opened by the title bar's right button, and saves a snapshot of the content area as a
 * JPEG when it is long-pressed. initData asks the presenter for invitation info, and the presenter
 * answers through postInviatationInfoSuccess, which fills the code label and loads the QR image
 * with Glide. The QR share and the snapshot save both run only after a PermissionX request grants
 * every listed permission. A saved file is then announced to the media scanner so it can appear in
 * the gallery.
 */
package com.example.farmingmasterymaster.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.InviteFriendBean;
import com.example.farmingmasterymaster.bean.InviteFriendNoticeBean;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.ui.dialog.ShareDialog;
import com.example.farmingmasterymaster.ui.main.iview.ShareView;
import com.example.farmingmasterymaster.ui.main.presenter.SharePresenter;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.SDBitmapUtil;
import com.example.farmingmasterymaster.utils.ShareUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;
import com.hjq.bar.TitleBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ShareActivity extends MvpActivity<ShareView, SharePresenter> implements ShareView, View.OnLongClickListener {
    @BindView(R.id.tb_share_title)
    TitleBar tbShareTitle;
    @BindView(R.id.tv_bg)
    ImageView tvBg;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.ctr_content)
    ConstraintLayout ctrContent;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @Override
    protected void initView() {
        // Only the content container gets this listener, so onLongClick's switch only ever sees
        // ctr_content.
        ctrContent.setOnLongClickListener(this);
    }

    @Override
    protected void initData() {
        // Requests invitation data: the invite code and its QR picture.
        mPresenter.getInvitationFriendInfo();
    }
    /**
     * The right button of the title bar opens the share dialog after the base class has handled
     * the click.
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        showShareDialog();
    }

    private void showShareDialog() {
        new ShareDialog.Builder(this)
                .setOnShareClickListener(new ShareDialog.Builder.OnClickShareListener() {
                    @Override
                    public void onShare(ShareBean shareBean, Dialog dialog) {
                        // An empty or null choice does nothing, and the dialog is not dismissed
                        // here.
                        if(EmptyUtils.isNotEmpty(shareBean)){
                            // Types 1 and 2 share the same title, text and link to the WEIXIN and
                            // WEIXIN_CIRCLE targets at once. Type 3 shares to QQ only after a
                            // permission request. Any other type matches no case and does nothing.
                            switch (shareBean.getType()){
                                case 1:
                                    ShareUtils.shareInviteFriendLink(mActivity,"邀请玩伴","来小牛,一起happy吧","https://www.baidu.com", SHARE_MEDIA.WEIXIN);
                                    break;
                                case 2:
                                    ShareUtils.shareInviteFriendLink(mActivity,"邀请玩伴","来小牛,一起happy吧","https://www.baidu.com", SHARE_MEDIA.WEIXIN_CIRCLE);
                                    break;
                                case 3:
                                    // All three permissions must be granted. If any one is denied,
                                    // the toast lists the denied names and nothing is shared.
                                    PermissionX.init(getActivity())
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                                            .request(new RequestCallback() {
                                                @Override
                                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                    if(allGranted){
                                                        ShareUtils.shareInviteFriendLink(mActivity,"邀请玩伴","来小牛,一起happy吧","https://www.baidu.com", SHARE_MEDIA.QQ);
                                                    }else{
                                                        ToastUtils.showToast("您拒绝了如下权限："+deniedList+"会影响你的正常使用");
                                                    }
                                                }
                                            });
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this,this);
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()){
            case R.id.ctr_content:
                // Reading and writing external storage must both be granted before the snapshot is
                // rendered and written.
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if(allGranted){
                                    // The bitmap shows the content area as it is drawn now, so it
                                    // holds the invite code and QR image only if they have already
                                    // loaded.
                                    Bitmap imageViewBitmap = SDBitmapUtil.viewToBitmap(ctrContent);
                                    // The file name is the current time in milliseconds with no
                                    // extension, so saves made in different milliseconds never
                                    // overwrite each other.
                                    saveBitmap(imageViewBitmap,String.valueOf(System.currentTimeMillis()));
                                }else{
                                    ToastUtils.showToast("您拒绝了如下权限："+deniedList+"会影响你的正常使用");
                                }
                            }
                        });
                break;
        }
        // Returning false reports the long press as not consumed.
        return false;
    }


    @Override
    public void postInviatationInfoSuccess(InviteFriendBean inviteFriendBean) {
        if (EmptyUtils.isNotEmpty(inviteFriendBean)) {
            // When yqm is empty the label is shown without a code. Otherwise the code is appended,
            // so "AB12" ends the label with AB12.
            tvInviteCode.setText(!EmptyUtils.isEmpty(inviteFriendBean.getYqm()) ? "我的邀请码：" + inviteFriendBean.getYqm() : "我的邀请码：");
            // Whatever getYpic returns is passed to Glide as the source, and the image is loaded
            // into the QR view asynchronously.
            Glide.with(this).load(inviteFriendBean.getYpic()).into(ivQr);
        }
    }

    @Override
    public void postInviatationInfoError(BaseBean baseBean) {

    }

    @Override
    public void postInviatationFriendsVipResultSuccess(List<InviteFriendNoticeBean> inviteFriendNoticeBeans) {

    }

    @Override
    public void postInviatationFriendsVipResultError(BaseBean baseBean) {

    }

    /**
     * Writes the bitmap under the external storage root and reports success or failure with a
     * centred toast. Only a successful write is followed by the scanner broadcast.
     */
    public void saveBitmap(Bitmap bitmap, String picName) {
        String filePath;
        // A device whose brand string matches exactly gets the DCIM/Camera subfolder. Every other
        // device writes straight into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else  {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"  + picName;
        }
        File file = new File(filePath);
        // Removes any file already at this path, so the new write replaces it rather than
        // appending to it.
        if(file.exists()){
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Compresses as JPEG at quality 90. If compress returns false, the method shows the
            // failure toast and returns before the broadcast.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                ToastUtils.showCenterToast("保存图片成功");
                // The scan broadcast below registers the saved file with MediaStore, so it shows up
                // as a gallery entry.
            } else {
                fos.close();
                ToastUtils.showCenterToast("保存图片失败");
                return;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showCenterToast("保存图片失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showCenterToast("保存图片失败");
            return;
        }
        // Asks the media scanner to index the path. This broadcast is sent only after the write
        // above succeeded.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.tb_share_title;
    }

}
