/*
 * Process-wide map of Deps under random UUID keys: save returns the key, get yields null for
 * unknown keys, and entries stay until removed.
 */
package com.vk.auth.oauth.deps

import java.util.LinkedHashMap
import java.util.UUID

internal object DepsStorage {

    private val depsByKey: LinkedHashMap<String, Deps> = linkedMapOf()

    fun get(storageKey: String): Deps? {
        return depsByKey[storageKey]
    }

    fun remove(storageKey: String) {
        depsByKey.remove(storageKey)
    }

    fun save(deps: Deps): String {
        val storageKey = UUID.randomUUID().toString()
        depsByKey[storageKey] = deps
        return storageKey
    }
}
