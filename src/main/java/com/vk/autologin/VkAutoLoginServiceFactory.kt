/*
 * Creates an auto-login service from an activity, a callback and a UI type. The companion's stub
 * throws NotImplementedError on every create call, so the failure surfaces as soon as something
 * asks it for a service.
 */
package com.vk.autologin

import android.app.Activity

interface VkAutoLoginServiceFactory {

    companion object {
        /** Used when no implementation module is connected. */
        internal val STUB: VkAutoLoginServiceFactory = object : VkAutoLoginServiceFactory {
            override fun create(
                activity: Activity,
                callback: VkAutoLoginCallback,
                type: VkAutoLoginUI,
            ): VkAutoLoginService {
                throw NotImplementedError("For use need to connect autologin-impl module")
            }
        }
    }

    fun create(
        activity: Activity,
        callback: VkAutoLoginCallback,
        type: VkAutoLoginUI,
    ): VkAutoLoginService
}
