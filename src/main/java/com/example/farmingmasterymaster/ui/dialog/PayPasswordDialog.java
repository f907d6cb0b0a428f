/*
 * Builds a centered payment-password dialog from dialog_pay_password that shows an amount, opens
 * the keyboard when shown, and hands over the typed password once it reaches PASSWORD_LENGTH
 * characters. A TextWatcher on the field calls onCompleted. Depending on autoDismiss, onCompleted
 * either dismisses the dialog or clears the field, and then calls OnListener with the dialog and
 * the password. setMoney, setAutoDismiss and setListener configure the builder.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.utils.EmptyUtils;

/**
 * 支付密码弹窗
 */
public class PayPasswordDialog {

    /** Length of a payment password. */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * Centered box showing the amount and a field for the six-digit payment password. When the
     * sixth digit is typed the password goes to the listener; with auto dismiss on (the default)
     * the dialog closes first, otherwise the field is emptied for another try.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {

        private final TextView tvMoney;
        private final EditText etPassword;
        /**
         * Read when the password is completed, not at construction, so changing it while the
         * dialog is shown takes effect on the next full entry.
         */
        private boolean autoDismiss = true;
        private OnListener listener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_pay_password);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            ImageView ivCancle = findViewById(R.id.iv_dialog_pay_password_cancle);
            tvMoney = findViewById(R.id.tv_dialog_pay_password_money);
            etPassword = findViewById(R.id.et_dialog_pay_password);

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            etPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires only when the length equals PASSWORD_LENGTH exactly, so each time the
                    // text grows to six characters, including after clearing and retyping, the
                    // password is reported again.
                    if (s.length() == PASSWORD_LENGTH) {
                        onCompleted(s.toString());
                    }
                }
            });
            // The keyboard opens with the dialog, ready for the first digit.
            addOnShowListener(dialog -> {
                etPassword.requestFocus();
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null; in that case the field gets focus but no
                // keyboard is requested.
                if (manager != null) {
                    manager.showSoftInput(etPassword, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }

        /**
         * The dialog is fetched before dismissing or clearing, and the listener runs last, so it
         * receives a password string already copied out of the field.
         */
        private void onCompleted(String password) {
            BaseDialog dialog = getDialog();
            if (autoDismiss) {
                dismiss();
            } else {
                // Clearing re-enters afterTextChanged with length 0, which does not match the
                // required length and so cannot trigger a second completion.
                etPassword.setText("");
            }
            if (listener != null) {
                listener.onCompleted(dialog, password);
            }
        }

        //支付金额
        public Builder setMoney(String money) {
            if (EmptyUtils.isNotEmpty(money)) {
                // A yen sign is prefixed, so "12.5" shows as "￥12.5"; when EmptyUtils reports the
                // input as empty, the layout's text stays.
                tvMoney.setText("￥" + money);
            }
            return this;
        }

        /**
         * Whether the dialog closes by itself once the password is complete.
         */
        public Builder setAutoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public interface OnListener {
        /**
         * 输入完成
         */
        void onCompleted(BaseDialog dialog, String password);
    }
}
