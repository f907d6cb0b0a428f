/*
 * Callbacks for an offer-rule request, giving a message on success or a BaseBean on error.
 */
package com.example.farmingmasterymaster.ui.mainnew.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface AddOfferRuleView {

    void postAddOfferRuleResultSuccess(String message);

    void postAddOfferRuleResultError(BaseBean baseBean);
}
