/*
 * Contract for share events: the start of sharing, then the outcome for each share channel.
 */
package com.selmetec.youla.product.island.presentation.callback

interface ShareManagerCallback {
        fun shareStart()
        fun vkSuccess(isShouldNotify: Boolean)
        fun vkCancel()
        fun vkError()
        fun okAuthError()
        fun postOkSuccess()
        fun postOkError()
        fun systemSuccess()
        fun systemError()
}
