/*
 * Declares a DI component that exposes five analytics objects, one each for one-pass promo, max
 * messenger, credentials, mail auth flow and phone actualization. Real setups implement it
 * elsewhere. The companion adds a stub path: STUB builds a component from each type's own STUB
 * value, and STUB_FACTORY wraps that in a DiComponentFactory. The factory's only method hands back
 * STUB.
 */
package com.vk.superapp.analytics.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.analytics.CredentialsAnalytics
import com.vk.superapp.analytics.MailAuthFlowAnalytics
import com.vk.superapp.analytics.MaxMessengerAnalytics
import com.vk.superapp.analytics.OnePassPromoAnalytics
import com.vk.superapp.analytics.PhoneActualizationAnalytics

interface SakAnalyticsComponent : ApplicationPermanentDiComponent {
    val onePassPromoAnalytics: OnePassPromoAnalytics

    val maxMessengerAnalytics: MaxMessengerAnalytics

    val credentialsAnalytics: CredentialsAnalytics

    val mailAuthFlowAnalytics: MailAuthFlowAnalytics

    val phoneActualizationAnalytics: PhoneActualizationAnalytics

    companion object {
        /** A new component built from the stub implementations on every access. */
        val STUB: SakAnalyticsComponent
            get() = object : SakAnalyticsComponent {
                // Each STUB value is read once, when the anonymous component is built, and kept in
                // a backing field, so later reads of this property return that same reference.
                override val onePassPromoAnalytics: OnePassPromoAnalytics = OnePassPromoAnalytics.STUB
                override val maxMessengerAnalytics: MaxMessengerAnalytics = MaxMessengerAnalytics.STUB
                override val credentialsAnalytics: CredentialsAnalytics = CredentialsAnalytics.STUB
                override val mailAuthFlowAnalytics: MailAuthFlowAnalytics = MailAuthFlowAnalytics.STUB
                override val phoneActualizationAnalytics: PhoneActualizationAnalytics =
                    PhoneActualizationAnalytics.STUB
            }

        /**
         * As with STUB, the getter builds a new factory object on each access.
         */
        val STUB_FACTORY: DiComponentFactory<SakAnalyticsComponent>
            get() = object : DiComponentFactory<SakAnalyticsComponent> {
                override fun createComponent(provider: DiComponentProvider): SakAnalyticsComponent {
                    // The provider is not used, so this component depends on no other component.
                    // Each call reads the STUB getter, so two created components are distinct
                    // objects.
                    return STUB
                }
            }
    }
}
