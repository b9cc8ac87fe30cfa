/*
 * Labels where account data came from with a text tag that getSource returns; Network uses its URL
 * as the tag.
 */
package com.selmetec.youla.utils.issues

sealed class AccountCacheSource(private val source: String) {
    fun getSource() = source

    class Cache : AccountCacheSource("cache")
    class Network(url: String) : AccountCacheSource(url)
    data object Test : AccountCacheSource("test")
    class Undefined : AccountCacheSource("Undefined")
}
