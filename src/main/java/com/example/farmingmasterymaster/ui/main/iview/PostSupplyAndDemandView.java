/*
 * Callbacks for a supply-or-demand posting screen, in four pairs of a success method and an error
 * method taking a BaseBean: image upload, the post itself, a types list and a variety list; both
 * list successes also pass an isShow flag.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.VarietyBean;

import java.util.List;

public interface PostSupplyAndDemandView {
    void postUpdateImageError(BaseBean errorBean);
    void postupdateImagesSuccess(List<UpdateImageBean> list);
    void postSupplySuccess();
    void postSupplyError(BaseBean errorBean);
    void postTypesResultSuccess(List<VarietyBean.DataBean> list, boolean isShow);
    void postTypesResultError(BaseBean errorBean);
    void postVarietyResultSuccess(List<VarietyBean> list, boolean isShow);
    void postVarietyResultError(BaseBean errorBean);
}
