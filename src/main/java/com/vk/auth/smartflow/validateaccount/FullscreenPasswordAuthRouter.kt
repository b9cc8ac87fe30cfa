/*
 * Builds FullscreenPasswordData for a login and opens the no-password-flow password screen through
 * AfterValidateAccountFlowsRouter. Phone logins are reformatted with the Russian-specific mode
 * before display, and a forced password, if one is given, is wrapped as credentials.
 */
package com.vk.auth.smartflow.validateaccount

import android.content.Context
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.registration.funnels.RegistrationFunnel

class FullscreenPasswordAuthRouter (
    private val router: AfterValidateAccountFlowsRouter,
    private val appContext: Context
) {

    fun startAuthByPasswordFlow(
        login: String,
        sid: String?,
        confirmAnotherWay: Boolean,
        isLoginPhone: Boolean,
        trustedHash: String?,
        forcedPassword: String? = null
    ) {
        // Reports to the registration funnel only when another way of confirming is offered.
        if (confirmAnotherWay) {
            RegistrationFunnel.onAvailableAuthWithoutPassword()
        }

        val passwordData = FullscreenPasswordData(
            login = if (isLoginPhone) {
                // Only the displayed login is formatted, and the unformatted phone is not stored
                // in the data.
                VkPhoneFormatUtils.formatPhone(
                    context = appContext,
                    phone = login,
                    mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
                )
            } else {
                login
            },
            isLoginPhone = isLoginPhone,
            sid = sid,
            // The screen data carries no trusted hash; another confirmation way is its phone check.
            allowVerifyByPhone = confirmAnotherWay
        )
        // A null forcedPassword gives null credentials, the same as the router's default.
        val credentials = forcedPassword?.let { ValidateAccountRoutingData.Credentials(it) }
        router.openNoPasswordFlowPassword(passwordData, credentials)
    }
}
