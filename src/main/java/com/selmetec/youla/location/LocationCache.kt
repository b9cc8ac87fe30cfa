/*
 * A key-value store of ExtendedLocation values; callers use string keys and can mark keys for
 * persistence or in-memory keeping.
 */
package com.selmetec.youla.location

import com.selmetec.youla.location.common.data.model.ExtendedLocation

interface LocationCache {
    operator fun get(key: String): ExtendedLocation?

    fun save(key: String, value: ExtendedLocation)

    fun remove(key: String)

    fun setPersistenceKeys(keys: Set<String>)

    fun isEmpty(): Boolean

    fun setInMemoryKeys(keys: Set<String>)

}
