/*
 * Base presenter that holds its view weakly and gathers Rx subscriptions, so subclasses check
 * isViewAttached or getView before using the view.
 */
package com.selmetec.youla.activities.events.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class AbstractPresenter<ViewType> implements IAbstractPresenter<ViewType> {
    private WeakReference<ViewType> view;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void attachView(ViewType view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // clear, unlike dispose, disposes current subscriptions but leaves the container usable,
        // so a reattached presenter can still add new ones.
        compositeDisposable.clear();
        if (view != null) {
            view.clear();
            view = null;
        }
    }

    protected boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    protected ViewType getView() {
        return view == null ? null : view.get();
    }
}
