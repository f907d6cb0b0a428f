/*
 * Presenter base that holds its view only through a weak reference, so a presenter never keeps an
 * activity or fragment alive.
 */
package com.example.farmingmasterymaster.mvp_base;

import java.lang.ref.WeakReference;

public abstract class MvpPresenter<V> implements Presenter<V> {

    protected WeakReference<V> weakReference;

    @Override
    public void attachView(V view) {
        weakReference = new WeakReference<>(view);
    }

    protected V getView() {
        // Returns null before attachView, after detachView, or once the view has been garbage
        // collected, so callers must check for null.
        return weakReference == null ? null : weakReference.get();
    }

    @Override
    public void detachView() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }
}
