package com.example.farmingmasterymaster.base;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * BaseDialog for screens that keep their builder in a field: the builder is tied to a
 * FragmentActivity and closes its dialog when that activity is destroyed, so no window outlives
 * it.
 */
public class Base1Dialog extends BaseDialog {

    public Base1Dialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> extends BaseDialog.Builder<B> {

        public Builder(FragmentActivity activity) {
            super(activity);
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            });
        }

        /**
         * 设置布局中某个 TextView 的文字
         */
        public B setText(int viewId, CharSequence text) {
            TextView textView = findViewById(viewId);
            textView.setText(text);
            return (B) this;
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return new Base1Dialog(context);
        }
    }
}
