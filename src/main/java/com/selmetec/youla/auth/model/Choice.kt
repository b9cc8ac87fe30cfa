/*
 * Gson-mapped set of user choices offered for one identity, read from the identity and users JSON
 * keys.
 */
package com.selmetec.youla.auth.model

import com.selmetec.youla.auth.model.user.Identity
import com.selmetec.youla.auth.model.user.UserChoice
import com.google.gson.annotations.SerializedName

data class Choice(
        @SerializedName("identity")
        val identity: Identity,
        @SerializedName("users")
        val users: List<UserChoice>
)
