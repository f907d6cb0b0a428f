package com.example.farmingmasterymaster.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @Description:倒计时
 */
public class CountDownTimer2Utils extends CountDownTimer {

    /**
     * Disables this view while counting and shows whole seconds, e.g. 59999 ms shows "59s".
     */
    private TextView mTextView;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimer2Utils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, so the last tick before finishing shows "0s".
        mTextView.setText(millisUntilFinished / 1000 + "s");
        mTextView.setTextColor(Color.parseColor("#FEA406"));
    }

    @Override
    public void onFinish() {
        // Restores clicking once the countdown ends.
        mTextView.setText("重新发送");
        mTextView.setClickable(true);
    }

}
