/*
 * Carries the title, text and timing of a calls-disabled dialog and keeps its shown time and
 * expiry correct after the server response. The constructor converts server seconds to
 * milliseconds, and receiveAt stores SystemClock.elapsedRealtime at the moment of receipt. Later
 * calls add the elapsed monotonic time to the server timestamp instead of reading the device
 * clock. getStringForShow fills ":now" with that derived time in the server's GMT offset, and
 * isExpired compares the elapsed time with expiresAfter. A Parcel round trip keeps receiveAt as
 * is, and elapsedRealtime restarts from zero at boot.
 */
package com.selmetec.youla.data.model

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmField

class CallsDisabledDialogInfo : Parcelable {
    @SerializedName(TITLE_KEY)
    val title: String
    @SerializedName(TEXT_KEY)
    val text: String
    @SerializedName(TIMESTAMP_KEY)
    val timestamp: Long
    @SerializedName(GMT_OFFSET_KEY)
    val gmtOffset: String
    @SerializedName(EXPIRES_AFTER_KEY)
    val expiresAfter: Long
    val receiveAt: Long

    /**
     * The receiveAt is given in SystemClock.elapsedRealtime terms
     */
    internal constructor(
        title: String,
        text: String,
        timestamp: Long,
        gmtOffset: String,
        expiresAfter: Long,
        receiveAt: Long = -1L
    ) {
        this.title = title
        this.text = text
        // Server seconds become milliseconds here, so 90 gives 90000. The Parcel constructor reads
        // values that are already converted, so it skips this step.
        this.timestamp = timestamp * 1000
        this.gmtOffset = gmtOffset
        // expiresAfter is also stored in milliseconds, so 300 seconds gives 300000.
        this.expiresAfter = expiresAfter * 1000
        // The current time is calculated from the server timestamp plus
        // the time elapsed since receiveAt
        this.receiveAt = receiveAt
    }

    /**
     * The timestamp, received from backend, should be saved to create the correct string to display
     */
    constructor(
        title: String,
        text: String,
        timestamp: Long,
        gmtOffset: String,
        expiresAfter: Long
    ) : this(title, text, timestamp, gmtOffset, expiresAfter, SystemClock.elapsedRealtime())

    /**
     * Fields are read in the exact order writeToParcel writes them. The !! makes a missing string
     * fail with NullPointerException.
     */
    constructor(source: Parcel) {
        title = source.readString()!!
        text = source.readString()!!
        timestamp = source.readLong()
        gmtOffset = source.readString()!!
        expiresAfter = source.readLong()
        receiveAt = source.readLong()
    }

    /**
     * Converts current text to string, where all the |:now| occurrences replaced by current time
     * depending on current timestamp and GMT offset
     */
    fun getStringForShow(locale: Locale): String {
        // Counts the milliseconds since receipt on the monotonic clock, so changes to the wall
        // clock do not affect the result.
        val timeFromLastMoment = SystemClock.elapsedRealtime() - receiveAt
        val currentTimestamp = timestamp + timeFromLastMoment
        // gmtOffset is appended to "GMT", so "+03:00" gives GMT+03:00. An offset that TimeZone
        // cannot parse falls back to GMT.
        val timezone = TimeZone.getTimeZone("GMT$gmtOffset")
        // "H:mm" gives the hour without a leading zero, as in 9:05 or 21:30.
        val timeFormatter = SimpleDateFormat("H:mm", locale)
        timeFormatter.timeZone = timezone
        val currentTime = timeFormatter.format(Date(currentTimestamp))
        // Every ":now" is replaced, and text without it comes back unchanged.
        return text.replace(CURRENT_TIME_PLACEHOLDER, currentTime)
    }

    fun isExpired(): Boolean {
        val passedFromLastMoment = SystemClock.elapsedRealtime() - receiveAt
        // With expiresAfter 300000 and 120000 ms elapsed, 180000 remains and the dialog is not
        // expired. A remainder of exactly zero also counts as not expired.
        val position = expiresAfter - passedFromLastMoment
        return position < 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeLong(timestamp)
        dest.writeString(gmtOffset)
        dest.writeLong(expiresAfter)
        // This write order must match the read order in the Parcel constructor.
        dest.writeLong(receiveAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallsDisabledDialogInfo> =
            object : Parcelable.Creator<CallsDisabledDialogInfo> {
                override fun createFromParcel(source: Parcel): CallsDisabledDialogInfo {
                    return CallsDisabledDialogInfo(source)
                }

                override fun newArray(size: Int): Array<CallsDisabledDialogInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
