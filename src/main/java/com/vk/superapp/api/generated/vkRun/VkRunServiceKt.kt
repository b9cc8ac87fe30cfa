/*
 * Supplies a factory returning an anonymous VkRunService object that overrides no members.
 */
package com.vk.superapp.api.generated.vkRun

public fun VkRunService(): VkRunService = object : VkRunService {}
