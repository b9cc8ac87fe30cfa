/*
 * Gson-mapped VK auth response holding either a user or choices, and either field may be null.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.data.model.user.UserEntity
import com.google.gson.annotations.SerializedName

class AuthByVkResult(
        @SerializedName("user")
        val user: UserEntity?,
        @SerializedName("choice")
        val choice: Choice?
)
