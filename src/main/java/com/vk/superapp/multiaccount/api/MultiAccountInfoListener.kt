/*
 * Receives each info change that MultiAccountInfoUpdater dispatches.
 */
package com.vk.superapp.multiaccount.api

interface MultiAccountInfoListener {

    fun onUpdate(info: MultiAccountInfoChange)
}
