/*
 * BaseDialog is a dialog that passes each show, cancel and dismiss event on to its own lists of
 * listeners, always giving them the BaseDialog itself. Builder records the content view, gravity,
 * size, animation and listeners. On the first show it builds the dialog through the overridable
 * createDialog, copies the listeners into it and writes the window attributes. setContentView must
 * come before create, show or findViewById, since each of those throws or returns nothing without
 * a content view.
 */
package com.example.farmingmasterymaster.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.example.farmingmasterymaster.base.action.ResourcesAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by a Builder subclass: the builder inflates the content, places the window
 * (gravity, size, animation) and hands show, cancel and dismiss events to its listeners.
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * Filled only by Builder.create, which may reach these private lists because it is nested in
     * this class, and read by the matching callback below.
     */
    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context) {
        super(context);
        // The window has no title and a transparent frame, so the layout draws its own shape.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is its own single platform listener for all three events, and a later set
        // call would replace it. BaseDialogFragment does replace the cancel and dismiss listeners,
        // and then forwards to onCancel and onDismiss here by hand.
        super.setOnShowListener(this);
        super.setOnCancelListener(this);
        super.setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Loops over a copy, so a change to the list during a callback cannot disturb the loop.
        // Each listener gets this dialog, not the argument, which may be some other
        // DialogInterface when the call is forwarded.
        for (OnShowListener listener : new ArrayList<>(mShowListeners)) {
            listener.onShow(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        for (OnCancelListener listener : new ArrayList<>(mCancelListeners)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
            listener.onDismiss(this);
        }
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        /**
         * Receives the BaseDialog itself, so no cast from DialogInterface is needed.
         */
        void onShow(BaseDialog dialog);
    }

    /**
     * 取消监听器
     */
    public interface OnCancelListener {
        void onCancel(BaseDialog dialog);
    }

    /**
     * 销毁监听器
     */
    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Collects the dialog's settings. The dialog itself is made on the first show();
     * settings made after that are not applied to it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements ResourcesAction {

        private final Context mContext;
        /**
         * Stays null until create runs; show, dismiss and getDialog test this field to see whether
         * the dialog exists yet.
         */
        private BaseDialog mDialog;
        private View mContentView;

        /**
         * 0 means no style was chosen, and the window keeps its default animations.
         */
        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        /**
         * Either a pixel size or a LayoutParams constant (MATCH_PARENT is -1, WRAP_CONTENT is -2),
         * written as is into the window attributes.
         */
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * These lists are copied into the dialog once, at create, so a listener added after the
         * first show is never called.
         */
        private final List<OnShowListener> mShowListeners = new ArrayList<>();
        private final List<OnCancelListener> mCancelListeners = new ArrayList<>();
        private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(int layoutId) {
            // Inflated against a throwaway parent so the root keeps its layout parameters.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            // The unchecked cast returns the subclass type B, so chained calls keep reaching
            // methods that subclasses such as Base1Dialog.Builder add.
            return (B) this;
        }

        /**
         * 设置重心位置
         */
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        /**
         * 设置宽度，像素或 MATCH_PARENT / WRAP_CONTENT
         */
        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        /**
         * 设置高度，像素或 MATCH_PARENT / WRAP_CONTENT
         */
        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        /**
         * 设置动画样式
         */
        public B setAnimStyle(int id) {
            mAnimStyle = id;
            return (B) this;
        }

        public B addOnShowListener(OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnCancelListener(OnCancelListener listener) {
            mCancelListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        /**
         * Makes the dialog from the settings so far. setContentView must have been called.
         */
        protected BaseDialog create() {
            // The check runs before createDialog, so no dialog object is made when it fails.
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            // A subclass hook decides the type; Base1Dialog.Builder returns a Base1Dialog here.
            mDialog = createDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.mShowListeners.addAll(mShowListeners);
            mDialog.mCancelListeners.addAll(mCancelListeners);
            mDialog.mDismissListeners.addAll(mDismissListeners);

            Window window = mDialog.getWindow();
            if (window != null) {
                // For example, setWidth(MATCH_PARENT) with setGravity(Gravity.BOTTOM) gives a
                // window as wide as the screen, resting at its bottom.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = mWidth;
                params.height = mHeight;
                params.gravity = mGravity;
                if (mAnimStyle != 0) {
                    params.windowAnimations = mAnimStyle;
                }
                // The changed attributes reach the window only through this call.
                window.setAttributes(params);
            }
            return mDialog;
        }

        /**
         * Creates the dialog object; subclasses may return their own kind.
         */
        protected BaseDialog createDialog(Context context) {
            return new BaseDialog(context);
        }

        /**
         * 显示，第一次调用时创建对话框。宿主 Activity 已结束时不显示。
         */
        public BaseDialog show() {
            if (mDialog == null) {
                create();
            }
            // For an Activity that is finishing or destroyed, the dialog is built but left
            // unshown. A context that is not an Activity skips this check.
            if (mContext instanceof Activity
                    && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
                return mDialog;
            }
            // Calling show again while the dialog is showing does nothing.
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            return mDialog;
        }

        /**
         * 销毁当前对话框
         */
        public void dismiss() {
            // Does nothing before the first show or while the dialog is hidden.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        /**
         * The dialog once created, otherwise null.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        /**
         * 根据 id 查找布局中的 View
         */
        public <V extends View> V findViewById(int id) {
            // The content view exists from setContentView on, so its views can be filled before
            // the dialog is created, as Base1Dialog.Builder.setText does.
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return mContentView.findViewById(id);
        }

        /**
         * Runs the action on the main thread after the delay, through the content view.
         */
        public boolean postDelayed(Runnable r, long delayMillis) {
            // Returns false without queuing anything when there is no content view yet.
            return mContentView != null && mContentView.postDelayed(r, delayMillis);
        }
    }
}
