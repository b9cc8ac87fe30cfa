/*
 * Base presenter that keeps its view only through a weak reference and gathers Rx subscriptions,
 * so detachView disposes them all at once. getView can return null even while attached, once the
 * view has been garbage collected.
 */
package com.selmetec.youla.presentation.presenter;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class AbstractPresenter<ViewType> implements IAbstractPresenter<ViewType> {

	private final CompositeDisposable disposables = new CompositeDisposable();

	@Nullable
	private WeakReference<ViewType> viewReference;

	public void addDisposable(Disposable disposable) {
		disposables.add(disposable);
	}

	@Override
	@UiThread
	public void attachView(ViewType view) {
		this.viewReference = new WeakReference<>(view);
	}

	@Override
	@UiThread
	public void detachView() {
		// clear, unlike dispose, leaves the container usable, so subscriptions added after a later
		// attachView still run.
		disposables.clear();
		if (viewReference != null) {
			viewReference.clear();
			viewReference = null;
		}
	}

	@UiThread
	@Nullable
	protected ViewType getView() {
		if (viewReference == null) {
			return null;
		}
		return viewReference.get();
	}

	@UiThread
	protected boolean isViewAttached() {
		return viewReference != null && viewReference.get() != null;
	}

}
