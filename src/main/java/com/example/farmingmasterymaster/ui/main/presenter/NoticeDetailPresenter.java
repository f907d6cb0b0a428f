/*
 * Loads one notice's detail by id through NoticeDetailModel and passes it, or the failed BaseBean,
 * to NoticeDetailView through an anonymous request callback. The view and model are set once in
 * the constructor.
 */
package com.example.farmingmasterymaster.ui.main.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeDetailBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.main.iview.NoticeDetailView;
import com.example.farmingmasterymaster.ui.main.model.NoticeDetailModel;

public class NoticeDetailPresenter extends MvpPresenter {

    private NoticeDetailView noticeDetailView;
    private NoticeDetailModel noticeDetailModel;

    public NoticeDetailPresenter(NoticeDetailView noticeDetailView, MvpActivity mvpActivity){
        this.noticeDetailView = noticeDetailView;
        noticeDetailModel = new NoticeDetailModel(mvpActivity);
    }

    public void getNoticeDetail(String id){
        noticeDetailModel.getNoticeDetail(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The cast throws ClassCastException if data holds another type, and null data
                // reaches the view as null.
                NoticeDetailBean noticeDetailBean = (NoticeDetailBean) bean.getData();
                noticeDetailView.postNoitceDetailSuccess(noticeDetailBean);
            }

            @Override
            public void onFailed(BaseBean bean) {
                // Failure forwards the whole bean, so the view can read the error it carries.
                noticeDetailView.postNoticeDetailError(bean);
            }
        });
    }

}
