/*
 * Submits a new nickname through PersonInfoChangeNicknameModel and tells
 * PersonInfoChangeNicknameView whether it worked. The success call carries no data, so the view
 * must still hold the name it submitted if it wants to show it.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoChangeNicknameView;
import com.example.farmingmasterymaster.ui.mycenter.model.PersonInfoChangeNicknameModel;

public class PersonInfoChangeNicknamePresenter extends MvpPresenter
{
    private PersonInfoChangeNicknameView personInfoChangeNicknameView;

    private PersonInfoChangeNicknameModel personInfoChangeNicknameModel;

    public PersonInfoChangeNicknamePresenter(PersonInfoChangeNicknameView personInfoChangeNicknameView, MvpActivity mvpActivity)
    {
        this.personInfoChangeNicknameView = personInfoChangeNicknameView;

        personInfoChangeNicknameModel = new PersonInfoChangeNicknameModel(mvpActivity);
    }

    /**
     * The name is forwarded as given, with no trimming, length check or empty check in this
     * method.
     */
    public void changeName(String name)
    {
        personInfoChangeNicknameModel.changeName(name, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                personInfoChangeNicknameView.postChangeNameSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                // On failure the whole response goes to the view, which is the only place its
                // message can be read.
                personInfoChangeNicknameView.postChangeNameError(baseBean);
            }
        });
    }
}
