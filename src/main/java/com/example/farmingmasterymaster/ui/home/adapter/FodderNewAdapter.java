/*
 * Binds each FooderBean to a row with three input boxes (price, dosage/weight and water) plus name
 * and percentage text, and reports each edit to a single OnEtChangeListener along with the holder
 * and bean. On each bind the TextWatchers a box kept in its tag are removed, the bean's values are
 * written, and new watchers are added and stored back in the tags, so the new watchers see only
 * edits made after binding. Focus listeners record which box and row last had focus in viewid and
 * etFocusPos; the attach and detach hooks use that pair to give focus back when the row returns to
 * the screen and to hide the keyboard when it leaves.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.FooderBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.ViewHelper;

import java.util.List;

/**
 * 分析创建抽屉列表界面配方1个列表选中的输入信息填写
 */
public class FodderNewAdapter extends BaseQuickAdapter<FooderBean, BaseViewHolder> {

    /**
     * Read when text changes, so it can be set after the rows are bound; while null, edits are not
     * reported.
     */
    private OnEtChangeListener onEtChangeListener;
    /**
     * Adapter position of the row whose box last gained focus; -1 until any box has had focus.
     */
    int etFocusPos = -1;
    /**
     * View id of the box that last gained focus, compared with the three box ids; -1 until any box
     * has had focus.
     */
    int viewid = -1;
    /**
     * Looked up once and used by onViewDetachedFromWindow to hide the keyboard.
     */
    InputMethodManager inputMethodManager ;

