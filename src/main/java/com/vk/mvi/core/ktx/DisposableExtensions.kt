/*
 * Wraps an Rx Disposable as a Cancelable, mapping cancel to dispose and isCanceled to isDisposed.
 */
package com.vk.mvi.core.ktx

import com.vk.mvi.core.markers.Cancelable
import io.reactivex.rxjava3.disposables.Disposable

internal fun Disposable.toCancelable(): Cancelable {
    return object : Cancelable {
        override fun cancel() = dispose()
        override fun isCanceled(): Boolean = isDisposed
    }
}
