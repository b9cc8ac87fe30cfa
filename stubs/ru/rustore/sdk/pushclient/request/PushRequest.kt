// Stand-in for the RuStore push client (ru.rustore.sdk.pushclient): a request to the push host.
package ru.rustore.sdk.pushclient.request

data class PushRequest(val method: String, val payload: Map<String, String> = emptyMap())
