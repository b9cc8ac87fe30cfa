/*
 * Builds a reflective debug string such as Name(a: 1, b: x). It lists every declared field, static
 * ones included, from the topmost superclass down, and skips the jacoco field.
 */
package com.selmetec.youla.base.utils

import java.lang.reflect.Field

/**
 * Strips the package prefix and turns nested-class separators into dots, so com.x.Outer$Inner
 * becomes Outer.Inner.
 */
private fun Any.className() = this::class.java.name
    .replace("${this::class.java.`package`.name}.", "")
    .replace("$", ".")

private fun collectFields(javaClass: Class<*>, fields: MutableList<Field>) {
    // Recursion stops at Object, so superclass fields come first and Object's own fields are left
    // out.
    if (javaClass == Any::class.java) {
        return
    }
    collectFields(javaClass.superclass, fields)
    fields.addAll(javaClass.declaredFields)
}

private fun Any.describeFields(): String {
    val result = StringBuilder()
    val fields = mutableListOf<Field>().also {
        collectFields(this::class.java, it)
    }.filter {
        it.name != "\$jacocoData"
    }
    var count = 0
    fields.forEach { field ->
        if (count > 0) {
            result.append(", ")
        }
        field.isAccessible = true
        val value = field.get(this)
        field.isAccessible = false
        result.append(field.name).append(": ").append(value)
        ++count
    }
    return result.toString()
}

fun Any.asString(): String = "${className()}(${describeFields()})"

val Any.asString: String get() = this.asString()
