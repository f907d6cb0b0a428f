/*
 * Only afterTextChanged acts: it trims the Editable in place and then moves the cursor.
 */
package com.example.farmingmasterymaster.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an EditText's text to at most maxLen characters, cutting off what is typed or pasted
 * beyond it.
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLen;
    private final EditText editText;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // The cursor is capped first. Pasting 5 characters at the end of 8 with maxLen 10 puts
            // the end at 13, which is restored as 10.
            int selection = Math.min(editText.getSelectionEnd(), maxLen);
            // The delete fires this watcher again, but then the length equals maxLen and nothing
            // happens.
            s.delete(maxLen, s.length());
            editText.setSelection(selection);
        }
    }
}
