/*
 * Callback contract for registration and SMS-code sending. Successes carry no data, and failures
 * hand over the response as a BaseBean whose generic types are left raw.
 */
package com.example.farmingmasterymaster.ui.login.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface RegisterFragmentView {
    /**
     * 注册success
     *
     */
    void postRegisterSuccess();

    /**
     * 注册失败
     */
    void postRegisterError(BaseBean responeThrowable);

    /**
     * 发送短信success
     *
     */
    void postSendMessageSuccess();

    /**
     * 发送短信失败
     */
    void postSendMessageError(BaseBean responeThrowable);
}
