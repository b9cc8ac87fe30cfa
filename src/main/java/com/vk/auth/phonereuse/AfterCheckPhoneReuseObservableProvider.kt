/*
 * Supplies the follow-up stream for each check outcome; PhoneReuseInteractor picks one from the
 * mapped verdict.
 */
package com.vk.auth.phonereuse

import io.reactivex.rxjava3.core.Observable

interface AfterCheckPhoneReuseObservableProvider<T : Any> {
    fun getOnPhoneReuseRequiredObservable(checkPhoneReuseResponse: T): Observable<T>
    fun getOnNoPhoneReuseNeededObservable(checkPhoneReuseResponse: T): Observable<T>
}
