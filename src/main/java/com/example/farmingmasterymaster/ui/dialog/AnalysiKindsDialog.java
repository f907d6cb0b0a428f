/*
 * Bottom sheet for picking one variety from a list of AnalysisKindBean rows. The list stays empty
 * until setData supplies beans. Tapping a row makes it the only selected bean and redraws the
 * list. Tapping finish looks up the selected bean and passes its name, its id as text, its picture
 * and the dialog to OnSupplyRelationClickListener. The close icon dismisses the dialog, while
 * finish leaves dismissing to the listener, which receives the dialog for that purpose.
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
import com.example.farmingmasterymaster.bean.AnalysisKindBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class AnalysiKindsDialog {
    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private String type;
        private BaseQuickAdapter typeAdapter;
        private OnSupplyRelationClickListener onSupplyRelationClickListener;

        /**
         * initView runs last because it looks up views inside the content view set first.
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
            // The shared dialog_supply_type layout is used by each picker here, so the title is
            // set in code.
            tvMiddleTitle.setText("选择品种");
            RecyclerView rvContent = findViewById(R.id.rlv_supply_type);
            // Nothing is reported when no listener is set or no row is selected, so a finish tap
            // before any selection does nothing.
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSupplyRelationClickListener != null) {
                        AnalysisKindBean selectData = getSelectData();
                        if (EmptyUtils.isNotEmpty(selectData)) {
                            onSupplyRelationClickListener.onSupplyRelationCLick(selectData.getName(), String.valueOf(selectData.getId()), getDialog(), selectData.getPic());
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
            // Binding is delegated to setDataForItemLayout, so the selected look is derived from
            // the bean's flag on every rebind.
            typeAdapter = new BaseQuickAdapter<AnalysisKindBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, @Nullable AnalysisKindBean item) {
                    setDataForItemLayout(holder, item);
                }
            };
            rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            rvContent.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                    // Sets the flag on the tapped index and clears it on every other one, so after
                    // any tap exactly one bean is selected. For example, tapping position 1 of
                    // three gives false, true, false.
                    List<AnalysisKindBean> allData = (List<AnalysisKindBean>) baseQuickAdapter.getData();
                    for (int i = 0; i < allData.size(); i++) {
                        allData.get(i).setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Returns the first bean whose flag is set, or null when the adapter has no data or
         * nothing is selected.
         */
        private AnalysisKindBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    AnalysisKindBean bean = (AnalysisKindBean) typeAdapter.getData().get(i);
                    if (bean.isSelected()) {
                        return bean;
                    }
                }
            }
            return null;
        }

        /**
         * Replaces the adapter data only for a non-empty list; null or empty input keeps whatever
         * was shown before.
         */
        public Builder setData(List<AnalysisKindBean> typeData) {
            if (EmptyUtils.isNotEmpty(typeData) && typeData.size() > 0) {
                typeAdapter.setNewData(typeData);
            }
            return this;
        }

        /**
         * A selected row shows the top and bottom divider lines and puts the name view in the
         * selected state, which its selectors can use for colour or background. Every other case
         * hides both lines and clears that state. A null bean leaves the recycled row as it was.
         */
        private void setDataForItemLayout(BaseViewHolder holder, AnalysisKindBean data) {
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
        void onSupplyRelationCLick(String typeValue, String typeCode, Dialog dialog, String pic);
    }
}
