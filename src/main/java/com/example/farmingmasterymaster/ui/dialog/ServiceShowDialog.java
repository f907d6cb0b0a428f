/*
 * Builds a centered, wrap-content dialog that shows an image loaded from a URL, plus a save
 * action. setUrl loads the picture into ivSave with Glide. The save text view hands both the
 * dialog and that ImageView to the OnDialogListener, so the listener can work with the displayed
 * image. This builder has no dismiss control; closing is left to the listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.glideapp.GlideApp;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class ServiceShowDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        private ImageView ivSave;

        private OnDialogListener onDialogListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_service_show);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();

        }

        private void initView(){
            ivSave = findViewById(R.id.iv_save);
            TextView tvSave = findViewById(R.id.tv_save);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDialogListener == null){return;}
                    // Passing ivSave rather than the URL means the listener works with whatever
                    // the view currently shows.
                    onDialogListener.onSaveImage(getDialog(),ivSave);
                }
            });
        }


        public Builder setUrl(String url){
            if(EmptyUtils.isNotEmpty(url) && EmptyUtils.isNotEmpty(ivSave)){
                // Glide loads asynchronously, so the view may still be empty if save is tapped
                // right after setUrl. An empty url leaves the current image untouched.
                GlideApp.with(getContext())
                        .load(url)
                        .into(ivSave);
            }
            return this;
        }

        public Builder setOnDialogListener(OnDialogListener onDialogListener){
            this.onDialogListener = onDialogListener;
            return this;
        }

    }


    public interface OnDialogListener{
        void onSaveImage(Dialog dialog, View view);
    }

}
