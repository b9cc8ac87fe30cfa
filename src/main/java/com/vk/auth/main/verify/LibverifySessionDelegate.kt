/*
 * Declares the hooks of a libverify-backed auth session: start it with a verification service,
 * mark verification via libverify, authorize the session as a stream of strings, and end it.
 */
package com.vk.auth.main.verify

import com.vk.auth.main.VkClientLibverifyInfo
import io.reactivex.rxjava3.core.Observable

interface LibverifySessionDelegate {
    fun onStartAuth(verificationService: VkClientLibverifyInfo.Service)
    fun onVerificationViaLibverify()
    fun onAuthorizeSession(): Observable<String>
    fun onEndAuth()

    companion object {
        // No-op default whose onAuthorizeSession emits one fixed value and then completes.
        internal val STUB: LibverifySessionDelegate = object : LibverifySessionDelegate {
            override fun onStartAuth(verificationService: VkClientLibverifyInfo.Service) = Unit
            override fun onVerificationViaLibverify() = Unit
            override fun onAuthorizeSession(): Observable<String> = Observable.just("")
            override fun onEndAuth() = Unit
        }
    }
}
