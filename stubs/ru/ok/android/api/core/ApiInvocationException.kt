// Stand-in for the OK API client's error answered by the server (ru.ok.android.api.core.ApiInvocationException).
package ru.ok.android.api.core

open class ApiInvocationException @JvmOverloads constructor(
    val errorCode: Int,
    val errorMessage: String?,
    val errorField: String? = null,
    val errorData: String? = null,
    val errorCustomKey: String? = null,
    val errorCustomData: String? = null,
) : ApiException("$errorCode: $errorMessage")
