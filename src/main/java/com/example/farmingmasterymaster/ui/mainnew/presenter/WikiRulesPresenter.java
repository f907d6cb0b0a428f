/*
 * Fetches a single string for a rules screen through a model built from the activity and hands it
 * to the view. The whole BaseBean goes to the view on failure.
 */
package com.example.farmingmasterymaster.ui.mainnew.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mainnew.iview.WikiRulesView;
import com.example.farmingmasterymaster.ui.mainnew.model.WikiRulesModel;

public class WikiRulesPresenter extends MvpPresenter {

    private WikiRulesView wikiRulesView ;
    private WikiRulesModel wikiRulesModel ;

    public WikiRulesPresenter(WikiRulesView wikiRulesView , MvpActivity mvpActivity) {
        this.wikiRulesView = wikiRulesView ;
        wikiRulesModel = new WikiRulesModel(mvpActivity) ;
    }

    /**
     * 获取百科规则
     */
    public void getWikiRules(){
        // No parameters are sent; the request depends only on what the model builds itself.
        wikiRulesModel.getWikiRules(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is cast to String: null reaches the view as null, and any other type
                // throws ClassCastException before the view is called.
                String wikiRulesUrl = (String) baseBean.getData() ;
                wikiRulesView.postWikiRulesResultSuccess(wikiRulesUrl);
            }

            @Override
            public void onFailed(BaseBean baseBean) {
                wikiRulesView.postWikiRulesResultError(baseBean);
            }
        });
    }
}
