/*
 * Turns a tree of filter fields into a flat list of FilterField entries. It keeps only selects
 * with at least one chosen value and ranges with at least one set bound. apply wraps the input in
 * a synthetic group, and collectFilterFields walks it depth-first. Each kept field gets a display
 * title from buildSelectTitle or buildRangeTitle, and both titles are cut to a fixed length by
 * truncateTitle. Localized labels are read once from ResourceProvider at construction, and dates
 * are formatted by the injected Formatter.
 */
package com.selmetec.youla.impl.internal.data.mapper

import androidx.arch.core.util.Function
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.core.R
import com.selmetec.youla.domain.model.attribute.AttributeValue
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.impl.internal.data.model.Field
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

class FieldToFilterFieldListMapper @Inject constructor(
    resources: ResourceProvider,
    private val formatter: Formatter
) : Function<List<Field>, List<FilterField>> {
    private val titleSeparator = ": "
    private val valueSeparator = ", "
    private val wordSeparator = " "
    /**
     * Titles longer than this are cut; see truncateTitle for the resulting length.
     */
    private val maxTitleLength = 30
    /**
     * Labels are resolved once, when the mapper is constructed, not on each apply call.
     */
    private val rangeFromLabel = resources.getString(R.string.from)
    private val rangeToLabel = resources.getString(R.string.to_2)
    private val dateFromLabel = resources.getString(R.string.from)
    private val dateToLabel = resources.getString(R.string.to)

    /**
     * Keeps maxTitleLength - 2 characters and adds an ellipsis, so a cut title is 29 characters
     * long. For example, a 35-character title becomes its first 28 characters plus "…", while
     * titles of 30 characters or fewer are returned unchanged.
     */
    private fun truncateTitle(titleStringBuilder: StringBuilder): String {
        return if (titleStringBuilder.length > maxTitleLength)
            "${titleStringBuilder.substring(0, maxTitleLength - 2)}…"
        else
            titleStringBuilder.toString()
    }

    /**
     * Builds "name: " followed by a from part and a to part. A bound of -1 means it is unset and
     * its part is dropped. Widgets other than "range_int" and "range_date" yield only the name and
     * the separator.
     */
    private fun buildRangeTitle(range: Field.RangeInt): String {
        val titleStringBuilder = StringBuilder()
        titleStringBuilder.append(range.name)
        titleStringBuilder.append(titleSeparator)
        when (range.widget) {
            "range_int" -> {
                if (range.from != -1L) {
                    // The raw integer bound is turned into text together with the field's
                    // floatFactor by MathUtils, not printed as stored.
                    val value = MathUtils.divideWithFloatFactorStr(
                        range.from,
                        range.floatFactor
                    )
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(rangeFromLabel)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(value)
                }
                if (range.to != -1L) {
                    val value = MathUtils.divideWithFloatFactorStr(
                        range.to,
                        range.floatFactor
                    )
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(rangeToLabel)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(value)
                }
            }
            "range_date" -> {
                if (range.from != -1L) {
                    // Bounds of a date range are timestamps, which the Formatter renders as date
                    // strings.
                    val dateStr = formatter.formatTimestampToDateString(range.from)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(dateFromLabel)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(dateStr)
                }
                if (range.to != -1L) {
                    val dateStr = formatter.formatTimestampToDateString(range.to)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(dateToLabel)
                    titleStringBuilder.append(wordSeparator)
                    titleStringBuilder.append(dateStr)
                }
            }
        }
        return truncateTitle(titleStringBuilder)
    }

    /**
     * For example, values A (selected), B and C (selected) give "Name: A, C". The index check
     * keeps a separator from being added after the last value.
     */
    private fun buildSelectTitle(select: Field.Select): String {
        val selectedValues = select.values.filter { it.isSelected }
        val titleStringBuilder = StringBuilder()
        titleStringBuilder.append(select.name)
        titleStringBuilder.append(titleSeparator)
        selectedValues.forEachIndexed { index, value ->
            titleStringBuilder.append(value.value)
            if (index < selectedValues.size - 1) titleStringBuilder.append(valueSeparator)
        }
        return truncateTitle(titleStringBuilder)
    }

    /**
     * Recurses into nested groups, so their entries appear in place and in input order.
     * return@forEach skips only the current field, like continue. Fields other than Group, Select
     * and RangeInt are dropped.
     */
    private fun collectFilterFields(group: Field.Group): List<FilterField> {
        return mutableListOf<FilterField>().apply {
            group.subField.forEach { field ->
                when (field) {
                    is Field.Group -> addAll(collectFilterFields(field))
                    is Field.Select -> {
                        if (field.values.isEmpty())
                            return@forEach
                        // Ищем хотя бы один выбранный пункт
                        val hasSelectedValues = field.values.any { it.isSelected }
                        if (!hasSelectedValues)
                            return@forEach

                        // Only the selected values are carried into the FilterField, each
                        // converted to an AttributeValue with its id, value and order.
                        FilterField.Builder(field.slug)
                            .setId(field.id)
                            .setName(field.name)
                            .setRequireReload(field.isReloadOnSelect)
                            .setTitle(buildSelectTitle(field))
                            .setDependentSlug(field.dependenceSlug)
                            .setValues(field.values.filter { it.isSelected }.map { AttributeValue(it.id, it.value, it.order) })
                            .build()
                            .also { add(it) }
                    }
                    is Field.RangeInt -> {
                        // -1 — граница диапазона не задана
                        if (field.from == -1L && field.to == -1L)
                            return@forEach
                        // Both bounds are passed as they are, so a single -1 still reaches the
                        // FilterField and marks an open side of the range.
                        FilterField.Builder(field.slug)
                            .setId(field.id)
                            .setName(field.name)
                            .setRangeValues(field.from, field.to)
                            .setTitle(buildRangeTitle(field))
                            .build()
                            .also { add(it) }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun apply(from: List<Field>): List<FilterField> {
        // Wrapping the top-level list in a group with an empty title lets collectFilterFields
        // handle the first level with the same recursion.
        val group = Field.Group(title = "", subField = from)
        return collectFilterFields(group)
    }
}
