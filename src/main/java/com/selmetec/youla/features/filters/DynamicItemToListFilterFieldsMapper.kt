/*
 * Turns one dynamic form item into zero or more FilterField entries for a listing filter, picking
 * a branch by the item's runtime type. Group items recurse into their children, so a nested tree
 * flattens into one list in child order. Each leaf branch builds a FilterField from the item's
 * slug, id and name, plus a value and a display title from FilterStringsHelper. Items that are
 * unfilled or have no selection add nothing. Validation is checked first for every item, and one
 * failing item aborts the whole mapping with an exception.
 */
package com.selmetec.youla.features.filters

import android.text.TextUtils
import com.selmetec.youla.features.dynamic.presentation.DynamicDataCollector
import com.selmetec.youla.features.dynamic.presentation.model.InputItem
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem
import com.selmetec.youla.features.dynamic.presentation.model.TextAreaItem
import com.selmetec.youla.features.dynamic.presentation.model.YearSelectItem
import com.selmetec.youla.features.dynamic.presentation.model.range.RangeIntItem
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.filters.api.FilterStringsHelper
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.presentation.model.AbsDynamicItem

class DynamicItemToListFilterFieldsMapper(private val filterStringsHelper: FilterStringsHelper) {

    /**
     * Branches are tested in the order written, so only the first matching type is handled. Each
     * call returns its own fresh list, and an item of none of these types yields an empty list.
     */
    fun map(item: AbsDynamicItem): List<FilterField> {
        val fieldId = item.id
        val fieldName = item.name
        val fieldSlug = item.slug
        val items = mutableListOf<FilterField>()
        // This runs before any type check, so inside a group the first invalid child throws and
        // discards fields already collected from earlier siblings. The exception message is the
        // helper's validation text.
        if (item.requireValidation() && item.hasValidationErrors()) {
            throw IllegalArgumentException(filterStringsHelper.validationErrorStr)
        }
        if (item is SelectItem) {
            // A null selection returns the empty list at once, and an empty selection also adds
            // nothing. The title uses only the non-null value strings: values "red" and null give
            // a title built from ["red"].
            val values = item.selectedValues ?: return items
            if (values.isNotEmpty()) {
                items.add(
                    FilterField.Builder(fieldSlug)
                        .setId(fieldId)
                        .setName(fieldName)
                        .setValues(item.toAttributeValues())
                        .setRequireReload(item.isReloadOnSelect)
                        .setDependentSlug(item.dependentSlug)
                        .setTitle(
                            filterStringsHelper.getSelectItemTitle(fieldName, values.mapNotNull { it.value })
                        )
                        .build()
                )
            }
        } else if (item is GroupItem) {
            // Null children are skipped, and each child's fields are appended in child order, so
            // nested groups flatten depth-first.
            item.items.forEach { dynamicItem ->
                if (dynamicItem != null) {
                    items.addAll(map(dynamicItem))
                }
            }
        } else if (item is RangeIntItem) {
            // Only filled ranges are emitted. Both ends go unchanged to the field and to the title
            // helper.
            if (item.isFilled) {
                val from = item.value.from
                val to = item.value.to
                items.add(
                    FilterField.Builder(fieldSlug)
                        .setId(fieldId)
                        .setName(fieldName)
                        .setRangeValues(from, to)
                        .setTitle(buildRangeTitle(item))
                        .build()
                )
            }
        } else if (item is InputItem) {
            // Both a filled state and a non-empty data type are required. The stored value passes
            // through the float factor, while the title shows the raw content, so the two can
            // differ.
            val dataType = item.getDataType()
            if (item.isFilled && !TextUtils.isEmpty(dataType)) {
                val `val` = DynamicDataCollector.prepareWitFloatFactor(
                    dataType,
                    item.content,
                    item.floatFactor
                )
                items.add(
                    FilterField.Builder(fieldSlug)
                        .setId(fieldId)
                        .setName(fieldName)
                        .setSingleValue(`val`)
                        .setTitle(filterStringsHelper.getSimpleItemTitle(fieldName, item.content))
                        .build()
                )
            }
        } else if (item is TextAreaItem) {
            // Unlike the other leaves, a text area is added unconditionally, even with empty
            // content, and its title uses the prepared value rather than the raw content.
            val value =
                DynamicDataCollector.prepareValue(item.getDataType(), item.getContent())
            items.add(
                FilterField.Builder(fieldSlug)
                    .setId(fieldId)
                    .setName(fieldName)
                    .setSingleValue(value)
                    .setTitle(filterStringsHelper.getSimpleItemTitle(fieldName, value))
                    .build()
            )
        } else if (item is YearSelectItem) {
            val year = item.year

            // No selected year means no field. Otherwise the year is sent as its decimal string.
            if (year != null) {
                val value = year.toString()
                items.add(
                    FilterField.Builder(fieldSlug)
                        .setId(fieldId)
                        .setName(fieldName)
                        .setSingleValue(value)
                        .setTitle(filterStringsHelper.getSimpleItemTitle(fieldName, value))
                        .build()
                )
            }
        }
        return items
    }

    /**
     * Passes the same range ends, float factor and widget to the helper, so the title matches the
     * values set in map.
     */
    private fun buildRangeTitle(entity: RangeIntItem): String {
        return filterStringsHelper.getRangeItemTitle(
            name = entity.name,
            inFrom = entity.value.from,
            inTo = entity.value.to,
            floatFactor = entity.floatFactor,
            widget = entity.widget
        )
    }
}
