// Stand-in for the maker's SuperApp SDK sign-up field kinds (com.vk.superapp.core.api.models.SignUpField), from its callers.
package com.vk.superapp.core.api.models

import java.util.Locale

enum class SignUpField {
    NAME, FIRST_LAST_NAME, GENDER, BIRTHDAY, AVATAR, PASSWORD, EMAIL;

    companion object {
        /** The fields a new account is asked for when the server names none. */
        @JvmField
        val DEFAULT: List<SignUpField> = listOf(FIRST_LAST_NAME, GENDER, BIRTHDAY, PASSWORD)

        /** The server's field name, e.g. "first_last_name"; an unknown name throws IllegalArgumentException. */
        @JvmStatic
        fun parse(name: String): SignUpField = valueOf(name.uppercase(Locale.US))
    }
}
