// Stand-in for RxLife (com.rxjava.rxlife, not served): an Observable that delivers on the main
// thread until its lifecycle owner is destroyed. subscribe must be called on the main thread.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            private Disposable disposable;
            private final LifecycleEventObserver onDestroy = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                    release();
                }
            };

            private void release() {
                owner.getLifecycle().removeObserver(onDestroy);
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                owner.getLifecycle().addObserver(onDestroy);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                release();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                release();
                observer.onComplete();
            }
        });
    }
}
