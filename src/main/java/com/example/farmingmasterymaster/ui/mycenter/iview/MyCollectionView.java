/*
 * Loads a MyCollectionBean list and removes collection entries. Removal success hands back an int
 * position, and both failures carry a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyCollectionBean;

public interface MyCollectionView {
    void postMyCollectionListSuccess(MyCollectionBean info);
    void postMyCollectionListError(BaseBean errorInfo);
    void postCancleCollectionSuccess(int position);
    void postCancleCollectionError(BaseBean errorInfo);
}
