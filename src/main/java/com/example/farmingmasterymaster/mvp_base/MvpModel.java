package com.example.farmingmasterymaster.mvp_base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.farmingmasterymaster.bean.BaseBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the models. A request runs on an IO thread, its result comes back on the main thread,
 * and it is dropped when the screen that made it is destroyed.
 */
public abstract class MvpModel {

    protected MvpActivity mvpActivity;
    protected MvpLazyFragment mvpLazyFragment;

    public MvpModel(MvpActivity mvpActivity) {
        this.mvpActivity = mvpActivity;
    }

    public MvpModel(MvpLazyFragment mvpLazyFragment) {
        this.mvpLazyFragment = mvpLazyFragment;
        // A fragment model may also make activity-bound requests, through its host.
        if (mvpLazyFragment.getActivity() instanceof MvpActivity) {
            this.mvpActivity = (MvpActivity) mvpLazyFragment.getActivity();
        }
    }

    /**
     * Subscribes for the activity, which ends the request when it is destroyed.
     */
    protected <T> void doActivitySubscribe(Observable<T> observable, Observer<? super T> observer) {
        subscribe(observable, observer, mvpActivity);
    }

    /**
     * Subscribes for the fragment, which ends the request when it is destroyed.
     */
    protected <T> void doFragmentSubscribe(Observable<T> observable, Observer<? super T> observer) {
        subscribe(observable, observer, mvpLazyFragment);
    }

    private <T> void subscribe(Observable<T> observable, Observer<? super T> observer, LifecycleOwner owner) {
        LifeBinding binding = new LifeBinding(owner);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(binding::bind)
                .doFinally(binding::unbind)
                .subscribe(observer);
    }

    /**
     * Disposes one request when its owner is destroyed, and lets go of the owner once the
     * request has ended. With no owner the request simply runs to its end.
     */
    private static final class LifeBinding implements LifecycleEventObserver {
        private final LifecycleOwner owner;
        private Disposable disposable;

        LifeBinding(LifecycleOwner owner) {
            this.owner = owner;
        }

        void bind(Disposable disposable) {
            this.disposable = disposable;
            if (owner == null) {
                return;
            }
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
            } else {
                owner.getLifecycle().addObserver(this);
            }
        }

        void unbind() {
            if (owner != null) {
                owner.getLifecycle().removeObserver(this);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY && disposable != null) {
                disposable.dispose();
            }
        }
    }

    /**
     * 请求结果回调；T 为返回类型，多数调用方用原始类型，可接任意 BaseBean
     */
    public interface OnRequestCallback<T extends BaseBean> {
        void onSuccess(T baseBean);

        void onFailed(T baseBean);
    }
}
