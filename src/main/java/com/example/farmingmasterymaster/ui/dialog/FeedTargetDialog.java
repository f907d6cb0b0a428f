/*
 * Builds a bottom-anchored, full-width single-choice list dialog of AnalysisFeedTargetBean rows,
 * each showing the bean's mb text. The constructor sets the layout and then calls initView to wire
 * the controls, so setData can fill the adapter afterwards. Tapping a row sets the selected flag
 * on that bean only, clearing all the others, and redraws the list so setDataForItemLayout can
 * show the highlight. The finish button finds the selected bean through getSelectData and passes
 * its mb value, its id as a string and the dialog to the listener, while the cancel icon
 * dismisses. The beans' own selected flags are the state shared by the click handler, the row
 * renderer and getSelectData.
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
import com.example.farmingmasterymaster.bean.AnalysisFeedTargetBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

public class FeedTargetDialog {

    /**
     * Receives the chosen bean's mb value as type and its id converted with String.valueOf, plus
     * the dialog, so the caller decides whether to close it.
     */
    public interface OnSupplyRelationClickListener {
        void onSupplyRelationCLick(String type, String id, Dialog dialog);
    }

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Raw-typed adapter created in initView that holds AnalysisFeedTargetBean rows, so each
         * element read back from it is cast.
         */
        private BaseQuickAdapter typeAdapter;
        private OnSupplyRelationClickListener onSupplyRelationClickListener;

        private String type;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_supply_type);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // initView must run after setContentView because it looks up that layout's views with
            // findViewById.
            initView();
        }

        private void initView() {
            TextView finish = findViewById(R.id.tv_finish);
            ImageView cancel = findViewById(R.id.iv_cancel);
            TextView title = findViewById(R.id.tv_middle_title);
            title.setText("饲养目标");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);
            finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens if no listener is set or no row is selected, and this
                    // handler never dismisses the dialog, leaving that to the listener.
                    if (onSupplyRelationClickListener != null) {
                        AnalysisFeedTargetBean selectedTypeBean = getSelectData();
                        if (EmptyUtils.isNotEmpty(selectedTypeBean))
                            onSupplyRelationClickListener.onSupplyRelationCLick(selectedTypeBean.getMb(),String.valueOf(selectedTypeBean.getId()), getDialog());
                    }
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Every bound row is handed to setDataForItemLayout, which reads the bean's selected
            // flag.
            typeAdapter = new BaseQuickAdapter<AnalysisFeedTargetBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder helper, AnalysisFeedTargetBean item) {
                    setDataForItemLayout(helper, item);
                }
            };
            rlvSupplyType.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvSupplyType.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Keeps one choice: with three rows and position 1 tapped, the flags become
                    // false, true, false, so an earlier choice is cleared; the whole list is then
                    // rebound because the old row's highlight must be removed too.
                    List<AnalysisFeedTargetBean> list = (List<AnalysisFeedTargetBean>) adapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        AnalysisFeedTargetBean bean = list.get(i);
                        bean.setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Returns the first bean whose flag is set, which after a tap is the tapped row, or null
         * when the list is empty or no flag is set.
         */
        private AnalysisFeedTargetBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0)
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    AnalysisFeedTargetBean bean = (AnalysisFeedTargetBean) typeAdapter.getData().get(i);
                    if (bean.isSelected()) return bean;
                }
            return null;
        }

        /**
         * A null or empty list (by EmptyUtils and the size check) is ignored, so the current rows
         * stay; the builder is returned for chaining.
         */
        public Builder setData(List<AnalysisFeedTargetBean> typeList) {
            if (typeAdapter != null && EmptyUtils.isNotEmpty(typeList) && typeList.size() > 0) {
                typeAdapter.setNewData(typeList);
            }
            return this;
        }

        /**
         * The top and bottom lines and the text's selected state are switched on only for a
         * selected bean, and the other branches switch them off because recycled row views can
         * still show an earlier row's state; a null mb shows as empty text.
         */
        private void setDataForItemLayout(BaseViewHolder helper, AnalysisFeedTargetBean bean) {
            View lineTop = helper.getView(R.id.line_top);
            View line_bottom = helper.getView(R.id.line_bottom);
            TextView tvContent = helper.getView(R.id.tv_content);
            if (EmptyUtils.isNotEmpty(bean)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(bean.getMb()) ? "" : bean.getMb());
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
         * A later call replaces the listener, and the finish handler reads the field at click
         * time, so it may be set after construction.
         */
        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener onSupplyRelationClickListener) {
            this.onSupplyRelationClickListener = onSupplyRelationClickListener;
            return this;
        }
    }
}
