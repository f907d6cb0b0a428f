/*
 * Bottom sheet that shows a list of SearchBean names, lets the user mark one, and reports the
 * marked item on Finish. The selection is stored on the beans themselves. An item tap sets the
 * tapped bean's selected flag, clears it on every other bean, and redraws; setDataForItemLayout
 * then shows the divider lines and the selected text state for the marked row. Finish asks
 * getSelectData for the first selected bean and passes its name, its id and the dialog to
 * OnSupplyRelationClickListener. Cancel dismisses. The caller supplies the items through setData.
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
import com.example.farmingmasterymaster.bean.SearchBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.List;

/**
 * 选择类型弹窗
 */
public class DieaseTypsDialog {

    public interface OnSupplyRelationClickListener {
        /**
         * Receives the chosen item's name and id rather than the bean, plus the dialog so the
         * handler can close it.
         */
        void onSupplyRelationCLick(String name, int id, Dialog dialog);
    }


    public static class Builder extends BaseDialog.Builder<Builder> {

        private String type;

        /**
         * Created in initView and kept in a field, so setData, the item click handler and
         * getSelectData all work on the same list.
         */
        private BaseQuickAdapter typeAdapter;

        private OnSupplyRelationClickListener onSupplyRelationClickListener;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_supply_type);
            setAnimStyle(R.style.IOSAnimStyle);
            // 底部显示
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            initView();
        }

        private void initView() {

            TextView tvFinish = findViewById(R.id.tv_finish);
            ImageView ivCancle = findViewById(R.id.iv_cancel);

            TextView tvMiddleTitle = findViewById(R.id.tv_middle_title);
            // The header text is fixed here for every use of this dialog.
            tvMiddleTitle.setText("选择");

            RecyclerView rvType = findViewById(R.id.rlv_supply_type);

            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If nothing is selected yet, getSelectData returns null and Finish does
                    // nothing.
                    if (onSupplyRelationClickListener != null) {
                        SearchBean searchBean = getSelectData();
                        if (EmptyUtils.isNotEmpty(searchBean)) {
                            // The dialog is not dismissed here; closing it is left to the
                            // listener.
                            onSupplyRelationClickListener.onSupplyRelationCLick(searchBean.getName(), searchBean.getId(), getDialog());
                        }
                    }
                }
            });

            ivCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            typeAdapter = new BaseQuickAdapter<SearchBean, BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder helper, SearchBean item) {
                    setDataForItemLayout(helper, item);
                }
            };
            rvType.setLayoutManager(new LinearLayoutManager(getContext()));
            rvType.setAdapter(typeAdapter);

            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                    // The cast holds because the adapter's items come only from setData, which
                    // takes a List of SearchBean.
                    List<SearchBean> searchBeans = (List<SearchBean>) adapter.getData();

                    // Example: with three items and a tap at position 1, the flags become false,
                    // true, false, so after any tap exactly one item is marked.
                    for (int i = 0; i < searchBeans.size(); i++) {
                        searchBeans.get(i).setSelected(i == position);
                    }

                    // A full refresh is needed because the previously marked row has changed as
                    // well as the tapped one.
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }

        //获取选中项
        private SearchBean getSelectData() {
            // Returns the first bean whose flag is set, or null when the list is empty or nothing
            // is marked. If the caller passes beans with several flags already set and no tap has
            // happened yet, the lowest index wins.
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    SearchBean searchBean = (SearchBean) typeAdapter.getData().get(i);
                    if (searchBean.isSelected()) {
                        return searchBean;
                    }
                }
            }
            return null;
        }

        //绑定数据
        private void setDataForItemLayout(@NonNull BaseViewHolder helper, SearchBean searchBean) {

            View lineTop = helper.getView(R.id.line_top);
            View lineBottom = helper.getView(R.id.line_bottom);
            TextView tvContent = helper.getView(R.id.tv_content);

            if (EmptyUtils.isNotEmpty(searchBean)) {
                helper.setText(R.id.tv_content, EmptyUtils.isEmpty(searchBean.getName()) ? "" : searchBean.getName());
                if (EmptyUtils.isNotEmpty(searchBean.isSelected())) {
                    if (searchBean.isSelected()) {
                        // A selected row shows both divider lines and puts tv_content into the
                        // selected state, so any selected-state styling on that view applies.
                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                        tvContent.setSelected(true);
                    } else {
                        tvContent.setSelected(false);
                        lineTop.setVisibility(View.GONE);
                        lineBottom.setVisibility(View.GONE);
                    }
                } else {
                    // Every branch sets the lines and text state explicitly because RecyclerView
                    // reuses row views. Without this, a reused row could keep another row's lines
                    // or selected state.
                    tvContent.setSelected(false);
                    lineTop.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.GONE);
                }
            }
        }

        //绑定数据
        public Builder setData(List<SearchBean> searchBeans) {
            // A list with no items leaves the current rows in place. Incoming beans keep their own
            // selected flags, so a bean that arrives already marked shows as chosen, and Finish
            // can return it without a tap.
            if (typeAdapter != null && EmptyUtils.isNotEmpty(searchBeans) && searchBeans.size() > 0) {

                typeAdapter.setNewData(searchBeans);
                typeAdapter.notifyDataSetChanged();
            }
            return this;
        }

        /**
         * The listener is read only when Finish is pressed, so it can be set at any time before
         * then.
         */
        public Builder setOnSupplyRelationClickListener(OnSupplyRelationClickListener onSupplyRelationClickListener) {
            this.onSupplyRelationClickListener = onSupplyRelationClickListener;
            return this;
        }
    }
}
