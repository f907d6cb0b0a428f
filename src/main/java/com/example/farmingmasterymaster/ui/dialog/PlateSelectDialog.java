/*
 * Builds a bottom sheet that lists ForumTagBean entries and lets the user pick exactly one before
 * confirming. Callers construct the Builder, pass the list through setData and register an
 * OnPlateSelectClickListener. Row taps flip the beans' own selected flags and redraw the list, and
 * the confirm view finds the choice by scanning those flags through getSelectData. The selection
 * state lives on the beans in the adapter's data list, not in the builder. Neither confirm nor a
 * row tap dismisses the dialog; only the cancel icon does, and otherwise the listener receives the
 * dialog to close.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.base.BaseDialog;
import com.example.farmingmasterymaster.bean.ForumTagBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ToastUtils;

import java.util.List;

public class PlateSelectDialog {

    public static class Builder extends BaseDialog.Builder<Builder> {

        /**
         * Created once in initView and kept as a field so that getSelectData and setData work on
         * the same list the rows render.
         */
        private BaseQuickAdapter typeAdapter;

        private OnPlateSelectClickListener onPlateSelectClickListener;


        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_plate_select);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // initView must run after setContentView, because its findViewById lookups resolve
            // views of dialog_plate_select.
            initView();
        }


        private void initView() {
            TextView  tvSure = findViewById(R.id.tv_finish);
            ImageView ivCancel = findViewById(R.id.iv_cancel);
            RecyclerView rlvType = findViewById(R.id.rlv_supply_type);
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toast branch also covers a missing listener, so confirm reports nothing
                    // until setOnPlateSelectClickListener has been called.
                    ForumTagBean forumTagBean = getSelectData();
                    if(EmptyUtils.isNotEmpty(forumTagBean) && onPlateSelectClickListener != null){
                        // The id is turned into text with String.valueOf, so an id of 12 reaches
                        // the listener as "12". The dialog stays open unless the listener
                        // dismisses it.
                        onPlateSelectClickListener.onPlateClick(forumTagBean.getName(),String.valueOf(forumTagBean.getId()),getDialog());
                    }else{
                        ToastUtils.showCenterToast("请先选类型");
                    }
                }
            });

            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            typeAdapter = new BaseQuickAdapter<ForumTagBean,BaseViewHolder>(R.layout.dialog_item_supply_type) {
                @Override
                protected void convert(BaseViewHolder helper, ForumTagBean item) {
                    setDataForItemLayout(helper,item);
                }
            };
            rlvType.setLayoutManager(new LinearLayoutManager(getContext()));
            rlvType.setAdapter(typeAdapter);
            typeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // This keeps the single-choice rule: the clicked row becomes the only selected
                    // bean. For example, tapping position 2 of four rows leaves the flags false,
                    // false, true, false.
                    List<ForumTagBean> data = (List<ForumTagBean>) adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        ForumTagBean item = data.get(i);
                        if(i == position){
                            item.setSelected(true);
                        }else{
                            item.setSelected(false);
                        }
                    }
                    // Redraws every row because two rows change at once: the newly selected one
                    // and whichever was selected before.
                    typeAdapter.notifyDataSetChanged();
                }
            });

        }

        /**
         * @Description:获取选中的数据
         */
        private ForumTagBean getSelectData(){
            // Returns the first bean whose flag is set, or null when the list is empty or nothing
            // is selected. After row taps at most one flag is set, but beans passed in through
            // setData may already arrive with several selected.
            ForumTagBean data = null;
            if(typeAdapter != null && typeAdapter.getData() != null && typeAdapter.getData().size() > 0){
                for (int i = 0; i < typeAdapter.getData().size(); i++) {
                    ForumTagBean item = (ForumTagBean) typeAdapter.getData().get(i);
                    if(item.isSelected()){
                        data = item;
                        break;
                    }
                }
            }
            return data;
        }

        public Builder setOnPlateSelectClickListener(OnPlateSelectClickListener listener){
            this.onPlateSelectClickListener = listener;
            return this;
        }

        /**
         * @Description:设置数据
         */
        public Builder setData(List<ForumTagBean> datas){
            // A null or empty list is ignored and leaves the current rows in place rather than
            // clearing them.
            if(EmptyUtils.isNotEmpty(datas) && datas.size() > 0 && typeAdapter != null){
                typeAdapter.setNewData(datas);
            }
            return this;
        }


        /***
         * @Description:赋值ItemLayout
         */
        private void setDataForItemLayout(BaseViewHolder helper, ForumTagBean item){
            View lineTop = helper.getView(R.id.line_top);
            View lingBottom = helper.getView(R.id.line_bottom);
            TextView tvTitle = helper.getView(R.id.tv_content);
            if(EmptyUtils.isNotEmpty(item)){
                helper.setText(R.id.tv_content,EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());
                // Every branch sets the lines' visibility and the title's selected state
                // explicitly, because RecyclerView reuses row views. Skipping one would let a
                // recycled row keep the previous item's highlight.
                if(EmptyUtils.isNotEmpty(item.isSelected())){
                    if(item.isSelected()){
                        lineTop.setVisibility(View.VISIBLE);
                        lingBottom.setVisibility(View.VISIBLE);
                        tvTitle.setSelected(true);
                    }else{
                        tvTitle.setSelected(false);
                        lineTop.setVisibility(View.GONE);
                        lingBottom.setVisibility(View.GONE);
                    }
                }else{
                    tvTitle.setSelected(false);
                    lineTop.setVisibility(View.GONE);
                    lingBottom.setVisibility(View.GONE);
                }
            }
        }

    }


    public interface OnPlateSelectClickListener{
        /**
         * title is the bean's name and id is its numeric id as text; the dialog is passed so the
         * callback can close it.
         */
        void onPlateClick(String title,String id,Dialog dialog);
    }

}
