/*
 * Builds a bottom share sheet as a dialog fragment, with three fixed share targets in a horizontal
 * row. The constructor looks up the close view and the list, builds the adapter in
 * initRecylerView, and only then attaches click handling in initListener. Tapping a target passes
 * its ShareBean and the dialog to the OnClickShareListener without dismissing; the close view
 * dismisses through the builder's own onClick. Unlike ShareNewDialog, this builder takes a
 * FragmentActivity and nests its listener interface inside the Builder.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialogFragment;
import com.example.farmingmasterymaster.bean.ShareBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog {

    /**
     * Implements View.OnClickListener itself so the close view can use this builder as its
     * handler.
     */
    public static final class Builder extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private RecyclerView rlvShare;
        private TextView tvClose;
        private BaseQuickAdapter shareAdaper;

        private OnClickShareListener onClickShareListener;

        public Builder(FragmentActivity context) {
            super(context);

            setContentView(R.layout.dialog_share);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);

            // These views are looked up before the init methods run, because both methods use
            // these fields.
            tvClose = findViewById(R.id.tv_share_dialog_close);
            rlvShare = findViewById(R.id.rlv_share_dialog);

            initRecylerView();
            // Order matters here: initListener attaches the item listener only when shareAdaper is
            // non-null. Calling it before initRecylerView would leave the share targets without
            // click handling.
            initListener();
        }


        /**
         * @Description:初始化监听器
         */
        private void initListener(){
            tvClose.setOnClickListener(this);
            if(shareAdaper != null){
                shareAdaper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        List<ShareBean> shareBeans = (List<ShareBean>) adapter.getData();
                        // position indexes the adapter's current data, the three-item list from
                        // getShareData.
                        ShareBean bean = shareBeans.get(position);
                        if(onClickShareListener != null){
                            onClickShareListener.onShare(bean,getDialog());
                        }
                    }
                });
            }
        }

        /**
         * @Description:初始化recylerView
         */
        private void initRecylerView(){

            List<ShareBean> shareBeans = getShareData();
            shareAdaper = new BaseQuickAdapter<ShareBean,BaseViewHolder>(R.layout.item_dialog_share) {
                @Override
                protected void convert(BaseViewHolder helper, ShareBean item) {
                    CircleImageView ivImage = helper.getView(R.id.iv_item_dialog_share_image);
                    if(item != null){
                        // The icon is the bean's resource id resolved through the builder's
                        // getDrawable and set as a background. A null item leaves the row as it
                        // was.
                        ivImage.setBackground(getDrawable(item.getResource()));
                        helper.setText(R.id.tv_item_dialog_share_name,EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                    }
                }
            };
            rlvShare.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
            rlvShare.setAdapter(shareAdaper);
            shareAdaper.setNewData(shareBeans);

        }

        /**
         * @Description:获取Recoler的数据
         */
        private List<ShareBean> getShareData(){
            List<ShareBean> data = new ArrayList<>();
            // Entries appear left to right in this order, with a third argument of 1, 2 and 3 in
            // the same order. The listener receives the whole bean when its row is tapped.
            data.add(new ShareBean(R.mipmap.icon_share_wechat,"微信",1));
            data.add(new ShareBean(R.mipmap.icon_share_circle,"朋友圈",2));
            data.add(new ShareBean(R.mipmap.icon_share_qq,"QQ",3));
            return data;
        }

        @Override
        public void onClick(View v) {
            // Only the close view is registered with this handler, so any other id falls through
            // without effect.
            if(v.getId() == R.id.tv_share_dialog_close){
                dismiss();
            }
        }


        public Builder setOnShareClickListener(OnClickShareListener listener){
            this.onClickShareListener = listener;
            return this;
        }

        /**
         * Referenced as ShareDialog.Builder.OnClickShareListener; it is a separate type from
         * ShareNewDialog.OnClickShareListener even though the signatures match.
         */
        public interface OnClickShareListener{
            void onShare(ShareBean bean,Dialog dialog);
        }
    }
}
