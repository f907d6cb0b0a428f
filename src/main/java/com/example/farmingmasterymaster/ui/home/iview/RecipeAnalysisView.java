/*
 * Result callbacks for the recipe analysis screen. Requests come in pairs: a success method
 * carrying the result data and an error method taking a BaseBean. Several successes also carry a
 * showDialog flag, a list position or a type next to the data, so the implementer can act on the
 * result without keeping that value itself.
 */
package com.example.farmingmasterymaster.ui.home.iview;

import com.example.farmingmasterymaster.bean.AnalysisCowBean;
import com.example.farmingmasterymaster.bean.AnalysisFeedTargetBean;
import com.example.farmingmasterymaster.bean.AnalysisKindBean;
import com.example.farmingmasterymaster.bean.AnalysisParamsBean;
import com.example.farmingmasterymaster.bean.AnalysisSleepBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ExportInfoBean;
import com.example.farmingmasterymaster.bean.FooderListBean;
import com.example.farmingmasterymaster.bean.SleepShitDescBean;
import com.example.farmingmasterymaster.bean.UpDateAppBean;

import java.util.List;

public interface RecipeAnalysisView {

    /**
     * showDialog and kind are passed alongside the list, so implementers need not work them out from
     * the list themselves.
     */
    void postKindSuccess(List<AnalysisKindBean> list, boolean showDialog,int kind);
    void postKindError(BaseBean baseBean);

    void postFooderListSuccess(List<FooderListBean> list, boolean showDialog);
    void postFooderListError(BaseBean baseBean);

    void postExpertInfoResultSuccess(ExportInfoBean bean);

    /**
     * Error counterpart of postExpertInfoResultSuccess.
     */
    void postExpertInfoResultErro(BaseBean baseBean);
    /**
     * Arrives with the tapped position and the caller's showDialog flag alongside the list.
     */
    void postSleepShitDesc(List<SleepShitDescBean> list,int position,boolean showDialog);

    /**
     * Despite the name, this is the error counterpart of postSleepShitDesc: it takes a BaseBean
     * rather than a list.
     */
    void postSleepSHitDesc(BaseBean baseBean);


    void postCowStoreDescResultSuccess(String desc, boolean showDialog);

    void postCowStoreDescResultError(BaseBean baseBean);


    /**
     * Success passes back only an int position, no server data.
     */
    void postDelFodderResultSuccess(int position);

    void postDelFodderResultError(BaseBean baseBean);


    /**
     * Delivers only the MkBean sub-list of AnalysisCowBean, plus an int type.
     */
    void postMTRAnalysisResultSuccess(List<AnalysisCowBean.MkBean> list,int type);

    void postMTRAnalysisResultError(BaseBean baseBean);

    /**
     * Success carries no data; the implementer learns only that the choice was accepted.
     */
    void postChoiceAnalysisTypesResultSuccess();

    void postCHoiceAnalysisTypesResultError(BaseBean baseBean);


    void postAnalysisParamsResultSuccess(AnalysisParamsBean bean);

    void postAnalysisParamsResultError(BaseBean baseBean);

    /**
     * showDialog is passed as its own flag next to the list.
     */
    void postCowFeedTargetSuccess(List<AnalysisFeedTargetBean> list, boolean showDialog);

    void postCowFeedTargetError(BaseBean baseBean);

    void  postCowAnalysisResultSuccess(AnalysisCowBean bean);

    void postCowAnalysisResultError(BaseBean baseBean);

    /**
     * Success carries a type, an auth code and a message as three plain values rather than a bean.
     */
    void postAuthResultSuccess(int type, String authCode,String msg);

    void postAuthResultError(BaseBean baseBean);

    /**
     * The profit and loss result arrives as a single String.
     */
    void postAnalysisProfitAndLossResultSuccess(String data);

    void postAnalysisProfitAndLossResultError(BaseBean baseBean);

    void postUpdateAppResultSuccess(UpDateAppBean bean);

    void postUpdateAppResultError(BaseBean baseBean);
    void postSleepAnalysisResultSuccess(AnalysisSleepBean analysisSleepBean);
    void postSleepAnalysisResultError(BaseBean baseBean);
}
