/*
 * Contract for a loader that says whether it may load and starts loading.
 */
package com.selmetec.youla.nativead.loaders

interface AdLoader {
    val canLoad: Boolean
    fun load()
}
