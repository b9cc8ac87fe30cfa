// Stand-in for the OK API client's answer that names a replacement session (ru.ok.android.api.session.ApiSessionChangedException).
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiInvocationException

class ApiSessionChangedException(
    errorCode: Int,
    errorMessage: String?,
    val sessionKey: String,
    val sessionSecret: String,
) : ApiInvocationException(errorCode, errorMessage)
