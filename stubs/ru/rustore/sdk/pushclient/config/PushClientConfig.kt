// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): the client's settings.
package ru.rustore.sdk.pushclient.config

import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import ru.rustore.sdk.pushclient.common.logger.Logger

internal data class PushClientConfig(
    @JvmField val logger: Logger,
    val projectId: String = "",
    val defaultProvider: AppInfo? = null,
    val hosts: List<AppInfo> = emptyList(),
    val hostInfoProvider: HostInfoProvider? = null,
    val pubHostInfoProvider: HostInfoProvider? = null
)
