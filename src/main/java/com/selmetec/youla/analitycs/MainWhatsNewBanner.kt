/*
 * Reports the main-screen info block opening and closing twice: once as a tracker event with the
 * caller's params, then as a Firebase event. The Firebase label tells a button press from a tap,
 * or whether the block was opened.
 */
package com.selmetec.youla.analitycs

import com.selmetec.youla.analitycs.event.EVENT_TYPE

import javax.inject.Inject

import org.json.JSONObject

class MainWhatsNewBanner
@Inject constructor(
    private val t: AnalyticsTracker
) : AnalyticsTracker by t
{

    fun open(isButtonPressed: Boolean, params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.CLICK_INFO_BLOCK_ON_MAIN, params)
        sendFirebaseAnalytics("MainWhatsNewBanner", "Open", if (isButtonPressed) "PressButton" else "TapArea")
    }

    fun close(isWasOpened: Boolean, params: JSONObject) {
        tracker.queueEvent(EVENT_TYPE.CLOSE_INFO_BLOCK_ON_MAIN, params)
        sendFirebaseAnalytics("MainWhatsNewBanner", "Close", if (isWasOpened) "WasOpened" else "Not")
    }

}
