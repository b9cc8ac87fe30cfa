/*
 * Holds a calendar day with a one-based month. It converts between Calendar, Date, epoch millis or
 * seconds, JSON, Parcel and "dd.MM.yyyy"-style strings, and -1 fills the fields of unparsable
 * input.
 */
package com.vk.superapp.multiaccount.api

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.vk.core.util.JSONSerialize
import com.vk.superapp.core.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

data class SimpleDate(
    val dayOfMonth: Int,
    val month: Int,
    val year: Int
) : Parcelable, JSONSerialize {

    /**
     * optInt yields 0 for absent keys, so missing fields become 0 rather than DEFAULT_VALUE.
     */
    constructor(
        json: JSONObject
    ) : this(
        dayOfMonth = json.optInt("dayOfMonth"),
        month = json.optInt("month"),
        year = json.optInt("year")
    )

    /**
     * With isFromUnix true, Calendar's zero-based month gains 1, so MONTH 0 becomes 1. With false,
     * the raw zero-based value is kept.
     */
    constructor(
        calendar: Calendar,
        isFromUnix: Boolean = true // Calendar months are zero-based
    ) : this(
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
        month = if (isFromUnix) calendar.get(Calendar.MONTH) + 1 else calendar.get(Calendar.MONTH),
        year = calendar.get(Calendar.YEAR)
    )

    /**
     * Formats through toDate with month names taken from the vk_months_full resource array in
     * place of the locale's own names.
     */
    fun parseToString(context: Context): String {
        val customSymbols = DateFormatSymbols()
        customSymbols.months = context.resources.getStringArray(R.array.vk_months_full)
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            .apply { dateFormatSymbols = customSymbols }
            .format(toDate())
    }

    fun toCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // The stored month is one-based, so 1 is subtracted. getInstance starts from the current
        // moment, and set leaves hour, minute and second as they were, so toMillis and toSeconds
        // carry the current time of day.
        calendar.set(year, month - 1, dayOfMonth)
        return calendar
    }

    fun toDate(): Date = Date(toMillis())

    override fun toJSONObject(): JSONObject =
        JSONObject()
            .put("dayOfMonth", dayOfMonth)
            .put("month", month)
            .put("year", year)

    fun toMillis(): Long = toCalendar().timeInMillis
    fun toSeconds(): Long = toMillis() / 1000
    override fun toString(): String {
        // Pads day and month to two digits, so day 5 and month 3 print as 05.03.
        val resultDayOfMonth = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        val resultMonth = if (month < 10) "0$month" else month.toString()
        return "$resultDayOfMonth.$resultMonth.$year"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayOfMonth)
        dest.writeInt(month)
        dest.writeInt(year)
    }

    companion object {
        const val DEFAULT_VALUE = -1
        val STUB = SimpleDate(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)
        const val DATE_FORMAT = "dd.mm.yyyy"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleDate> {
            // Fields are read in the same order writeToParcel writes them: day, month, year.
            override fun createFromParcel(parcel: Parcel) =
                SimpleDate(parcel.readInt(), parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<SimpleDate>(size)
        }

        /**
         * Multiplying by 1000L widens to Long before the product can overflow Int. The calendar
         * uses the default time zone.
         */
        fun fromSeconds(seconds: Int): SimpleDate {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = seconds * 1000L
            }
            return SimpleDate(calendar, true)
        }

        /**
         * Non-numeric or missing parts become DEFAULT_VALUE, so "7.x" gives day 7, month -1 and
         * year -1.
         */
        fun fromString(dateString: String): SimpleDate {
            val parts = dateString.split(".").map {
                it.toIntOrNull() ?: DEFAULT_VALUE
            }
            val day = parts.getOrNull(0) ?: DEFAULT_VALUE
            val month = parts.getOrNull(1) ?: DEFAULT_VALUE
            val year = parts.getOrNull(2) ?: DEFAULT_VALUE
            return SimpleDate(day, month, year)
        }
    }
}
