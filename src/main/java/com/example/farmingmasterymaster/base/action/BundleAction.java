/*
 * Default typed getters over a Bundle supplied by the implementer, so an activity or fragment can
 * read extras without null checks. Each getter calls getBundle() once. When it is null, a
 * primitive getter returns the given default and an object getter returns null. The one-argument
 * forms pass 0 or false as that default.
 */
package com.example.farmingmasterymaster.base.action;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description getIntent数据获取
 */
public interface BundleAction {
    /**
     * 获取bundle 子类必须要实现的
     */
    Bundle getBundle();

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default is declared int and widens to long, so getLong(key, 5) returns 5L when the key
     * is absent.
     */
    default long getLong(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    /**
     * An int default widens to float, so no fractional default can be passed; getFloat(key) yields
     * 0.0f when the key is absent.
     */
    default float getFloat(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getFloat(key, defaultValue);
        }
        return defaultValue;
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    /**
     * Uses the same int-to-double widening, so getDouble(key) yields 0.0 when the key is absent.
     */
    default double getDouble(String key, int defaultValue) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getDouble(key, defaultValue);
        }
        return defaultValue;
    }

    default boolean getBoolean(String key) {
        return getBoolean(key,false);
    }

    default boolean getBoolean(String key, boolean defaultValue) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    @Nullable
    default String getString(String key) {
        // Returns null both for a null bundle and for an absent key, since there is no overload
        // that takes a default.
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getString(key);
        }
        return null;
    }

    @Nullable
    default <P extends Parcelable> P getParcelable(String key) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getParcelable(key);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    default <S extends Serializable> S getSerializable(String key) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            // The cast is unchecked, so a stored value of some other Serializable type fails with
            // ClassCastException at the caller's assignment, not here.
            return (S) bundle.getSerializable(key);
        }
        return null;
    }

    @Nullable
    default ArrayList<String> getStringArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getStringArrayList(key);
        }
        return null;
    }

    @Nullable
    default ArrayList<Integer> getIntegerArrayList(String key) {
        Bundle bundle = getBundle();
        if (bundle != null) {
            return bundle.getIntegerArrayList(key);
        }
        return null;
    }
}
