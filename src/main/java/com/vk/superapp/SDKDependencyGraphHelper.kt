/*
 * Registers a component factory for type A, using the stub when building the real one throws; the
 * two helpers differ only in their registration call.
 */
package com.vk.superapp

import com.vk.di.component.DiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.context.configuraton.DiContextConfiguration

// Falls back to the stub factory when the real one cannot be created
inline fun <reified A : DiComponent> DiContextConfiguration.registerOptionalComponentFactory(
    stubFactory: DiComponentFactory<A>,
    factoryProvider: () -> DiComponentFactory<A>,
) {
    val factory = try {
        factoryProvider()
    } catch (_: Throwable) {
        stubFactory
    }

    // The factory is built once here, and the registered lambda returns that same instance each
    // time.
    registerComponentFactory(A::class) { factory }
}

inline fun <reified A : DiComponent> DiContextConfiguration.registerOptionalComponentFactoryIfNoneExist(
    stubFactory: DiComponentFactory<A>,
    factoryProvider: () -> DiComponentFactory<A>,
) {
    val factory = try {
        factoryProvider()
    } catch (_: Throwable) {
        stubFactory
    }

    registerComponentFactoryIfNoneExist(A::class) { factory }
}
