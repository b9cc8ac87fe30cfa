/*
 * Sealed outcome of a phone confirmation, split by mode into success and error cases, so a when
 * over it can be exhaustive.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.data.model.user.UserEntity

sealed class PhoneConfirmationResult {
    class SuccessAuth(val user: UserEntity) : PhoneConfirmationResult()
    class ErrorAuth(val throwable: Throwable) : PhoneConfirmationResult()
    class SuccessEditUser(val user: UserEntity) : PhoneConfirmationResult()
    class ErrorEditUser(val throwable: Throwable) : PhoneConfirmationResult()
    class ErrorDeleteAccount(val throwable: Throwable) : PhoneConfirmationResult()

    /**
     * Unlike the other cases it has no payload, yet as a plain class each use needs a new
     * instance, and two instances are never equal.
     */
    class SuccessDeleteAccount : PhoneConfirmationResult()
}
