/*
 * Builds a bottom sheet with four fixed share targets laid out in a grid and reports taps to an
 * OnClickShareListener. The constructor sets the layout and bottom animation, builds the adapter
 * from getShareData's list in initView, then attaches the item click handler in initListener. A
 * tap passes the tapped ShareBean and the dialog to the listener and does not dismiss. This
 * builder has no close control of its own. It extends BaseDialog.Builder with a plain Context,
 * unlike ShareDialog's fragment-based builder.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareNewDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {


        private BaseQuickAdapter shareAdaper;

        private OnClickShareListener onClickShareListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_share_new);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);

            initView();
            // initListener must follow initView: it registers the handler only when shareAdaper is
            // non-null, and initView is where shareAdaper is created.
            initListener();
        }


        /**
         * @Description:初始化控件
         */
        private void initView(){
            RecyclerView rlvShare = findViewById(R.id.rlv_share);
            List<ShareBean> shareBeans = getShareData();
            shareAdaper = new BaseQuickAdapter<ShareBean, BaseViewHolder>(R.layout.item_dialog_share_new) {
                @Override
                protected void convert(BaseViewHolder helper, ShareBean item) {
                    CircleImageView ivImage = helper.getView(R.id.iv_item_dialog_share_image);
                    if(item != null){
                        // Each row's icon is the bean's resource id resolved through the builder's
                        // getDrawable and set as a background. An empty name shows as blank text.
                        ivImage.setBackground(getDrawable(item.getResource()));
                        helper.setText(R.id.tv_item_dialog_share_name,EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                    }
                }
            };
            // Four columns match the four entries from getShareData, so they fill one row; a fifth
            // entry would wrap to a second row.
            rlvShare.setLayoutManager(new GridLayoutManager(getContext(),4));
            rlvShare.setAdapter(shareAdaper);
            shareAdaper.setNewData(shareBeans);
        }

        /**
         * @Description:初始化点击回调
         */
        private void initListener(){
            if(shareAdaper != null){
                shareAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        List<ShareBean> shareBeans = (List<ShareBean>) adapter.getData();
                        // position indexes the four-entry list from getShareData; for example,
                        // position 3 is the last entry, the one with icon_copy.
                        ShareBean bean = shareBeans.get(position);
                        if(onClickShareListener != null){
                            onClickShareListener.onShare(bean,getDialog());
                        }
                    }
                });
            }
        }

        /**
         * @Description:获取Recoler的数据
         */
        private List<ShareBean> getShareData(){
            List<ShareBean> data = new ArrayList<>();
            // The order here sets the grid order, left to right. The third argument runs from 1 to
            // 4 in the same order and travels with the bean to the listener.
            data.add(new ShareBean(R.mipmap.icon_wechat_new,"微信好友",1));
            data.add(new ShareBean(R.mipmap.icon_face_face,"面对面邀请",2));
            data.add(new ShareBean(R.mipmap.icon_share_qq,"QQ好友",3));
            data.add(new ShareBean(R.mipmap.icon_copy,"复制链接",4));
            return data;
        }


        public Builder setOnShareClickListener(OnClickShareListener listener){
            this.onClickShareListener = listener;
            return this;
        }
    }


    /**
     * This interface is top-level, so it is ShareNewDialog.OnClickShareListener and cannot be used
     * in place of ShareDialog's nested interface.
     */
    public interface OnClickShareListener{
        void onShare(ShareBean bean,Dialog dialog);
    }
}
