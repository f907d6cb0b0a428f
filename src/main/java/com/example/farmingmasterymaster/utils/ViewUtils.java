/*
 * Static helpers that adjust Android views and start other apps through intents. Apart from
 * lastClickTime, which every caller of the click guard shares, they keep no state between calls.
 * Several assume the Context passed in is an Activity, and the tab helper reaches into TabLayout's
 * child views by reflection after layout.
 */
package com.example.farmingmasterymaster.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;
import java.util.List;

public class ViewUtils {

    /**
     * Time in milliseconds of the last accepted click. There is one value for the whole app, so
     * clicks on different views share one 800 ms window.
     */
    public static long lastClickTime;

    /**
     * 判断是否可以点击
     *
     * @return false You can't click
     */
    public static boolean isNotDoubleClick() {
        // Returns false when less than 800 ms have passed since the last accepted click, and only
        // accepted clicks move lastClickTime. Clicks at 1000, 1500 and 1900 ms give true, false,
        // true, because 1500 is 500 after 1000 and 1900 is 900 after 1000. A gap of zero or less
        // counts as accepted.
        long currentTime = System.currentTimeMillis();
        long dis = currentTime - lastClickTime;
        boolean result;
        if (0 < dis && dis < 800) {
            result = false;
        } else {
            lastClickTime = currentTime;
            result = true;
        }
        return result;
    }

    /**
     * set the ImageView in the right of TextView
     */
    public static void setRight(Context context, TextView textView, int id) {
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size first; the other three sides are cleared. setLeft and setTop
        // work the same way.
        Drawable img = context.getResources().getDrawable(id);
        img.setBounds(new Rect(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight()));
        textView.setCompoundDrawables(null, null, img, null);
    }

    /**
     * set the ImageView in the left of TextView
     */
    public static void setLeft(Context context, TextView textView, int id) {
        Drawable img = context.getResources().getDrawable(id);
        img.setBounds(new Rect(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight()));
        textView.setCompoundDrawables(img, null, null, null);
    }

    /**
     * set the ImageView in the top of TextView
     */
    public static void setTop(Context context, TextView textView, int id) {
        Drawable img = context.getResources().getDrawable(id);
        img.setBounds(new Rect(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight()));
        textView.setCompoundDrawables(null, img, null, null);
    }




    /**
     * 打开qq并进入某个聊天窗口
     *
     * @param qqNumber 用户的qq
     */
    public static void toQQ(Context context, String qqNumber) {
        try {
            // The URI is built from qqNumber. If no activity can open it, the exception is caught
            // and only logged.
            if (isQQClientAvailable(context)) {
                final String qqUrl = "" + qqNumber;
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
            } else
                ToastUtils.showToast("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断qq是否可用
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for either of two QQ package names, compared without
        // regard to case; a null list counts as not available.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置两位小数点
     */
    public static void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit and cuts anything past two decimals: "12.345" has its point at
                // 2 and three digits after it, so it becomes "12.34" with the cursor at the end.
                // Each setText re-enters this method with the shortened text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone point becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero that is not followed by a point is cut back to "0": typing "05"
                // leaves "0".
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 开启系统拨号器
    public static void call(Context context, String holderPhone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // NEW_TASK lets a context that is not an Activity start it.
        intent.setData(Uri.parse("" + holderPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    /**
     * Replaces characters 3 to 6 with four asterisks, so "12345678901" becomes "123****8901".
     * Input shorter than 7 characters, or null, throws inside the try and is returned unchanged.
     */
    public static String changeMobile(String mobile) {
        try {
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
        } catch (Exception e) {

        }

        return mobile;
    }

    /**
     * * 隐藏键盘 *
     */
    public static void closeKeyboard(Context context) {
        // context must be an Activity, because the keyboard is hidden from its window's decor view
        // token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        if (imm != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    public static void tabRelex(final TabLayout tabLayout) {
        // Posted so it runs after the TabLayout has laid out its tabs.
        tabLayout.post(new Runnable() {

            public void run() {

                // The first child is taken as the strip that holds the tab views. If a tab view's
                // class has no mTextView field, NoSuchFieldException ends the loop and is only
                // logged.
                try {

                    //拿到tabLayout的mTabStrip属性  
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = ScreenUtils.dpToPx(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {

                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度  
                        int width = 0;
                        width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet, so it is measured
                        // with unspecified constraints to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

// 设置tab宽度和左右间距  
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes exactly as wide as its text, with padding removed and
                        // dp10 pixels of margin on both sides.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * setFlags replaces every paint flag instead of adding one, so this clears anti-aliasing and
     * any underline; setBottomLine likewise clears strike-through.
     */
    public static void setDeletLine(TextView textView) {
//设置文字样式  中间的横线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }


    public static void setBottomLine(TextView textView) {
//设置文字样式  底部有线，实现超链接点击样式
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }


    public static void setLine(TextView textView) {
        // Unlike the two helpers above, this only switches anti-aliasing on and keeps the other
        // flags.
        textView.getPaint().setAntiAlias(true);//抗锯齿
    }



}
