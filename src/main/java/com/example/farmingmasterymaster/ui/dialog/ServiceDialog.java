/*
 * Builds a centered dialog that shows a service phone number and a call button. The constructor
 * runs initView, which keeps the phone TextView in a field so setPhone can fill it later. initView
 * also wires the cancel icon to dismiss and the call button to the OnServiceClickListener. The
 * number is only displayed: the callback receives the dialog alone, so a caller that wants to dial
 * must keep the number it passed to setPhone.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class ServiceDialog {

    public static final class Builder extends BaseDialog.Builder<Builder>{

        private OnServiceClickListener onServiceClickListener;

        /**
         * Kept as a field because setPhone runs after initView and needs this same view.
         */
        private TextView textPhone;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_service);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }


        private void initView(){
            textPhone = findViewById(R.id.tv_service_phone);
            ImageView ivCancle = findViewById(R.id.iv_cancel);
            Button btnCall = findViewById(R.id.btn_call_phone);

            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onServiceClickListener == null){return;}
                    onServiceClickListener.onServiceClick(getDialog());
                }
            });

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }


        public Builder setPhone(String phone){
            if(EmptyUtils.isNotEmpty(phone) && EmptyUtils.isNotEmpty(textPhone)){
                // The number is shown after a fixed label prefix; an empty number leaves the
                // layout's own text unchanged.
                textPhone.setText("客服电话:"+phone);
            }
            return this;
        }

        public Builder setOnServiceClickListener(OnServiceClickListener onServiceClickListener){
            this.onServiceClickListener = onServiceClickListener;
            return this;
        }

    }


    public interface OnServiceClickListener{
        void onServiceClick(Dialog dialog);
    }
}
