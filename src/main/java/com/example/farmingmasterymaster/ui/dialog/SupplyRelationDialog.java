/*
 * Shows a bottom sheet with five fixed supplier categories in a RecyclerView. Tapping a row makes
 * it the only selected entry, and the finish button reports that entry's name to a registered
 * listener. The constructor sets up the BaseDialog window, then initView wires the buttons,
 * attaches the adapter and loads the list. Selection state lives only in the SupplyTypeBean
 * objects held by the adapter, and getSelectData reads it back when finish is pressed.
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

public class SupplyRelationDialog {
    /**
     * Receives the chosen category name together with the dialog; the finish handler does not
     * dismiss the dialog itself.
     */
    public interface OnSupplyRelationClickListener {
        void onSupplyRelationCLick(String content, Dialog dialog);
    }

    public static class Builder
            extends BaseDialog.Builder<Builder> {
        private OnSupplyRelationClickListener onSupplyRelationClickListener;
        private String type;
        /**
         * Holds the SupplyTypeBean rows; the item click handler writes the selection flags in its
         * data list and getSelectData reads them back.
         */
        private BaseQuickAdapter typeAdapter;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_supply_type);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            // initView runs last because its findViewById lookups need the layout that
            // setContentView installed.
            initView();
        }

        private void initView() {
            TextView tvFinish = findViewById(R.id.tv_finish);
            ImageView ivCancel = findViewById(R.id.iv_cancel);
            TextView tvTitle = findViewById(R.id.tv_middle_title);

            tvTitle.setText("所属类型");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);

            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is reported without a listener or when no bean is flagged, since
                    // getSelectData then returns null.
                    if (onSupplyRelationClickListener != null) {
                        SupplyTypeBean bean = getSelectData();
                        if (EmptyUtils.isNotEmpty(bean)) {
                            onSupplyRelationClickListener.onSupplyRelationCLick(bean.getName(), getDialog());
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

            typeAdapter = new BaseQuickAdapter<SupplyTypeBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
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
                    // The unchecked cast holds because setMoniData fills this adapter only with
                    // SupplyTypeBean instances.
                    List<SupplyTypeBean> dataList = (List<SupplyTypeBean>) adapter.getData();
                    //refresh current selected data
                    int size = dataList.size();

                    // Single selection: every flag is rewritten so only the tapped position is
                    // true. For example, tapping position 2 sets it true and positions 0, 1, 3 and
                    // 4 false. notifyDataSetChanged then rebinds every row so setDataForItemLayout
                    // redraws the highlight.
                    for (int i = 0; i < size; i++) {
                        SupplyTypeBean bean = dataList.get(i);
                        bean.setSelected(i==position);
                    }

                    typeAdapter.notifyDataSetChanged();

                }
            });

            // The data is loaded only after the adapter and its click listener are in place.
            setMoniData();

        }

        /**
         * Returns the first flagged bean, or null when the adapter is missing or empty or no flag
         * is set; after any tap exactly one flag is true.
         */
        private SupplyTypeBean getSelectData() {
            if(typeAdapter !=null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0){
                List<SupplyTypeBean> typeBeans = typeAdapter.getData();
                for(int i =0; i< typeBeans.size(); i++){
                    SupplyTypeBean supplyTypeBean = typeBeans.get(i);
                    if(supplyTypeBean.isSelected()){
                        return supplyTypeBean;
                    }
                }
            }
            return null;
        }

        /**
         * The five categories are fixed here, and setNewData replaces whatever the adapter held
         * before.
         */
        private void setMoniData() {
            List<SupplyTypeBean> typeList = new ArrayList<>();
            typeList.add(new SupplyTypeBean("小散户"));
            typeList.add(new SupplyTypeBean("种猪场"));
            typeList.add(new SupplyTypeBean("规模化猪场"));
            typeList.add(new SupplyTypeBean("养猪合作社"));
            typeList.add(new SupplyTypeBean("屠宰企业"));

            typeAdapter.setNewData(typeList);
        }

        /**
         * Binds one row: the name, shown blank when empty, plus the top and bottom divider lines
         * and the TextView's selected state, which together mark the chosen row.
         */
        private void setDataForItemLayout(BaseViewHolder helper, SupplyTypeBean item) {
            View viewTop = helper.getView(R.id.line_top);
            View viewBottom = helper.getView(R.id.line_bottom);
            TextView tvContent = helper.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(item)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

                // Any case other than a true flag hides both lines and clears the selected state,
                // so a recycled row never keeps an earlier highlight.
                if (EmptyUtils.isNotEmpty(item.isSelected())){
                    if(item.isSelected()){
                        viewTop.setVisibility(View.VISIBLE);
                        viewBottom.setVisibility(View.VISIBLE);
                        tvContent.setSelected(true);
                    } else {
                        tvContent.setSelected(false);
                        viewTop.setVisibility(View.GONE);
                        viewBottom.setVisibility(View.GONE);
                    }

                } else {
                    tvContent.setSelected(false);
                    viewTop.setVisibility(View.GONE);
                    viewBottom.setVisibility(View.GONE);
                }

            }
        }

        /**
         * Returns the builder so calls can be chained; the finish handler reads this field only at
         * click time, so it may be set after construction.
         */
        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener onSupplyRelationClickListener) {
            this.onSupplyRelationClickListener = onSupplyRelationClickListener;
            return this;
        }


    }

}
