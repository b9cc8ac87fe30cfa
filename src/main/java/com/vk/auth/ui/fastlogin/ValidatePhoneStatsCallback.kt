/*
 * An auth delegate callback that only records registration-funnel statistics: success is ignored,
 * and certain errors are reported as an incorrect phone.
 */
package com.vk.auth.ui.fastlogin

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.models.AuthResult
import com.vk.auth.delegates.VkAuthDelegateCallback
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.collectInfo

internal class ValidatePhoneStatsCallback(private val state: VkFastLoginState) : VkAuthDelegateCallback {

    override fun onError(throwable: Throwable?) {
        val phone = (state as? VkFastLoginState.EnterLogin)?.phone
        // Reports only when the API error code is 1000 and the state is EnterLogin with a phone;
        // for any other state, any other error or a null throwable, nothing happens.
        if (throwable is VKApiExecutionException && throwable.code == 1000 && phone != null) {
            listOf(
                TrackingElement.Registration.PHONE_NUMBER to { phone.phoneWithoutCode },
                TrackingElement.Registration.SELECT_COUNTRY_NAME to { phone.country.id.toString() }
            )
              .collectInfo()
              .let { RegistrationFunnel.onIncorrectPhone(it) }
        }
    }

    override fun onSuccess(authResult: AuthResult) = Unit
}
