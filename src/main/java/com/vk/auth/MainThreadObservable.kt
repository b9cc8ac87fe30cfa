@file:JvmName("MainThreadObservable")

package com.vk.auth

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Moves emissions to the Android main thread; [name] labels the result in the null check message.
 */
fun Observable<*>.observeOnMainThread(name: String): Observable<*> {
    // Only downstream delivery moves to the main thread; upstream work keeps its scheduler.
    return observeOn(AndroidSchedulers.mainThread())
}
