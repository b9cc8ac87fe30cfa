/*
 * Contract for initializing VK Connect auth: it toggles account matching, hands out an AuthResult,
 * manages the last ExchangeTokenInfo and holds a settable tertiary-button callback.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.contract.Initializer
import com.vk.auth.api.models.AuthResult

interface VkConnectInitializer : Initializer {

    fun init()

    fun setIsAccountMatchRequired(isRequiredAccountMatch: Boolean)

    fun getAndClearAuthResult(): AuthResult?

    fun requireLastExchangeTokenInfo(): ExchangeTokenInfo

    /**
     * Nullable counterpart of requireLastExchangeTokenInfo, whose return type is non-null.
     */
    fun getLastExchangeTokenInfo(): ExchangeTokenInfo?

    fun clearLastExchangeTokenInfo()

    var onTertiaryButtonClick: (() -> Unit)?

}
