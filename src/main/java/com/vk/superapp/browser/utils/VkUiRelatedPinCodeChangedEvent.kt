/*
 * Singleton event that toVkUiRxEvent yields for the bridge's pin code change event.
 */
package com.vk.superapp.browser.utils

data object VkUiRelatedPinCodeChangedEvent : VkUiRxEvent()
