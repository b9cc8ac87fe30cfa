/*
 * Returns an anonymous VkStartService that keeps every default method body unchanged.
 */
package com.vk.superapp.api.generated.vkStart

public fun VkStartService(): VkStartService = object : VkStartService {}
