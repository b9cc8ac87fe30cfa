/*
 * Supplies ad-targeting parameters both as a map and as one encoded string.
 */
package com.selmetec.youla.network.providers

interface MyTargetParamsProvider {
    val paramMap: Map<String, String>
    val encoded: String
}
