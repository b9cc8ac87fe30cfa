/*
 * Failure details wrapping an exception; the text falls back to "Unknown error" without a message.
 */
package com.vk.superapp.browser.utils

class VkUiRequestFailure(
    val error: Exception
) : VkUiFailureInfo() {
    override fun toString() = error.message ?: "Unknown error"
}
