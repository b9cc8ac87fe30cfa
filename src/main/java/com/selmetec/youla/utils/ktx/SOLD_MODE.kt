/*
 * Sale-state codes; isReserved and isExpressDealToggled both test RESERVED.
 */
package com.selmetec.youla.utils.ktx

object SOLD_MODE {
    const val NOT_SOLD = 0
    const val SOLD = 1
    const val RESERVED = 2
}
