/*
 * Turns raw values such as timestamps in seconds, distances in meters, discounts and favorite
 * flags into display strings, colors and sizes for the UI. Formatter wraps the application context
 * so it can read resources itself. Every resource string, the TimeFormatStings bundle and the half
 * screen width are loaded lazily on first use and then kept. The two private relative-time
 * builders compare day numbers from TypeFormatter.localDay to choose between the today, yesterday
 * and date forms, and the public methods delegate to those builders or fill format strings.
 */
package com.selmetec.youla.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.view.WindowManager
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.TimeFormatStings
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class Formatter(appContext: Context) : ContextWrapper(appContext) {

    private val metersSuffixLazy = lazy { " ${getString(R.string.meters_suffix)}" }
    private val kilometersSuffixLazy = lazy { " ${getString(R.string.kilometers_suffix)}" }
    private val priceRubFormatLazy = lazy { getString(R.string.price_rub_format) }
    private val favoriteActiveLabelLazy = lazy { getString(R.string.fav_active) }
    private val favoriteInactiveLabelLazy = lazy { getString(R.string.fav_inactive) }
    private val discountPercentFormatLazy = lazy { getString(R.string.discount_percent) }
    private val fromYouFormatLazy = lazy { getString(R.string.from_you_format) }
    private val commaCostMidTemplateLazy =
        lazy { getString(R.string.comma_cost_mid_template) }
    private val timeFormatStringsLazy =
        lazy { TimeFormatStings(applicationContext.resources) }
    /**
     * Read once from the default display, in pixels, and then cached, so a later rotation or size
     * change does not update it.
     */
    private val halfScreenWidthLazy = lazy {
        val wm = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        size.x / 2
    }

    /**
     * timeSt is in seconds. Same local day gives "today <in> H:mm", the previous local day gives
     * "yesterday <in> H:mm", and anything else, future included, gives the full date.
     */
    private fun formatRelativeTime(ts: TimeFormatStings, timeSt: Long): String {
        val timeStampMs = timeSt.times(1000)
        val cal = Calendar.getInstance()
        val date = Date(timeStampMs)
        cal.time = date
        // Both sides go through TypeFormatter.localDay, so the comparison is made by day number,
        // and the time of day appears only in the printed H:mm.
        val today = TypeFormatter.localDay(System.currentTimeMillis())
        val dateDay = TypeFormatter.localDay(timeStampMs)
        return when {
            today == dateDay -> "${ts.today} ${ts.`in`} ${android.text
                    .format
                    .DateFormat
                    .format("H:mm", cal)}"
            today - dateDay == 1L -> "${ts.yesterday} ${ts.`in`} ${android.text
                    .format
                    .DateFormat
                    .format("H:mm", cal)}"
            else -> "${android.text.format.DateFormat
                    .format("d MMMM yyyy", cal)}"
        }
    }

    private fun formatShortRelativeTime(ts: TimeFormatStings, timeSt: Long): String {
        val timeStampMs = timeSt.times(1000)
        val cal = Calendar.getInstance()
        val date = Date(timeStampMs)
        cal.time = date
        val today = TypeFormatter.localDay(System.currentTimeMillis())
        val dateDay = TypeFormatter.localDay(timeStampMs)
        return when {
            today == dateDay -> "${ts.today} ${ts.`in`} ${android.text
                    .format
                    .DateFormat
                    .format("H:mm", cal)}"
            today - dateDay == 1L -> "${ts.yesterday} ${ts.`in`} ${android.text
                    .format
                    .DateFormat
                    .format("H:mm", cal)}"
            else -> {
                // In the fallback, a date in the current year gets "d MMM <in> H:mm" with an
                // abbreviated month, and a date in any other year gets "d MMM yyyy" with no time.
                val now = Calendar.getInstance()
                now.time = Date()
                if (now[Calendar.YEAR] == cal[Calendar.YEAR])
                    "${android.text.format.DateFormat.format("d MMM", cal)} ${ts.`in`} ${android.text
                        .format.DateFormat
                        .format("H:mm", cal)}"
                else "${android.text.format.DateFormat
                    .format("d MMM yyyy", cal)}"
            }
        }
    }

    /**
     * Gives whole UTC days since the epoch by integer division by 86,400,000 ms per day; for
     * example, 172,800,000 gives 2.
     */
    fun utcDay(timestampMS: Long) = timestampMS / 86400000L

    /**
     * Computes a label only when distance is above -1 and distanceText is null or empty. Under 100
     * m shows 100, under 950 m rounds to the nearest hundred (349 → 3.49 → 300), and from 950 m up
     * it shows kilometers with at most one decimal (1260 → "1.3", with the separator taken from
     * the default locale).
     */
    fun formatDistanceMeters(distance: Double, distanceText: String?, metersSuffix: String, kiloMetersSuffix: String): String {
        return when {
            distance > -1 && (distanceText == null || distanceText.isEmpty()) -> {
                val df = DecimalFormat("#.#")

                when {
                    distance < 100 -> "100$metersSuffix"
                    distance < 950 -> "${(distance.div(100)).roundToInt() * 100}$metersSuffix"
                    else -> "${df.format(distance.div(1000))}$kiloMetersSuffix"
                }
            }
            // Otherwise a non-null distanceText is returned as it is, and null gives an empty
            // string.
            distanceText == null -> ""
            else -> distanceText
        }
    }

    /**
     * These delegate to the Lazy fields above. Property initializers run in declaration order, so
     * these must stay below those fields, or they would delegate to fields not yet set.
     */
    private val metersSuffix: String by metersSuffixLazy
    private val kilometersSuffix: String by kilometersSuffixLazy
    private val priceRubFormat: String by priceRubFormatLazy
    private val favoriteActiveLabel: String by favoriteActiveLabelLazy
    private val favoriteInactiveLabel: String by favoriteInactiveLabelLazy
    private val discountPercentFormat: String by discountPercentFormatLazy
    private val fromYouFormat: String by fromYouFormatLazy
    private val commaCostMidTemplate: String by commaCostMidTemplateLazy
    private val timeFormatStrings: TimeFormatStings by timeFormatStringsLazy
    private val halfScreenWidth: Int by halfScreenWidthLazy

    /**
     * A discount of 0 or less gives an empty string; otherwise the number fills the
     * discount_percent format.
     */
    fun formatBadgeDiscount(discount: Int): String {
        return if (discount > 0) {
            discountPercentFormat.format(discount)
        } else ""
    }

    /**
     * Uses the resource suffixes, each of which carries a leading space.
     */
    fun formatDistanceMeters(distance: Int, distanceText: String?): String =
            formatDistanceMeters(distance.toDouble(), distanceText, metersSuffix, kilometersSuffix)

    fun formatFavoriteLabel(isFavorite: Boolean): String =
            if (isFavorite) favoriteActiveLabel else favoriteInactiveLabel

    /**
     * The heart's tint: red for a favorite, grey otherwise.
     */
    fun formatFavoriteColor(isFavorite: Boolean): Int =
            androidx.core.content.ContextCompat.getColor(this, if (isFavorite) R.color.badge_red else R.color.gray)

    fun getCellWidth(): Int = halfScreenWidth

    /**
     * Converts seconds to milliseconds and prints the result as dd.MM.yyyy in the device's default
     * time zone.
     */
    fun formatTimestampToDateString(timestamp: Long): String {
        val c = Calendar.getInstance()
        c.time = Date(timestamp * 1000)
        return android.text.format.DateFormat.format("dd.MM.yyyy", c).toString()
    }

    fun fromYouText(text: String): String = fromYouFormat.format(text)

    fun priceContentDescription(discountedPrice: String): String {
        return priceRubFormat.format(discountedPrice)
    }

    /**
     * A non-blank city is passed with the lowercased short relative time to
     * comma_cost_mid_template; otherwise the time is returned unchanged.
     */
    fun productBlockTime(cityName: String?, timestamp: Long): String {
        val time = formatShortRelativeTime(timeFormatStrings, timestamp)
        return if (cityName.isNullOrBlank()) {
            time
        } else {
            commaCostMidTemplate.format(cityName, time.lowercase())
        }
    }

    fun simpleRelativeTime(timestamp: Long): String =
            formatRelativeTime(timeFormatStrings, timestamp)

    fun simpleShortRelativeTime(timestamp: Long): String =
            formatShortRelativeTime(timeFormatStrings, timestamp)
}
