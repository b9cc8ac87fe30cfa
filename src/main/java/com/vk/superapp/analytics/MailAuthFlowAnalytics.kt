/*
 * Groups the analytics trackers for the mail authorization flow behind one interface. The flow's
 * steps are country selection, registration, authorization, phone and mail entry, phone reuse and
 * the accounts list. Callers read the tracker for the step they need instead of holding each one
 * separately. STUB fills every slot with that type's own STUB, so the flow can run without real
 * analytics.
 */
package com.vk.superapp.analytics

import com.vk.superapp.analytics.mail.AuthorizationAnalytics
import com.vk.superapp.analytics.mail.EnterMailAnalytics
import com.vk.superapp.analytics.mail.EnterPhoneAnalytics
import com.vk.superapp.analytics.mail.PhoneReuseAnalytics
import com.vk.superapp.analytics.mail.RegistrationAnalytics
import com.vk.superapp.analytics.mail.SelectCountryAnalytics
import com.vk.superapp.analytics.mail.VkidAccountsListAnalytics

public interface MailAuthFlowAnalytics {
    public val selectCountryAnalytics: SelectCountryAnalytics
    public val registrationAnalytics: RegistrationAnalytics
    public val authorizationAnalytics: AuthorizationAnalytics
    public val enterPhoneAnalytics: EnterPhoneAnalytics
    public val enterMailAnalytics: EnterMailAnalytics
    public val phoneReuseAnalytics: PhoneReuseAnalytics
    public val vkidAccountsListAnalytics: VkidAccountsListAnalytics

    public companion object {
        /**
         * Each read builds a new holder whose properties are set once at creation. A given holder
         * therefore keeps the same trackers for its whole lifetime.
         */
        public val STUB: MailAuthFlowAnalytics
            get() = object : MailAuthFlowAnalytics {
                override val selectCountryAnalytics: SelectCountryAnalytics = SelectCountryAnalytics.STUB
                override val registrationAnalytics: RegistrationAnalytics = RegistrationAnalytics.STUB
                override val authorizationAnalytics: AuthorizationAnalytics = AuthorizationAnalytics.STUB
                override val enterPhoneAnalytics: EnterPhoneAnalytics = EnterPhoneAnalytics.STUB
                override val enterMailAnalytics: EnterMailAnalytics = EnterMailAnalytics.STUB
                override val phoneReuseAnalytics: PhoneReuseAnalytics = PhoneReuseAnalytics.STUB
                override val vkidAccountsListAnalytics: VkidAccountsListAnalytics = VkidAccountsListAnalytics.STUB
            }
    }
}
