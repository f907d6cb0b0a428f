/*
 * Callback contract for the three payment outcomes: success, cancellation and error.
 */
package com.example.farmingmasterymaster.pay;

public interface PayResultListener {
    void onPaySuccess();

    void onPayCancel();

    void onPayError();
}
