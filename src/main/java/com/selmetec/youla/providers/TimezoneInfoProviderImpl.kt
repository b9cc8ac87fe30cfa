/*
 * Builds a TimezoneInfo from the time zone's standard-time display names in the injected locale,
 * together with its raw offset in milliseconds, which ignores daylight saving.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.domain.provider.TimezoneInfoProvider
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class TimezoneInfoProviderImpl @Inject constructor(
    private val locale: Locale
) : TimezoneInfoProvider {

    private val separatorByLanguage = hashMapOf(
        "ru" to ','
    )

    override fun provideCurrentTimezoneInfo(timeZone: TimeZone): TimezoneInfoProvider.TimezoneInfo {
        val longNameString = timeZone.getDisplayName(false, TimeZone.LONG, locale)
        // The long name is cut at ',' when the locale language is "ru" and at the first space
        // otherwise. Without a separator the whole name stays, so "Foo Bar Time" gives "Foo".
        val name = longNameString.substringBefore(separatorByLanguage[locale.language] ?: ' ')
        val shortNameString = timeZone.getDisplayName(false, TimeZone.SHORT, locale)
        // When the shortened long name equals the short name, the name field is left empty.
        return TimezoneInfoProvider.TimezoneInfo(
            name.takeIf { it != shortNameString }.orEmpty(),
            timeZone.rawOffset,
            shortNameString,
        )
    }
}
