/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the caller's own picker layout once it is inflated, to wire its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
