/*
 * A clickable span that also exposes a nullable link URL and a color value.
 */
package com.vk.core.design

interface VkLinkSpan : VkClickableSpan {
    val linkUrl: String?
    val color: Int
}
