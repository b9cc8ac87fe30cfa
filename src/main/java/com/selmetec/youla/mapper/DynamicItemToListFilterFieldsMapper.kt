/*
 * Converts one dynamic form item into the filter fields it contributes, and returns an empty list
 * when the item holds no usable value. Group items recurse through this same method, so nested
 * items are flattened into one list in child order. Each branch builds fields with the item's
 * slug, id and name, plus a title from the strings helper.
 */
package com.selmetec.youla.mapper

import android.text.TextUtils
import com.selmetec.youla.filters.domain.model.FilterField
import com.selmetec.youla.models.dynamic.AbsDynamicItem
import com.selmetec.youla.models.dynamic.GroupItem
import com.selmetec.youla.models.dynamic.InputItem
import com.selmetec.youla.models.dynamic.SelectItem
import com.selmetec.youla.models.dynamic.TextAreaItem
import com.selmetec.youla.models.dynamic.YearSelectItem
import com.selmetec.youla.models.dynamic.range.RangeIntItem
import com.selmetec.youla.models.product.AttributeValue
import com.selmetec.youla.filters.api.FilterStringsHelper
import com.selmetec.youla.utils.dynamic.DynamicDataCollector

class DynamicItemToListFilterFieldsMapper(private val filterStringsHelper: FilterStringsHelper) {

    fun map(item: AbsDynamicItem): List<FilterField> {
        val attributeId = item.id
        val name = item.name
        val slug = item.slug
        val list = ArrayList<FilterField>()

        // The check runs before the type dispatch, so each group child is validated again when it
        // recurses. One invalid child throws and aborts mapping of the whole group.
        if (item.requireValidation() && item.hasValidationErrors()) {
            val message = filterStringsHelper.validationErrorStr.toString()
            throw IllegalArgumentException(message)
        }

        // The first matching `is` branch wins, so a subtype of an earlier listed type takes that
        // earlier branch. Item types not listed here yield an empty list.
        when (item) {
            is SelectItem -> {
                val selectedValues = item.selectedValues
                // A null or empty selection adds no field. The title uses only non-null option
                // values.
                if (selectedValues != null && !selectedValues.isEmpty()) {
                    val filterField = FilterField.newBuilder(slug).run {
                        setId(attributeId)
                        setName(name)
                        setValues(item.toAttributeValues())
                        setRequireReload(item.isReloadOnSelect)
                        setDependentSlug(item.dependentSlug)
                        setTitle(filterStringsHelper.getSelectItemTitle(name, selectedValues.mapNotNull { it.value }))
                        build()
                    }
                    list.add(filterField)
                }
            }
            is GroupItem -> {
                // Null children are skipped. Each child's fields are appended in order, so a group
                // with two filled selects yields two fields.
                item.items.forEach {
                    if (it != null) {
                        list.addAll(map(it))
                    }
                }
            }
            is RangeIntItem -> {
                // An unfilled range contributes nothing.
                if (item.isFilled) {
                    val value = item.value
                    val filterField = FilterField.newBuilder(slug).run {
                        setId(attributeId)
                        setName(name)
                        setRangeValues(value.from, value.to)
                        setTitle(filterStringsHelper.getRangeItemTitle(name, value.from, value.to, item.floatFactor, item.widget))
                        build()
                    }
                    list.add(filterField)
                }
            }
            is InputItem -> {
                val dataType: String? = item.dataType
                // The item needs both filled content and a non-empty data type. The stored value
                // is scaled by the float factor, while the title shows the raw content.
                if (item.isFilled && !TextUtils.isEmpty(dataType)) {
                    val prepareWitFloatFactor = DynamicDataCollector.prepareWitFloatFactor(dataType, item.content, item.floatFactor)
                    val filterField = FilterField(
                        slug,
                        attributeId,
                        name = name,
                        attributeValues = singleValue(prepareWitFloatFactor),
                        title = filterStringsHelper.getSimpleItemTitle(name, item.content)
                    )
                    list.add(filterField)
                }
            }
            is TextAreaItem -> {
                // A text area always adds a field, even with no content. Unlike inputs, its title
                // uses the prepared value.
                val prepareValue = DynamicDataCollector.prepareValue(item.dataType, item.content)
                val filterField = FilterField(
                    slug,
                    attributeId,
                    name = name,
                    attributeValues = singleValue(prepareValue),
                    title = filterStringsHelper.getSimpleItemTitle(name, prepareValue)
                )
                list.add(filterField)
            }
            is YearSelectItem -> {
                // A null year adds no field.
                item.year?.let {
                    val prepareValue = it.toString()
                    val filterField = FilterField(
                        slug,
                        attributeId,
                        name = name,
                        attributeValues = singleValue(prepareValue),
                        title = filterStringsHelper.getSimpleItemTitle(name, prepareValue)
                    )
                    list.add(filterField)
                }
            }
        }

        return list
    }

    /**
     * Wraps one string as a single attribute value with id -2. A null string becomes an empty
     * string, so no field carries a null value.
     */
    private fun singleValue(data: String?) = listOf(AttributeValue(-2L, data ?: ""))
}
