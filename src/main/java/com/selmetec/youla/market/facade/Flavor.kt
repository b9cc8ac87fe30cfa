/*
 * Compile-time store flavor flags for this build, with only isGoggle set to true.
 */
package com.selmetec.youla.market.facade

object Flavor {
    const val isRustore: Boolean = false
    const val isHuawei: Boolean = false
    const val isGoggle: Boolean = true
}
