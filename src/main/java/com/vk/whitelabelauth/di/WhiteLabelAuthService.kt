/*
 * Declares lookups of silent-auth accounts filtered by a sat string, returned as Rx Observables,
 * and a callback-based login with one such account. The stub never emits items and always reports
 * failure.
 */
package com.vk.whitelabelauth.di

import androidx.fragment.app.FragmentActivity
import com.vk.core.util.Optional
import com.vk.silentauth.SilentAuthInfo
import com.vk.whitelabelauth.di.data.VkSilentInfosFilteredBySat
import io.reactivex.rxjava3.core.Observable

interface WhiteLabelAuthService {

    fun getSilentInfoFilteredBySat(sat: String): Observable<Optional<SilentAuthInfo>>

    fun getSilentInfosFilteredBySat(sat: String): Observable<VkSilentInfosFilteredBySat>

    fun authBySilentInfo(
        info: SilentAuthInfo,
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    )

    companion object {
        // This is a getter, so each access builds a fresh stub object.
        internal val STUB: WhiteLabelAuthService
            get() = object : WhiteLabelAuthService {
                override fun getSilentInfoFilteredBySat(sat: String): Observable<Optional<SilentAuthInfo>> {
                    // Completes at once without emitting anything, so subscribers only receive
                    // onComplete.
                    return Observable.empty()
                }

                override fun getSilentInfosFilteredBySat(sat: String): Observable<VkSilentInfosFilteredBySat> {
                    return Observable.empty()
                }

                override fun authBySilentInfo(
                    info: SilentAuthInfo,
                    activity: FragmentActivity,
                    onSuccess: () -> Unit,
                    onFailure: () -> Unit
                ) {
                    // Calls onFailure synchronously before returning, and never calls onSuccess.
                    onFailure()
                }
            }
    }
}