    public FodderNewAdapter(int layoutResId, List<FooderBean> data) {
        super(layoutResId, data);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void convert(BaseViewHolder helper, FooderBean item) {
        setDataForFooderitemLayout(helper, item);
    }


    public void setOnEtChangeListener(OnEtChangeListener onEtChangeListener) {
        this.onEtChangeListener = onEtChangeListener;
    }


    /**
     * 设置数据到布局
     */
    private void setDataForFooderitemLayout(BaseViewHolder helper, FooderBean listBean) {
        // Stops RecyclerView from reusing this holder for another position.
        helper.setIsRecyclable(false);
        EditText etFodderPrice = helper.getView(R.id.et_fodder_price);
        EditText etFodderDosage = helper.getView(R.id.et_fodder_dosage);
        EditText etFodderWater = helper.getView(R.id.tv_fooder_water);
        ViewHelper.limitTwoDecimal(etFodderDosage);
        ViewHelper.limitTwoDecimal(etFodderPrice);
        // The three focus listeners differ only in the box; each bind replaces them so they refer
        // to this holder.
        etFodderPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewid = v.getId();
                    // The position is taken when focus arrives rather than at bind time, so it
                    // reflects the row's current place in the list.
                    etFocusPos = helper.getAdapterPosition();
                }
            }
        });
        etFodderDosage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewid = v.getId();
                    etFocusPos = helper.getAdapterPosition();
                }
            }
        });
        etFodderWater.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewid = v.getId();
                    etFocusPos = helper.getAdapterPosition();
                }
            }
        });

        String price = listBean.getPrice();
        etFodderPrice.setText((EmptyUtils.isEmpty(price)) ? "" : price);

        String weight = listBean.getWeight();
        etFodderDosage.setText((EmptyUtils.isEmpty(weight)) ? "" : weight);

        helper.setText(R.id.tv_fooder_water, (EmptyUtils.isEmpty(listBean.getWater())) ? "" : String.valueOf(listBean.getWater()));

        //先移除textswatcher
        Object oldTag = etFodderDosage.getTag();
        // Without this, a watcher from an earlier bind would stay on the box and keep calling the
        // listener with the bean it captured then.
        if (oldTag instanceof TextWatcher) {
            etFodderDosage.removeTextChangedListener((TextWatcher) oldTag);
        }

        Object oldTagPrice = etFodderPrice.getTag();
        if (oldTagPrice instanceof TextWatcher) {
            etFodderPrice.removeTextChangedListener((TextWatcher) oldTagPrice);
        }

        Object oldTagWater = etFodderWater.getTag();
        if (oldTagWater instanceof TextWatcher) {
            etFodderWater.removeTextChangedListener((TextWatcher) oldTagWater);
        }

        if (EmptyUtils.isNotEmpty(listBean)) {
            //name
            helper.setText(R.id.tv_fooder_title, (EmptyUtils.isEmpty(listBean.getName())) ? "" : listBean.getName());

            //price
            if (EmptyUtils.isNotEmpty(listBean.getPrice())) {
                etFodderPrice.setText(listBean.getPrice());
            } else {
                etFodderPrice.setText("");
                // An empty value shows the hint instead of text.
                etFodderPrice.setHint("请输入");
            }

            //water
            if (EmptyUtils.isNotEmpty(listBean.getWater())) {
                etFodderWater.setText(listBean.getWater());
            } else {
                etFodderWater.setText("");
                etFodderWater.setHint("请输入");
            }

            //weight
            if (EmptyUtils.isNotEmpty(listBean.getWeight())) {
                etFodderDosage.setText(listBean.getWeight());
            } else {
                etFodderDosage.setText("");
                etFodderDosage.setHint("请输入");
            }

            // Puts the cursor after the last character so typing appends; for "12.5" the cursor
            // goes to 4.
            etFodderWater.setSelection(etFodderWater.getText().toString().length());
            etFodderDosage.setSelection(etFodderDosage.getText().toString().length());
            etFodderPrice.setSelection(etFodderPrice.getText().toString().length());
            //百分比
            helper.setText(R.id.tv_fodder_percentage, (EmptyUtils.isEmpty(listBean.getPer()) ? ("") : listBean.getPer()));
        }


        //每个输入框只保留一个TextWatcher，旧的已通过tag移除
        TextWatcher priceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter never writes typed text into the bean; that is left to the listener,
                // which gets the Editable as it is after the change.
                if (onEtChangeListener != null) {
                    onEtChangeListener.onPriceChnage(s, helper, listBean);
                }
            }
        };

        TextWatcher waterTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEtChangeListener != null) {
                    onEtChangeListener.onWaterChnage(s, helper, listBean);
                }
            }
        };


        TextWatcher weightTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onEtChangeListener != null) {
                    onEtChangeListener.onWeightChnage(s, helper, listBean);
                }
            }
        };

        // Added after every setText in this bind, so the bound values do not trigger the listener.
        etFodderPrice.addTextChangedListener(priceTextWatcher);
        etFodderDosage.addTextChangedListener(weightTextWatcher);
        etFodderWater.addTextChangedListener(waterTextWatcher);

        // The tag is how the next bind finds and removes this watcher, so these boxes' tags must
        // hold nothing else.
        etFodderPrice.setTag(priceTextWatcher);
        etFodderDosage.setTag(weightTextWatcher);
        etFodderWater.setTag(waterTextWatcher);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Reads the last-focused box; the check below limits the action to the row that had it.
        int viewid = this.viewid;
        // Only the row that last held focus hides the keyboard, using the window token of the box
        // that had focus.
        if (etFocusPos == holder.getAdapterPosition()) {
            EditText etFodderPrice = holder.getView(R.id.et_fodder_price);
            EditText etFodderDosage = holder.getView(R.id.et_fodder_dosage);
            EditText etFodderWater = holder.getView(R.id.tv_fooder_water);
            if (viewid == R.id.et_fodder_price) {
                inputMethodManager.hideSoftInputFromWindow(etFodderPrice.getWindowToken(), 0);
            } else if (viewid == R.id.et_fodder_dosage) {
                inputMethodManager.hideSoftInputFromWindow(etFodderDosage.getWindowToken(), 0);
            } else if (viewid == R.id.tv_fooder_water) {
                inputMethodManager.hideSoftInputFromWindow(etFodderWater.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int viewid = this.viewid;
        // When the last-focused row comes back, focus returns to the same box with the cursor at
        // the end of its text.
        if (etFocusPos == holder.getAdapterPosition()) {
            EditText etFodderPrice = holder.getView(R.id.et_fodder_price);
            EditText etFodderDosage = holder.getView(R.id.et_fodder_dosage);
            EditText etFodderWater = holder.getView(R.id.tv_fooder_water);
            if (viewid == R.id.et_fodder_price) {
                etFodderPrice.requestFocus();
                etFodderPrice.setSelection(etFodderPrice.getText().toString().length());
            } else if (viewid == R.id.et_fodder_dosage) {
                etFodderDosage.requestFocus();
                etFodderDosage.setSelection(etFodderDosage.getText().toString().length());
            } else if (viewid == R.id.tv_fooder_water) {
                etFodderWater.requestFocus();
                etFodderWater.setSelection(etFodderWater.getText().toString().length());
            }
        }
    }

    /**
     * Each method is called after a change to one box, with the holder so the listener can reach
     * that row's views and the bean that row was bound to.
     */
    public interface OnEtChangeListener {
        public void onPriceChnage(Editable s, BaseViewHolder holder, FooderBean bean);

        public void onWeightChnage(Editable s, BaseViewHolder holder, FooderBean bean);

        public void onWaterChnage(Editable s, BaseViewHolder holder, FooderBean bean);

    }

}
