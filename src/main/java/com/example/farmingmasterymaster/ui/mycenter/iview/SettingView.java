/*
 * Callbacks a settings screen receives: one success/error pair for an app update result and one
 * for profile loading, with errors arriving as BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;

public interface SettingView {
    void postUpdateAppResultSuccess(UpDateAppBean info);

    void postUpdateAppResultError(BaseBean errorInfo);

    void postPersonInfoSuccess(PersonInfoBean info);

    void postPersonInfoError(BaseBean errorInfo);
}
