/*
 * Gives state holders keyed by VkUiData: obtain always returns one, while find may return null.
 */
package com.vk.superapp.browser.internal.cache.contract

import com.vk.superapp.browser.internal.delegates.data.VkUiData

internal interface AppStateStore {

    fun obtain(data: VkUiData): AppStateHolder
    fun find(data: VkUiData): AppStateHolder?
    fun removeGame(data: VkUiData)
}
