/*
 * Declares one suspending directory-processing step, which SinkCache.flush runs.
 */
package com.ixrevan.log.cacher

interface CacheProcessor {

    suspend fun processDir()
}
