package com.vk.di.internal.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentProvider

/**
 * Класс обертка,
 * позволяет прозрачно дергать фабрику
 */
internal class DiComponentFactoryWrapperImpl<C1 : DiComponent, C2 : WithParamsDiComponent<P>, P : ComponentParams> :
    DiComponentFactoryWrapper {

    /**
     * Exactly one of these two factories is non-null, set by whichever constructor ran.
     */
    private val withParamsFactory: ProxyDiComponentWithParamsFactory<C2, P>?
    private val factory: ProxyDiComponentFactory<C1>?

    constructor(ff: ProxyDiComponentWithParamsFactory<C2, P>) {
        withParamsFactory = ff
        factory = null
    }

    constructor(ff2: ProxyDiComponentFactory<C1>) {
        withParamsFactory = null
        factory = ff2
    }

    override fun createComponentProxy(provider: DiComponentProvider, params: ComponentParams?): DiComponent {
        // The cast to P is unchecked, so a params value of the wrong type fails only inside the
        // factory. The fallback is reached only when the plain constructor ran.
        return withParamsFactory?.createComponentProxy(provider, params as P)
            ?: factory!!.createComponentProxy(provider)
    }
}
