/*
 * Invocation error with its code fixed at 403 that also carries a verificationUrl next to the
 * usual error fields.
 */
package ru.ok.android.api.core

class ApiVerificationException(errorMessage: String?, val verificationUrl: String?, errorField: String?, errorData: String?, errorCustomKey: String?, errorCustomData: String?) : ApiInvocationException(403, errorMessage, errorField, errorData, errorCustomKey, errorCustomData)
