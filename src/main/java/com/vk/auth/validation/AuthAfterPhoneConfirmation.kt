package com.vk.auth.validation

import com.vk.auth.VkValidatePhoneRouterInfo

/**
 * Single abstract method, so Kotlin callers can pass a lambda.
 */
fun interface AuthAfterPhoneConfirmation {
    /**
     * Open auth activity after confirm phone.
     *
     * @param data Information for the router.
     */
    fun openAuthAfterPhoneConfirmation(data: VkValidatePhoneRouterInfo)
}
