/*
 * Two callback pairs: publishing a circle post, which reports bare success, and updating images,
 * which returns the UpdateImageBean list.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface CirclePostView {
    void postCircleSuccess();

    void postCircleError(BaseBean errorMsg);

    void postupdateImagesSuccess(List<UpdateImageBean> data);

    void postUpdateImageError(BaseBean errorMsg);

}
