/*
 * Supplies the calls SDK with a fixed app key and base endpoint, and keeps the session info it
 * hands over in this instance's memory.
 */
package com.selmetec.youla.p2p.ok

import ru.ok.android.sdk.api.ConfigurationStore

class P2pConfigurationStore : ConfigurationStore {

    private var sessionInfo: ConfigurationStore.SessionInfo? = null

    override fun getAppKey(): String {
        return "YOUR_OK_APP_KEY"
    }

    override fun getBaseEndpoint(): String {
        return "https://calls.okcdn.ru"
    }
    override fun getSessionInfo(): ConfigurationStore.SessionInfo? = sessionInfo

    /**
     * A null argument clears the stored session info.
     */
    override fun setSessionInfo(sessionInfo: ConfigurationStore.SessionInfo?) {
        this.sessionInfo = sessionInfo
    }
}
