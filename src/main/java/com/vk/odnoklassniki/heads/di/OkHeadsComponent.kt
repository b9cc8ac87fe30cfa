/*
 * DI component exposing the heads router, plus a stub factory whose components hand back the
 * shared stub router.
 */
package com.vk.odnoklassniki.heads.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.odnoklassniki.heads.OkHeadsRouter

interface OkHeadsComponent : ApplicationDiComponent {

    val okHeadsRouter: OkHeadsRouter

    companion object {

        /**
         * Getter, not stored value: each read builds a new component object, though all of them
         * return the same lazily created router.
         */
        private val STUB
            get() = object : OkHeadsComponent {
                override val okHeadsRouter: OkHeadsRouter
                    get() = OkHeadsRouter.STUB
            }

        val STUB_FACTORY: DiComponentFactory<OkHeadsComponent>
            get() = object : DiComponentFactory<OkHeadsComponent> {
                override fun createComponent(provider: DiComponentProvider): OkHeadsComponent = STUB
            }
    }
}
