/*
 * Pairs a presenter contract with a view contract typed by that presenter. Presenters collect
 * subscriptions in one CompositeDisposable through disposeOnDetach, and onDestroyView clears it.
 */
package com.vk.superapp.catalog.api.v2.mvp

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.CallSuper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

interface VKAppsCatalogBaseContract {

    interface Presenter {
        val disposable: CompositeDisposable

        fun onDetach()
        fun onAttach()
        /**
         * Returns the result of add, which is false when the container is already disposed.
         */
        fun Disposable.disposeOnDetach() = disposable.add(this)
        @CallSuper
        fun onDestroyView() {
            // Clear disposes every held subscription but leaves the container reusable; @CallSuper
            // requires overrides to call this.
            disposable.clear()
        }
    }

    interface View<P : Presenter> {
        fun onAttach(context: Context)
        fun onCreateView(context: Context, container: ViewGroup?): android.view.View?
        fun onDestroyView()

        fun onViewCreated(view: android.view.View, context: Context)
        val presenter: P
        fun getContext(): Context
    }

}
