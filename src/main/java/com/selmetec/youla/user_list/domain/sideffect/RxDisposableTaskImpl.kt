/*
 * Adapts an Rx Disposable to the reduktor Task lifecycle: the subclass builds the disposable on
 * start, and cancel disposes it.
 */
package com.selmetec.youla.user_list.domain.sideffect

import selletor.reduktor.core.Task
import io.reactivex.disposables.Disposable

internal abstract class RxDisposableTaskImpl : Task() {

    private var disposable: Disposable? = null

    protected abstract fun createDisposable(onTerminate: () -> Unit): Disposable

    final override fun onStart(onTerminate: () -> Unit) {
        disposable = createDisposable(onTerminate)
    }

    final override fun onCancel() {
        // The reference is cleared even when it was already disposed or null, so a repeated cancel
        // does nothing.
        disposable
                ?.takeIf { disposable -> !disposable.isDisposed }
                ?.dispose()
                .also { disposable = null }
    }
}
