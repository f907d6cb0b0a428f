/*
 * Callbacks through which results for the my-center view arrive: person info, image update,
 * background change, service info, notice state and verify state, each with a success form
 * carrying its data and an error form carrying a BaseBean.
 */
package com.example.farmingmasterymaster.ui.home.iview;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.bean.UpdateImageBean;

import java.util.List;

public interface MyCenterView {
    void postPersonInfoSuccess(PersonInfoBean bean);

    void postPersonInfoError(BaseBean baseBean);
    void postupdateImagesSuccess(List<UpdateImageBean> list);
    void postUpdateImageError( BaseBean baseBean);

    void postEditBackgroundResultSuccess(String imgUrl);

    void postEditBackgroundResultError(BaseBean baseBean);

    /**
     * Along with the phone, showDialog is passed as a separate flag to the implementer.
     */
    void postServiceInfoSuccess(String phone,boolean showDialog);
    void postServiceInfoError(BaseBean baseBean);

    /**
     * wxNotice is a boxed Integer, so unboxing it throws if a caller passes null.
     */
    void postNoticeStateSuccess(Integer wxNotice);
    void postNoticeStateError(BaseBean baseBean);

    void postVertifyStateSuccess(PersonInfoBean bean);

    void postVertifyStateError(BaseBean baseBean);
}
