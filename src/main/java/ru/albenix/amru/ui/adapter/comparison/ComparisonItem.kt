/*
 * Holds one comparison row: its title, one value per column, the field key, the comparison type
 * and the owning section.
 */
package ru.albenix.amru.ui.adapter.comparison

import ru.albenix.amru.descriptors.ComparisonType
import ru.albenix.amru.service.FieldMapper

data class ComparisonItem(
        val title: String, val values: List<Any>, val field: String, val fieldType: ComparisonType,
        val section: ComparisonSection
) {
    /**
     * Fills title, values and type by looking up the field key in the mapper.
     */
    constructor(field: String, fieldMapper: FieldMapper, section: ComparisonSection)
            : this(fieldMapper.getFieldDescription(field), fieldMapper.getFieldValues(field), field,
            fieldMapper.getFieldType(field), section)
}
