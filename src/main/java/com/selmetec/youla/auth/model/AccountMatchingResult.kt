/*
 * Pairs a matched user with its auth data. If no auth data is given, it defaults to empty strings
 * and AuthType.UNKNOWN.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.auth.model.user.ShortUser
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.data.model.auth.AuthType

class AccountMatchingResult(
        val shortUser: ShortUser,
        val authData: AuthData = AuthData("", "", AuthType.UNKNOWN)
)
