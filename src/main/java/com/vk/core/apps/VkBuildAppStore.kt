package com.vk.core.apps

/**
 * The store a build is published in, as the manifest's app-store meta-data names it.
 */
enum class VkBuildAppStore(val serializeName: String) {
    UNKNOWN("unknown"),
    GOOGLE_PLAY("google_play"),
    RUSTORE("rustore");

    companion object {
        /** The store whose name is [value], ignoring case; [UNKNOWN] for a missing or unknown name. */
        fun deserialize(value: String?): VkBuildAppStore =
            values().firstOrNull { it.serializeName.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
