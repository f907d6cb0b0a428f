/*
 * Shows a bottom-anchored dialog with one text field that brings up the keyboard. Every
 * constructor inflates the layout and calls show(), so creating the dialog displays it. The show
 * override makes the field focusable, focuses it and asks for the keyboard to be visible. The
 * dismiss override hides the keyboard and takes focusability away before closing. The static
 * helpers use the application's input method service.
 */
package com.example.farmingmasterymaster.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.farmingmasterymaster.MyApplication;
import com.example.farmingmasterymaster.R;

public class InputDialogUtils extends Dialog {
    private Context mContext;
    private InputDialogListener listener;
    private EditText editText;

    public InputDialogUtils(Context context) {
        super(context);
        mContext = context;
        initDialog();
    }

    public InputDialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initDialog();
    }

    protected InputDialogUtils(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initDialog();
    }

    /**
     * editText must be found before show() runs at the end of this method, because the show
     * override uses it.
     */
    private void initDialog() {
        //使用LinearLayout中的inflate方法生成View
        View view = LinearLayout.inflate(mContext, R.layout.dialog_input, null);
        setContentView(view);//等同于将view添加到Dialog中
        editText = view.findViewById(R.id.et_forum_comment_content);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);

    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the window token is still valid, before super.dismiss removes
        // the window.
        hideSoftInput(editText);
        // Turning focusability off keeps the field from bringing the keyboard back while the
        // dialog closes.
        editText.setFocusable(false);
        editText.setShowSoftInputOnFocus(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        super.dismiss();
    }

    public void setListener(InputDialogListener listener) {
        this.listener = listener;
    }

    public interface InputDialogListener {

        void onInput(String str);

    }

    @Override
    public void show() {
        // The window asks for the keyboard to be visible whenever it gets input focus, without toggling.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.setFocusable(true);
        editText.setShowSoftInputOnFocus(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        super.show();
    }

    /**
     * Hides the keyboard attached to v's window, and returns quietly when the input method service
     * is unavailable.
     */
    public static void hideSoftInput(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) MyApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showSoftInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) MyApplication.getInstance().getSystemService(MyApplication.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        // Toggles the keyboard: it is shown if hidden, and with HIDE_IMPLICIT_ONLY it is hidden
        // only if it was shown implicitly.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
        // 显示输入法
    }
}
