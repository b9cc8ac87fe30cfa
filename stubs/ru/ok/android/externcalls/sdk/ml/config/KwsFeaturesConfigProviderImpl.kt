// Stand-in for the calls SDK's keyword-spotting config read from the remote setting under key (ru.ok.android.externcalls.sdk.ml.config.KwsFeaturesConfigProviderImpl); nothing reads it in this build.
package ru.ok.android.externcalls.sdk.ml.config

import ru.ok.android.externcalls.sdk.api.RemoteSettings
import ru.ok.android.webrtc.RTCLog

class KwsFeaturesConfigProviderImpl(
    private val settings: RemoteSettings,
    private val logger: RTCLog,
    private val key: String,
)
