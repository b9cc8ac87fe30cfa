/*
 * Derives store flags from a fixed flavor string; with "universalProd" only isUniversal is true.
 */
package com.selmetec.youla.market.facade

object BuildFlavor {
    private const val currentFlavor = "universalProd"

    val isGoogle = currentFlavor.contains("google")
    val isHuawei = currentFlavor.contains("huawei")
    val isRustore = currentFlavor.contains("rustore")
    val isUniversal = currentFlavor.contains("universal")
}
