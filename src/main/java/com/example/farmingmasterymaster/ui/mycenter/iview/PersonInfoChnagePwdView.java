/*
 * Pairs the send-message callbacks with a password-change result, and every error carries a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface PersonInfoChnagePwdView {
    void postSendMessageSuccess();
    void postSendMessageError(BaseBean errorInfo);
    void postChangePwdResultSuccess();
    void postChangePwdResultError(BaseBean errorInfo);
}
