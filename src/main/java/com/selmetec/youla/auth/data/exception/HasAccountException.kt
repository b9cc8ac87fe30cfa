/*
 * Exception that carries the verification info and phone number for a phone that already has an
 * account.
 */
package com.selmetec.youla.auth.data.exception

import com.selmetec.youla.data.model.auth.PhoneVerifyInfo

class HasAccountException(
    val phoneVerifyInfo: PhoneVerifyInfo, val phone: String
) : IllegalStateException("Has user with phone")
