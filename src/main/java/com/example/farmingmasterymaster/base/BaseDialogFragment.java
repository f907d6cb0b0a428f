package com.example.farmingmasterymaster.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows a BaseDialog through the activity's FragmentManager, so the dialog follows the
 * fragment's life (it is closed with the activity and never shown after state is saved).
 */
public class BaseDialogFragment extends DialogFragment {

    private BaseDialog mDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without its builder: there is nothing to show.
        if (mDialog == null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return mDialog != null ? mDialog : super.onCreateDialog(savedInstanceState);
    }

    // The fragment sets itself as the dialog's cancel and dismiss listener, so it hands both on
    // to the dialog, which tells the listeners added on the builder.
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mDialog != null) {
            mDialog.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDialog != null) {
            mDialog.onDismiss(dialog);
        }
        mDialog = null;
    }

    /**
     * Same settings as BaseDialog.Builder; show() adds a BaseDialogFragment holding the dialog.
     */
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        private final FragmentActivity mActivity;
        private BaseDialogFragment mFragment;

        public Builder(FragmentActivity activity) {
            super(activity);
            mActivity = activity;
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = getDialog() != null ? getDialog() : create();
            if (mActivity.isFinishing() || mActivity.isDestroyed() || dialog.isShowing()
                    || (mFragment != null && mFragment.mDialog == dialog)) {
                return dialog;
            }
            mFragment = new BaseDialogFragment();
            mFragment.mDialog = dialog;
            mFragment.show(mActivity.getSupportFragmentManager(), getClass().getName());
            return dialog;
        }

        @Override
        public void dismiss() {
            if (mFragment != null) {
                mFragment.dismissAllowingStateLoss();
                mFragment = null;
            } else {
                super.dismiss();
            }
        }
    }
}
