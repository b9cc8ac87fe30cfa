/*
 * Keeps at most one Rx subscription per string key and disposes a subscription when it is
 * replaced, removed by key or cleared with the rest. Every public method except the set operator
 * is synchronized on the instance, and set delegates to put, which is.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.disposables.Disposable

class CompositeDisposablesMap {
    private val disposables = mutableMapOf<String, Disposable>()

    private fun disposeIfActive(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }

    @Synchronized
    fun clear(key: String) {
        disposables.remove(key)?.let {
            disposeIfActive(it)
        }
    }

    @Synchronized
    fun clearAll() {
        // сначала очищаем карту, затем освобождаем собранные подписки
        val activeDisposable = disposables.values.map {
                it
        }
        disposables.clear()
        activeDisposable.forEach {
            disposeIfActive(it)
        }
    }

    @Synchronized
    fun containsKey(key: String): Boolean = disposables.containsKey(key)

    @Synchronized
    fun isDisposed(key: String): Boolean = disposables[key]?.isDisposed ?: true

    @Synchronized
    fun put(key: String, disposable: Disposable) {
        // Disposing the old value first means putting under an existing key never leaves the
        // earlier subscription running.
        clear(key)
        disposables[key] = disposable
    }

    operator fun set(key: String, disposable: Disposable) = put(key, disposable)
}
