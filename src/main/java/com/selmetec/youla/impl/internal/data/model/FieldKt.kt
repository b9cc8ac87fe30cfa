/*
 * Lookup and immutable update helpers over a tree of Field groups and selects. getFieldSelectById
 * and findSelectInGroup search the tree for a select by id. update and updateGroup rebuild the
 * tree with copy, passing each select to applyResult when the result is a FilterFieldSelectResult.
 * The input list is not mutated, and fields that do not change are returned as the same objects.
 */
package com.selmetec.youla.impl.internal.data.model

internal const val FIELD_DEFAULT_ID: Long = 0

/**
 * Scans all fields without stopping early, so if several selects share the id, the last one in
 * depth-first order wins. Returns null if none match.
 */
private fun findSelectInGroup(group: Field.Group, selectFieldId: Long): Field.Select? {
    var targetSelect: Field.Select? = null
    group.subField.forEach { field ->
        when (field) {
            is Field.Group -> findSelectInGroup(field, selectFieldId)?.let { targetSelect = it }
            is Field.Select -> {
                if (field.id == selectFieldId) {
                    targetSelect = field
                }
            }
            else -> Unit
        }
    }
    return targetSelect
}

// Применяет результат к Select
private fun applyResult(select: Field.Select, result: FilterFieldSelectResult): Field.Select {
    // Мы нашли тот select, к которому нужно применить результат
    if (select.id == result.selectFieldId) {
        // Every value of the select must have a matching id in updatedValues; otherwise !! throws
        // a NullPointerException.
        return select.copy(
            values = select.values.map { value ->
                value.copy(
                    isSelected = result.updatedValues.find { it.id == value.id }!!.isSelected
                )
            }
        )
    }
    // Селект зависит от нужного нам селекта - очищаем его
    if (select.dependenceSlug == result.selectFieldSlug) {
        // Any select whose dependenceSlug equals the edited select's slug loses all its
        // selections. Only direct dependents are cleared, and the id check above runs first, so
        // the edited select itself is never cleared.
        return select.copy(
            values = select.values.map { value -> value.copy(isSelected = false) }
        )
    }
    return select
}

private fun updateGroup(group: Field.Group, result: FilterFieldResult): Field.Group {
    return group.copy(
        subField = group.subField.map { field ->
            when (field) {
                is Field.Group -> updateGroup(field, result)
                is Field.Select -> {
                    // Only a FilterFieldSelectResult changes selects; any other result type leaves
                    // them as they are.
                    when (result) {
                        is FilterFieldSelectResult -> applyResult(field, result)
                        else -> field
                    }
                }
                else -> field
            }
        }
    )
}

/**
 * Runs the same search as findSelectInGroup, starting from the top-level list, so the last match
 * wins here too.
 */
internal fun List<Field>.getFieldSelectById(selectFieldId: Long): Field.Select? {
    var targetSelect: Field.Select?  = null
    forEach { field ->
        when (field) {
            is Field.Group -> findSelectInGroup(field, selectFieldId)?.let { targetSelect = it }
            is Field.Select -> {
                if (field.id == selectFieldId) {
                    targetSelect = field
                }
            }
            else -> Unit
        }
    }
    return targetSelect
}

/**
 * Returns a new list in which a select edit is applied by id, and its direct dependents are
 * cleared by slug, at any depth of the tree.
 */
internal fun List<Field>.update(result: FilterFieldResult): List<Field> {
    return map { field ->
        when (field) {
            is Field.Group -> updateGroup(field, result)
            is Field.Select -> {
                when (result) {
                    is FilterFieldSelectResult -> applyResult(field, result)
                    else -> field
                }
            }
            else -> field
        }
    }
}

/**
 * Default values for Field properties, declared alongside FIELD_DEFAULT_ID.
 */
internal const val FIELD_DEFAULT_WIDGET = ""
internal const val FIELD_DEFAULT_SLUG = ""
internal const val FIELD_DEFAULT_FLOAT_FACTOR = 1
internal const val FIELD_DEFAULT_DATA_TYPE = ""
internal const val FIELD_DEFAULT_ORDER = 0
internal const val FIELD_DEFAULT_IS_REQUIRED = false
