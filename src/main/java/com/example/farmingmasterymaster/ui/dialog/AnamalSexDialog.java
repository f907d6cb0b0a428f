/*
 * Builds a bottom sheet that offers two fixed choices, "公" and "母", as a single-choice list and
 * reports the chosen name to a caller-supplied listener. The constructor configures the window,
 * then calls initView. initView wires the close and finish buttons, creates the list adapter,
 * attaches the item-click selection handler and finally fills the list. Selection lives in each
 * SupplyTypeBean's selected flag: item clicks set it, the row binder reads it to draw the
 * highlight, and getSelectData scans it when finish is tapped.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.SupplyTypeBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class AnamalSexDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * Stays null until setOnSupplyRelationClickListener is called. The finish handler reads it
         * only when tapped, so the listener may be set after construction.
         */
        private OnSupplyRelationClickListener onSupplyRelationClickListener;
        private String type;
        /**
         * Declared raw, so its data list comes back untyped and every element read from it has to
         * be cast to SupplyTypeBean.
         */
        private BaseQuickAdapter typeAdapter;

        /**
         * The layout must be set before initView, because initView looks up views in it. The width
         * is MATCH_PARENT, so the sheet spans the screen.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_supply_type);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            TextView tvFinish = findViewById(R.id.tv_finish);
            ImageView ivCancel = findViewById(R.id.iv_cancel);
            TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
            tvMiddleTitle.setText("选择公母");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener or no selected row, tapping finish does nothing and the
                    // sheet stays open. The dialog is handed to the listener, since this handler
                    // has no dismiss call of its own.
                    if (onSupplyRelationClickListener != null) {
                        SupplyTypeBean supplyTypeBean = getSelectData();
                        if (EmptyUtils.isNotEmpty(supplyTypeBean)) {
                            onSupplyRelationClickListener.onSupplyRelationCLick(supplyTypeBean.getName(), getDialog());
                        }
                    }
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Each row is bound only from its bean, so rebinding after a flag change is enough to
            // redraw the highlight.
            typeAdapter = new BaseQuickAdapter<SupplyTypeBean, BaseViewHolder>( R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder helper, SupplyTypeBean item) {
                    setDataForItemLayout(helper, item);
                }
            };
            rlvSupplyType.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvSupplyType.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Keeps the choice single: only the tapped index ends up selected. For
                    // example, tapping row 1 while row 0 is selected clears row 0 and sets row 1.
                    // The full notifyDataSetChanged is needed because the previously selected row
                    // must also be rebound to hide its lines.
                    List<?> mData = adapter.getData();
                    for (int i = 0; i < mData.size(); i++) {
                        ((SupplyTypeBean) mData.get(i)).setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
            // Runs last because it pushes data into the adapter, which must already exist with its
            // click listener.
            setMoniData();
        }

        /**
         * Returns the first bean whose flag is set, in list order. It returns null when the
         * adapter is missing, has no data, or no row is selected.
         */
        private SupplyTypeBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    SupplyTypeBean supplyTypeBean = (SupplyTypeBean) typeAdapter.getData().get(i);
                    if (supplyTypeBean.isSelected()) {
                        return supplyTypeBean;
                    }
                }
            }
            return null;
        }

        /**
         * Replaces the adapter's data with two fixed entries; their order here is the order shown
         * on screen.
         */
        private void setMoniData() {
            List<SupplyTypeBean> list = new ArrayList<>();
            list.add(new SupplyTypeBean("公"));
            list.add(new SupplyTypeBean("母"));
            typeAdapter.setNewData(list);
        }

        /**
         * A selected row shows both divider lines and marks its text view selected, while any
         * other row hides the lines with GONE and clears the text state. Every branch sets all
         * three views because RecyclerView reuses row views that still carry their previous item's
         * state. A null item is skipped, and a null or empty name is shown as empty text.
         */
        private void setDataForItemLayout(BaseViewHolder helper, SupplyTypeBean item) {
            View viewTopLine = helper.getView(R.id.line_top);
            View viewBottomLine = helper.getView(R.id.line_bottom);
            TextView textView = helper.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(item)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                if (EmptyUtils.isNotEmpty(item.isSelected())) {
                    if (item.isSelected()) {
                        viewTopLine.setVisibility(View.VISIBLE);
                        viewBottomLine.setVisibility(View.VISIBLE);
                        textView.setSelected(true);
                    } else {
                        textView.setSelected(false);
                        viewTopLine.setVisibility(View.GONE);
                        viewBottomLine.setVisibility(View.GONE);
                    }
                } else {
                    textView.setSelected(false);
                    viewTopLine.setVisibility(View.GONE);
                    viewBottomLine.setVisibility(View.GONE);
                }
            }
        }

        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener listener) {
            this.onSupplyRelationClickListener = listener;
            return this;
        }
    }

    public interface OnSupplyRelationClickListener {
        void onSupplyRelationCLick(String supplyRelation, Dialog dialog);
    }
}
