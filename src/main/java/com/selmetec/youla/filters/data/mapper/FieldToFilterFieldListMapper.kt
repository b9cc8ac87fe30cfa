/*
 * Flattens a tree of filter form fields into a flat list of active filter entries, each with a
 * readable title. apply wraps the input in a root group, and buildFilterFields recurses through
 * nested groups, keeping selects with a selected value and ranges with a set bound. Titles come
 * from selectTitle or rangeIntTitle and are shortened by truncateTitle.
 */
package com.selmetec.youla.filters.data.mapper

import androidx.arch.core.util.Function
import com.selmetec.youla.core.R
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.FilterField
import com.selmetec.youla.models.product.AttributeValue
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.MathUtils
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class FieldToFilterFieldListMapper @Inject constructor(
        resources: ResourceProvider,
        private val formatter: Formatter
) : Function<List<Field>, List<FilterField>> {

    private val titleSeparator = ": "
    private val valueSeparator = ", "
    private val space = " "
    private val maxTitleLength = 30
    /**
     * Labels are resolved once at construction; both range kinds share the from string, but
     * integer and date ranges use different to strings.
     */
    private val intFromLabel = resources.getString(R.string.from)
    private val intToLabel = resources.getString(R.string.to_2)
    private val dateFromLabel = resources.getString(R.string.from)
    private val dateToLabel = resources.getString(R.string.to)

    /**
     * Titles over 30 characters keep their first 28 and gain an ellipsis, giving 29; e.g. a
     * 35-character title becomes 28 characters plus the ellipsis, while one of exactly 30 is left
     * as is.
     */
    private fun truncateTitle(titleStringBuilder: StringBuilder): String {
        return if (titleStringBuilder.length > maxTitleLength) {
            "${titleStringBuilder.substring(0, maxTitleLength - 2)}\u2026"
        } else {
            titleStringBuilder.toString()
        }
    }

    /**
     * Appends after the name each bound that is not NO_VALUE, scaling integer bounds with the
     * field's floatFactor through MathUtils and formatting date bounds as timestamps; a widget
     * that is neither range kind leaves only the name and separator.
     */
    private fun rangeIntTitle(rangeInt: Field.RangeInt): String {
        val titleStringBuilder = StringBuilder()
        titleStringBuilder.append(rangeInt.name)
        titleStringBuilder.append(titleSeparator)
        when (rangeInt.widget) {
            Constant.WIDGET_RANGE_INT -> {
                if (rangeInt.from != Constant.NO_VALUE) {
                    val fromFormat = MathUtils.divideWithFloatFactorStr(rangeInt.from, rangeInt.floatFactor)
                    titleStringBuilder.append(space).append(intFromLabel).append(space).append(fromFormat)
                }

                if (rangeInt.to != Constant.NO_VALUE) {
                    val toFormat = MathUtils.divideWithFloatFactorStr(rangeInt.to, rangeInt.floatFactor)
                    titleStringBuilder.append(space).append(intToLabel).append(space).append(toFormat)
                }
            }
            Constant.WIDGET_RANGE_DATE -> {
                if (rangeInt.from != Constant.NO_VALUE) {
                    titleStringBuilder
                            .append(space)
                            .append(dateFromLabel)
                            .append(space)
                            .append(formatter.formatTimestampToDateString(rangeInt.from))
                }

                if (rangeInt.to != Constant.NO_VALUE) {
                    titleStringBuilder
                            .append(space)
                            .append(dateToLabel)
                            .append(space)
                            .append(formatter.formatTimestampToDateString(rangeInt.to))
                }
            }
        }
        return truncateTitle(titleStringBuilder)
    }

    /**
     * Joins the display values of selected options after the name, with no separator after the
     * last; e.g. Color with Red and Blue selected gives "Color: Red, Blue".
     */
    private fun selectTitle(select: Field.Select): String {
        val selectedValues = select.values.filter { it.isSelected }
        val titleStringBuilder = StringBuilder()
        titleStringBuilder.append(select.name).append(titleSeparator)
        val lastIndex = selectedValues.size - 1
        for (i in 0 until selectedValues.size) {
            titleStringBuilder.append(selectedValues[i].value)
            if (i < lastIndex) {
                titleStringBuilder.append(valueSeparator)
            }
        }

        return truncateTitle(titleStringBuilder)
    }

    /**
     * Walks subfields depth-first, so entries from a nested group take the group's place in order;
     * fields that are not groups, selects or integer ranges are skipped.
     */
    private fun buildFilterFields(group: Field.Group): List<FilterField> {
        val filterFields = mutableListOf<FilterField>()
        group.subField.forEach {
            if (it is Field.Group) {
                filterFields.addAll(buildFilterFields(it))
            } else if (it is Field.Select) {
                val selectedValues = it.values.filter { it.isSelected }
                // A select with nothing selected yields no entry; otherwise the entry carries each
                // selected option as an AttributeValue with id, display value and order.
                if (selectedValues.isNotEmpty()) {
                    filterFields.add(FilterField.Builder(it.slug)
                            .setId(it.id)
                            .setName(it.name)
                            .setRequireReload(it.isReloadOnSelect)
                            .setTitle(selectTitle(it))
                            .setDependentSlug(it.dependenceSlug)
                            .setValues(
                                    it.values.filter { it.isSelected }
                                            .mapTo(ArrayList<AttributeValue>())
                                            { AttributeValue(it.id, it.value, it.order) })
                            .build())
                }
            } else if (it is Field.RangeInt) {
                // A range counts as active when either bound is set; the unset bound is passed on
                // as NO_VALUE.
                if (it.from != Constant.NO_VALUE || it.to != Constant.NO_VALUE) {
                    filterFields.add(FilterField.Builder(it.slug)
                            .setId(it.id)
                            .setName(it.name)
                            .setRangeValues(it.from, it.to)
                            .setTitle(rangeIntTitle(it))
                            .build())
                }
            }
        }

        return filterFields
    }

    override fun apply(from: List<Field>): List<FilterField> {
        // The root group with empty slug and title only lets the recursion start; it never yields
        // an entry itself.
        return buildFilterFields(Field.Group(slug = "", title = "", subField = from))
    }
}
