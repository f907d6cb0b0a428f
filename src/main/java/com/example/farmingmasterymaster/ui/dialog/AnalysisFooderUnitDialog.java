/*
 * Shows a bottom sheet where the user picks one entry from a fixed two-row list and confirms it
 * with the Finish button. The constructor inflates the layout, sets the position and size, and
 * then calls initView. initView wires the buttons and the RecyclerView adapter, and then loads the
 * rows. Tapping a row marks it as the only selected entry in the adapter's list. Finish reads that
 * list back through getSelectData and passes the chosen name and type, together with the dialog,
 * to the registered listener.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * 分析日单位选择
 */
public class AnalysisFooderUnitDialog {

    /**
     * Fluent builder on top of BaseDialog.Builder. Each setter returns this so calls can be
     * chained before the dialog is shown.
     */
    public static class Builder extends BaseDialog.Builder<Builder> {
        /**
         * The adapter's data list is the only record of which row is selected. The item-click
         * handler writes to it, and getSelectData reads from it.
         */
        private BaseQuickAdapter typeAdapter;
        /**
         * Read only when Finish is clicked, so it can be registered after construction. If it is
         * still null at that point, Finish does nothing.
         */
        private OnSupplyRelationClickListener onSupplyRelationClickListener;
        private String type;

        public Builder(Context context) {
            super(context);
            // The content view has to be set before initView runs, because every findViewById
            // lookup in initView searches this layout.
            setContentView(R.layout.dialog_supply_type);
            // 从底部弹出
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // initView is called last, after the layout, animation, gravity and size are
            // configured.
            initView();
        }

        private void initView() {
            TextView tvFinish = findViewById(R.id.tv_finish);
            ImageView ivCancel = findViewById(R.id.iv_cancel);
            TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
            tvMiddleTitle.setText("选择");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);
            // Finish does not dismiss the dialog itself. It hands getDialog() to the listener,
            // which decides whether to close it.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSupplyRelationClickListener != null) {
                        AnalysisTypeBean bean = getSelectData();
                        // getSelectData returns null when no row is marked selected. In that case
                        // the click is ignored and no callback fires.
                        if (EmptyUtils.isNotEmpty(bean)) {
                            onSupplyRelationClickListener.onSupplyRelationCLick(bean.getName(), bean.getType(), getDialog());
                        }
                    }
                }
            });
            // Cancel closes the sheet without calling the listener.
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Each row is bound through setDataForItemLayout, which sets both its text and its
            // selected styling.
            typeAdapter = new BaseQuickAdapter<AnalysisTypeBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder holder, AnalysisTypeBean item) {
                    setDataForItemLayout(holder, item);
                }
            };
            rlvSupplyType.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvSupplyType.setAdapter(typeAdapter);
            // Keeps exactly one row selected after a tap. For example, tapping position 1 sets
            // item 0 to false and item 1 to true. notifyDataSetChanged then rebinds every row, so
            // the previously highlighted row also loses its styling.
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    List data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ((AnalysisTypeBean) data.get(i)).setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
            // Runs after the adapter is attached, so the rows appear as soon as the dialog is
            // shown.
            setMoniData();
        }

        /**
         * Scans the adapter list in order and returns the first item whose selected flag is set.
         * It returns null when the list is empty or no item is selected.
         */
        private AnalysisTypeBean getSelectData() {
            AnalysisTypeBean bean = null;
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    bean = (AnalysisTypeBean) typeAdapter.getData().get(i);
                    if (bean.isSelected()) {
                        return bean;
                    } else {
                        // Clearing the variable after a miss makes a loop that finds nothing end
                        // with null, rather than with the last item checked.
                        bean = null;
                    }
                }
            }
            return bean;
        }

        /**
         * Both rows carry the same label and differ only in type. The first row reports type 2 and
         * the second reports type 1, so choosing the top row sends the label with analysisType 2.
         * setNewData replaces any earlier list.
         */
        private void setMoniData() {
            List<AnalysisTypeBean> list = new ArrayList<>();
            list.add(new AnalysisTypeBean("每天/斤", 2));
            list.add(new AnalysisTypeBean("每天/斤", 1));
            typeAdapter.setNewData(list);
        }

        /**
         * Because rows are recycled, both states must be applied on every bind. Otherwise a reused
         * view could keep the top and bottom lines and the selected text state of another row.
         */
        private void setDataForItemLayout(BaseViewHolder holder, AnalysisTypeBean bean) {
            View view_top = holder.getView(R.id.line_top);
            View view_botttom = holder.getView(R.id.line_bottom);
            TextView tvContent = holder.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(bean)) {
                holder.setText(R.id.tv_content, EmptyUtils.isEmpty(bean.getName()) ? "" : bean.getName());
                if (EmptyUtils.isNotEmpty(bean.isSelected())) {
                    if (bean.isSelected()) {
                        view_top.setVisibility(View.VISIBLE);
                        view_botttom.setVisibility(View.VISIBLE);
                        tvContent.setSelected(true);
                    } else {
                        tvContent.setSelected(false);
                        view_top.setVisibility(View.GONE);
                        view_botttom.setVisibility(View.GONE);
                    }
                } else {
                    tvContent.setSelected(false);
                    view_top.setVisibility(View.GONE);
                    view_botttom.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 设置点击回调
         */
        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener onSupplyRelationClickListener) {
            // Stored for the Finish handler, which reads this field each time it is clicked.
            this.onSupplyRelationClickListener = onSupplyRelationClickListener;
            return this;
        }
    }

    /**
     * 完成按钮回调
     */
    public interface OnSupplyRelationClickListener {
        /**
         * content is the item's name, analysisType is its type, and dialog is the open dialog, so
         * the receiver can dismiss it.
         */
        void onSupplyRelationCLick(String content, int analysisType, Dialog dialog);
    }
}
