/*
 * One pair: postAllListResultSuccess receives a MainForumNewBean, and the error side receives a
 * BaseBean.
 */
package com.example.farmingmasterymaster.ui.main.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MainForumNewBean;

public interface MainAllView {
    void postAllListResultSuccess(MainForumNewBean data);

    void postAllListResultError(BaseBean errorMsg);
}
