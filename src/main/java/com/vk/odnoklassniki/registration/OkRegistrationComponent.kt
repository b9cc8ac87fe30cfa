/*
 * DI component exposing the registration router and silent-token service, with a stub factory that
 * returns components wired to their stub implementations.
 */
package com.vk.odnoklassniki.registration

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

interface OkRegistrationComponent : ApplicationDiComponent {

    val okRegistrationRouter: OkRegistrationRouter

    val okRegistrationSilentTokenService: OkRegistrationSilentTokenService

    companion object {

        /**
         * Each read creates a new component; each router read returns the shared lazy stub, while
         * each service read builds a new stub object.
         */
        private val STUB
            get() = object : OkRegistrationComponent {
                override val okRegistrationRouter: OkRegistrationRouter
                    get() = OkRegistrationRouter.STUB

                override val okRegistrationSilentTokenService: OkRegistrationSilentTokenService
                    get() = OkRegistrationSilentTokenService.STUB
            }

        val STUB_FACTORY: DiComponentFactory<OkRegistrationComponent>
            get() = object : DiComponentFactory<OkRegistrationComponent> {
                // The provider argument is ignored.
                override fun createComponent(provider: DiComponentProvider): OkRegistrationComponent = STUB
            }
    }
}
