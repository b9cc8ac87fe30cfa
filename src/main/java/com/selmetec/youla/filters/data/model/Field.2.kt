package com.selmetec.youla.filters.data.model

const val FIELD_DEFAULT_ORDER = 0
const val FIELD_DEFAULT_ID = 0L
const val FIELD_DEFAULT_SLUG = ""
const val FIELD_DEFAULT_DATA_TYPE = ""
const val FIELD_DEFAULT_WIDGET = ""
const val FIELD_DEFAULT_FLOAT_FACTOR = 1
const val FIELD_DEFAULT_IS_REQUIRED = false


/**
 * Применяет результат фильтра к списку полей, включая поля во вложенных группах
 *
 * result - результат по одному из полей списка
 * */
fun List<Field>.update(result: FilterFieldResult): List<Field> {
    // Groups are rebuilt recursively at any depth. A result that is not a FilterFieldSelectResult
    // leaves every field unchanged.
    return map { field ->
        when {
            field is Field.Group -> {
                applyResultToGroup(field, result)
            }

            field is Field.Select && result is FilterFieldSelectResult -> {
                applyResultToSelect(field, result)
            }

            else -> field
        }
    }
}

fun List<Field>.getFieldSelectById(selectFieldId: Long): Field.Select? {
    // The fold keeps the last match, so with duplicate ids a later field in list order wins,
    // nested ones included. Returns null when nothing matches.
    return fold<Field, Field.Select?>(null) { res, field ->
        val select = when {
            field is Field.Group -> {
                findSelectInGroup(field, selectFieldId)
            }

            field is Field.Select && field.id == selectFieldId -> {
                field
            }

            else -> null
        }

        select ?: res
    }
}

private fun findSelectInGroup(group: Field.Group, id: Long): Field.Select? {
    // Same last-match-wins rule as getFieldSelectById, applied inside the group.
    return group.subField.fold<Field, Field.Select?>(null) { select, field ->
        when {
            field is Field.Group -> {
                findSelectInGroup(field, id) ?: select
            }

            field is Field.Select && field.id == id -> {
                field
            }

            else -> select
        }
    }
}

private fun applyResultToGroup(group: Field.Group, result: FilterFieldResult): Field.Group {
    return group.copy(
            subField = group.subField.map { field ->
                when {
                    field is Field.Group -> {
                        applyResultToGroup(field, result)
                    }

                    field is Field.Select && result is FilterFieldSelectResult -> {
                        applyResultToSelect(field, result)
                    }

                    else -> field
                }
            }
    )
}

/**
 * The id check comes first, so a select that matches both the id and the dependence slug takes the
 * updated values and is not cleared.
 */
private fun applyResultToSelect(select: Field.Select, result: FilterFieldSelectResult): Field.Select {
    return when {
        select.id == result.selectFieldId -> {
            // updatedValues must hold every value id of this select, or !! throws
            // NullPointerException.
            select.copy(
                    values = select.values.map { value ->
                        value.copy(
                                isSelected = result.updatedValues.find { it.id == value.id }!!.isSelected
                        )
                    }
            )
        }

        // Selects whose dependenceSlug equals the changed select's slug get every value
        // deselected.
        select.dependenceSlug == result.selectFieldSlug -> {
            select.copy(
                    values = select.values.map { value ->
                        value.copy(isSelected = false)
                    }
            )
        }

        else -> select
    }
}
