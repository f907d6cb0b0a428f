/*
 * Receives the description text on success or the failing response bean.
 */
package com.example.farmingmasterymaster.ui.analysis.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

/**
 * 功能:饲料分析费用说明
 */


public interface AnalysisDescView {

    void postDescResultSuccess(String data);

    void postDescResultError(BaseBean baseBean);
}
