/*
 * Gives the configuration DSL its registration calls, each writing one factory into the wrapped
 * context. Every method casts the DiContext to DiContextInternal, so a context of another type
 * fails with a ClassCastException. The factoryProvider lambda is wrapped in a proxy factory and a
 * DiComponentFactoryWrapperImpl and stored under a DiFactoryKey built from the component class or
 * a string name. Methods without IfNoneExist replace an existing entry, and the IfNoneExist ones
 * keep the first entry registered.
 */
package com.vk.di.internal.context

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentWithParamsFactory
import com.vk.di.context.DiContext
import com.vk.di.context.configuraton.DiContextConfiguration
import com.vk.di.internal.component.factory.DiComponentFactoryWrapperImpl
import com.vk.di.internal.component.factory.DiFactoryKey
import com.vk.di.internal.component.factory.ProxyDiComponentFactory
import com.vk.di.internal.component.factory.ProxyDiComponentWithParamsFactory
import kotlin.reflect.KClass

internal class DiContextConfigurationImpl(
    private val diContext: DiContext
) : DiContextConfiguration() {

    /**
     * Registers a plain factory under the component class key; a second call for the same class
     * replaces the first.
     */
    override fun <C : DiComponent> registerComponentFactory(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentFactory<C>
    ) {
        (diContext as DiContextInternal).registerComponentFactory(
            key = DiFactoryKey(kClass),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentFactory(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Same as registerComponentFactory, but leaves an existing factory under that class key in
     * place.
     */
    override fun <C : DiComponent> registerComponentFactoryIfNoneExist(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentFactory<C>
    ) {
        (diContext as DiContextInternal).registerComponentFactoryIfNoneExists(
            key = DiFactoryKey(kClass),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentFactory(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Uses the component name as the key instead of its class, replacing any factory already
     * stored under that name.
     */
    override fun <C : DiComponent> registerComponentFactoryStringKey(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<C>
    ) {
        (diContext as DiContextInternal).registerComponentFactory(
            key = DiFactoryKey(componentName),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentFactory(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Name-keyed registration that keeps whatever factory is already stored under that name.
     */
    override fun <C : DiComponent> registerComponentFactoryStringKeyIfNoneExist(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<C>
    ) {
        (diContext as DiContextInternal).registerComponentFactoryIfNoneExists(
            key = DiFactoryKey(componentName),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentFactory(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Registers a factory that takes component params, wrapped in
     * ProxyDiComponentWithParamsFactory, replacing any existing entry for the class.
     */
    override fun <C : WithParamsDiComponent<P>, P : ComponentParams> registerWithParamComponentFactory(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        (diContext as DiContextInternal).registerComponentFactory(
            key = DiFactoryKey(kClass),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentWithParamsFactory<C, P>(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Params-taking factory under the class key, stored only when that key is still empty.
     */
    override fun <C : WithParamsDiComponent<P>, P : ComponentParams> registerWithParamComponentFactoryIfNoneExist(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        (diContext as DiContextInternal).registerComponentFactoryIfNoneExists(
            key = DiFactoryKey(kClass),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentWithParamsFactory<C, P>(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }

    /**
     * Params-taking factory under a string name, replacing any factory already stored under that
     * name.
     */
    override fun <C : WithParamsDiComponent<P>, P : ComponentParams> registerWithParamComponentFactoryStringKey(
        componentName: String,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        (diContext as DiContextInternal).registerComponentFactory(
            key = DiFactoryKey(componentName),
            factory = DiComponentFactoryWrapperImpl(
                diComponentFactory = ProxyDiComponentWithParamsFactory<C, P>(
                    factoryProvider = factoryProvider,
                )
            )
        )
    }
}
