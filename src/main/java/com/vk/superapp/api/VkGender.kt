/*
 * Pairs each gender with a numeric id and a string; both lookups return UNDEFINED when nothing
 * matches, e.g. fromId(5).
 */
package com.vk.superapp.api

enum class VkGender(val id: Int, val value: String) {
    UNDEFINED(0, "undefined"),
    FEMALE(1, "female"),
    MALE(2, "male");

    companion object {
        fun fromId(id: Int): VkGender = values().find { it.id == id } ?: UNDEFINED

        fun fromValue(value: String): VkGender = values().find { it.value == value } ?: UNDEFINED
    }
}
