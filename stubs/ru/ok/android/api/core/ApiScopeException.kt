// Stand-in for the OK API client's error of a scope it cannot provide (ru.ok.android.api.core.ApiScopeException).
package ru.ok.android.api.core

open class ApiScopeException : ApiException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
