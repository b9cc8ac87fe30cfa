/*
 * Defers a stream: a timer emits once after timeoutMs, and flatMap then subscribes to the given
 * stream and forwards its items.
 */
package com.vk.auth.phonereuse

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class PhoneReuseDelayDelegate<T : Any> {

    fun startObservableAfterDelay(afterDelayObservable: Observable<T>, timeoutMs: Long): Observable<T> {
        return Observable.timer(timeoutMs, TimeUnit.MILLISECONDS).flatMap {
            afterDelayObservable
        }
    }
}
