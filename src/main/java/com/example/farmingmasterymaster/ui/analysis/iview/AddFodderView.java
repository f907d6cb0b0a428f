package com.example.farmingmasterymaster.ui.analysis.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

/**
 * 功能:饲料分析添加Contract
 */


public interface AddFodderView {

    /**
     * 添加成功
     */
    void postAddFodderResultSuccess();

    /**
     * 添加失败
     */
    void postAddFodderResultError(BaseBean baseBean);
}
