/*
 * A check has one of two outcomes: Success with an optional token, or Error, which converts to a
 * CaptchaException.
 */
package com.selmetec.youla.models.recaptcha

sealed class ReCaptchaCheckState {
    data class Success(val userResponseToken: String? = null) : ReCaptchaCheckState()
    data class Error(val errorStr: String) : ReCaptchaCheckState() {
        fun toException() = CaptchaException(errorStr)
    }
}
