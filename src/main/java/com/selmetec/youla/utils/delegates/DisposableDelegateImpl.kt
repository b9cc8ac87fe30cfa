/*
 * Tracks RxJava subscriptions in two lazily created stores: an unkeyed CompositeDisposable and a
 * CompositeDisposablesMap addressed by string key. The inner Container offers += and [key] =
 * syntax and forwards to the matching addDisposable overload. clearAll empties both stores, and
 * the delegate stays usable afterwards.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableDelegateImpl : DisposableDelegate {
    /**
     * Each store is created on first access, so clearAll or a key lookup also creates any store
     * that was never used.
     */
    private val compositeDisposableLazy: Lazy<CompositeDisposable> = lazy { createCompositeDisposable() }
    private val keyedDisposablesLazy: Lazy<CompositeDisposablesMap> = lazy { createKeyedDisposables() }
    private val container = Container()

    private val compositeDisposable by compositeDisposableLazy
    private val keyedDisposables by keyedDisposablesLazy

    override fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun addDisposable(key: String, disposable: Disposable) {
        keyedDisposables.put(key, disposable)
    }

    override fun clearDisposable(disposable: Disposable) {
        // CompositeDisposable.remove also disposes the disposable when it was in the set.
        compositeDisposable.remove(disposable)
    }

    override fun clearDisposable(key: String) {
        keyedDisposables.clear(key)
    }

    override fun clearAll() {
        keyedDisposables.clearAll()
        // clear disposes every held disposable but, unlike dispose, leaves the CompositeDisposable
        // open for new additions.
        compositeDisposable.clear()
    }

    override fun containsDisposable(key: String): Boolean {
        return keyedDisposables.containsKey(key)
    }

    override val disposables: DisposableDelegate.Container
        get() = container

    override fun isDisposed(key: String): Boolean {
        return keyedDisposables.isDisposed(key)
    }

    private fun createKeyedDisposables() = CompositeDisposablesMap()
    private fun createCompositeDisposable() = CompositeDisposable()

    /**
     * Inner class, so its operators reach the enclosing delegate's stores through addDisposable.
     */
    inner class Container : DisposableDelegate.Container {

        override operator fun plusAssign(disposable: Disposable) {
            addDisposable(disposable)
        }

        override operator fun set(key: String, disposable: Disposable) {
            addDisposable(key, disposable)
        }
    }
}
