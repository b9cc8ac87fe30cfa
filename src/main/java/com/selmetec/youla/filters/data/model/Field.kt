/*
 * Models the fields of a form or filter screen as a sealed, Parcelable tree of immutable data
 * classes, with list helpers that search and update that tree. Every variant carries the same base
 * properties with matching defaults, and a few (Price, TextArea, Input) validate their own current
 * value. Group nests further fields through subField, and the update and lookup helpers recurse
 * through it. Updates never mutate anything: they rebuild the affected groups and selects with
 * copy and return a new list.
 */
package com.selmetec.youla.filters.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.roundToInt

sealed class Field: Parcelable {
    abstract val id: Long
    abstract val slug: String
    abstract val order: Int
    abstract val isRequired: Boolean
    abstract val widget: String
    /**
     * Among the variants here only Input reads it, taking log10 of it to decide how many fraction
     * digits a float entry may have.
     */
    abstract val floatFactor: Int
    abstract val dataType: String

    @Parcelize
    data class TextLarge(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = ""
    ) : Field()

    @Parcelize
    data class TextSmall(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = ""
    ) : Field()

    /**
     * Holds the entered price together with its allowed bounds; min and max are whole numbers
     * while price is a Double.
     */
    @Parcelize
    data class Price(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val min: Long = Constant.NO_VALUE,
        val max: Long = Constant.NO_VALUE,
        val price: Double = Constant.NO_VALUE_DOUBLE,
        val isHidden: Boolean = false,
        val name: String = "",
        val inputType: String = ""
    ) : Field() {
        /**
         * All three checks must pass, and both bounds are inclusive: price 150.0 with min 100 and
         * max 200 is valid, 0.0 fails the first check, and 250.0 fails the upper bound.
         */
        fun isValid(): Boolean {
            return price > 0
                    && price >= min
                    && price <= max
        }

        val isNotValid get() = !isValid()
    }

    @Parcelize
    data class Year(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isHidden: Boolean = false,
        val min: Long = Constant.NO_VALUE,
        val max: Long = Constant.NO_VALUE,
        val year: Long = Constant.NO_VALUE
    ) : Field()

    /**
     * photos holds Album entries rather than single photos, so each photo sits inside a titled and
     * tagged album.
     */
    @Parcelize
    data class Photos(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isHidden: Boolean = false,
        val title: String = "",
        val photos: List<Album> = emptyList()
    ) : Field() {
        @Parcelize
        data class Album(
            val title: String,
            val tag: String,
            val photos: List<Photo>
        ) : Parcelable

        /**
         * Carries one photo's upload state as separate flags plus the previous and current upload
         * percent, which default to Constant.NO_VALUE_INT.
         */
        @Parcelize
        data class Photo(
            val uri: String,
            val fileId: String,
            val isUploading: Boolean = false,
            val isUploaded: Boolean = false,
            val hasError: Boolean = false,
            val previousUploadPercent: Int = Constant.NO_VALUE_INT,
            val currentUploadPercent: Int = Constant.NO_VALUE_INT,
            val isMain: Boolean = false
        ) : Parcelable
    }

    @Parcelize
    data class TextArea(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val value: String = "",
        val isHidden: Boolean = false,
        val maxLength: Int = Constant.NO_VALUE_INT
    ) : Field() {
        /**
         * A value made only of spaces counts as blank and fails; "abc" with maxLength 500 passes,
         * and a value one character longer than maxLength fails.
         */
        fun isValid(): Boolean {
            return value.isNotBlank()
                    && value.length <= maxLength
        }

        val isNotValid get() = !isValid()
    }

    @Parcelize
    data class Checkbox(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val isChecked: Boolean = false,
        val name: String = "",
        val isHidden: Boolean = false
    ) : Field()

    /**
     * title has no default, so it must always be passed, and subField may contain further groups
     * to any depth; the helpers below recurse into it.
     */
    @Parcelize
    data class Group(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val title: String,
        val subField: List<Field> = emptyList()
    ) : Field()

