// Stand-in for the OK API client's error of a request that could not be made (ru.ok.android.api.core.ApiRequestException).
package ru.ok.android.api.core

open class ApiRequestException : ApiException {
    constructor(cause: Throwable) : super(cause)
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
