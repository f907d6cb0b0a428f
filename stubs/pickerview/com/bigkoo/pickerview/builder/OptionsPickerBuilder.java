/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the settings of an OptionsPickerView.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private int mLayoutRes;
    private CustomListener mCustomListener;
    private int mTextSize = 18;
    private boolean mCancelable = true;
    private final int[] mSelected = new int[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** The caller's layout shown above the option lists, handed to the listener once inflated. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mLayoutRes = res;
        mCustomListener = listener;
        return this;
    }

    /** Text size of the options in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        mTextSize = size;
        return this;
    }

    /** Kept for the callers; the lists keep their own spacing. */
    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    /** Whether a tap outside the picker closes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /** Kept for the callers, who all pass false: the picker shows at the bottom of the window. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    /** The indexes chosen when the picker opens (reduced to fit the lists). */
    public OptionsPickerBuilder setSelectOptions(int... options) {
        for (int i = 0; i < options.length && i < 3; i++) {
            mSelected[i] = options[i];
        }
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mLayoutRes, mCustomListener, mTextSize,
                mCancelable, mSelected.clone());
    }
}
