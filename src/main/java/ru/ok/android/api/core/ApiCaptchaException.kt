/*
 * Exception for a captcha check. Each constructor passes the fixed error code 403 and the given
 * error details to ApiInvocationException, and stores the verification URL.
 */
package ru.ok.android.api.core

class ApiCaptchaException : ApiInvocationException {
    /**
     * Set by every constructor to the value passed in, so it is null whenever the caller passed
     * null.
     */
    val verificationUrl: String?

    constructor(errorMessage: String?, verificationUrl: String?) : super(403, errorMessage) {
        this.verificationUrl = verificationUrl
    }

    constructor(
        errorMessage: String?,
        verificationUrl: String?,
        errorField: String?,
        errorData: String?
    ) : super(403, errorMessage, errorField, errorData) {
        this.verificationUrl = verificationUrl
    }

    constructor(
        errorMessage: String?, verificationUrl: String?,
        errorField: String?, errorData: String?, errorCustomKey: String?, errorCustomData: String?
    ) : super(403, errorMessage, errorField, errorData, errorCustomKey, errorCustomData) {
        this.verificationUrl = verificationUrl
    }
}
