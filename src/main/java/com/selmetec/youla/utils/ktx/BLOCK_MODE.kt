/*
 * Int codes for block modes as compile-time constants; NO_BLOCK is zero.
 */
package com.selmetec.youla.utils.ktx

object BLOCK_MODE {
    const val NO_BLOCK = 0
    const val BLOCK = 1
    const val REJECT = 2
}
