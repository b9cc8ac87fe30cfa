/*
 * Holds a calendar date as day, month and year with a one-based month, and converts it to
 * Calendar, Date, milliseconds, seconds and text. toString pads day and month to two digits joined
 * by dots, and fromString splits on dots, so toString output reads back as an equal value.
 * Parceling writes and reads the three fields in the same order.
 */
package com.vk.auth.entername

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.common.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.JvmField

data class SimpleDate(
        val dayOfMonth: Int,
        val month: Int,
        val year: Int
) : Parcelable {

    /**
     * Calendar.MONTH is zero-based, so 1 is added here and toCalendar subtracts it again.
     */
    constructor(calendar: Calendar) : this(
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.YEAR]
    )

    /**
     * Month names come from the app's string array rather than the locale. For example, (5, 3,
     * 1990) formats as "05", then the array's third entry, then "1990".
     */
    fun parseToString(context: Context): String {
        val dfs = DateFormatSymbols()
        dfs.months = context.resources.getStringArray(R.array.vk_months_full)
        val concreteFormatter = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        concreteFormatter.dateFormatSymbols = dfs
        return concreteFormatter.format(toDate())
    }

    /**
     * Only the date fields are set, so the time of day of the current moment stays in the result
     * and carries into toMillis and toSeconds.
     */
    fun toCalendar() = Calendar.getInstance().apply {
        set(year, month - 1, dayOfMonth)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(dayOfMonth)
        dest.writeInt(month)
        dest.writeInt(year)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleDate) return false

        if (dayOfMonth != other.dayOfMonth) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dayOfMonth
        result = 31 * result + month
        result = 31 * result + year
        return result
    }

    override fun toString(): String {
        val day = if (dayOfMonth >= 10) "$dayOfMonth" else "0$dayOfMonth"
        val month = if (month >= 10) "$month" else "0$month"

        return "$day.$month.$year"
    }

    fun toDate() = Date(toMillis())

    fun toMillis() = toCalendar().timeInMillis

    /**
     * Integer division drops the leftover milliseconds.
     */
    fun toSeconds() = toMillis() / 1000

    companion object {
        const val DATE_FORMAT = "dd.mm.yyyy"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimpleDate> {
            override fun createFromParcel(parcel: Parcel) = SimpleDate(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SimpleDate>(size)
        }

        const val DEFAULT_VALUE = -1
        val STUB = SimpleDate(DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE)

        /**
         * Any part that is missing or not a number becomes DEFAULT_VALUE: "05.03.1990" gives (5,
         * 3, 1990), and "5.x" gives (5, -1, -1).
         */
        fun fromString(dateString: String) = dateString
                .split(".")
                .map { it.toIntOrNull() ?: DEFAULT_VALUE }
                .let {
                    SimpleDate(
                            dayOfMonth = it.getOrNull(0) ?: DEFAULT_VALUE,
                            month = it.getOrNull(1) ?: DEFAULT_VALUE,
                            year = it.getOrNull(2) ?: DEFAULT_VALUE
                    )
                }
    }

}
