/*
 * Callbacks for a fodder list screen: one pair reports the loaded list or its failure, the other
 * reports a deletion by row position or its failure.
 */
package com.example.farmingmasterymaster.ui.analysis.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.FooderListBean;

import java.util.List;

/**
 * 功能:饲料列表Contract
 */


public interface FodderListView {

    /**
     * 饲料列表成功
     */
    void postFooderListSuccess(List<FooderListBean> data);

    /**
     * 饲料列表失败
     */
    void postFooderListError(BaseBean baseBean);

    void postDelFodderResultSuccess(int position);

    void postDelFodderResultError(BaseBean baseBean);
}
