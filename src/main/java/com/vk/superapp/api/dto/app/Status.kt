/*
 * Maps a status string to WAITING or LOADED; only "loaded" yields LOADED.
 */
package com.vk.superapp.api.dto.app

enum class Status {

    WAITING,
    LOADED,
    ;

    companion object {

        fun fromString(string: String) = when (string) {
            "loaded" -> LOADED
            else -> WAITING
        }
    }
}
