/*
 * Covers three outcomes: a PersonInfoBean load, an Avaral change, and an image upload returning
 * ImageBean. Unlike the load, the other two error callbacks take no arguments, so no error detail
 * reaches the view.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;

public interface PersonInfoView {
    void postPersonInfoSuccess(PersonInfoBean info);
    void postPersonInfoError(BaseBean errorInfo);
    void postChangeAvaralSuccess();
    void postChangeAvaralError();
    void postUpdateImageSuccess(ImageBean info);
    void postUpdateImageError();
}
