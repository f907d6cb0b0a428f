/*
 * Attaches a TextWatcher to an EditText that limits a decimal number to two digits after the point
 * and turns a lone "." into "0.".
 */
package com.example.farmingmasterymaster.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ViewHelper {

    /**
     * 限制两位小数点
     * @param et
     */

    public static void limitTwoDecimal(EditText et){

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (".".equals(editable.toString().trim())) {
                    et.setText("0.");
                    return;
                }

                String temp = editable.toString();
                //小数点的位置
                int posDot = temp.indexOf(".");
                // Text with no point, or with the point at index 0, is left unchanged.
                if (posDot <= 0) {
                    return;
                }
                //如果输入的长度大于小数点后两位  那么点键自动删除最后一个字符
                int decimalDigits = temp.length() - posDot - 1;
                if (decimalDigits > 2) {
                    // Removes the third decimal digit: for "1.234", posDot is 1 and decimalDigits
                    // is 3, so delete(4, 5) drops the '4'. The delete re-enters this watcher, so a
                    // longer pasted tail is trimmed one character per pass.
                    editable.delete(posDot + 3, posDot + 4);
                }
                //设置光标 方便连续输入数字
                et.setSelection(et.getText().toString().length());
            }
        });
    }

}
