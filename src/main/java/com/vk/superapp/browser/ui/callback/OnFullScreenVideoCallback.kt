package com.vk.superapp.browser.ui.callback

/**
 * Calls when video web element required enter or exit fullscreen mode.
 */
interface OnFullScreenVideoCallback {

    /**
     * Called when HTMLVideoElement requests to display a fullscreen element
     */
    fun onVideoOpened()

    /**
     * Called when the returned view is no longer needed
     */
    fun onVideoHidden()
}
