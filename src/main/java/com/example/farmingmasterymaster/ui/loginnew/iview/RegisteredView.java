/*
 * Declares callbacks for sending a sign-up code and for registering; success carries no data, and
 * errors carry a BaseBean.
 */
package com.example.farmingmasterymaster.ui.loginnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface RegisteredView {

    void postSendMessageSuccess();
    void postSendMessageError(BaseBean errorBean);
    void postRegisterSuccess();
    void postRegisterError(BaseBean errorBean);

}
