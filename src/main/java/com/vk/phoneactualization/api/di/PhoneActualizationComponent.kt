/*
 * Declares a dependency-injection component that exposes the phone actualization router and entry
 * point, with a no-op fallback built from each type's own stub.
 */
package com.vk.phoneactualization.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.phoneactualization.api.domain.PhoneActualizationEntryPoint
import com.vk.phoneactualization.api.router.PhoneActualizationRouter

interface PhoneActualizationComponent : ApplicationPermanentDiComponent {
    val router: PhoneActualizationRouter
    val entryPoint: PhoneActualizationEntryPoint
    companion object {
        /**
         * The getter builds a fresh anonymous object on every access, so two reads of STUB are not
         * the same instance.
         */
        val STUB: PhoneActualizationComponent
            get() = object : PhoneActualizationComponent {
                override val router: PhoneActualizationRouter = PhoneActualizationRouter.STUB
                override val entryPoint: PhoneActualizationEntryPoint = PhoneActualizationEntryPoint.STUB
            }
    }
}
