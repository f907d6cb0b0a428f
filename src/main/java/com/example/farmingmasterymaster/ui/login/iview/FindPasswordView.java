/*
 * Callback contract for password recovery and SMS sending: success carries no data, and each error
 * method receives the failing BaseBean.
 */
package com.example.farmingmasterymaster.ui.login.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface FindPasswordView {
    void postFindPasswordSuccess();

    void postFindPasswordError(BaseBean responeThrowable);

    void postSendMessageSuccess();

    void postSendMessageError(BaseBean responeThrowable);
}
