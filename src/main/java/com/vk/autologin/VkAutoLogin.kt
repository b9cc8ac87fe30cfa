/*
 * Holds at most one auto-login service at a time. Each start cancels the previous service, creates
 * a new one from a factory that is resolved lazily from the DI component, and launches it. Cancel
 * stops the service and drops the reference.
 */
package com.vk.autologin

import android.app.Activity
import com.vk.autologin.di.VkAutoLoginComponent
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext

class VkAutoLogin(
    private val callback: VkAutoLoginCallback,
) {
    private val serviceFactory: VkAutoLoginServiceFactory by lazy {
        createServiceFactory()
    }

    private var service: VkAutoLoginService? = null

    fun cancelAutoLogin() {
        service?.cancelAutoLogin()
        service = null
    }

    fun startAutoLogin(activity: Activity, type: VkAutoLoginUI) {
        // The previous attempt is cancelled first, so one instance never keeps two services.
        service?.cancelAutoLogin()
        service = serviceFactory.create(activity, callback, type)
        service?.startAutoLogin()
    }

    private companion object {

        private fun createServiceFactory(): VkAutoLoginServiceFactory {
            return object : ComponentConsumer {}
                .getWeakRefDiContext()
                .obtainComponent(VkAutoLoginComponent::class)
                .autologinServiceFactory
        }
    }

}
