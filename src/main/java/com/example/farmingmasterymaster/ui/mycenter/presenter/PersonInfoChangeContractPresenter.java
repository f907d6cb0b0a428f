/*
 * Changes the account's phone number through PersonInfoChangeContractModel. sendVertifyCode asks
 * for a code for a phone, and changePhone submits a phone with a code. The presenter keeps no
 * state between the two calls, so the caller supplies the phone to each. Success callbacks carry
 * no data, and failures hand the raw response to PersonInfoChangeContractView.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChangeContractView;
import com.example.farmingmasterymaster.ui.mycenter.model.PersonInfoChangeContractModel;

public class PersonInfoChangeContractPresenter extends MvpPresenter
{
    private PersonInfoChangeContractView personInfoChangeContractView;

    private PersonInfoChangeContractModel personInfoChangeContractModel;

    public PersonInfoChangeContractPresenter(PersonInfoChangeContractView personInfoChangeContractView, MvpActivity mvpActivity)
    {
        this.personInfoChangeContractView = personInfoChangeContractView;

        personInfoChangeContractModel = new PersonInfoChangeContractModel(mvpActivity);
    }

    /**
     * Phone and code are forwarded unchanged, with no format or empty check in this method.
     */
    public void changePhone(String phone, String code)
    {
        personInfoChangeContractModel.changePhone(phone, code, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The response body is not read here, so only the fact of success reaches the
                // view.
                personInfoChangeContractView.postChangePhoneSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoChangeContractView.postChangePhoneError(baseBean);
            }
        });
    }

    /**
     * Only the phone is sent. The code it produces is never seen by the presenter, so the user
     * must enter it before changePhone is called.
     */
    public void sendVertifyCode(String phone)
    {
        personInfoChangeContractModel.sendVertifyCode(phone, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                personInfoChangeContractView.postSendMessageSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoChangeContractView.postSendMessageError(baseBean);
            }
        });
    }
}
