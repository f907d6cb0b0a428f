package com.example.farmingmasterymaster.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.example.farmingmasterymaster.base.action.ResourcesAction;

/**
 * Popup window built by a Builder subclass, which inflates the content and places the popup
 * next to an anchor view. A tap outside closes it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * Collects the popup's settings. The popup is made on the first show; settings made after
     * that are not applied to it.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> implements ResourcesAction {

        private final Context mContext;
        private BasePopupWindow mPopupWindow;
        private View mContentView;

        private int mGravity = Gravity.TOP | Gravity.START;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mXOffset;
        private int mYOffset;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置布局
         */
        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        /**
         * 水平偏移，像素
         */
        public B setXOffset(int offset) {
            mXOffset = offset;
            return (B) this;
        }

        /**
         * 垂直偏移，像素
         */
        public B setYOffset(int offset) {
            mYOffset = offset;
            return (B) this;
        }

        private BasePopupWindow create() {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setHeight(mHeight);
            // A background is what lets a tap outside the popup close it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            return mPopupWindow;
        }

        /**
         * Shows the popup below the anchor, moved by the x and y offsets.
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            if (mPopupWindow == null) {
                create();
            }
            mPopupWindow.showAsDropDown(anchor, mXOffset, mYOffset, mGravity);
            return mPopupWindow;
        }

        /**
         * The popup once created, otherwise null.
         */
        public BasePopupWindow getPopupWindow() {
            return mPopupWindow;
        }

        @Override
        public Context getContext() {
            return mContext;
        }

        public <V extends View> V findViewById(int id) {
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before findViewById");
            }
            return mContentView.findViewById(id);
        }
    }
}
