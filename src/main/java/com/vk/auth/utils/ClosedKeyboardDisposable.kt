/*
 * Cancels a pending ActionKeyboardObserver by unregistering it from KeyboardController, so an
 * action not yet run is dropped.
 */
package com.vk.auth.utils

import io.reactivex.rxjava3.disposables.Disposable

internal class ClosedKeyboardDisposable(private val observer: ActionKeyboardObserver) : Disposable {
    private var disposed = false
    override fun dispose() {
        KeyboardController.removeObserver(observer)
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
