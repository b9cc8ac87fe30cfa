/*
 * Supplies a fixed app id string that is set once per instance.
 */
package com.selmetec.youla.network.providers

class AppIdProviderImpl : AppIdProvider {
    override val appId: String = "android/724"
}
