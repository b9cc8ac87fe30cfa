/*
 * Binds a reflective method to one receiver. invokeForce enables access for a single call,
 * restores the earlier flag, and returns the method's result, which is null for void methods.
 */
package ru.am.kutils

import java.lang.reflect.Method

class ObjectMethod(private val obj: Any, private val method: Method) {

    fun invokeForce(vararg params: Any?): Any? {
        val accesibillity = method.isAccessible
        method.isAccessible = true
        val result = invoke(*params)
        method.isAccessible = accesibillity
        return result
    }

    fun invoke(vararg params: Any?) = method.invoke(obj, *params)
}
