/*
 * Holds the shared bus for VkUiRxEvent values and converts bridge VkUiEvent values into them.
 */
package com.vk.superapp.browser.utils

import com.vk.rx.RxBus
import com.vk.superapp.base.js.bridge.data.VkUiEvent

internal val vkUiRxBus = RxBus<VkUiRxEvent>()

internal fun VkUiEvent.toVkUiRxEvent(): VkUiRxEvent {
    // Only the pin code change event maps to its own type; every other VkUiEvent becomes
    // VkUiClosedEvent.
    return when (this) {
        is com.vk.superapp.base.js.bridge.data.VkUiRelatedPinCodeChangedEvent -> VkUiRelatedPinCodeChangedEvent
        else -> VkUiClosedEvent
    }
}
