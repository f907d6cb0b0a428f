/*
 * Receives rules text as a String, or a BaseBean when the request fails.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface WikiRulesView {
    void postWikiRulesResultSuccess(String data);
    void postWikiRulesResultError(BaseBean error);
}
