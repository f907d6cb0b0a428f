/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The container that replaced one target view: it shows either the target or one state page.
 */
public class LoadService {

    private final View mTarget;
    private final FrameLayout mContainer;
    private final List<Callback> mCallbacks;
    private final Callback.OnReloadListener mListener;
    private final Map<Class<? extends Callback>, View> mPages = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        mTarget = target;
        mCallbacks = callbacks;
        mListener = listener;
        mContainer = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(mContainer, index, params);
        }
        mContainer.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSuccess() {
        mTarget.setVisibility(View.VISIBLE);
        for (View page : mPages.values()) {
            page.setVisibility(View.GONE);
        }
    }

    public void showCallback(Class<? extends Callback> type) {
        View shown = mPages.get(type);
        if (shown == null) {
            shown = inflate(type);
            mPages.put(type, shown);
        }
        for (View page : mPages.values()) {
            page.setVisibility(page == shown ? View.VISIBLE : View.GONE);
        }
        mTarget.setVisibility(View.GONE);
    }

    private View inflate(Class<? extends Callback> type) {
        for (Callback callback : mCallbacks) {
            if (callback.getClass() == type) {
                View page = LayoutInflater.from(mContainer.getContext())
                        .inflate(Callback.layoutOf(callback), mContainer, false);
                page.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onReload(v);
                    }
                });
                mContainer.addView(page);
                return page;
            }
        }
        throw new IllegalArgumentException(type.getName() + " was not added to LoadSir.beginBuilder()");
    }
}
