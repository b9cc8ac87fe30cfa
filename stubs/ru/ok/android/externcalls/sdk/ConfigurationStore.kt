// Stand-in for the calls SDK's store of the app key, endpoint and session (ru.ok.android.externcalls.sdk.ConfigurationStore).
package ru.ok.android.externcalls.sdk

interface ConfigurationStore {
    var sessionInfo: SessionInfo?
    val appKey: String?
    val baseEndpoint: String?

    class SessionInfo(val sessionKey: String, val sessionSecret: String?)
}
