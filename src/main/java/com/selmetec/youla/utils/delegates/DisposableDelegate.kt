/*
 * Contract for collecting Rx disposables, either plain or under a string key. The += and [key] =
 * operators forward to the matching addDisposable, and clearAll releases everything that was
 * added.
 */
package com.selmetec.youla.utils.delegates

import io.reactivex.disposables.Disposable

interface DisposableDelegate {

    fun addDisposable(disposable: Disposable)

    fun addDisposable(key: String, disposable: Disposable)

    operator fun DisposableDelegate.plusAssign(disposable: Disposable) = this.addDisposable(disposable)

    operator fun DisposableDelegate.set(key: String, disposable: Disposable) = this.addDisposable(key, disposable)

    fun clearAll()
}
