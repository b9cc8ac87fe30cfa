/*
 * Exposes the singleton listener implementation only through the VkSdkUiListener interface type.
 */
@file:JvmName("VkSdkUiListenerKt")

package com.vk.superapp.core.ui.listener

private val uiListener: VkSdkUiListenerImpl = VkSdkUiListenerImpl

public val vkSdkUiListener: VkSdkUiListener
    get() = uiListener
