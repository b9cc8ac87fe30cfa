/*
 * Failure details holding the kind of upload failure.
 */
package com.vk.superapp.browser.utils

class VkUiUploadFailure(
    val type: VkUiUploadFailureType
) : VkUiFailureInfo()
