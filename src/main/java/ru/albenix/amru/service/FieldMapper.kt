/*
 * Looks up a description, a ComparisonType and a list of values, each by the same field key.
 */
package ru.albenix.amru.service

import ru.albenix.amru.descriptors.ComparisonType

interface FieldMapper {
    fun getFieldDescription(fieldKey:String):String
    fun getFieldType(fieldKey:String):ComparisonType
    fun getFieldValues(fieldKey: String): List<Any>
}
