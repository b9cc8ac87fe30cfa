package com.vk.superapp.local.storage.js.bridge.api

import com.vk.superapp.local.storage.js.bridge.api.domain.AppCacheState
import com.vk.superapp.local.storage.js.bridge.api.domain.CacheResult
import com.vk.superapp.local.storage.js.bridge.api.domain.DeleteResult
import com.vk.superapp.local.storage.js.bridge.api.domain.MetaInfo

/**
 * Per-app key-value storage. Every operation is scoped by appId and answers with a CacheResult, so
 * an implementation can report Miss instead of data.
 */
interface MiniAppLocalStorage {

    /**
     * Returns the value at [key] for [appId].
     */
    suspend fun get(appId: Long, key: String): CacheResult<String>

    /**
     * Returns meta information for [appId].
     */
    suspend fun getMetaInfo(appId: Long, keys: List<String>?): CacheResult<List<MetaInfo>>

    /**
     * Returns the current cache state for [appId].
     */
    suspend fun getAppCacheState(appId: Long): CacheResult<AppCacheState>

    /**
     * Deletes a batch of [keys] for [appId].
     */
    suspend fun deleteMany(appId: Long, keys: List<String>): CacheResult<DeleteResult>

    /**
     * Creates or updates an entry.
     */
    suspend fun put(appId: Long, key: String, data: String): CacheResult<Boolean>
}
