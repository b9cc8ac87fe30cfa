// Stand-in for the maker's SuperApp SDK phone-check type (com.vk.superapp.api.dto.auth.LibverifyValidationType): the ways the server
// lets a phone be checked.
package com.vk.superapp.api.dto.auth

enum class LibverifyValidationType {
    SMS,
    CALL_IN,
    CALL_RESET,
    MOBILE_ID;

    companion object {
        /** The known types among [raw] (names in any case); null when the server sent none. */
        fun parseList(raw: List<String>?): List<LibverifyValidationType>? =
            raw?.mapNotNull { name -> entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
    }
}
