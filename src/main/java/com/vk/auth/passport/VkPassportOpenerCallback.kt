/*
 * Reports whether opening the passport screen succeeded or failed.
 */
package com.vk.auth.passport

interface VkPassportOpenerCallback {

    fun onPassportOpenSucceed()

    fun onPassportOpenFailed()
}
