/*
 * Covers two requests, sending a message and changing the phone. Each has a success with no data
 * and a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface PersonInfoChangeContractView {
    void postSendMessageSuccess();
    void postSendMessageError(BaseBean errorInfo);
    void postChangePhoneSuccess();
    void postChangePhoneError(BaseBean errorInfo);
}
