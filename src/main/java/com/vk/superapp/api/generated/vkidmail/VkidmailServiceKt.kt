/*
 * Factory returning an anonymous VkidmailService object whose body declares no members of its own.
 */
package com.vk.superapp.api.generated.vkidmail

public fun VkidmailService(): VkidmailService = object : VkidmailService {
}
