package com.example.farmingmasterymaster.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

/**
 * Project fragment base: a subclass with @Subscribe methods is registered on EventBus from the
 * time its view exists until it is destroyed.
 */
public abstract class MyLazyFragment<A extends MyActivity> extends UILazyFragment<A> {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (MyActivity.isEventSubscriber(this) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
