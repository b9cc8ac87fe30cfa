/*
 * Settings for building stores. By default each call creates a new SingleExecutorStoreDispatcher,
 * and then layers these settings over another set.
 */
package com.vk.mvi

interface MviFactorySettings {
    fun createStoreDispatcher(): MviStoreDispatcher? = SingleExecutorStoreDispatcher()

    fun then(
        factoryContext: MviFactorySettings
    ): MviFactorySettings = OverlayFactorySettings(
        overlay = this,
        current = factoryContext
    )

    companion object : MviFactorySettings
}
