/*
 * Real DI component: its factory ignores the provider and builds a new component each time, and
 * that component creates its SuspiciousAuthRepositoryImpl lazily through singleInstance.
 */
package com.vk.auth.suspicious_auth

import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.singleInstance

internal class SuspiciousAuthComponentImpl : SuspiciousAuthComponent {

    override val repository: SuspiciousAuthRepository by singleInstance {
        SuspiciousAuthRepositoryImpl()
    }

    class Factory : DiComponentFactory<SuspiciousAuthComponent> {

        override fun createComponent(provider: DiComponentProvider): SuspiciousAuthComponent {
            return SuspiciousAuthComponentImpl()
        }
    }
}
