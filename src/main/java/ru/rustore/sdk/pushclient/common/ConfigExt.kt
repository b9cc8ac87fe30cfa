/*
 * Applies optional deployment overrides from a loosely typed map to a PushClientConfig. addQaInfo
 * reads two keys, applies the default provider first and then the stand. Each step returns a copy
 * only when its value is present and otherwise returns the same instance. A value of the wrong
 * type is dropped by the safe cast.
 */
package ru.rustore.sdk.pushclient.common

import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import ru.rustore.sdk.pushclient.config.PushClientConfig

/**
 * Наложение всех опциональных настроек для работы у конкретного развертывания
 */
internal fun PushClientConfig.addQaInfo(internalConfig: Map<String, Any>?): PushClientConfig {
    // A null map or a missing key gives null here, which leaves that part of the config unchanged.
    val defaultProvider = internalConfig?.get("defaultProvider") as? AppInfo
    val stand = internalConfig?.get("stand") as? String
    return this
        .applyDefaultProvider(defaultProvider)
        .applyStand(stand)
}

/**
 * A present provider replaces defaultProvider, and hosts becomes a list holding only that
 * provider.
 */
private fun PushClientConfig.applyDefaultProvider(defaultProvider: AppInfo?): PushClientConfig {
    return defaultProvider?.let {
        logger.info("Init RuStorePushClient with defaultProvider = $defaultProvider")
        this.copy(
            defaultProvider = defaultProvider,
            hosts = listOf(defaultProvider)
        )
    } ?: this
}

private fun PushClientConfig.applyStand(stand: String?): PushClientConfig {
    // For example, "dev" yields relay.dev.qa.example and events.dev.qa.example, both over https.
    return when (stand) {
        "prod", null -> this
        else -> {
            logger.info("Init RuStorePushClient with stand = $stand")
            val hostInfoProvider = object : HostInfoProvider {
                override val host: String = String.format("relay.%s.qa.example", stand)
                override val scheme: String  = "https"
            }
            val pubHostInfoProvider = object : HostInfoProvider {
                override val host: String = String.format("events.%s.qa.example", stand)
                override val scheme  = "https"
            }
            this.copy(
                hostInfoProvider = hostInfoProvider,
                pubHostInfoProvider = pubHostInfoProvider,
            )
        }
    }
}
