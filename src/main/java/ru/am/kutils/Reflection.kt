/*
 * Finds a declared field or method by name on the receiver's class and then on each superclass in
 * turn. It wraps the first match together with the receiver, and returns null when no class in the
 * chain declares it. A property getter can also be called with accessibility forced on and then
 * reset.
 */
package ru.am.kutils

import kotlin.reflect.KProperty
import kotlin.reflect.jvm.isAccessible

fun Any.getField(name: String): ObjectField? {
    var c: Class<in Any>? = this.javaClass
    while (c != null) {
        val field = try {
            c.getDeclaredField(name)
        } catch (e: NoSuchFieldException) {
            null
        }

        if (field != null) {
            return ObjectField(this, field)
        }

        // The superclass of Object is null, which ends the walk.
        @Suppress("UNCHECKED_CAST")
        c = c.superclass as Class<in Any>?
    }

    return null
}

fun Any.getMethod(name: String, vararg paramTypes: Class<*>): ObjectMethod? {
    var c: Class<in Any>? = this.javaClass
    while (c != null) {
        val method = try {
            c.getDeclaredMethod(name, *paramTypes)
        } catch (e: NoSuchMethodException) {
            null
        }

        if (method != null) {
            return ObjectMethod(this, method)
        }

        @Suppress("UNCHECKED_CAST")
        c = c.superclass as Class<in Any>?
    }

    return null
}

fun <T> KProperty.Getter<T>.callWithAccessibility(vararg args: Any): T {
    val isAccessible = property.isAccessible
    if (!isAccessible) property.isAccessible = true

    // The property flag and the getter flag are saved first, so each is set back to its own
    // earlier state after the call.
    val getterAccessible = this.isAccessible
    if (!getterAccessible) this.isAccessible = true

    val call = call(*args)

    this.isAccessible = getterAccessible
    property.isAccessible = isAccessible

    return call
}
