/*
 * Fragment counterpart of MvpActivity: the presenter is created once the fragment's view exists,
 * attached as the view on each resume and detached on destroy. Subclasses supply it through
 * createPresent.
 */
package com.example.farmingmasterymaster.mvp_base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.example.farmingmasterymaster.base.MyLazyFragment;

public abstract class MvpLazyFragment<V, P extends MvpPresenter> extends MyLazyFragment {

    public P mPresenter;

    public Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each onViewCreated call builds a new presenter, so a recreated view gets a fresh one.
        mPresenter= createPresent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter!=null){
            // Attachment waits until onResume, so the presenter has no view between view creation
            // and the first resume.
            mPresenter.attachView((V) this);
        }
    }

    protected abstract P createPresent();

    @Override
    public void onDestroy() {
        if (mPresenter!=null){
            mPresenter.detachView();
        }
        super.onDestroy();
    }

}
