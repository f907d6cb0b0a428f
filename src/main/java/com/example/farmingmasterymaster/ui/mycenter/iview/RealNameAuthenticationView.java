/*
 * Covers four request outcomes, each with a BaseBean error: an id-card upload, two license uploads
 * returning ImageBean, and an info update with no payload.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;

public interface RealNameAuthenticationView {

    /**
     * This is the only upload callback that passes an int type alongside its ImageBean.
     */
    void postUpIdCardSuccess(ImageBean info, int type);
    void postUpIdCardError(BaseBean errorInfo);
    void postUpdateVertifyInfoSuccess();
    void postUpdateVertifyInfoError(BaseBean errorInfo);
    void postUpdateBusinessLicenseSuccess(ImageBean info);
    void postUpdateBusinessLicenseError(BaseBean errorInfo);
    void postUpdateDoctorLicenseSuccess(ImageBean info);
    void postUpdateDoctorLicenseError(BaseBean errorInfo);
}
