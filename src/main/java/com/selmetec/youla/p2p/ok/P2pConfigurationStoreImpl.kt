/*
 * Supplies the calls SDK with a fixed app key and base endpoint, and keeps a settable session info
 * that starts null.
 */
package com.selmetec.youla.p2p.ok

import ru.ok.android.externcalls.sdk.ConfigurationStore

internal class P2pConfigurationStoreImpl : ConfigurationStore {
    override var sessionInfo: ConfigurationStore.SessionInfo? = null
    override val appKey: String?
        get() = "YOUR_OK_APP_KEY"
    override val baseEndpoint: String?
        get() = "https://api.ok.ru"
}
