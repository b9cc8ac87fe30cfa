/*
 * Contract for reading and writing nullable byte-array keys looked up by name.
 */
package com.vk.core.preference.crypto

interface KeyStorage {
    fun get(name: String): ByteArray?
    fun set(name: String, key: ByteArray?)
}
