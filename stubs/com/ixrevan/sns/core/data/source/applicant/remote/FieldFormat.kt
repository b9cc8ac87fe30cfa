// Stand-in for the verification SDK copy's missing questionnaire field formats and their check.
package com.ixrevan.sns.core.data.source.applicant.remote

import android.content.Context
import com.ixrevan.sns.core.R

/** Inclusive bounds of a "between" format. */
data class DoubleRange(val min: Double, val max: Double)

/** The formats an item's format string names; Min and Max bound the length, MinValue and MaxValue the number. */
sealed class FieldFormat {
    object Email : FieldFormat()
    object Numeric : FieldFormat()
    object ValidPhone : FieldFormat()
    object AlphaSpaces : FieldFormat()
    class Between(val value: DoubleRange) : FieldFormat()
    class MinValue(val value: Int) : FieldFormat()
    class MaxValue(val value: Int) : FieldFormat()
    class Min(val value: Int) : FieldFormat()
    class Max(val value: Int) : FieldFormat()
    class Regex(val value: String) : FieldFormat()

    fun isValid(value: String): Boolean = when (this) {
        Email -> android.util.Patterns.EMAIL_ADDRESS.matcher(value).matches()
        Numeric -> value.toDoubleOrNull() != null
        ValidPhone -> android.util.Patterns.PHONE.matcher(value).matches()
        AlphaSpaces -> value.all { it.isLetter() || it.isWhitespace() }
        is Between -> value.toDoubleOrNull()?.let { it >= this.value.min && it <= this.value.max } ?: false
        is MinValue -> value.toDoubleOrNull()?.let { it >= this.value } ?: false
        is MaxValue -> value.toDoubleOrNull()?.let { it <= this.value } ?: false
        is Min -> value.length >= this.value
        is Max -> value.length <= this.value
        is Regex -> runCatching { kotlin.text.Regex(this.value).matches(value) }.getOrDefault(true)
    }
}

/**
 * The error text for a field value, or an empty string when there is none: a required field must
 * not be blank, and a filled one must match its format.
 */
fun FieldFormat?.getError(context: Context, value: String?, required: Boolean?): String = when {
    value.isNullOrBlank() ->
        if (required == true) context.getString(R.string.sns_quiestionnaire_field_isRequired) else ""
    this != null && !isValid(value) -> context.getString(R.string.sns_quiestionnaire_field_isNotValid)
    else -> ""
}

/** Whether a value passes the format; without a format every value does. */
fun FieldFormat?.checkField(value: String?): Boolean = this == null || (value != null && isValid(value))
