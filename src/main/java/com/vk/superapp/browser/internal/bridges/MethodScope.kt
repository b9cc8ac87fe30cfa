/*
 * PUBLIC scope may call only non-INTERNAL methods; INTERNAL scope may call any method.
 */
package com.vk.superapp.browser.internal.bridges

internal enum class MethodScope {
    INTERNAL,
    PUBLIC;

    fun isMethodAllowed(method: JsApiMethodType): Boolean =
        !(method.methodScope == INTERNAL && this == PUBLIC)

    fun isMethodAllowed(publicMethod: Boolean): Boolean =
        publicMethod || this == INTERNAL
}
