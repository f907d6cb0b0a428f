package com.example.farmingmasterymaster.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BasePopupWindow;
import com.example.farmingmasterymaster.bean.PopUpBean;

/**
 * 标题栏右上角菜单
 */
public final class TopListPopUp {

    /**
     * Menu dropped below the title bar's right button: one row per entry with its icon and title;
     * an entry marked selected shows its icon's selected state. Tapping a row reports its
     * position and entry; the listener closes the menu.
     */
    public static final class Builder extends BasePopupWindow.Builder<Builder> {

        private final LinearLayout mListLayout;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.popup_top_list);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right edge of the menu lines up with the right edge of the button.
            setGravity(Gravity.END);
            mListLayout = findViewById(R.id.ll_top_list_pop);
        }

        /**
         * Replaces the entries; a position reported to the listener is the index in this list.
         */
        public Builder setList(PopUpBean... data) {
            mListLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                final PopUpBean bean = data[i];
                View item = inflater.inflate(R.layout.item_top_list_pop, mListLayout, false);
                ImageView ivIcon = item.findViewById(R.id.iv_top_list_pop_icon);
                TextView tvTitle = item.findViewById(R.id.tv_top_list_pop_title);
                ivIcon.setImageResource(bean.getIcon());
                tvTitle.setText(bean.getTitle());
                item.setSelected(bean.isSelect());
                item.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onSelected(getPopupWindow(), position, bean);
                    }
                });
                mListLayout.addView(item);
            }
            return this;
        }

        public Builder setOnListener(OnListener listener) {
            mListener = listener;
            return this;
        }
    }

    public interface OnListener {

        /**
         * 选择条目时回调
         */
        void onSelected(BasePopupWindow popupWindow, int position, PopUpBean data);
    }
}
