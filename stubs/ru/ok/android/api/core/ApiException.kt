// Stand-in for the OK API client's base error (ru.ok.android.api.core.ApiException).
package ru.ok.android.api.core

open class ApiException : Exception {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
