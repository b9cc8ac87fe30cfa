/*
 * Declares the DI component that exposes the suspicious-auth repository, plus a stub factory whose
 * components hand out SuspiciousAuthRepository.STUB.
 */
package com.vk.auth.suspicious_auth

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface SuspiciousAuthComponent : ApplicationPermanentDiComponent {

    val repository: SuspiciousAuthRepository

    companion object {

        /**
         * A getter, so each read builds a new anonymous component, but all of them share the one
         * STUB repository.
         */
        private val STUB: SuspiciousAuthComponent
            get() = object : SuspiciousAuthComponent {
                override val repository: SuspiciousAuthRepository = SuspiciousAuthRepository.STUB
            }

        /**
         * Ignores the provider, and each createComponent call returns a fresh stub component.
         */
        val STUB_FACTORY: DiComponentFactory<SuspiciousAuthComponent>
            get() = object : DiComponentFactory<SuspiciousAuthComponent> {
                override fun createComponent(provider: DiComponentProvider): SuspiciousAuthComponent = STUB
            }
    }
}
