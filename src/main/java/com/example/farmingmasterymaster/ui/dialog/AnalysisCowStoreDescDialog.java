/*
 * Centered popup that shows one image, loaded by Glide from a string, and closes through its close
 * icon.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class AnalysisCowStoreDescDialog {
    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private ImageView storeDesc;

        /**
         * Unlike the bottom sheets, this popup is centered and wraps both width and height, so its
         * size follows the layout and the loaded image.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_analysis_cow_store_desc);//指定自定义样式
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        /**
         * The image view is kept in a field so setStoreDesc can load into it later.
         */
        private void initView() {
            storeDesc = findViewById(R.id.iv_store_desc);
            ImageView close = findViewById(R.id.iv_store_desc_close);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * The view is found in the constructor, so after construction only an empty desc skips the
         * load. In that case the view keeps whatever the layout gives it. The string is handed to
         * Glide as the load model.
         */
        public Builder setStoreDesc(String desc) {
            if (EmptyUtils.isNotEmpty(storeDesc) && EmptyUtils.isNotEmpty(desc)){
                Glide.with(getContext()).load(desc).into(storeDesc);
            }
            return this;
        }
    }
}
