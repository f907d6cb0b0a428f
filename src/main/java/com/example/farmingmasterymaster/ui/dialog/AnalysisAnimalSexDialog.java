/*
 * Bottom sheet for picking one of two fixed entries, each an AnalysisTypeBean holding a name and
 * an int type code. initView wires the views and the adapter and then loads the entries, so the
 * list is filled as soon as the Builder is constructed. Tapping a row makes it the only selected
 * entry. Finish passes the selected entry's name, its type code and the dialog to
 * OnSupplyRelationClickListener, and the close icon dismisses the dialog.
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
import androidx.annotation.Nullable;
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

public class AnalysisAnimalSexDialog {
    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private String type;
        private BaseQuickAdapter typeAdapter;
        private OnSupplyRelationClickListener onSupplyRelationClickListener;

        /**
         * initView is called after setContentView because it looks up views in that layout.
         */
        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_supply_type);//指定自定义样式
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            initView();
        }

        private void initView() {
            TextView tvFinish = findViewById(R.id.tv_finish);
            ImageView ivClose = findViewById(R.id.iv_cancel);
            TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
            // The title is set in code because the dialog_supply_type layout is shared with the
            // other pickers here.
            tvMiddleTitle.setText("选择");
            RecyclerView rvContent = findViewById(R.id.rlv_supply_type);
            // The dialog stays open after finish; dismissing is left to the listener, which gets
            // the dialog. With no listener or no selection nothing is reported.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSupplyRelationClickListener != null) {
                        AnalysisTypeBean selectData = getSelectData();
                        if (EmptyUtils.isNotEmpty(selectData)) {
                            onSupplyRelationClickListener.onSupplyRelationCLick(selectData.getName(), selectData.getType(), getDialog());
                        }
                    }
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Binding goes through setDataForItemLayout, so each rebind recomputes the row look
            // from the bean's flag.
            typeAdapter = new BaseQuickAdapter<AnalysisTypeBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, @Nullable AnalysisTypeBean item) {
                    setDataForItemLayout(holder, item);
                }
            };
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // Single selection: the tapped index is set and every other index is cleared.
                    // For example, tapping position 0 of the two entries gives true, false.
                    List<AnalysisTypeBean> allData = (List<AnalysisTypeBean>) baseQuickAdapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        allData.get(i).setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
            // Must come after the adapter is created, since it calls setNewData on it and replaces
            // any data shown before.
            setMoniData();
        }

        /**
         * Returns the first selected bean, or null when the list is empty or nothing is selected
         * yet.
         */
        private AnalysisTypeBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    AnalysisTypeBean bean = (AnalysisTypeBean) typeAdapter.getData().get(i);
                    if (bean.isSelected()) {
                        return bean;
                    }
                }
            }
            return null;
        }

        /**
         * Fixed entries with type codes 1 and 2, in display order. The code of the chosen entry is
         * the int the listener receives, so changing a code here changes what callers get.
         */
        private void setMoniData() {
            List<AnalysisTypeBean> list = new ArrayList<>();
            list.add(new AnalysisTypeBean("母羊", 1));
            list.add(new AnalysisTypeBean("公羊", 2));
            typeAdapter.setNewData(list);
        }

        /**
         * Selected rows show both divider lines and mark the name view selected. Every other case
         * hides the lines and clears that state. A null bean leaves the recycled row unchanged.
         */
        private void setDataForItemLayout(BaseViewHolder holder, AnalysisTypeBean data) {
            View lineTop = holder.getView(R.id.line_top);
            View lineBottom = holder.getView(R.id.line_bottom);
            TextView tvName = holder.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(data)) {
                holder.setText(R.id.tv_content, EmptyUtils.isEmpty(data.getName()) ? "" : data.getName());
                if (EmptyUtils.isNotEmpty(data.isSelected())) {
                    if (data.isSelected()) {
                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                        tvName.setSelected(true);
                    } else {
                        tvName.setSelected(false);
                        lineTop.setVisibility(View.GONE);
                        lineBottom.setVisibility(View.GONE);
                    }
                } else {
                    tvName.setSelected(false);
                    lineTop.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                }
            }
        }

        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener listener) {
            onSupplyRelationClickListener = listener;
            return this;
        }

    }

    public interface OnSupplyRelationClickListener {

        /**
         * 选择供货关系监听
         */
        void onSupplyRelationCLick(String typeValue, int type, Dialog dialog);
    }
}
