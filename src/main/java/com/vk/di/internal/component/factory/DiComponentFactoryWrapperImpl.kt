/*
 * Wraps exactly one of the two proxy factory kinds; the constructor chosen sets that field and
 * leaves the other null, and createComponentProxy picks whichever is set.
 */
package com.vk.di.internal.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentProvider

/**
 * Класс обертка,
 * позволяет прозрачно дергать фабрику
 */
internal class DiComponentFactoryWrapperImpl :
    DiComponentFactoryWrapper {

    private val withParamsFactory: ProxyDiComponentWithParamsFactory<WithParamsDiComponent<ComponentParams>, ComponentParams>?
    private val factory: ProxyDiComponentFactory<*>?

    @Suppress("UNCHECKED_CAST")
    constructor(diComponentFactory: ProxyDiComponentWithParamsFactory<*, *>) {
        // The unchecked cast lets any ComponentParams be passed through, since type arguments are
        // not checked at runtime.
        withParamsFactory = diComponentFactory as ProxyDiComponentWithParamsFactory<WithParamsDiComponent<ComponentParams>, ComponentParams>
        factory = null
    }

    constructor(diComponentFactory: ProxyDiComponentFactory<*>) {
        withParamsFactory = null
        factory = diComponentFactory
    }

    override fun createComponentProxy(provider: DiComponentProvider, params: ComponentParams?): DiComponent {
        // With a params factory, a null params throws on the cast to non-null; otherwise the plain
        // factory is used and params is ignored.
        return withParamsFactory?.createComponentProxy(provider, params as ComponentParams)
            ?: factory!!.createComponentProxy(provider)
    }
}
