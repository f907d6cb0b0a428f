/*
 * Reports the name change outcome: success carries nothing, and failure carries a BaseBean.
 */
package com.example.farmingmasterymaster.ui.mycenter.iview;

import com.example.farmingmasterymaster.bean.BaseBean;

public interface PersonInfoChangeNicknameView {
    void postChangeNameSuccess();
    void postChangeNameError(BaseBean errorInfo);
}
