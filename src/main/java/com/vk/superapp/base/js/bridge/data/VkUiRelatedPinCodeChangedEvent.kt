/*
 * Payload-free singleton VkUiEvent; as a data object its toString is just its name.
 */
package com.vk.superapp.base.js.bridge.data

internal data object VkUiRelatedPinCodeChangedEvent : VkUiEvent()
