/*
 * Shows a centred dialog with an update button and a decline button. The constructor's boolean
 * decides whether decline is shown at all. Each button moves the selected state onto itself before
 * calling the matching listener method. Decline dismisses the dialog itself, while update leaves
 * the dialog open.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

public class UpdateAppDialog {
    public interface OnUpdateAppClickListener {
        void onUpdateClick(Dialog dialog);

        void onCancle(Dialog dialog);
    }

    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private OnUpdateAppClickListener onUpdateAppClickListener;

        /**
         * When isNeedMust is false, initView hides the decline button, so only the update button
         * remains.
         */
        public Builder(Context context, boolean isNeedMust) {
            super(context);
            setContentView(R.layout.dialog_update_app);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView(isNeedMust);
        }

        private void initView(boolean isNeedMust) {
            TextView updateApp = findViewById(R.id.tv_update_app);
            TextView tvCancle = findViewById(R.id.tv_update_app_no);

            if (!isNeedMust) {
                tvCancle.setVisibility(View.GONE);

            }


            // Update starts highlighted; the click handlers swap the two selected states.
            updateApp.setSelected(true);
            tvCancle.setSelected(false);

            // Decline marks itself selected, notifies the listener if one is set, and then
            // dismisses.
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCancle.setSelected(true);
                    updateApp.setSelected(false);
                    if (EmptyUtils.isNotEmpty(onUpdateAppClickListener))
                        onUpdateAppClickListener.onCancle(getDialog());
                    dismiss();
                }
            });

            // Update marks itself selected and notifies the listener, but never dismisses the
            // dialog.
            updateApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCancle.setSelected(false);
                    updateApp.setSelected(true);
                    if (EmptyUtils.isNotEmpty(onUpdateAppClickListener))
                        onUpdateAppClickListener.onUpdateClick(getDialog());
                }
            });

        }

        /**
         * Returns the builder for chaining; both handlers read this field at click time.
         */
        public Builder setOnUpdateAppClickListener(OnUpdateAppClickListener onUpdateAppClickListener) {
            this.onUpdateAppClickListener = onUpdateAppClickListener;
            return this;
        }
    }

}
