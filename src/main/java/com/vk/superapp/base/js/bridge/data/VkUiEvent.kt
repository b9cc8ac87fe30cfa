/*
 * Sealed base for VK UI events; subclasses must live in this package and module.
 */
package com.vk.superapp.base.js.bridge.data

public sealed class VkUiEvent
