/*
 * Connect outcome: a single user, several users to pick from through a Choice, or unknown.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.data.model.user.UserEntity

sealed class ConnectResult {
    class One(val userEntity: UserEntity) : ConnectResult()
    class Many(val choice: Choice) : ConnectResult()
    class Unknown : ConnectResult()
}
