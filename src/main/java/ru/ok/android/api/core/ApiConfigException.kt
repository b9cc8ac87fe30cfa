/*
 * Request exception for API configuration problems. Its constructors pass the message and cause
 * straight to ApiRequestException.
 */
package ru.ok.android.api.core

open class ApiConfigException : ApiRequestException {
    constructor(cause: Throwable) : super(cause)

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
