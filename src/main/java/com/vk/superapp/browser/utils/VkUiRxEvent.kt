/*
 * Sealed root of every event type that vkUiRxBus carries.
 */
package com.vk.superapp.browser.utils

sealed class VkUiRxEvent
