/*
 * Defines an application-level DI component that supplies a verification-account fragment factory,
 * plus a stub component factory that yields a placeholder component.
 */
package com.vk.superapp.verification.account.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.verification.account.VkVerificationAccountFragmentFactory

interface VerificationAccountComponent : ApplicationDiComponent {

    val vkVerificationAccountFragmentFactory: VkVerificationAccountFragmentFactory

    companion object {
        /**
         * A getter, not a stored value: every read creates a new anonymous component whose
         * fragment factory is VkVerificationAccountFragmentFactory.STUB.
         */
        private val STUB: VerificationAccountComponent
            get() = object : VerificationAccountComponent {
                override val vkVerificationAccountFragmentFactory: VkVerificationAccountFragmentFactory =
                    VkVerificationAccountFragmentFactory.STUB
            }

        val STUB_FACTORY: DiComponentFactory<VerificationAccountComponent>
            get() = object : DiComponentFactory<VerificationAccountComponent> {
                // The provider argument is not used, and each call returns a fresh stub component.
                override fun createComponent(provider: DiComponentProvider): VerificationAccountComponent {
                    return STUB
                }
            }
    }
}
