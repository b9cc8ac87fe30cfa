/*
 * Holds a splash screen's image url, background colour string and animation flag, read from JSON
 * and passed between components as a Parcelable.
 */
package com.vk.external.miniapp.net.app

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class WebAppSplashScreen(
    val url: String,
    val backgroundColor: String,
    val isAnimated: Boolean
) : Parcelable {
    companion object {
        @JvmStatic
        fun parse(jsonObject: JSONObject): WebAppSplashScreen {
            // A missing key does not throw: each string falls back to empty and the flag to false.
            return WebAppSplashScreen(
                url = jsonObject.optString("url", ""),
                backgroundColor = jsonObject.optString("background_color", ""),
                isAnimated = jsonObject.optBoolean("is_animated", false)
            )
        }
    }
}
