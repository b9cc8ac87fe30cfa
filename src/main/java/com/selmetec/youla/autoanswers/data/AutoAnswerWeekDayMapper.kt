/*
 * Maps server Weekday values to domain WeekDay entries that carry the raw value, a capitalized
 * full name and a short name. Both names come from the JVM's DateFormatSymbols for the default
 * locale, created on first use and then reused.
 */
package com.selmetec.youla.autoanswers.data

import com.selmetec.youla.base.utils.ktx.forceCapitalize
import com.selmetec.youla.type.Weekday
import java.text.DateFormatSymbols
import javax.inject.Inject

class AutoAnswerWeekDayMapper @Inject constructor() {

    /**
     * Lazy defers construction until map first needs a name; the default lazy mode makes that
     * first initialization synchronized.
     */
    private val dateFormatSymbols: Lazy<DateFormatSymbols> = lazy { DateFormatSymbols() }

    fun map(items: List<Weekday>): List<AutoAnswer.WeekDay> {
        return items.mapNotNull { item ->
            when (item) {
                // DateFormatSymbols arrays are indexed by Calendar day constants: SUNDAY is 1,
                // SATURDAY is 7 and slot 0 is unused, so MONDAY reads index 2. orEmpty turns a
                // null from forceCapitalize into an empty full name, and short names are left
                // uncapitalized.
                Weekday.MONDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[2].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[2])
                Weekday.TUESDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[3].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[3])
                Weekday.WEDNESDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[4].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[4])
                Weekday.THURSDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[5].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[5])
                Weekday.FRIDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[6].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[6])
                Weekday.SATURDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[7].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[7])
                // Sunday wraps to index 1 rather than 8, which keeps it inside the array.
                Weekday.SUNDAY -> AutoAnswer.WeekDay(item.rawValue, getDateFormatSymbols().weekdays[1].forceCapitalize().orEmpty(), getDateFormatSymbols().shortWeekdays[1])
                else -> null
            }
        }
    }

    private fun getDateFormatSymbols(): DateFormatSymbols = dateFormatSymbols.value

}
