/*
 * Shows a bottom-anchored, full-width single-choice dialog preloaded with four fixed
 * AnalysisTypeBean options whose type codes run from 0 to 3. The constructor sets the layout and
 * animation. initView then wires the finish and cancel controls, builds the adapter and ends by
 * filling it through setMoniData, so the caller supplies no data. Row taps move the selected flag
 * onto the tapped bean and rebind the list. Finish hands the selected bean's name, its int type
 * code and the dialog to the listener, and cancel dismisses.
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
import com.example.farmingmasterymaster.bean.AnalysisTypeBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog {

    /**
     * Receives the chosen option's name and type code, for example type 2 for the third fixed row,
     * plus the dialog, so the caller can close it.
     */
    public interface OnSupplyRelationClickListener {
        void onSupplyRelationCLick(String name, int type, Dialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Raw-typed adapter holding AnalysisTypeBean rows, so getSelectData casts each element it
         * reads.
         */
        private BaseQuickAdapter typeAdapter;
        private OnSupplyRelationClickListener onSupplyRelationClickListener;

        private String type;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_supply_type);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // initView both looks up views and loads the fixed options, so it depends on the
            // content view being set first.
            initView();
        }

        private void initView() {
            TextView finish = findViewById(R.id.tv_finish);
            ImageView cancel = findViewById(R.id.iv_cancel);
            TextView title = findViewById(R.id.tv_middle_title);
            title.setText("选择");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener or a selected option this does nothing, and the dialog is
                    // never dismissed here.
                    if (onSupplyRelationClickListener != null) {
                        AnalysisTypeBean selectedTypeBean = getSelectData();
                        if (EmptyUtils.isNotEmpty(selectedTypeBean))
                            onSupplyRelationClickListener.onSupplyRelationCLick(selectedTypeBean.getName(),selectedTypeBean.getType(), getDialog());
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Row binding is delegated to setDataForItemLayout, which highlights according to each
            // bean's selected flag.
            typeAdapter = new BaseQuickAdapter<AnalysisTypeBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder helper, AnalysisTypeBean item) {
                    setDataForItemLayout(helper, item);
                }
            };
            rlvSupplyType.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvSupplyType.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Single-choice rule: tapping position 3 of the four rows sets the flags to
                    // false, false, false, true, and rebinding every row clears the old highlight.
                    List<AnalysisTypeBean> list = (List<AnalysisTypeBean>) adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        AnalysisTypeBean bean = list.get(i);
                        bean.setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
            setMoniData();
        }

        /**
         * Linear scan returning the first bean with its flag set, or null if none is set or the
         * adapter has no rows.
         */
        private AnalysisTypeBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0)
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    AnalysisTypeBean bean = (AnalysisTypeBean) typeAdapter.getData().get(i);
                    if (bean.isSelected()) return bean;
                }
            return null;
        }

        /**
         * Options are added in order with type codes 0, 1, 2, 3 matching their row positions, so a
         * row's position equals its code. This runs at the end of initView because typeAdapter
         * must already exist.
         */
        private void setMoniData() {
            List<AnalysisTypeBean> list = new ArrayList<>();
            list.add(new AnalysisTypeBean("全部", 0));
            list.add(new AnalysisTypeBean("天", 1));
            list.add(new AnalysisTypeBean("周", 2));
            list.add(new AnalysisTypeBean("月", 3));
            typeAdapter.setNewData(list);
        }

        /**
         * Only a selected bean gets visible top and bottom lines and a selected text view, and the
         * other branches reset them because row views are recycled; a null name shows as empty
         * text.
         */
        private void setDataForItemLayout(BaseViewHolder helper, AnalysisTypeBean bean) {
            View lineTop = helper.getView(R.id.line_top);
            View line_bottom = helper.getView(R.id.line_bottom);
            TextView tvContent = helper.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(bean)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                if (EmptyUtils.isNotEmpty(bean.isSelected())) {
                    if (bean.isSelected()) {
                        lineTop.setVisibility(View.VISIBLE);
                        line_bottom.setVisibility(View.VISIBLE);
                        tvContent.setSelected(true);
                    } else {
                        tvContent.setSelected(false);
                        lineTop.setVisibility(View.GONE);
                        line_bottom.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setSelected(false);
                    lineTop.setVisibility(View.GONE);
                    line_bottom.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Returns the builder for chaining, and a later call replaces the earlier listener.
         */
        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener onSupplyRelationClickListener) {
            this.onSupplyRelationClickListener = onSupplyRelationClickListener;
            return this;
        }
    }
}
