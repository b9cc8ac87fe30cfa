/*
 * Int codes for express mode: unavailable, switched off, switched on.
 */
package com.selmetec.youla.utils.ktx

object EXPRESS_MODE {
    const val UNAVAILABLE = 0
    const val EXPRESS_OFF = 1
    const val EXPRESS_ON = 2
}
