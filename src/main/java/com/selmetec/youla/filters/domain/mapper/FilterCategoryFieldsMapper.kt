/*
 * Copies preselected filter values onto a category's fields. Each field is matched to a
 * preselected field by id, and the first match wins. Fields with no match, and fields that are
 * neither Select nor RangeInt, pass through unchanged.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.filters.data.model.FilterField

class FilterCategoryFieldsMapper(
    private val preselectedFilterFields: List<FilterField> = emptyList(),
    private val reloadFieldId: Long = Constant.NO_VALUE
) {

    fun fillUpPreselectedValuesIfExist(fieldList: List<Field>): List<Field> {
        return fieldList.map { field ->
            val filterField = preselectedFilterFields.firstOrNull { it.id == field.id }
            if (filterField != null) {
                val filterValueIds = filterField.values.map { it.id }
                when (field) {
                    is Field.Select -> {
                        val values = field.values.map {
                            // Every value whose id is not among the preselected ids is set to
                            // unselected, so a selection carried in on the field is cleared, not
                            // kept.
                            it.copy(isSelected = filterValueIds.contains(it.id))
                        }
                        field.copy(values = values)
                    }
                    is Field.RangeInt -> {
                        // attribute value ids -3 and -4 carry the range's lower and upper bounds
                        val minValue = filterField.values
                            .firstOrNull { it.id == -3L }?.value?.toLong()
                            ?: Constant.NO_VALUE
                        val maxValue = filterField.values
                            .firstOrNull { it.id == -4L }?.value?.toLong()
                            ?: Constant.NO_VALUE
                        // A missing bound, or a bound whose value is null, leaves
                        // Constant.NO_VALUE on that side. Each bound is read on its own.
                        field.copy(minValue = minValue, maxValue = maxValue)
                    }
                    else -> field
                }
            } else {
                field
            }
        }
    }

    /**
     * Each field whose id equals reloadFieldId is replaced by the first field in the same list
     * with that id. All other fields are kept in their original positions.
     */
    fun retainReloadTriggeredFieldState(fields: List<Field>): List<Field> {
        return fields.map { field ->
            if (field.id == reloadFieldId) {
                fields.first { it.id == reloadFieldId }
            } else {
                field
            }
        }
    }

}
