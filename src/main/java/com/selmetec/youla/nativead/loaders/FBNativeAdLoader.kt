/*
 * Requests native ads from the Facebook Audience Network and reports results as NativeAdEvent
 * values on a shared subject. A load is posted to the main looper and uses the current placement
 * from FBPlacementManager; SDK callbacks then arrive on this listener. Non-network errors are
 * counted per instance, and a third one stops loading and bumps a failure counter kept in
 * SharedPreferences. Once that stored counter reaches its limit, a DisableFb event is emitted. A
 * successful load resets the stored counter to zero.
 */
package com.selmetec.youla.nativead.loaders

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler

import com.selmetec.youla.YApplication
import com.selmetec.youla.nativead.NativeAdEvent
import com.selmetec.youla.nativead.models.FBNativeAd
import com.selmetec.youla.nativead.placement.FBPlacementManager
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

class FBNativeAdLoader(
        private val context: Context,
        private val placementManager: FBPlacementManager,
        private val sp: SharedPreferences,
        override val events: PublishSubject<NativeAdEvent>) : INativeAdLoader, NativeAdListener {
    private val mainHandler: Handler
    /**
     * Non-network errors this instance tolerates before it stops loading.
     */
    private val maxErrorsCount = 3
    /**
     * How many instances may reach their error limit in a row, counted across restarts, before
     * DisableFb is emitted.
     */
    private val maxSessionErrorsCount = 3
    private val shouldLoad: AtomicBoolean = AtomicBoolean(true)
    private var errorsCount: Int = 0
    /**
     * Read from SharedPreferences, so it carries over between instances and app restarts.
     */
    private var sessionErrorsCount: Int
    private val spErrorsKey = "fb_adv_session_errors_count"
    /**
     * Evaluates to 604800 and is passed unchanged in the DisableFb event.
     */
    private val fbDisableDuration = 7 * 24 * 60 * 60L // 1 week

    init {
        mainHandler = Handler(android.os.Looper.getMainLooper())
        sessionErrorsCount = sp.getInt(spErrorsKey, 0)
    }

    private fun switchToFallback() {
        shouldLoad.set(false)
    }

    override val canLoad: Boolean
        get() = shouldLoad.get()

    override fun load() {
        // Creating and loading the ad runs later on the main looper, so load returns at once.
        mainHandler.post({
            val placement = placementManager.placement
            // With no placement, or only the last one left, no request is made and canLoad turns
            // false.
            if (placement == null || placement.isLast()) {
                switchToFallback()
            } else {
                val nativeAd = NativeAd(context, placement.placementId)
                nativeAd.setAdListener(this)
                nativeAd.loadAd()
            }
        })
    }

    override fun onLoggingImpression(ad: Ad?) {
        // yes, it's empty
    }

    override fun onAdLoaded(ad: Ad?) {
        events.onNext(NativeAdEvent.AdLoad(FBNativeAd(ad as NativeAd)))
        // A successful load clears both the in-memory and the persisted session counter.
        sessionErrorsCount = 0
        saveSessionErrorsCount(0)
    }

    override fun onAdClicked(ad: Ad?) {
        events.onNext(NativeAdEvent.AdClick(FBNativeAd(ad as NativeAd)))
    }

    override fun onMediaDownloaded(ad: Ad?) {
        // yes, it's empty
    }

    override fun onError(ad: Ad?, error: AdError?) {
        // NoAd is emitted for every error, including network errors.
        events.onNext(NativeAdEvent.NoAd(FBNativeAd(ad as NativeAd)))
        if (error != null) {
            handleError(error)
        }
    }

    private fun handleError(error: AdError) {
        // Errors with code 1000 are treated as network errors and are neither counted nor logged.
        if (!isNetworkError(error)) {
            events.onNext(NativeAdEvent.LoadFallback())
            // The counter stops at 3, so the fallback switch and the session check happen only
            // once per instance: 0→1, 1→2, then 2→3 triggers them, and later errors fail the first
            // test.
            if (errorsCount < maxErrorsCount
                    && ++errorsCount == maxErrorsCount) {
                switchToFallback()
                checkSessionErrors()
            }
            log(error)
        }
    }

    private fun checkSessionErrors() {
        // For example, a stored 2 becomes 3, which reaches the limit. DisableFb is emitted and the
        // stored value is reset to 0, while this field stays at 3.
        sessionErrorsCount++
        if (sessionErrorsCount >= maxSessionErrorsCount) {
            events.onNext(NativeAdEvent.DisableFb(fbDisableDuration))
            saveSessionErrorsCount(0)
        } else {
            saveSessionErrorsCount(sessionErrorsCount)
        }
    }

    private fun saveSessionErrorsCount(value: Int) {
        // apply() writes to disk asynchronously.
        sp.edit().putInt(spErrorsKey, value).apply()
    }

    /**
     * Logs the message as a Throwable along with "code - message".
     */
    private fun log(error: AdError?) = error?.let({ Timber.e(Throwable(detailMessage(it)), getLogString(it)) })

    private fun isNetworkError(error: AdError?): Boolean {
        return error != null && error.errorCode == 1000
    }

    private fun getLogString(error: AdError): String {
        return error.errorCode.toString() + " - " + detailMessage(error)
    }

    private fun detailMessage(error: AdError): String {
        return error.errorMessage
    }
}
