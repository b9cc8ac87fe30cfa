// Stand-in for the maker's SuperApp SDK kind of a mini-app store purchase (com.vk.superapp.bridges.dto.MiniAppPaymentType), from its callers.
package com.vk.superapp.bridges.dto

enum class MiniAppPaymentType(val value: String) {
    ONE_TIME("one_time"),
    SUBSCRIPTION("subscription");

    companion object {
        /** Reads the mini app's "purchase_type"; throws IllegalArgumentException on an unknown kind. */
        @JvmStatic
        fun parsePaymentType(type: String): MiniAppPaymentType =
            values().firstOrNull { it.value.equals(type, ignoreCase = true) || it.name.equals(type, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown purchase type: $type")
    }
}
