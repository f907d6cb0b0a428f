/*
 * Receives the about-app content as a plain String, or a BaseBean error.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface DescAboutAppView {
    void postAboutAppInfoSuccess(String info);
    void postAboutAppInfoError(BaseBean errorInfo);
}
