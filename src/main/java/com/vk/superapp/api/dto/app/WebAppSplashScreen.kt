/*
 * Holds a web app splash screen's url, background color and animation flag. A splash screen is
 * built from JSON by parse or rebuilt from a Parcel, and the Parcel fields are read in the same
 * order that writeToParcel writes them.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

data class WebAppSplashScreen(
    val url: String,
    val backgroundColor: String,
    val isAnimated: Boolean
): Parcelable {
    /**
     * Null strings become empty, and any nonzero byte means the splash screen is animated.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(backgroundColor)
        parcel.writeByte(if (isAnimated) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WebAppSplashScreen> {
        @JvmStatic
        fun parse(jsonObject: JSONObject): WebAppSplashScreen {
            // Missing keys fall back to empty strings and false.
            return WebAppSplashScreen(
                jsonObject.optString("url", ""),
                jsonObject.optString("background_color", ""),
                jsonObject.optBoolean("is_animated", false)
            )
        }

        override fun createFromParcel(parcel: Parcel): WebAppSplashScreen {
            return WebAppSplashScreen(parcel)
        }

        override fun newArray(size: Int): Array<WebAppSplashScreen?> {
            return arrayOfNulls(size)
        }
    }
}
