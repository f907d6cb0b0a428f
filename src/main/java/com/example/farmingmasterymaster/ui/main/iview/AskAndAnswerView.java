/*
 * Three callback pairs: the question list arrives whole as one AskAndAnswerBean, banner entries as
 * a MainBannerBean list, and the store ranking as a list. Each error side receives a BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.AskAndAnswerBean;
import com.example.farmingmasterymaster.bean.AskAndAnswerStoreRankBean;
import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainBannerBean;

import java.util.List;

public interface AskAndAnswerView {
    void postAskAnswerListSuccess(AskAndAnswerBean data);

    void postAskAnswerListError(BaseBean errorMsg);

    void postBannerSuccess(List<MainBannerBean> data);

    /**
     * MainBannerBeanError is the error half paired with postBannerSuccess.
     */
    void MainBannerBeanError(BaseBean errorMsg);

    void postStoreRankSuccess(List<AskAndAnswerStoreRankBean> data);

    void postStoreRankError(BaseBean errorMsg);



}
