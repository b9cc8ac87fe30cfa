/*
 * Treats a missing disposable the same as one already disposed.
 */
package com.selmetec.youla.utils.rx

import io.reactivex.disposables.Disposable

fun Disposable?.isNullOrDisposed(): Boolean {
    return this == null || this.isDisposed
}
