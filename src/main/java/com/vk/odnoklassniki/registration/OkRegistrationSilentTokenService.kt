/*
 * Contract for an Rx stream of silent-auth info lists, plus a stub implementation.
 */
package com.vk.odnoklassniki.registration

import com.vk.silentauth.SilentAuthInfo
import io.reactivex.rxjava3.core.Observable

interface OkRegistrationSilentTokenService {

    fun getSilentInfos(): Observable<List<SilentAuthInfo>>

    companion object {
        internal val STUB: OkRegistrationSilentTokenService
            get() = object : OkRegistrationSilentTokenService {
                override fun getSilentInfos(): Observable<List<SilentAuthInfo>> {
                    // Completes without emitting, so subscribers get no list at all, not an empty
                    // one.
                    return Observable.empty()
                }
            }
    }
}
