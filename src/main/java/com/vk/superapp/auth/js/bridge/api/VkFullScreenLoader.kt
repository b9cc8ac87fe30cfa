/*
 * Contract to show and dismiss a full-screen loader, with no return values.
 */
package com.vk.superapp.auth.js.bridge.api

interface VkFullScreenLoader {

    fun showLoader()

    fun dismissLoader()
}
