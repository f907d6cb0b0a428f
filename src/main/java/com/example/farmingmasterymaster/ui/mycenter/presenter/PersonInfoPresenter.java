/*
 * Loads the user's profile and handles avatar changes through PersonInfoModel, reporting to
 * PersonInfoView. updateImage sends a local path to the model and returns an ImageBean.
 * changeAvaral submits a value to the profile. The presenter does not link these two calls, so any
 * value taken from the ImageBean must be passed to changeAvaral by the view. Only getPersonInfo
 * passes the failed response to the view; both image-related failures report without it.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.bean.BaseBean;
import com.example.farmingmasterymaster.bean.ImageBean;
import com.example.farmingmasterymaster.bean.PersonInfoBean;
import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpModel;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.PersonInfoView;
import com.example.farmingmasterymaster.ui.mycenter.model.PersonInfoModel;

public class PersonInfoPresenter extends MvpPresenter
{
    private PersonInfoView personInfoView;

    private PersonInfoModel personInfoModel;

    public PersonInfoPresenter(PersonInfoView personInfoView, MvpActivity mvpActivity)
    {
        this.personInfoView = personInfoView;

        personInfoModel = new PersonInfoModel(mvpActivity);
    }

    public void getPersonInfo()
    {
        personInfoModel.getPersonInfo(new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // The cast expects PersonInfoBean in data; another type throws ClassCastException
                // before the view is called.
                PersonInfoBean personInfoBean = (PersonInfoBean) baseBean.getData();
                personInfoView.postPersonInfoSuccess(personInfoBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoView.postPersonInfoError(baseBean);
            }
        });
    }

    public void updateImage(String path)
    {
        // The path is forwarded unchanged, and the presenter does not check whether the file
        // exists.
        personInfoModel.getUpdateImage(path, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                ImageBean imageBean = (ImageBean) baseBean.getData();
                personInfoView.postUpdateImageSuccess(imageBean);
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                // The failed response is dropped here, so the view gets no error detail for a
                // failed image request.
                personInfoView.postUpdateImageError();
            }
        });
    }

    public void changeAvaral(String avaral)
    {
        personInfoModel.changeAvaral(avaral, new MvpModel.OnRequestCallback()
        {
            @Override
            public void onSuccess(BaseBean baseBean)
            {
                // Success carries no data, so the view must keep the avatar value it sent if it
                // wants to show the new image.
                personInfoView.postChangeAvaralSuccess();
            }

            @Override
            public void onFailed(BaseBean baseBean)
            {
                personInfoView.postChangeAvaralError();
            }
        });
    }
}
