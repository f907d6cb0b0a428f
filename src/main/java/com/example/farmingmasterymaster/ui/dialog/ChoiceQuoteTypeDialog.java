/*
 * Shows a centered pop-up grid of quote categories and reports the tapped one to a listener the
 * caller supplies. The Builder sets the layout, size, animation and gravity, then initView wires
 * the close icon, builds a three-column grid adapter and fills it with a fixed list of three
 * QuoteTypeBean entries. setDataForItemLayout draws each cell. A tap hands the bean and the dialog
 * to OnChoiceTypeClickListener. Nothing on that path dismisses the dialog, so the listener decides
 * whether to close it.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.QuoteTypeBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择行情类型弹窗
 */
public class ChoiceQuoteTypeDialog {

    /**
     * 点击
     */
    public interface OnChoiceTypeClickListener {
        /**
         * Receives the tapped bean together with the dialog, so the handler can read the choice
         * and then close the dialog itself.
         */
        void OnClick(QuoteTypeBean quoteTypeBean, Dialog dialog);
    }

    public static final class Builder extends BaseDialog.Builder<Builder> {

        /** 回调监听 */
        private OnChoiceTypeClickListener onChoiceTypeClickListener;

        public Builder(Context context) {
            super(context);

            // 设置布局
            setContentView(R.layout.dialog_choice_quote_type);
            // 宽高自适应
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置动画
            setAnimStyle(android.R.style.Animation_Toast);
            // 重心居中
            setGravity(Gravity.CENTER);

            // initView runs after the layout is set because it looks up rlv_types and iv_close in
            // that layout.
            initView();
        }

        private void initView() {

            RecyclerView rlvTypes = findViewById(R.id.rlv_types);
            //关闭
            ImageView ivClose = findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            //adapter
            BaseQuickAdapter<QuoteTypeBean, BaseViewHolder> typeAdapter =
                    new BaseQuickAdapter<QuoteTypeBean, BaseViewHolder>(R.layout.item_quote_type) {
                        @Override
                        protected void convert(BaseViewHolder helper, QuoteTypeBean item) {
                            setDataForItemLayout(helper, item);
                        }
                    };
            // Three columns and exactly three fixed entries put all the choices in a single row.
            rlvTypes.setLayoutManager(new GridLayoutManager(getContext(),3));
            rlvTypes.setAdapter(typeAdapter);
            setData(typeAdapter);

            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    List<?> data = adapter.getData();
                    // The adapter's data is the list built in setData, which holds only
                    // QuoteTypeBean objects, so this cast holds for any tapped position.
                    QuoteTypeBean quoteTypeBean = (QuoteTypeBean) data.get(position);

                    // If no listener is registered, a tap does nothing, and the dialog does not
                    // close either.
                    if(onChoiceTypeClickListener != null){
                        onChoiceTypeClickListener.OnClick(quoteTypeBean,getDialog());
                    }
                }
            });
        }

        //绑定数据
        private void setDataForItemLayout(@NonNull BaseViewHolder helper, QuoteTypeBean quoteTypeBean) {
            LinearLayout llQuoteType = helper.getView(R.id.ll_quote_type);
            if(EmptyUtils.isNotEmpty(quoteTypeBean)){

                // The background is replaced only when the bean carries a drawable value;
                // otherwise the cell keeps the background defined in item_quote_type.
                if(EmptyUtils.isNotEmpty(quoteTypeBean.getDrawable())){
                    llQuoteType.setBackground(getResources().getDrawable(quoteTypeBean.getDrawable()));
                }

                // A missing name is shown as empty text, so a reused cell never keeps a previous
                // name.
                helper.setText(R.id.tv_name,EmptyUtils.isEmpty(quoteTypeBean.getName()) ? "" : quoteTypeBean.getName());

            }
        }

        private void setData(BaseQuickAdapter typeAdapter) {
            List<QuoteTypeBean> data = new ArrayList<>();
            // Each entry pairs a display name with a background shape resource; the third argument
            // differs per entry (1, 2, 3).
            data.add(new QuoteTypeBean("牛",R.drawable.shape_rect_radius4_5a93fc,1));
            data.add(new QuoteTypeBean("羊",R.drawable.shape_rect_radius4_48cc48,2));
            data.add(new QuoteTypeBean("原料",R.drawable.shape_rect_radius4_fea406,3));

            // setNewData replaces whatever list the adapter held before with these three entries.
            typeAdapter.setNewData(data);
        }

        /**
         * The click handler reads this field only when a cell is tapped, so the listener can be
         * set at any point after construction.
         */
        public Builder setOnChoiceTypeClickListener(OnChoiceTypeClickListener onChoiceTypeClickListener) {
            this.onChoiceTypeClickListener = onChoiceTypeClickListener;
            return this;
        }
    }
}
