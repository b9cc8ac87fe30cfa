/*
 * Identifies a method by fullName and a scope. Equality and hashing ignore scope.
 */
package com.vk.superapp.base.js.bridge

open class JsMethod(
    name: String,
    val methodScope: MethodScope =  MethodScope.PUBLIC
) {
    val fullName: String = name

    enum class MethodScope {
        INTERNAL,
        PUBLIC;

        /**
         * Returns false only for an INTERNAL method checked in PUBLIC scope. For example,
         * PUBLIC.isMethodAllowed on an INTERNAL method is false.
         */
        fun isMethodAllowed(method: JsMethod) = !(
            method.methodScope == INTERNAL
            &&
            this == PUBLIC
        )
    }

    override fun equals(other: Any?): Boolean {
        return if (other is JsMethod) {
            fullName == other.fullName
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return fullName.hashCode()
    }
}
