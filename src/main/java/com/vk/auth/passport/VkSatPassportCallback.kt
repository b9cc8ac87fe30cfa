/*
 * Bridges SAT authentication results to the passport: success opens the passport VK UI with the
 * optional action and then notifies the opener, while failure only notifies it.
 */
package com.vk.auth.passport

import com.vk.auth.satauth.VkSatAuthenticatorContract

class VkSatPassportCallback(
    private val router: VkPassportContract.Router,
    private val passportOpenerCallback: VkPassportOpenerCallback?,
    private val vkLkAction: (() -> Boolean)? = null
) : VkSatAuthenticatorContract.Callback {
    override fun onSuccess() {
        router.openPassportVkUi(vkLkAction)
        passportOpenerCallback?.onPassportOpenSucceed()
    }

    override fun onFail() {
        passportOpenerCallback?.onPassportOpenFailed()
    }
}
