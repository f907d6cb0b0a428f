/*
 * Default helpers that show, hide or toggle the soft keyboard through the InputMethodManager taken
 * from the given view's context. Each one does nothing when the view or the manager is null.
 */
package com.example.farmingmasterymaster.base.action;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public interface KeyboardAction {
    /**
     * 显示软键盘
     */
    default void showKeyboard(View view) {
        if (view==null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    default void hideKeyboard(View view) {
        if (view==null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null){
            // The window token picks the window whose input is closed; HIDE_NOT_ALWAYS leaves the
            // keyboard up if it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 切换软键盘显示和隐藏状态
     */
    default void toggleSoftInput(View view){
        if (view==null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager!=null){
            // The view only supplies the context; the toggle acts on whichever window has input
            // focus.
            inputMethodManager.toggleSoftInput(0,0);
        }
    }
}