    @Parcelize
    data class Section(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isHidden: Boolean = false
    ) : Field() {
        /**
         * Any name that is empty or whitespace-only turns the section into a separator.
         */
        val isSeparator: Boolean get() = name.isBlank()
    }

    /**
     * values has no default and must be supplied. dependenceSlug names another select's slug, and
     * applyResultToSelect clears this select's choices whenever a result arrives for that select.
     */
    @Parcelize
    data class Select(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val unit: String = "",
        val isMultiSelect: Boolean = false,
        val isFilterable: Boolean = false,
        val isReloadOnSelect: Boolean = false,
        val isHidden: Boolean = false,
        val dependenceSlug: String = "",
        val values: List<Value>
    ) : Field() {
        @Parcelize
        data class Value(
            val id: Long = 0L,
            val value: String = "",
            val iconUrl: String = "",
            val order: Int = 0,
            val isSelected: Boolean = false
        ) : Parcelable {
            companion object {
                // Orders values ascending by their order
                val COMPARATOR: Comparator<Value> = Comparator { value1, value2 ->
                    when {
                        // Equal orders return 0, so a stable sort such as sortedWith keeps tied
                        // values in their incoming order.
                        value1.order > value2.order -> 1
                        value1.order < value2.order -> -1
                        else -> 0
                    }
                }
            }
        }
    }

    @Parcelize
    data class RangeInt(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val minValue: Long = 0L,
        val maxValue: Long = 0L,
        val from: Long = Constant.NO_VALUE,
        val to: Long = Constant.NO_VALUE,
        val name: String = "",
        val unit: String = "",
        val isExpanded: Boolean = false
    ) : Field()

    @Parcelize
    data class Address(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isHidden: Boolean = false
    ) : Field()

    @Parcelize
    data class Input(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val maxLength: Int = Constant.NO_VALUE_INT,
        val minValue: Long = Constant.NO_VALUE,
        val maxValue: Long = Constant.NO_VALUE,
        val value: String = "",
        val mask: String = "",
        val name: String = "",
        val isHidden: Boolean = false,
        val inputType: String = ""
    ) : Field() {
        // Both flags are getters, so every read re-runs validation and compiles its regex again.
        val isNotValid get() = !isValid
        val isValid get() = value.isNotBlank() && isValueMatch()

        fun isValueMatch(): Boolean {
            // The validator is chosen by inputType, not dataType; an inputType that matches none
            // of the three constants always makes the field invalid.
            return when (inputType) {
                Constant.WIDGET_DATA_TYPE_INT -> isValidInt()
                Constant.WIDGET_DATA_TYPE_FLOAT -> isValidFloat()
                Constant.WIDGET_DATA_TYPE_STRING -> isValidString()
                else -> false
            }
        }

        private fun isValidString(): Boolean {
            val inputLength = value.length
            val inputLengthInRange = inputLength <= maxLength
            // A mask that is not a valid regular expression makes Pattern.compile throw
            // PatternSyntaxException here.
            return if (inputLength > 0 && mask.isNotBlank()) {
                Pattern.compile(mask).matcher(value).matches()
                        && inputLengthInRange
            } else {
                // An empty value passes this check, but isValid still rejects it because it first
                // requires a non-blank value.
                if (inputLength > 0) inputLengthInRange else true
            }
        }

        private fun isValidInt(): Boolean {
            // The regex needs a first digit from 1 to 9 and then only digits, so "0", "012", "-5"
            // and "1.0" are rejected; "250" with minValue 100 and maxValue 500 passes.
            val inputMatches = Pattern.compile(intRegex).matcher(value).matches()
            if (!inputMatches) return false
            // Digit strings that pass the regex but exceed Long range are rejected here.
            val inputValue = value.toLongOrNull() ?: return false
            return when {
                // A bound of zero or below counts as absent. When both are absent any integer is
                // accepted.
                minValue > 0 && maxValue > 0 -> inputValue in minValue..maxValue
                minValue > 0 -> inputValue >= minValue
                maxValue > 0 -> inputValue <= maxValue
                else -> true
            }
        }

        private fun isValidFloat(): Boolean {
            val inputMatches = Pattern.compile(floatRegex).matcher(value).matches()
            if (!inputMatches) return false
            // Once the regex has matched, the parse succeeds, and 0.0 is only a fallback.
            val inputValue = value.replace(",", ".").toDoubleOrNull() ?: 0.0
            return when {
                // Both bounds are inclusive and are compared as doubles. Zero or negative bounds
                // count as absent, and then any value is accepted.
                minValue > 0 && maxValue > 0 -> inputValue in minValue.toDouble()..maxValue.toDouble()
                // Example with floatFactor 100: "12.5" matches the regex, and with minValue 10 and
                // maxValue 0 only the lower bound applies, so it passes.
                minValue > 0 -> inputValue >= minValue
                maxValue > 0 -> inputValue <= maxValue
                else -> true
            }
        }

        // Number of fraction digits allowed, derived from floatFactor (e.g. 100 -> 2)
        private val decimalDigits = log10(floatFactor.toDouble()).roundToInt()
        // These three properties sit outside the constructor, so they are rebuilt when an instance
        // is created or unparceled and are ignored by equals and copy.
        private val intRegex = "^(?!00)[1-9]+\\d*$"
        // Must stay below decimalDigits, because properties are initialized in declaration order.
        // With 2 digits it accepts "0.5", "12.34" and "12.", and rejects "12.345", "012" and
        // "1,5". With floatFactor 1 it has 0 digits, so only whole numbers, with or without a
        // trailing dot, pass.
        private val floatRegex = String.format("^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$", decimalDigits, decimalDigits)
    }

