/*
 * Callback pair through which the expert detail presenter delivers either the parsed detail bean
 * or the failing response bean.
 */
package com.example.farmingmasterymaster.ui.analysis.iview;

import com.example.farmingmasterymaster.bean.AnalysisExportInfoDetailBean;
import com.example.farmingmasterymaster.bean.BaseBean;

/**
 * 功能:分析大师Contract
 */


public interface ExpertDetailView {

    void posExpertInfoResultSuccess(AnalysisExportInfoDetailBean data);

    void postExpertInfoResultError(BaseBean baseBean);
}
