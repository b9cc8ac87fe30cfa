/*
 * Result of a user edit or auth step. Success variants carry the user entity and error variants
 * carry the thrown error, each split into edit and auth.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.data.model.user.UserEntity

sealed class EditUserResult {
    class SuccessEditUser(val user: UserEntity) : EditUserResult()
    class SuccessAuth(val user: UserEntity) : EditUserResult()
    class ErrorEditUser(val throwable: Throwable) : EditUserResult()
    class ErrorAuth(val throwable: Throwable) : EditUserResult()
}
