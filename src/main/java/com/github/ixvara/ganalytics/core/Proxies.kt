/*
 * Helpers for dynamic proxies. They adapt a plain lambda into an InvocationHandler and give
 * predicates that recognise the overridable public, non-static, non-final toString, hashCode and
 * equals methods. Each predicate checks the exact name, parameter types and primitive or String
 * return type, so a handler can route these Object methods apart from interface calls.
 */
package com.github.ixvara.ganalytics.core

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

// Adapts a plain function to an InvocationHandler.
internal fun wrapObjMethods(handler: (obj: Any, method: Method, args: Array<out Any>?) -> Any?) =
    InvocationHandler { obj, method, args -> handler(obj, method, args) }

private fun Method.isStatic() = Modifier.isStatic(modifiers)

private fun Method.isPublic() = Modifier.isPublic(modifiers)

private fun Method.isFinal() = Modifier.isFinal(modifiers)

internal fun Method.isToString(): Boolean {
    return isPublic() && !isStatic() && !isFinal()
            && name == "toString"
            && parameterTypes.isEmpty()
            && returnType == String::class.java
}

internal fun Method.isHashCode(): Boolean {
    return isPublic() && !isStatic() && !isFinal()
            && name == "hashCode"
            && parameterTypes.isEmpty()
            && returnType == Int::class.java
}

/**
 * Only equals(Any) matches; an overload taking any other parameter type fails the parameter check.
 */
internal fun Method.isEquals(): Boolean {
    return isPublic() && !isStatic() && !isFinal()
            && name == "equals"
            && parameterTypes.size == 1
            && parameterTypes[0] == Any::class.java
            && returnType == Boolean::class.java
}
