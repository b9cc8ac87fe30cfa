/*
 * Produces the check request stream whose responses PhoneReuseInteractor maps to verdicts.
 */
package com.vk.auth.phonereuse

import io.reactivex.rxjava3.core.Observable

interface PhoneReuseCheckDelegate<T : Any> {
    fun getCheckPhoneReuseRequestObservable(): Observable<T>
}
