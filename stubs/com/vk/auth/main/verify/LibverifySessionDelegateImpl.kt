// Stand-in for the maker's sign-in SDK phone-check session delegate (com.vk.auth.main.verify.LibverifySessionDelegateImpl): asks a phone-check controller for a verified session at sign-in.
package com.vk.auth.main.verify

import android.content.Context
import com.vk.auth.main.LibverifyController
import com.vk.auth.main.LibverifyControllerProvider
import com.vk.auth.main.VkClientLibverifyInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class LibverifySessionDelegateImpl(
    private val context: Context,
    private val libverifyControllerProvider: LibverifyControllerProvider,
    private val libverifyInfo: VkClientLibverifyInfo,
    private val service: VkClientLibverifyInfo.Service
) : LibverifySessionDelegate {

    @Volatile
    private var controller: LibverifyController? = null

    @Volatile
    private var verifiedViaLibverify = false

    override fun onStartAuth(verificationService: VkClientLibverifyInfo.Service) {
        verifiedViaLibverify = false
        controller = if (libverifyInfo.libverifySupport && verificationService == service) {
            libverifyControllerProvider.createLibverifyController(context, verificationService.name)
        } else {
            null
        }
    }

    override fun onVerificationViaLibverify() {
        verifiedViaLibverify = true
    }

    /** Emits the verified session id, or an empty one when no controller runs or the phone was checked another way. */
    override fun onAuthorizeSession(): Observable<String> {
        val controller = controller
        if (controller == null || verifiedViaLibverify) return Observable.just("")
        return Observable.fromCallable {
            LibverifySessionVerificationRequester(controller)
                .requestLibverifySessionVerificationBlocking(SESSION_WAIT_TIMEOUT_MS)
        }.subscribeOn(Schedulers.io())
    }

    override fun onEndAuth() {
        controller = null
        verifiedViaLibverify = false
    }

    private companion object {
        const val SESSION_WAIT_TIMEOUT_MS = 5_000L
    }
}
