/*
 * Covers a send-message step and a payment-password result, each with an empty success and a
 * BaseBean failure.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface SetPaymentPasswordView {

    void postSendMessageSuccess();
    void postSendMessageError(BaseBean errorInfo);
    void postSetPaymentPasswordResultSuccess();
    void postSetPaymentPasswordResultError(BaseBean errorInfo);
}
