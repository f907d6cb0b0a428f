/*
 * Callbacks for posting a sell or buy entry. They cover loading addresses, types and varieties,
 * uploading images and video, and the final submission. Each success has a matching BaseBean
 * error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.RegionBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;
import com.example.farmingmasterymaster.bean.UpdateVideoBean;

import java.util.List;

public interface PostSellOrBuyView {

    /**
     * The boolean flag is handed back with the region list for the implementer to act on.
     */
    void postAddressResultSuccess(List<RegionBean> regionBeans, boolean isFottBttom);
    void postAddressResultError(BaseBean baseBean);

    void postTypesResultSuccess(List<TitleBean> typesBeans, boolean isFooterBottom);
    void postTypesResultError(BaseBean baseBean);

    /**
     * Varieties arrive as a TitleBean list, the same shape as types, with their own footer flag.
     */
    void postVarietyResultSuccess(List<TitleBean> typesBeans, boolean isFooterBottom);
    void postVarietyResultError(BaseBean baseBean);

    void postupdateImagesSuccess(List<UpdateImageBean> urls, String message);
    void postUpdateImageError(BaseBean baseBean);

    void postupdateVideoSuccess(UpdateVideoBean bean);
    void postUpdateVideoError(BaseBean baseBean);

    void postSellOrBuyResultSuccess();
    void postSellOrBuyResultError(BaseBean baseBean);
}
