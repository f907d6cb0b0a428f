/*
 * MyPostFragment implements this interface: its list callbacks drive that fragment's paging, and
 * delete success removes the row at the returned position.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.MyForumBean;

public interface MyPostFragmentView {
    void postMyForumListSuccess(MyForumBean info);
    void postMyForumListError(BaseBean errorInfo);
    void postDelMyForumResultSuccess(int position);
    void postDelMyForumResultError(BaseBean errorInfo);
    void postDelMyForumDraftResultSuccess(int position);
    void postDelMyForumDraftResultError(BaseBean errorInfo);
}
