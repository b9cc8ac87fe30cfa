/*
 * Declares successAuth, which takes the user, the auth type and two callbacks and returns a
 * Completable.
 */
package com.selmetec.youla.auth.interactor

import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import io.reactivex.Completable

interface AuthHandler {

    fun successAuth(
        user: UserEntity,
        authType: AuthType,
        loadSecondary: () -> Unit,
        sendAnalytics: (UserEntity, AuthType) -> Unit
    ): Completable
}
