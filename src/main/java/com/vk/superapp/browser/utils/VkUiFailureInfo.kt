/*
 * Sealed base for failure details, such as VkUiClipBoxFailed.description holds.
 */
package com.vk.superapp.browser.utils

sealed class VkUiFailureInfo
