/*
 * Receives one of three outcomes of activating an OAuth service.
 */
package com.vk.auth.oauth

import com.vk.auth.utils.VkAuthErrorsUtils

interface VkOAuthServiceActivateResulter {

    fun onError(error: VkAuthErrorsUtils.VkError)
    fun onAlreadyActivated()
    fun onSuccessActivated()
}
