/*
 * Binds a reflective field to one object for reading and writing. forceSet makes the field
 * accessible only for that write, then restores its previous flag.
 */
package ru.am.kutils

import java.lang.reflect.Field

class ObjectField(private val obj: Any, val field: Field) {

    fun forceSet(value: Any) {
        val accessibility = field.isAccessible
        field.isAccessible = true
        set(value)
        field.isAccessible = accessibility
    }

    fun get() = field.get(obj)

    fun set(value: Any) = field.set(obj, value)
}
