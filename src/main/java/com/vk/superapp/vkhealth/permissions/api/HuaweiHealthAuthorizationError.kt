/*
 * Exception whose message is the error text given at construction.
 */
package com.vk.superapp.vkhealth.permissions.api

class HuaweiHealthAuthorizationError(private val errorMessage: String) :
    Exception() {
    override val message: String
        get() = errorMessage
}
