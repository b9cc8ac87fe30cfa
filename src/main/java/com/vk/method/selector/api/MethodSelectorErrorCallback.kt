/*
 * Single-method listener told that an error happened, with no details about its cause.
 */
package com.vk.method.selector.api

interface MethodSelectorErrorCallback {
    fun onError()
}
