/*
 * Loader contract: report availability, start a load and clear state.
 */
package com.selmetec.youla.adverts.impl.internal.domain.loader

interface AdLoader {

    val canLoad: Boolean

    fun load()

    fun clear()
}
