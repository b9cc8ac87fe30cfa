/*
 * Gives each bind flow a wire string, and find maps a string back to its constant.
 */
package com.vk.superapp.api.dto.auth

enum class FlowType(val value: String) {

    PASSWORD("bind_with_password"),

    /** Verified phone */
    VERIFIED_PHONE("bind_with_verified_phone"),

    /** Unverified phone */
    UNVERIFIED_PHONE("bind_with_unverified_phone"),

    NEW_PHONE("bind_with_new_phone");

    companion object {
        /**
         * Null or unknown strings give null.
         */
        fun find(value: String?): FlowType? {
            return values().find { it.value == value }
        }
    }

}
