/*
 * Tells Gson to skip fields whose name ends in $delegate, the backing fields Kotlin creates for
 * delegated properties.
 */
package ru.albenix.amru.utils.gson

import com.google.gson.FieldAttributes

/**
 * Исключает поля, которые являются делегатами
 */
object DelegatesExclusionStrategy : FieldExclusionStrategy() {
    override fun shouldSkipField(f: FieldAttributes): Boolean {
        return f.name.endsWith("\$delegate")
    }
}
