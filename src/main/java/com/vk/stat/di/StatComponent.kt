/*
 * Exposes a ScreenTracker through an application-wide DI component. StubFactory always returns the
 * shared STUB, whose tracker ignores every call, so callers can track screens without a working
 * implementation.
 */
package com.vk.stat.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.stat.tracking.ScreenTracker

interface StatComponent : ApplicationPermanentDiComponent {

    val screenTracker: ScreenTracker

    class StubFactory : DiComponentFactory<StatComponent> {
        override fun createComponent(provider: DiComponentProvider): StatComponent = STUB
    }

    companion object {
        /**
         * One object shared by every StubFactory; each tracking method returns Unit at once.
         */
        val STUB: StatComponent = object : StatComponent {
            override val screenTracker: ScreenTracker = object : ScreenTracker {
                override fun trackAuthPassword() = Unit
                override fun trackAuthScreen() = Unit
                override fun trackStartWithPhone() = Unit
            }
        }
    }
}
