/*
 * True when no disposable is assigned or it was disposed.
 */
package com.selmetec.youla.base.utils.rx

import io.reactivex.disposables.Disposable

fun Disposable?.isNullOrDisposed() = null == this || isDisposed
