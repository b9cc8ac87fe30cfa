// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): one received push message.
package ru.rustore.sdk.pushclient.messaging.model

data class RemoteMessage(
    val from: String? = null,
    val data: Map<String, String> = emptyMap()
)
