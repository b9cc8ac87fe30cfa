/*
 * Streams login state to subscribers as an RxJava Flowable of booleans.
 */
package com.selmetec.youla.messenger.providers

import io.reactivex.Flowable

interface MessengerAuthStatusProvider {
    fun isAuthorized(): Flowable<Boolean>
}
