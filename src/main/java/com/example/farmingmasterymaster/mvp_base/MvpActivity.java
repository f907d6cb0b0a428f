/*
 * Base activity that creates its presenter in onCreate, attaches itself as the view on every
 * resume and detaches it on destroy. Subclasses supply the presenter through createPresenter and
 * must implement V.
 */
package com.example.farmingmasterymaster.mvp_base;

import android.app.Activity;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.example.farmingmasterymaster.base.MyActivity;

public abstract class MvpActivity<V, P extends MvpPresenter> extends MyActivity {

    public P mPresenter;
    public Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        // Created before super.onCreate, so mPresenter is already set if the base class calls
        // subclass code during creation.
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Runs on every resume, so each call replaces the presenter's weak reference with this
            // activity.
            mPresenter.attachView((V) this);
        }
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Pauses image loads tied to the application context before the activity is torn down.
        Glide.with(getApplicationContext()).pauseRequests();
        super.onDestroy();
    }


}
