/*
 * Holds a MyPostView and a MyPostModel created from the given activity. The class declares no
 * request methods of its own, so both fields are set only in the constructor.
 */
package com.example.farmingmasterymaster.ui.mycenter.presenter;

import com.example.farmingmasterymaster.mvp_base.MvpActivity;
import com.example.farmingmasterymaster.mvp_base.MvpPresenter;
import com.example.farmingmasterymaster.ui.mycenter.iview.MyPostView;
import com.example.farmingmasterymaster.ui.mycenter.model.MyPostModel;

public class MyPostPresenter extends MvpPresenter
{
    private MyPostView myPostView;

    private MyPostModel myPostModel;

    public MyPostPresenter(MyPostView myPostView, MvpActivity mvpActivity)
    {
        this.myPostView = myPostView;

        myPostModel = new MyPostModel(mvpActivity);
    }
}
