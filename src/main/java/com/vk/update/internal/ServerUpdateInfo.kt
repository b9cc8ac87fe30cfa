package com.vk.update.internal

/**
 * The fields of the update server's latest.yml: version name, version number, APK path and its SHA-512.
 */
internal data class ServerUpdateInfo(
    val version: String,
    val number: Int,
    val path: String,
    val sha512: String,
)
