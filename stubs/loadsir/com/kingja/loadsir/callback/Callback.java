/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.callback;

import android.view.View;

/**
 * A state page (empty, error, ...) given by its layout.
 */
public abstract class Callback {

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Called with the page when it is tapped. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** For LoadService, which lives in another package. */
    public static int layoutOf(Callback callback) {
        return callback.onCreateView();
    }
}
