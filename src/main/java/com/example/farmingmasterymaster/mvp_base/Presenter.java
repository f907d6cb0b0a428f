package com.example.farmingmasterymaster.mvp_base;

public interface Presenter<V> {

    /**
     * 关联 View
     * @param view
     */
    void attachView(V view);

    /**
     * 解除关联 View
     */
    void detachView();

}
