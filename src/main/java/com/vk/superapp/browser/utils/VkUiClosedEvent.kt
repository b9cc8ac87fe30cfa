/*
 * Data-less VkUiRxEvent; as an object it has exactly one shared instance.
 */
package com.vk.superapp.browser.utils

public object VkUiClosedEvent : VkUiRxEvent()
