/*
 * Shows a bottom sheet with three fixed options, using the same layout and row binding as the
 * supplier-category sheet. Tapping a row marks it as the only selected bean and maps its display
 * name to a code string stored in the type field. The finish button then passes that code, not the
 * name, to the listener. The type field is the state shared between the item click handler and the
 * finish handler.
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

public class SupplyTypeDialog {
    public interface OnSupplyTypeClickListener {
        void onSupplyTypeCLick(String content, Dialog dialog);
    }

    public static class Builder
            extends BaseDialog.Builder<Builder> {
        /**
         * Called from the finish button with the code string and the dialog; the dialog is not
         * dismissed here.
         */
        private OnSupplyTypeClickListener onSupplyTypeClickListener;
        /**
         * The code chosen by the last recognised tap. It stays null until a row is tapped, which
         * keeps the finish button silent before then.
         */
        private String type;
        private BaseQuickAdapter typeAdapter;

        public Builder(Context context) {
            super(context);
            // The window setup must come before initView, whose view lookups depend on this
            // content layout.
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
            TextView tvTitle = findViewById(R.id.tv_middle_title);

            tvTitle.setText("选择类型");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);

            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both a non-empty code and a registered listener are required; otherwise the
                    // tap is ignored.
                    if (EmptyUtils.isNotEmpty(type) && onSupplyTypeClickListener != null) {
                        onSupplyTypeClickListener.onSupplyTypeCLick(type, getDialog());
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
                    List<SupplyTypeBean> dataList = (List<SupplyTypeBean>) adapter.getData();
                    // Maps the display name to a code; for example, tapping "求购" stores "3". A
                    // name with no matching case leaves the previous code in place while the
                    // highlight still moves. Switching on a String throws if getName() returns
                    // null, but the names here come from the literals in setMoniData.
                    switch (dataList.get(position).getName()) {
                        case "不限":
                            type = "0";
                            break;
                        case "供应":
                            type = "2";
                            break;
                        case "求购":
                            type = "3";
                            break;
                        default:
                            break;
                    }

                    //refresh current selected data
                    int size = dataList.size();
                    // Single selection: only the tapped index keeps a true flag, and the full
                    // rebind below updates every row's lines.
                    for (int i = 0; i < size; i++) {
                        SupplyTypeBean bean = dataList.get(i);
                        bean.setSelected(i == position);
                    }

                    typeAdapter.notifyDataSetChanged();
                }
            });

            // Loaded last, after the adapter and its click listener are attached.
            setMoniData();
        }

        /**
         * The insertion order fixes the positions 0 to 2 that the click handler receives.
         */
        private void setMoniData() {
            List<SupplyTypeBean> typeList = new ArrayList<>();
            typeList.add(new SupplyTypeBean("不限"));
            typeList.add(new SupplyTypeBean("供应"));
            typeList.add(new SupplyTypeBean("求购"));

            typeAdapter.setNewData(typeList);
        }

        /**
         * Selected rows show both divider lines and set the TextView's selected state; every other
         * case hides the lines and clears that state.
         */
        private void setDataForItemLayout(BaseViewHolder helper, SupplyTypeBean item) {
            View viewTop = helper.getView(R.id.line_top);
            View viewBottom = helper.getView(R.id.line_bottom);
            TextView tvContent = helper.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(item)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

                if (EmptyUtils.isNotEmpty(item.isSelected())) {
                    if (item.isSelected()) {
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
         * Returns the builder for chaining; the listener is read when finish is clicked, so
         * setting it after construction works.
         */
        public Builder setOnSupplyTypeClickListener(OnSupplyTypeClickListener onSupplyTypeClickListener) {
            this.onSupplyTypeClickListener = onSupplyTypeClickListener;
            return this;
        }


    }

}
