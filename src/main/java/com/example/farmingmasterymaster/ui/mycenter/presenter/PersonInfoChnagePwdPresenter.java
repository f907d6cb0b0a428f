/*
 * Resets the password by phone verification through PersonInfoChnagePwdModel. sendVertifyCode
 * requests a code for the phone, and findPassword then submits the phone, the code, the new
 * password and its confirmation. No state is kept between the two calls. Each one reports to
 * PersonInfoChnagePwdView with either a success call that carries no data or the raw failed
 * response.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChnagePwdView;
import com.example.farmingmasterymaster.ui.mycenter.model.PersonInfoChnagePwdModel;

public class PersonInfoChnagePwdPresenter extends MvpPresenter
{
    private PersonInfoChnagePwdView personInfoChnagePwdView;

    private PersonInfoChnagePwdModel personInfoChnagePwdModel;

    public PersonInfoChnagePwdPresenter(PersonInfoChnagePwdView personInfoChnagePwdView, MvpActivity mvpActivity)
    {
        this.personInfoChnagePwdView = personInfoChnagePwdView;

        personInfoChnagePwdModel = new PersonInfoChnagePwdModel(mvpActivity);
    }

    /**
     * newPwd and confirmPwd both go to the model unchanged, so this method does not catch a
     * mismatch between them.
     */
    public void findPassword(String phone, String verCode, String newPwd, String confirmPwd)
    {
        personInfoChnagePwdModel.findPassword(phone, verCode, newPwd, confirmPwd, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The success call carries no data, so the view gets no token or user object from
                // this request.
                personInfoChnagePwdView.postChangePwdResultSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoChnagePwdView.postChangePwdResultError(baseBean);
            }
        });
    }

    /**
     * Has the same request shape as the contact-change screen's code sender, but reports through
     * this screen's view.
     */
    public void sendVertifyCode(String phone)
    {
        personInfoChnagePwdModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                personInfoChnagePwdView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoChnagePwdView.postSendMessageError(baseBean);
            }
        });
    }

}
