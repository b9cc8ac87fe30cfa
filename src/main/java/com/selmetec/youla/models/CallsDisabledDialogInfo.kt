/*
 * Holds the text of a dialog shown when calls are disabled, along with a server time and an expiry
 * that are kept current on the device. The constructors turn second-based times into milliseconds
 * and stamp the moment of receipt with the monotonic clock. getStringForShow and isExpired both
 * measure time passed since that stamp. Parcel writing and the Parcel constructor must keep the
 * same field order, and the Parcel path stores values that are already in milliseconds.
 */
package com.selmetec.youla.models

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CallsDisabledDialogInfo : Parcelable{

    @SerializedName(TITLE_KEY)
    val title : String
    @SerializedName(TEXT_KEY)
    val text : String
    @SerializedName(TIMESTAMP_KEY)
    val timestamp : Long
    @SerializedName(GMT_OFFSET_KEY)
    val gmtOffset: String
    @SerializedName(EXPIRES_AFTER_KEY)
    val expiresAfter : Long
    /**
     * Value of SystemClock.elapsedRealtime() when the object was built, or whatever value the
     * caller or the Parcel supplies; it is the base for every elapsed-time calculation.
     */
    val receiveAt : Long

    constructor(title: String, text: String, timestamp: Long, gmtOffset: String, expiresAfter: Long){
        this.title = title
        this.text = text
        this.timestamp = timestamp * MILLIS_IN_SEC
        this.gmtOffset = gmtOffset
        this.expiresAfter = expiresAfter * MILLIS_IN_SEC
        this.receiveAt = SystemClock.elapsedRealtime()
    }

    /**
     * Also scales timestamp and expiresAfter from seconds to milliseconds, so callers must pass
     * seconds here as well, even when restoring receiveAt.
     */
    constructor(title: String, text: String, timestamp: Long, gmtOffset: String, expiresAfter: Long, receiveAt: Long = -1){
        this.title = title
        this.text = text
        this.timestamp = timestamp * MILLIS_IN_SEC
        this.gmtOffset = gmtOffset
        this.expiresAfter = expiresAfter * MILLIS_IN_SEC
        this.receiveAt = receiveAt
    }

    /**
     * Adds the time passed since receipt to the server timestamp, then formats it in the
     * GMT+offset zone. For example, timestamp 1000 s (1,000,000 ms) plus 60,000 ms elapsed gives
     * 1,060,000 ms. If the zone id is not recognised, Java's TimeZone falls back to GMT.
     */
    fun getStringForShow(locale: Locale) : String {
        val deltaTime = SystemClock.elapsedRealtime() - receiveAt
        val timestampInMillis = timestamp + deltaTime
        val timeZone = TimeZone.getTimeZone("GMT$gmtOffset")
        val format = SimpleDateFormat("H:mm", locale)
        format.timeZone = timeZone
        val timeOnYoula = format.format(Date(timestampInMillis))
        return text.replace(CURRENT_TIME_PLACEHOLDER, timeOnYoula)
    }

    /**
     * Remaining time is the expiry minus the time since receipt. For example, 600 s (600,000 ms)
     * with 600,001 ms passed gives -1, so the dialog counts as expired. A result of exactly 0 does
     * not.
     */
    fun isExpired() : Boolean {
        val actualExpiresAfter = expiresAfter - (SystemClock.elapsedRealtime() - receiveAt)
        return actualExpiresAfter < 0
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeLong(timestamp)
        dest.writeString(gmtOffset)
        dest.writeLong(expiresAfter)
        dest.writeLong(receiveAt)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, and does not scale them again
     * because they are already in milliseconds.
     */
    constructor(source: Parcel) {
        this.title = source.readString()!!
        this.text = source.readString()!!
        this.timestamp = source.readLong()
        this.gmtOffset = source.readString()!!
        this.expiresAfter = source.readLong()
        this.receiveAt = source.readLong()
    }

    companion object {
        private const val MILLIS_IN_SEC = 1000L

        @JvmField
        val CREATOR = object : Parcelable.Creator<CallsDisabledDialogInfo> {
            override fun createFromParcel(source: Parcel): CallsDisabledDialogInfo = CallsDisabledDialogInfo(source)
            override fun newArray(size: Int): Array<CallsDisabledDialogInfo?> = arrayOfNulls(size)
        }
    }


}
