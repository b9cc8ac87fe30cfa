/*
 * Adjusts category filter fields to match a saved filter state and to keep the field that
 * triggered a reload. For each field, fillUpPreselectedValuesIfExist looks up a preselected entry
 * with the same id and copies its selection into the field. retainReloadTriggeredFieldState then
 * replaces the field whose id equals reloadFieldId with the first field in the same list that has
 * that id.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.impl.internal.data.model.Field

class FilterCategoryFieldsMapper(
    private val preselectedFilterFields: List<FilterField> = emptyList(),
    private val reloadFieldId: Long = -1
) {

    /**
     * Заполняет предвыбранные поля.
     */
    fun fillUpPreselectedValuesIfExist(fieldList: List<Field>): List<Field> {
        // Fields with no preselected entry of the same id are returned unchanged. Any other field
        // types besides Select and RangeInt are also returned unchanged.
        return fieldList.map { field ->
            val filterValuesStore = preselectedFilterFields.find { it.id == field.id } ?: return@map field

            val filterValueIds = filterValuesStore.values.map { it.id }

            when (field) {
                is Field.Select -> field.copy(values = field.values.map { value ->
                    value.copy(
                        isSelected = value.id in filterValueIds
                    )
                })
                is Field.RangeInt -> {
                    // values with id -3 and -4 hold the selected lower and upper bounds, -1 means not set
                    val min = filterValuesStore.values.find { it.id == -3L }?.value?.toLong() ?: -1L
                    val max = filterValuesStore.values.find { it.id == -4L }?.value?.toLong() ?: -1L
                    field.copy(from = min, to = max)
                }
                else -> field
            }
        }
    }

    /**
     * Сохраняет состояние поля, которое перезагрузило фильтры
     * @return список[Field] с поправленным значением
     */
    fun retainReloadTriggeredFieldState(fields: List<Field>): List<Field> {
        return fields.map { field ->
            if (field.id == reloadFieldId) {
                // If the list holds several fields with this id, every one of them becomes the
                // first match.
                fields.first { it.id == reloadFieldId }
            } else {
                field
            }
        }
    }
}
