/*
 * Loads pages of notice messages and marks single messages as looked at, both through
 * NoticeMessageModel, and reports to NoticeMessageView. The constructor builds the model from the
 * activity. Marking takes a whole list item but sends only its id. On success it gives that same
 * item back to the view so the view can update the matching entry.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.NoticeMessageBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.NoticeMessageView;
import com.example.farmingmasterymaster.ui.mycenter.model.NoticeMessageModel;

public class NoticeMessagePresenter extends MvpPresenter
{
    private NoticeMessageView noticeMessageView;

    private NoticeMessageModel noticeMessageModel;

    public NoticeMessagePresenter(NoticeMessageView noticeMessageView, MvpActivity mvpActivity)
    {
        this.noticeMessageView = noticeMessageView;

        noticeMessageModel = new NoticeMessageModel(mvpActivity);
    }

    /**
     * page is forwarded unchanged.
     */
    public void getNoticeMessageList(String page)
    {
        noticeMessageModel.getNoticeMessage(page, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects NoticeMessageBean in data; another type throws
                // ClassCastException before the view is reached.
                NoticeMessageBean noticeMessageBean = (NoticeMessageBean) baseBean.getData();
                noticeMessageView.postMessageNoticeListSuccess(noticeMessageBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                noticeMessageView.postMessageNoticeListError(baseBean);
            }
        });
    }

    public void postMessageLook(NoticeMessageBean.DataBean itemData)
    {
        // The id is turned into text with String.valueOf, so id 42 is sent as "42". itemData must
        // not be null, because getId is called before any request is made.
        noticeMessageModel.postMessageLook(String.valueOf(itemData.getId()), new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // itemData is captured by the callback, so the view gets the same instance that
                // was passed in, not one built from the response.
                noticeMessageView.postMessageLookResultSuccess(itemData);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                noticeMessageView.postMessageLookResultError(baseBean);
            }
        });
    }

}
