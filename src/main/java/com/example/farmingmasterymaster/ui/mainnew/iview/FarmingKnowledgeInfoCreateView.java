/*
 * Callbacks for creating a knowledge entry. They cover loading classes and categories, two
 * separate image uploads, and the final submission. Each success pairs with an error method that
 * takes a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.TitleBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface FarmingKnowledgeInfoCreateView {

    /**
     * The footer flag comes back with the list for the implementer to act on.
     */
    void postClassResultSuccss(List<TitleBean> classBeans, boolean isFooterBottom);
    void postClassResultError(BaseBean baseBean);

    /**
     * The isClass flag lets one callback handle category lists requested in different contexts.
     */
    void postCatesResultSuccess(List<TitleBean> catesBeans, boolean isClass);
    void postCatesResultError(BaseBean baseBean);

    void postupdateImagesSuccess(List<UpdateImageBean> urls);
    void postUpdateImageError(BaseBean baseBean);

    /**
     * A second upload pair, separate from the one above, keeps results from two image batches
     * apart.
     */
    void postupdateImages1Success(List<UpdateImageBean> urls);
    void postUpdateImage1Error(BaseBean baseBean);

    void postWikipediaResultSuccess();
    void postwikipediaResultError(BaseBean baseBean);
}
