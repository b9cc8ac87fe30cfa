/*
 * Task that runs its work as an Rx subscription: onStart stores the disposable from
 * createDisposable, and onCancel disposes it if still live and forgets it.
 */
package com.selmetec.youla.base.utils.rx

import selletor.reduktor.core.Task
import io.reactivex.disposables.Disposable

abstract class RxDisposableTaskImpl : Task() {
	private var disposable: Disposable? = null

	final override fun onCancel() {
		disposable?.apply {
			if (!isDisposed) {
				dispose()
			}
		}
		disposable = null
	}

	final override fun onStart(onTerminate: () -> Unit) {
		disposable = createDisposable(onTerminate)
	}

	protected abstract fun createDisposable(onTerminate: () -> Unit): Disposable
}
