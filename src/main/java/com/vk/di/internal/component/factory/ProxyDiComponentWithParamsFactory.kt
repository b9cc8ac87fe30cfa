/*
 * Works like ProxyDiComponentFactory for components built with params. Each createComponentProxy
 * call asks factoryProvider for a factory and passes it the provider and params.
 */
package com.vk.di.internal.component.factory

import com.vk.di.ComponentParams
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.component.factory.DiComponentWithParamsFactory

/**
 * Класс обертка, чтобы можно было прозрачно оборачивать фабрику
 * @see DiComponentFactoryWrapperImpl
 */
public class ProxyDiComponentWithParamsFactory<C : WithParamsDiComponent<P>, P : ComponentParams> internal constructor(
    private val factoryProvider: () -> DiComponentWithParamsFactory<C, P>
) {

    fun createComponentProxy(provider: DiComponentProvider, params: P): C {
        return factoryProvider.invoke().createComponent(provider, params)
    }
}
