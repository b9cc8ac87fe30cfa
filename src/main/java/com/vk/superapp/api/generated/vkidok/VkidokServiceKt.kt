/*
 * Returns an anonymous VkidokService whose members all take their bodies from the interface.
 */
package com.vk.superapp.api.generated.vkidok

public fun VkidokService(): VkidokService = object : VkidokService {
}
