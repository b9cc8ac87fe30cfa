/*
 * Returns a VkCustomWhiteLabelAuth implementation, or null when none is supplied.
 */
package com.vk.auth.ui

interface VkCustomWhiteLabelAuthProvider {

    fun provideVkCustomWhiteLabelAuth(): VkCustomWhiteLabelAuth?

}
