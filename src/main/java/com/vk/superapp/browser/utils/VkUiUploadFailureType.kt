/*
 * Enumerates the three failure kinds: CANCELLED, DELETED and ERROR.
 */
package com.vk.superapp.browser.utils

enum class VkUiUploadFailureType {
    CANCELLED, DELETED, ERROR
}
