/*
 * Returns a VkCustomOtpCheck implementation, or null when none is supplied.
 */
package com.vk.auth.ui

interface VkCustomOtpCheckProvider {

    fun provideVkCustomOtpCheck(): VkCustomOtpCheck?

}
