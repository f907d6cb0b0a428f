/*
 * Builds a bottom sheet that lists three fixed authentication types as a single-choice list. On
 * finish it reports the chosen name and its 1-based position to a listener. It keeps selection the
 * same way AnamalSexDialog does: item clicks set exactly one SupplyTypeBean flag, and the row
 * binder draws the highlight from it. The finish handler reads the flag back through getSelectData
 * and getSelectPosition. Finishing with nothing selected shows a toast instead of calling the
 * listener.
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
import com.example.farmingmasterymaster.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationTypeDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {
        private OnSelectClickListener onSelectClickListener;
        /**
         * Declared raw, so getData returns an untyped list; the typed local lists below rely on an
         * unchecked assignment.
         */
        private BaseQuickAdapter typeAdapter;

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
            tvMiddleTitle.setText("认证类型");
            RecyclerView rlvSupplyType = findViewById(R.id.rlv_supply_type);
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both lookups scan the same flags for the first selected bean, so the name
                    // and position refer to the same row.
                    SupplyTypeBean supplyTypeBean = getSelectData();
                    // With no selection the toast appears, the listener is not called and the
                    // sheet stays open.
                    if (EmptyUtils.isEmpty(supplyTypeBean)) {
                        ToastUtils.showCenterToast("请选择认证的类型");
                        return;
                    }
                    if (onSelectClickListener != null) {
                        onSelectClickListener.onSelectClick(supplyTypeBean.getName(), getSelectPosition(), getDialog());
                    }

                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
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
                    // Only the tapped index ends up selected. The full rebind also hides the lines
                    // on the row that was selected before.
                    List<?> mData = adapter.getData();
                    for (int i = 0; i < mData.size(); i++) {
                        ((SupplyTypeBean) mData.get(i)).setSelected(i == position);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            });
            setMoniData();
        }

        /**
         * Returns the selected row's index plus one, or 0 when the list is empty or nothing is
         * selected, so 0 never names a row. For example, with the order set in setMoniData,
         * selecting the third entry gives index 2, which is returned as 3.
         */
        private int getSelectPosition() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                List<SupplyTypeBean> data = typeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    SupplyTypeBean entity = data.get(i);
                    if (entity.isSelected()) {
                        // The pre-increment turns the 0-based loop index into the 1-based position
                        // before it is returned.
                        return ++i;
                    }
                }
            }
            return 0;
        }

        /**
         * Runs the same scan as getSelectPosition but returns the bean itself, or null when none
         * is selected.
         */
        private SupplyTypeBean getSelectData() {
            if (typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                List<SupplyTypeBean> data = typeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    SupplyTypeBean entity = data.get(i);
                    if (entity.isSelected()) {
                        return data.get(i);
                    }
                }
            }
            return null;
        }

        /**
         * The entry order fixes the positions reported to the listener (first 1, second 2, third
         * 3), so reordering these lines changes what callers receive.
         */
        private void setMoniData() {
            List<SupplyTypeBean> list = new ArrayList<>();
            list.add(new SupplyTypeBean("个人认证"));
            list.add(new SupplyTypeBean("执业医师"));
            list.add(new SupplyTypeBean("企业认证"));
            typeAdapter.setNewData(list);
        }

        /**
         * Sets both divider lines and the text view's selected state in every branch, so a reused
         * row view never keeps its previous item's look. A null item is skipped, and a null or
         * empty name is shown as empty text.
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

        public Builder setOnSelectClickListener(OnSelectClickListener listener) {
            this.onSelectClickListener = listener;
            return this;
        }
    }

    public interface OnSelectClickListener {
        /**
         * position is the 1-based position described at getSelectPosition.
         */
        void onSelectClick(String content, int position, Dialog dialog);
    }
}
