// Stand-in for the maker's sign-in SDK sign-up fields (com.vk.superapp.core.api.models.SignUpField): what a new account still has to enter.
package com.vk.superapp.core.api.models

enum class SignUpField(val value: String) {
    NAME("name"),
    FIRST_LAST_NAME("first_last_name"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    AVATAR("avatar"),
    PASSWORD("password"),
    EMAIL("email"),
    UNKNOWN("");

    companion object {
        /** The fields asked for when the server names none. */
        val DEFAULT: List<SignUpField> = listOf(NAME, FIRST_LAST_NAME, GENDER, BIRTHDAY, PASSWORD)

        fun parse(value: String?): SignUpField = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
