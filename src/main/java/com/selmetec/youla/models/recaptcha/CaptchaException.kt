/*
 * Message-only exception that ReCaptchaCheckState.Error.toException creates.
 */
package com.selmetec.youla.models.recaptcha

class CaptchaException(msg: String) : Exception(msg)
