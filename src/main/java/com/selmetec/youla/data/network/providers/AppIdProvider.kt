/*
 * Exposes a single non-null application identifier string to its callers.
 */
package com.selmetec.youla.data.network.providers

interface AppIdProvider {

    val appId: String
}
