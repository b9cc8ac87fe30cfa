/*
 * Describes a fullscreen ad and the callbacks it reports through a listener set with setListener.
 * The listener covers load success or failure as well as display, display failure, click, dismiss
 * and completion.
 */
package com.vk.superapp.advertisement.api.fullscreenad

import android.app.Activity
import com.vk.superapp.advertisement.api.dto.AdsRequestError

interface FullscreenAdvertisement {
    fun schedulePreload(preloadBlock: () -> Unit)

    fun isValid(): Boolean

    fun setListener(listener: AdLoadingListener)

    fun clearListener()

    fun load()

    fun show(activity: Activity)

    fun clear()

    interface AdLoadingListener {
        fun onAdLoaded(fullscreenAd: FullscreenAdvertisement)
        fun onAdLoadingFailed(error: AdsRequestError)
        fun onCompleted()
        fun onDisplay()
        // Passes the ad along with the message, so the receiver knows which ad failed to display.
        fun onDisplayFailed(fullscreenAd: FullscreenAdvertisement, message: String)
        fun onDismiss()
        fun onClick()
    }
}
