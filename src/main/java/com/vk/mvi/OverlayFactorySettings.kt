/*
 * Merges two settings objects so that the overlay's store dispatcher wins, and the current
 * settings are asked only when the overlay returns null.
 */
package com.vk.mvi

internal class OverlayFactorySettings(
    private val overlay: MviFactorySettings,
    private val current: MviFactorySettings
) : MviFactorySettings {

    override fun createStoreDispatcher(): MviStoreDispatcher? {
        return overlay.createStoreDispatcher() ?: current.createStoreDispatcher()
    }
}
