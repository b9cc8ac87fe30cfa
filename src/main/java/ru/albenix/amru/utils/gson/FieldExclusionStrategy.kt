/*
 * Base for Gson strategies that judge fields only: shouldSkipClass always returns false, so
 * subclasses decide field by field.
 */
package ru.albenix.amru.utils.gson

import com.google.gson.ExclusionStrategy

/**
 * Класс исключения полей
 */
abstract class FieldExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipClass(clazz: Class<*>?) = false
}
