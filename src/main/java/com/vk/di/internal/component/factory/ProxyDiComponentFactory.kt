/*
 * Defers getting the DiComponentFactory to each call, so the factoryProvider lambda runs every
 * time a component is created.
 */
package com.vk.di.internal.component.factory

import com.vk.di.component.DiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider

/**
 * Класс обертка, чтобы можно было прозрачно оборачивать фабрику
 * @see DiComponentFactoryWrapperImpl
 */
public class ProxyDiComponentFactory<A : DiComponent> internal constructor(
    private val factoryProvider: () -> DiComponentFactory<A>
) {

    fun createComponentProxy(provider: DiComponentProvider): A {
        return factoryProvider.invoke().createComponent(provider)
    }
}
