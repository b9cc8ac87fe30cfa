/*
 * Models the fields of a form as a sealed family of parcelable data classes that share the
 * properties declared on the base type. Each subtype adds the state its kind of field needs, such
 * as a typed value, selectable options, photo albums or numeric bounds. Input, Price and TextArea
 * work out their own validity from that state, so a screen can read isValid or isNotValid without
 * knowing the rules. Validity is computed on every read, so an updated copy made with copy() is
 * checked against its new values.
 */
package com.selmetec.youla.impl.internal.data.model

import android.os.Parcelable
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, every kind of field is listed here, so a when over a Field can cover all cases
 * without an else branch.
 */
sealed class Field : Parcelable {

    abstract val id: Long
    abstract val slug: String
    abstract val order: Int
    abstract val isRequired: Boolean
    abstract val widget: String
    /**
     * Every subtype here defaults this to 1; Input turns it into the number of decimal places it
     * accepts, so 100 allows two.
     */
    abstract val floatFactor: Int
    abstract val dataType: String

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
        val isHidden: Boolean = false,
    ) : Field()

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
        val isHidden: Boolean = false,
    ) : Field()

    /**
     * Holds nested fields in subField, which may include further Groups; title has no default and
     * must always be supplied.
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
        val subField: List<Field> = listOf(),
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
        val maxLength: Int = -1,
        val minValue: Long = -1,
        val maxValue: Long = -1,
        val value: String = "",
        val mask: String = "",
        val name: String = "",
        val isHidden: Boolean = false,
        val inputType: String = ""
    ) : Field() {

        // Rounds the base-10 logarithm, so floatFactor 100 gives 2 and the default 1 gives 0; both
        // %d slots of floatPattern are filled from this.
        private val decimalPlaces = log10(floatFactor.toDouble()).roundToInt()
        // Requires a first digit from 1 to 9, so "120" matches while "0", "012" and "-5" do not;
        // only plain digits are accepted.
        private val intPattern = "^(?!00)[1-9]+\\d*$"
        // With two decimal places this accepts "0.25", "12.5" and "12." but rejects "12.345",
        // "012" and "1,5"; with zero places only whole numbers, optionally followed by a dot,
        // pass.
        private val floatPattern = String
            .format(
                "^((0\\.\\d{0,%d})|([1-9]\\d*(\\.\\d{0,%d})?))$",
                decimalPlaces,
                decimalPlaces
            )

        // A bound of zero or less counts as absent, and if both bounds are absent the value is
        // rejected. For example, min 10 and max 100 accept "12.5" but reject "9.99".
        private fun validateFloat(): Boolean {
            return if (Pattern.compile(floatPattern).matcher(value).matches()) {
                // After the pattern match the text parses as a decimal, and the inclusive range
                // check below compares it with the Long bounds converted to Double.
                val doubleValue = value.replace(",", ".").toDoubleOrNull() ?: 0.0
                when {
                    minValue > 0 && maxValue > 0 -> {
                        doubleValue in minValue.toDouble()..maxValue.toDouble()
                    }
                    minValue > 0 -> {
                        doubleValue >= minValue
                    }
                    maxValue > 0 -> {
                        doubleValue <= maxValue
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        // Same bound rules as validateFloat, applied to whole numbers: min 5 and max 0 accept "7"
        // and reject "3".
        private fun validateInt(): Boolean {
            return if (Pattern.compile(intPattern).matcher(value).matches()) {
                // Digit strings too long for a Long, such as twenty digits, give null here and are
                // rejected rather than wrapped.
                val intValue = value.toLongOrNull() ?: return false
                when {
                    minValue > 0 && maxValue > 0 -> {
                        intValue.toLong() in minValue..maxValue
                    }
                    minValue > 0 -> {
                        intValue >= minValue
                    }
                    maxValue > 0 -> {
                        intValue <= maxValue
                    }
                    else -> false
                }
            } else {
                false
            }
        }

        // The mask is used as a regular expression that must match the whole value. With the
        // default maxLength of -1 every non-empty value fails the length check, while an empty
        // value returns true.
        private fun validateString(): Boolean {
            val isLengthValid = value.length <= maxLength
            return when {
                value.isNotEmpty() && mask.isNotBlank() ->
                    Pattern.compile(mask).matcher(value).matches() && isLengthValid
                value.isNotEmpty() ->
                    isLengthValid
                else ->
                    true
            }
        }

        // A blank value is never valid, whatever inputType says, so the empty-value branch of
        // validateString cannot make a field valid.
        val isValid: Boolean
            get() = value.isNotBlank() && isValueMatch()

        val isNotValid: Boolean
            get() = !isValid

        // Chooses the check by inputType; any other type, including the empty default, never
        // matches. It does not test for blank values, unlike isValid.
        fun isValueMatch(): Boolean {
            return when (inputType) {
                "string" -> validateString()
                "int" -> validateInt()
                "float" -> validateFloat()
                else -> false
            }
        }
    }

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
        val photos: List<Album> = listOf(),
    ) : Field() {


        /**
         * Groups photos under a title and tag; Photos keeps a list of these rather than a flat
         * list of photos.
         */
        @Parcelize
        data class Album(
            val title: String,
            val tag: String,
            val photos: List<Photo>
        ) : Parcelable

        /**
         * Upload percentages default to -1, which lies outside 0 to 100; the flags track upload
         * state separately from the percentages.
         */
        @Parcelize
        data class Photo(
            val uri: String,
            val fileId: String,
            val isUploading: Boolean = false,
            val isUploaded: Boolean = false,
            val hasError: Boolean = false,
            val previousUploadPercent: Int = -1,
            val currentUploadPercent: Int = -1,
            val isMain: Boolean = false,
        ) : Parcelable
    }

    @Parcelize
    data class Price(
        override val id: Long = 0L,
        override val slug: String = "",
        override val order: Int = 0,
        override val isRequired: Boolean = false,
        override val widget: String = "",
        override val floatFactor: Int = 1,
        override val dataType: String = "",
        val min: Long = -1,
        val max: Long = -1,
        val price: Double = -1.0,
        val isHidden: Boolean = false,
        val name: String = "",
        val inputType: String = "",
    ) : Field() {
        val isNotValid: Boolean
            get() = !isValid

        /**
         * Price must be positive and lie within min and max inclusive. min 100, max 5000 and price
         * 250 is valid; with the default max of -1 no positive price passes.
         */
        val isValid: Boolean
            get() = price > 0 && price >= min && price <= max
    }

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
        val mask: String = "",
    ) : Field()

    /**
     * from and to default to -1, while the limits minValue and maxValue default to 0.
     */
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
        val from: Long = -1L,
        val to: Long = -1L,
        val name: String = "",
        val unit: String = "",
        val isExpanded: Boolean = false,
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
        val isHidden: Boolean = false,
    ) : Field() {
        /**
         * A section with a blank name, including one that is only whitespace, is treated as a
         * separator rather than a titled heading.
         */
        val isSeparator: Boolean
            get() = name.isBlank()
    }


    /**
     * values has no default and must be passed in; dependenceSlug names another field by its slug.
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
        val values: List<Value>,
    ) : Field() {


        @Parcelize
        data class Value(
            val id: Long = 0L,
            val value: String = "",
            val iconUrl: String = "",
            val order: Int = 0,
            val isSelected: Boolean = false,
        ) : Parcelable {

            companion object {

                /**
                 * Sorts options by ascending order; equal orders compare as 0, so a stable sort
                 * such as sortedWith leaves them in their current order. Orders 3, 1, 2 sort to 1,
                 * 2, 3.
                 */
                val COMPARATOR: Comparator<Value>

                init {
                    COMPARATOR = Comparator { firstField, secondField ->
                        when {
                            firstField.order > secondField.order -> 1
                            firstField.order < secondField.order -> -1
                            else -> 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses Select.Value for its options, so COMPARATOR sorts these values as well.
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
        val values: List<Select.Value> = listOf(),
    ) : Field()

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
        val maxLength: Int = -1,
    ) : Field() {

        val isNotValid: Boolean
            get() = !isValid

        /**
         * Uses the same rule as Input strings but also rejects blank text; with the default
         * maxLength of -1 no value is valid.
         */
        val isValid: Boolean
            get() = value.isNotBlank() && value.length <= maxLength
    }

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
        val name: String = "",
    ) : Field()


    /**
     * min, max and year all default to -1; no check between them is made in this class.
     */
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
        val min: Long = -1L,
        val max: Long = -1L,
        val year: Long = -1L,
    ) : Field()


}
