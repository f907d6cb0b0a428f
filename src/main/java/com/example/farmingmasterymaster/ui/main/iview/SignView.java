/*
 * Sign-in callbacks: fetching sign info yields a SignInfoBean, signing reports bare success, and
 * both errors carry a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.SignInfoBean;

public interface SignView {
    void postSignInfoSuccess(SignInfoBean signInfoBean);

    void postSignInfoError(BaseBean errorBean);

    void postSignSuccess();

    void postSignError(BaseBean errorBean);

}