    /**
     * Reuses Select.Value for its options, so the same COMPARATOR and selection flag apply.
     */
    @Parcelize
    data class SelectExt(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isMultiSelect: Boolean = false,
        val isHidden: Boolean = false,
        val requestUrl: String = "",
        val values: List<Select.Value> = emptyList()
    ) : Field()

    @Parcelize
    data class ProfileData(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",

        val name: String = "",
        val isHidden: Boolean = false,
        val content: String = "",
        val mask: String = ""
    ) : Field()
}

/**
 * These repeat the default values that every Field variant gives to its shared constructor
 * properties.
 */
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
    // Only top-level Groups and Selects are replaced; every other field is passed through as the
    // same instance in a new list.
    return map { field ->
        when {
            field is Field.Group -> {
                applyResultToGroup(field, result)
            }

            // The result type is checked for each field, so a result that is not a
            // FilterFieldSelectResult leaves every top-level select unchanged, while groups are
            // still rebuilt.
            field is Field.Select && result is FilterFieldSelectResult -> {
                applyResultToSelect(field, result)
            }

            else -> field
        }
    }
}

fun List<Field>.getFieldSelectById(selectFieldId: Long): Field.Select? {
    // The fold visits every field and stops at none of them; because a match replaces the running
    // result, the last matching Select in depth-first list order is returned. For example, with
    // Select 5 at the top level and another Select 5 inside a later group, the nested one wins.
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
    return group.subField.fold<Field, Field.Select?>(null) { select, field ->
        when {
            field is Field.Group -> {
                // A nested group replaces the running match only when it found one itself, so an
                // empty nested group does not discard an earlier match.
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
    // Always returns a new Group, even when no sub-field changed, and rebuilds nested groups with
    // the same rules as update.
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

private fun applyResultToSelect(select: Field.Select, result: FilterFieldSelectResult): Field.Select {
    return when {
        select.id == result.selectFieldId -> {
            // Each value takes its flag from the result entry with the same id. If a value's id is
            // missing from updatedValues, the !! throws NullPointerException.
            select.copy(
                    values = select.values.map { value ->
                        value.copy(
                                isSelected = result.updatedValues.find { it.id == value.id }!!.isSelected
                        )
                    }
            )
        }

        // Checked only after the id test, so the select that produced the result keeps its new
        // choices; any select depending on its slug has every value cleared.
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
