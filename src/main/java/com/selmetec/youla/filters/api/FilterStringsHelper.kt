/*
 * Builds short, one-line titles for filter items from a field name and its value or values. Every
 * title starts with the name and a colon, has range bounds, selected values or a single value
 * appended, and then goes through truncateTitle. The localized words used in range titles are read
 * from resources once, when the helper is constructed. The date formatter is only created the
 * first time a date range is formatted.
 */
package com.selmetec.youla.filters.api

import android.content.Context
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.core.R
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.utils.Formatter
import kotlin.LazyThreadSafetyMode

class FilterStringsHelper(ctx: Context) {
    /**
     * Titles up to this length are returned unchanged. Longer ones are cut to maxTitleSize - 2
     * characters and get one ellipsis character.
     */
    val maxTitleSize: Int = 30
    val validationErrorStr: String = ctx.getString(R.string.field_validation_error_text)

    /**
     * These are resolved in the constructor, so a later change of locale is not picked up by an
     * existing instance.
     */
    val fromNumber: String = ctx.getString(R.string.from)
    val toNumber: String = ctx.getString(R.string.to_2)

    /**
     * Date titles share the "from" resource with number titles but use a different "to" resource
     * from toNumber.
     */
    val fromDate: String = ctx.getString(R.string.from)
    val toDate: String = ctx.getString(R.string.to)

    val colon: String = ": "
    val comma: String = ", "
    val separ: String = " "

    /**
     * LazyThreadSafetyMode.NONE skips synchronization. The first date-range title must therefore
     * not be built from several threads at once.
     */
    private val formatter: Lazy<Formatter> = lazy(LazyThreadSafetyMode.NONE) { Formatter(ctx) }


    /**
     * Example: a 35-character builder returns its first 28 characters plus "…", which is 29
     * characters. A builder of exactly 30 characters is returned as is.
     */
    private fun truncateTitle(titleStringBuilder: StringBuilder): String {
        return if (titleStringBuilder.length > maxTitleSize) {
            titleStringBuilder
                    .substring(0, maxTitleSize - 2) + "…"
        } else {
            titleStringBuilder.toString()
        }
    }

    /**
     * Each bound is added only when it differs from Constant.NO_VALUE (-1). If both bounds are -1,
     * or the widget is neither integer range nor date range, the result is just the name and the
     * colon. Integer bounds are scaled by floatFactor through MathUtils, while date bounds are
     * treated as timestamps and formatted by Formatter.
     */
    fun getRangeItemTitle(name: String, inFrom: Long, inTo: Long, floatFactor: Int, widget: String): String {
        val strFrom: String?
        val strTo: String?

        val builder = (StringBuilder()
                .append(name)
                .append(colon))

        // The formatting branch is chosen by plain string equality against the Constant widget
        // names.
        if (widget == Constant.WIDGET_RANGE_INT) {
            if (inFrom != Constant.NO_VALUE) {
                strFrom = MathUtils.divideWithFloatFactorStr(inFrom, floatFactor)

                builder
                        .append(separ)
                        .append(fromNumber)
                        .append(separ)
                        .append(strFrom)
            }
            if (inTo != Constant.NO_VALUE) {
                strTo = MathUtils.divideWithFloatFactorStr(inTo, floatFactor)

                builder
                        .append(separ)
                        .append(toNumber)
                        .append(separ)
                        .append(strTo)
            }

        } else if (widget == Constant.WIDGET_RANGE_DATE) {
            if (inFrom != Constant.NO_VALUE) {
                val strFromDate = formatter.value.formatTimestampToDateString(inFrom)

                builder
                        .append(separ)
                        .append(fromDate)
                        .append(separ)
                        .append(strFromDate)
            }

            if (inTo != Constant.NO_VALUE) {
                val strToDate = formatter.value.formatTimestampToDateString(inTo)

                builder
                        .append(separ)
                        .append(toDate)
                        .append(separ)
                        .append(strToDate)
            }
        }
        return truncateTitle(builder)
    }

    fun getSelectItemTitle(name: String, selectedValues: List<String>): String {
        val builder = (StringBuilder()
                .append(name)
                .append(colon))

        // Values are appended in list order, separated by ", ". An empty list leaves only the name
        // and the colon.
        selectedValues.joinTo(buffer = builder, separator = comma)
        return truncateTitle(builder)
    }


    fun getSimpleItemTitle(name: String, value: String): String {
        val builder = (StringBuilder()
                .append(name)
                .append(colon)
                .append(value))

        return truncateTitle(builder)
    }
}
