/*
 * Callback contract for phone binding and SMS sending: success methods take nothing, and error
 * methods receive the failed BaseBean.
 */
package com.example.farmingmasterymaster.ui.login.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface BindPhoneView {
    void postBindPhoneSuccess();

    void postBindPhoneError(BaseBean responeThrowable);

    void postSendMessageSuccess();

    void postSendMessageError(BaseBean responeThrowable);
}
