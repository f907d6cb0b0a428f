/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked option lists shown at the bottom of the window under the caller's layout.
 * An option shows as its toString(). The second list shows the entries of the second level that
 * belong to the first choice, the third those of the first two choices.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mLayoutRes;
    private final CustomListener mCustomListener;
    private final int mTextSize;
    private final boolean mCancelable;
    private final int[] mCurrent;
    private List<?> mOptions1 = Collections.emptyList();
    private List<? extends List<?>> mOptions2;
    private List<? extends List<? extends List<?>>> mOptions3;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private FrameLayout mRoot;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, int textSize, boolean cancelable, int[] selected) {
        mContext = context;
        mListener = listener;
        mLayoutRes = layoutRes;
        mCustomListener = customListener;
        mTextSize = textSize;
        mCancelable = cancelable;
        mCurrent = selected;
    }

    public OptionsPickerView<T> setPicker(List<? extends T> options1) {
        return setPicker(options1, null, null);
    }

    public OptionsPickerView<T> setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2) {
        return setPicker(options1, options2, null);
    }

    public OptionsPickerView<T> setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                                          List<? extends List<? extends List<? extends T>>> options3) {
        mOptions1 = options1 == null ? Collections.emptyList() : options1;
        mOptions2 = options2;
        mOptions3 = options3;
        refresh(0);
        return this;
    }

    /** The lists of each level for the current choices (null past the last level). */
    private List<?> level(int index) {
        if (index == 0) {
            return mOptions1;
        }
        List<? extends List<?>> parents = index == 1 ? mOptions2
                : mOptions3 == null || mCurrent[0] >= mOptions3.size() ? null : mOptions3.get(mCurrent[0]);
        int parent = mCurrent[index - 1];
        return parents == null ? null : parent < parents.size() ? parents.get(parent) : Collections.emptyList();
    }

    /** Clamps the choices from the given level on and shows them on the wheels. */
    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<?> items = level(i);
            int size = items == null ? 0 : items.size();
            mCurrent[i] = Math.max(0, Math.min(mCurrent[i], size - 1));
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
            String[] labels = new String[Math.max(1, size)];
            labels[0] = "";
            for (int j = 0; j < size; j++) {
                // Labels are String.valueOf of each option, whereas the library shows
                // getPickerViewText() for options that implement its IPickerViewData.
                labels[j] = String.valueOf(items.get(j));
            }
            wheel.setDisplayedValues(null);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(mCurrent[i]);
        }
    }

    public void show() {
        Activity activity = activityOf(mContext);
        // The context is unwrapped through ContextWrapper layers, and with no Activity behind it
        // show does nothing. By default the library casts the context straight to Activity to
        // reach the window's decor view.
        if (activity == null || mRoot != null) {
            return;
        }
        // This overlay goes into the activity's content view, not into the window's decor view
        // that the library uses by default, so an app bar outside the content view stays
        // uncovered.
        mRoot = new FrameLayout(activity);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> {
            if (mCancelable) {
                dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        if (mLayoutRes != 0) {
            View custom = LayoutInflater.from(activity).inflate(mLayoutRes, panel, false);
            panel.addView(custom);
            if (mCustomListener != null) {
                mCustomListener.customLayout(custom);
            }
        } else {
            // Without a caller's layout the library shows its own bar: cancel and confirm.
            LinearLayout bar = new LinearLayout(activity);
            bar.addView(button(activity, "取消", v -> dismiss()));
            bar.addView(button(activity, "确定", v -> {
                returnData();
                dismiss();
            }));
            panel.addView(bar);
        }
        LinearLayout wheels = new LinearLayout(activity);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize,
                    activity.getResources().getDisplayMetrics()));
            wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
                mCurrent[index] = newValue;
                for (int j = index + 1; j < 3; j++) {
                    mCurrent[j] = 0;
                }
                refresh(index + 1);
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        panel.addView(wheels);
        refresh(0);
        mRoot.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(mRoot,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (mRoot != null) {
            if (mRoot.getParent() != null) {
                ((ViewGroup) mRoot.getParent()).removeView(mRoot);
            }
            mRoot = null;
            mWheels[0] = mWheels[1] = mWheels[2] = null;
        }
    }

    /** Hands the chosen indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mListener != null) {
            // The view passed on is the overlay root, which is null before show and after dismiss.
            // The confirm button calls this before dismiss, so it passes the overlay, whereas the
            // library passes the view that was clicked.
            mListener.onOptionsSelect(mCurrent[0], mCurrent[1], mCurrent[2], mRoot);
        }
    }

    private static TextView button(Activity activity, String text, View.OnClickListener listener) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setPadding(30, 20, 30, 20);
        button.setOnClickListener(listener);
        return button;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
