/*
 * Supplies the mail authorization flow with seven analytics objects, one per screen or step. Each
 * object is created only when its property is first read and is then reused for the life of this
 * instance. A read goes through a getter to a private Lazy, whose initializer calls a private
 * factory that constructs the matching implementation with no arguments. The seven objects share
 * no state, so the properties can be read in any order.
 */
package com.vk.registration.funnels.mail

import com.vk.registration.funnels.mail.impl.AuthorizationAnalyticsImpl
import com.vk.registration.funnels.mail.impl.EnterMailAnalyticsImpl
import com.vk.registration.funnels.mail.impl.EnterPhoneAnalyticsImpl
import com.vk.registration.funnels.mail.impl.PhoneReuseAnalyticsImpl
import com.vk.registration.funnels.mail.impl.RegistrationAnalyticsImpl
import com.vk.registration.funnels.mail.impl.SelectCountryAnalyticsImpl
import com.vk.registration.funnels.mail.impl.VkidAccountsListAnalyticsImpl
import com.vk.superapp.analytics.MailAuthFlowAnalytics
import com.vk.superapp.analytics.mail.AuthorizationAnalytics
import com.vk.superapp.analytics.mail.EnterMailAnalytics
import com.vk.superapp.analytics.mail.EnterPhoneAnalytics
import com.vk.superapp.analytics.mail.PhoneReuseAnalytics
import com.vk.superapp.analytics.mail.RegistrationAnalytics
import com.vk.superapp.analytics.mail.SelectCountryAnalytics
import com.vk.superapp.analytics.mail.VkidAccountsListAnalytics

class MailAuthFlowAnalyticsImpl : MailAuthFlowAnalytics {

    /**
     * Kotlin's lazy with the default mode is synchronized, so concurrent first reads still create
     * only one instance per property.
     */
    private val authorizationAnalyticsLazy = lazy { createAuthorizationAnalytics() }
    private val registrationAnalyticsLazy = lazy { createRegistrationAnalytics() }
    private val enterPhoneAnalyticsLazy = lazy { createEnterPhoneAnalytics() }
    private val enterMailAnalyticsLazy = lazy { createEnterMailAnalytics() }
    private val vkidAccountsListAnalyticsLazy = lazy { createVkidAccountsListAnalytics() }
    private val selectCountryAnalyticsLazy = lazy { createSelectCountryAnalytics() }
    private val phoneReuseAnalyticsLazy = lazy { createPhoneReuseAnalytics() }

    /**
     * Only the first read creates the object; reading it twice returns the same
     * AuthorizationAnalyticsImpl instance both times.
     */
    override val authorizationAnalytics: AuthorizationAnalytics
        get() = authorizationAnalyticsLazy.value

    override val enterMailAnalytics: EnterMailAnalytics
        get() = enterMailAnalyticsLazy.value

    override val enterPhoneAnalytics: EnterPhoneAnalytics
        get() = enterPhoneAnalyticsLazy.value

    override val phoneReuseAnalytics: PhoneReuseAnalytics
        get() = phoneReuseAnalyticsLazy.value
    override val registrationAnalytics: RegistrationAnalytics
        get() = registrationAnalyticsLazy.value

    override val selectCountryAnalytics: SelectCountryAnalytics
        get() = selectCountryAnalyticsLazy.value

    override val vkidAccountsListAnalytics: VkidAccountsListAnalytics
        get() = vkidAccountsListAnalyticsLazy.value

    /**
     * The factories return the concrete implementation types, which callers see only through the
     * interface types of the properties above.
     */
    private fun createAuthorizationAnalytics(): AuthorizationAnalyticsImpl {
        return AuthorizationAnalyticsImpl()
    }

    private fun createEnterMailAnalytics(): EnterMailAnalyticsImpl {
        return EnterMailAnalyticsImpl()
    }

    private fun createEnterPhoneAnalytics(): EnterPhoneAnalyticsImpl {
        return EnterPhoneAnalyticsImpl()
    }

    private fun createPhoneReuseAnalytics(): PhoneReuseAnalyticsImpl {
        return PhoneReuseAnalyticsImpl()
    }

    private fun createRegistrationAnalytics(): RegistrationAnalyticsImpl {
        return RegistrationAnalyticsImpl()
    }

    private fun createSelectCountryAnalytics(): SelectCountryAnalyticsImpl {
        return SelectCountryAnalyticsImpl()
    }

    private fun createVkidAccountsListAnalytics(): VkidAccountsListAnalyticsImpl {
        return VkidAccountsListAnalyticsImpl()
    }
}
