/*
 * Wraps a nullable value; getValue throws when the value is null.
 */
package com.selmetec.youla.data.provider

internal class OptionalValue<T>(private val value: T?) {

    fun getValue(): T {
        return value!!
    }

    fun hasValue(): Boolean {
        return value != null
    }
}
