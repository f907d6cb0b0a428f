package com.example.farmingmasterymaster.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input field of the login and registration screens: the same clearable field as
 * widget.ClearEditText, whose clear icon empties it.
 */
public class ClearEditText extends com.example.farmingmasterymaster.widget.ClearEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
