/*
 * Stand-in for LoadSir (com.kingja.loadsir), which no registry serves.
 */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state pages set up once by the application and wraps target views in a LoadService.
 */
public class LoadSir {

    private static volatile LoadSir sDefault = new LoadSir(new ArrayList<Callback>());

    private final List<Callback> mCallbacks;

    private LoadSir(List<Callback> callbacks) {
        mCallbacks = callbacks;
    }

    public static LoadSir getDefault() {
        return sDefault;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts a container in the target's place; the target shows until a callback is shown. */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        return new LoadService(target, mCallbacks, listener);
    }

    public static class Builder {

        private final List<Callback> mCallbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            mCallbacks.add(callback);
            return this;
        }

        /** Makes these callbacks the ones of getDefault(). */
        public void commit() {
            sDefault = new LoadSir(new ArrayList<>(mCallbacks));
        }
    }
}
