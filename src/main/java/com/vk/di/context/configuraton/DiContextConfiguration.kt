/*
 * Declares the registration side of a context, where factory providers are bound to a component
 * class or to a string name, each in a plain and an IfNoneExist form. The reified inline helpers
 * take the class from the type argument and forward to the abstract KClass methods. The
 * string-named helpers forward to the StringKey methods, so a subclass implements only the
 * abstract set. Providers are passed as lambdas rather than factories, so the subclass decides
 * when a factory is actually built.
 */
package com.vk.di.context.configuraton

import com.vk.di.ComponentParams
import com.vk.di.component.DiComponent
import com.vk.di.component.WithParamsDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentWithParamsFactory
import kotlin.reflect.KClass

abstract class DiContextConfiguration {

    /**
     * noinline is required because the lambda is passed on as a value to a non-inline method
     * rather than called here. A::class works only because A is reified, e.g.
     * registerComponentFactory<X> { ... } forwards X::class.
     */
    inline fun <reified A: DiComponent> registerComponentFactory(
        noinline factoryProvider: () -> DiComponentFactory<A>
    ) {
        registerComponentFactory(A::class, factoryProvider)
    }

    inline fun <reified A: DiComponent> registerComponentFactoryIfNoneExist(
        noinline factoryProvider: () -> DiComponentFactory<A>
    ) {
        registerComponentFactoryIfNoneExist(A::class, factoryProvider)
    }

    /**
     * C and P are both fixed by the factory type, so the provider's params type must match the
     * params the component declares.
     */
    inline fun <reified C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactory(
        noinline factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        registerWithParamComponentFactory(C::class, factoryProvider)
    }

    inline fun <reified C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactoryIfNoneExist(
        noinline factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        registerWithParamComponentFactoryIfNoneExist(C::class, factoryProvider)
    }

    /**
     * Delegates unchanged, so overriding registerComponentFactoryStringKey is what changes
     * string-keyed behaviour.
     */
    fun <A: DiComponent> registerComponentFactory(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<A>
    ) {
        registerComponentFactoryStringKey(componentName, factoryProvider)
    }

    fun <A: DiComponent> registerComponentFactoryIfNoneExist(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<A>
    ) {
        registerComponentFactoryStringKeyIfNoneExist(componentName, factoryProvider)
    }

    fun <C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactory(
        componentName: String,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    ) {
        registerWithParamComponentFactoryStringKey(componentName, factoryProvider)
    }

    abstract fun <C: DiComponent> registerComponentFactory(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentFactory<C>
    )

    abstract fun <C: DiComponent> registerComponentFactoryIfNoneExist(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentFactory<C>
    )

    abstract fun <C: DiComponent> registerComponentFactoryStringKey(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<C>
    )

    abstract fun <C: DiComponent> registerComponentFactoryStringKeyIfNoneExist(
        componentName: String,
        factoryProvider: () -> DiComponentFactory<C>
    )

    abstract fun <C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactory(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    )

    abstract fun <C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactoryIfNoneExist(
        kClass: KClass<C>,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    )

    abstract fun <C: WithParamsDiComponent<P>, P: ComponentParams> registerWithParamComponentFactoryStringKey(
        componentName: String,
        factoryProvider: () -> DiComponentWithParamsFactory<C, P>
    )

}
