/*
 * Turns an Item's string attributes into form behaviour: format becomes a validation FieldFormat
 * and an Android keyboard input type, type becomes an enum, and a condition string becomes a flat
 * list of CheckCondition values. getError reads format through getFieldFormat, while getInputType
 * parses it separately through getKeyValue.
 */
@file:JvmName("SectionKt")

package com.ixrevan.sns.core.data.source.applicant.remote

import android.content.Context
import android.text.InputType

/**
 * Splits format on every colon: one part selects a plain format and two parts a parameterized one;
 * an unknown key, or any other part count such as three for "regex:a:b", gives null.
 */
internal fun Item.getFieldFormat(): FieldFormat? {
    format ?: return null
    val itemFormat = format.split(":")
    return when (itemFormat.size) {
        1 -> {
            when (itemFormat[0]) {
                "email" -> FieldFormat.Email
                "numeric" -> FieldFormat.Numeric
                "validPhone" -> FieldFormat.ValidPhone
                "alpha_spaces" -> FieldFormat.AlphaSpaces
                else -> null
            }
        }
        // An unparsable number falls back to an Int limit, so "min:abc" becomes
        // Min(Int.MIN_VALUE); regex keeps its argument unchanged.
        2 -> {
            when (itemFormat[0]) {
                "between" -> {
                    // Arg "1,10" gives a range of 1.0 to 10.0; a missing or unparsable bound falls back to
                    // -Double.MAX_VALUE or Double.MAX_VALUE.
                    val first = itemFormat[1].split(",")
                    FieldFormat.Between(
                        DoubleRange(
                            first[0].toDoubleOrNull() ?: -Double.MAX_VALUE,
                            first.getOrNull(1)?.toDoubleOrNull() ?: Double.MAX_VALUE
                        )
                    )
                }
                "min_value" -> FieldFormat.MinValue(itemFormat[1].toIntOrNull() ?: Int.MIN_VALUE)
                "max_value" -> FieldFormat.MaxValue(itemFormat[1].toIntOrNull() ?: Int.MAX_VALUE)
                "min" -> FieldFormat.Min(itemFormat[1].toIntOrNull() ?: Int.MIN_VALUE)
                "regex" -> FieldFormat.Regex(itemFormat[1])
                "max" -> FieldFormat.Max(itemFormat[1].toIntOrNull() ?: Int.MAX_VALUE)
                else -> null
            }
        }
        else -> null
    }
}

/**
 * Only between, min_value, max_value or a bare "numeric" get a decimal number keyboard; min, max,
 * regex and anything else get plain text.
 */
internal fun Item.getInputType(): Int = if (format.isNullOrEmpty()) {
    InputType.TYPE_CLASS_TEXT
} else {
    val keyValue = format.getKeyValue(":") ?: return if (format == "numeric") InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_TEXT
    when (keyValue.key) {
        "regex" -> InputType.TYPE_CLASS_TEXT
        "between", "min_value", "max_value" -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else -> InputType.TYPE_CLASS_TEXT
    }
}

/**
 * Matches type against the enum constant names exactly and case-sensitively; a null or unmatched
 * type gives null.
 */
internal fun Item.typeEnum(): FieldTypeEnum? = FieldTypeEnum.values().firstOrNull { it.name == type }

/**
 * Passes the parsed format, possibly null, together with the required flag.
 */
internal fun Item.getError(context: Context, value: String?): String = getFieldFormat().getError(context, value, required)

internal fun parseStatements(condition: String?): List<CheckCondition> {
    val statements = mutableListOf<CheckCondition>()
    // Splitting on both separators discards which operator joined the fragments, leaving one check
    // per fragment in source order; fragments that getKeyValue can't split are dropped, and a null
    // condition gives an empty list.
    condition?.split(ConditionOperator.OR.separator(), ConditionOperator.AND.separator())?.forEach { currenCondition ->
        val check = when {
            // Tested before "=" because every "!=" fragment also contains "="; the right side
            // stays untrimmed, so "x != 5" compares against " 5".
            currenCondition.contains("!=") -> {
                val fieldCheck = currenCondition.split("!=")
                fieldCheck[0].getKeyValue(".")?.let {
                    CheckCondition.NotEqualCheck(currenCondition, it.key.trim(), it.value.trim(), fieldCheck[1])
                }
            }
            currenCondition.contains("=") -> {
                val fieldCheck = currenCondition.split("=")
                fieldCheck[0].getKeyValue(".")?.let {
                    CheckCondition.EqualCheck(currenCondition, it.key.trim(), it.value.trim(), fieldCheck[1])
                }
            }
            else -> {
                currenCondition.getKeyValue(".")?.let {
                    CheckCondition.ExistsCheck(currenCondition, it.key.trim(), it.value.trim())
                }
            }
        }
        check?.let {
            statements.add(it)
        }
    }

    return statements.toList()
}
