package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyStoreBean;

public interface MyStoreView {

    /**
     * Success also passes total as a boxed Integer, which may therefore be null.
     */
    void postMyStoreListSuccess(MyStoreBean info, Integer total);
    void postMyStoreListError(BaseBean errorInfo);
}
