/*
 * Default resource lookups that all go through the Context an implementer returns from
 * getContext(). ContextCompat is used for drawables, colors and system services so they behave the
 * same across API levels.
 */
package com.example.farmingmasterymaster.base.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {
    /**
     * 获取全局的上下文 子类必须要实现的
     */
    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    default String getString(int resId) {
        return getContext().getString(resId);
    }

    default String getString(int id, Object... formatArgs) {
        // The format args fill the placeholders in the string, so a resource "%d kg" with the
        // argument 5 gives "5 kg".
        return getResources().getString(id, formatArgs);
    }

    @Nullable
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    @ColorInt
    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    @Nullable
    default <S> S getSystemService(@NonNull Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
