package com.example.farmingmasterymaster.ui.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;

/**
 * 首页发布菜单
 */
public final class MainListPopUp {

    /**
     * Menu of what can be posted, opened from the post button: 0 circle, 1 forum post, 2 question,
     * 3 supply and demand, 4 price offer. Tapping an entry reports its position with the popup.
     */
    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        private OnClickItemListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_main_list);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout llList = findViewById(R.id.ll_main_list_pop);
            for (int i = 0; i < llList.getChildCount(); i++) {
                final int position = i;
                llList.getChildAt(i).setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClickItem(getPopupWindow(), position);
                    }
                });
            }
        }

        /**
         * Shows only the given entries, in this order, in place of the home's five.
         */
        public Builder setEntries(String... entries) {
            LinearLayout llList = findViewById(R.id.ll_main_list_pop);
            llList.removeViews(entries.length, llList.getChildCount() - entries.length);
            for (int i = 0; i < entries.length; i++) {
                ((TextView) llList.getChildAt(i)).setText(entries[i]);
            }
            return this;
        }

        public Builder setOnClickItemListener(OnClickItemListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnClickItemListener {
        void onClickItem(BasePopupWindow basePopupWindow, int position);
    }
}
