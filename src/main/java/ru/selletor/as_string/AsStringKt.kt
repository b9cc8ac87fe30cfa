/*
 * Builds a reflective text form of any object as ClassName(field: value, ...) from all declared
 * fields, skipping the $jacocoData field. The asString function and the asString property produce
 * the same text.
 */
package ru.selletor.as_string

import java.lang.reflect.Field

private fun collectFields(javaClass: Class<*>, fields: MutableList<Field>) {

    if (javaClass === Any::class.java) {
        return
    }

    // Recursing first puts superclass fields before the class's own; the walk ends at the Java
    // class of Any.
    collectFields(javaClass.superclass, fields)

    fields.addAll(javaClass.declaredFields)
}

private fun simpleClassName(name: Any): String {
    // Drops the package prefix and turns $ into a dot, so a.b.Outer$Inner becomes Outer.Inner.
    return name.javaClass.name
            .replace(name.javaClass.`package`.name + ".", "")
            .replace("$", ".")
}

private fun fieldsToString(params: Any): String {

    return StringBuilder().also { builder ->

        val fields = mutableListOf<Field>()
        collectFields(params.javaClass, fields)

        var i = 0
        for (field in fields.filter { field -> field.name != "\$jacocoData" }) {

            if (i > 0) {
                builder.append(", ")
            }

            field.isAccessible = true

            val value = field.get(params)

            field.isAccessible = false

            builder.append(field.name)
            builder.append(": ")
            builder.append(value)

            i++
        }

    }.toString()

}

fun Any.asString(): String {
    return "${simpleClassName(this)}(${fieldsToString(this)})"
}

val Any.asString: String
    get() = "${simpleClassName(this)}(${fieldsToString(this)})"
