/*
 * Closed set of screen states that the presenter passes to the view.
 */
package com.vk.auth.ui.silent

sealed class VkSilentLoginState
