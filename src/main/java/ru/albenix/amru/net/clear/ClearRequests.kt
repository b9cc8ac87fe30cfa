/*
 * Fetches the server config through a callback-style API and stores each successful result in app
 * settings. On any error it falls back to the config previously saved there.
 */
@file:JvmName("ClearRequests")

package ru.albenix.amru.net.clear

import clearnet.interfaces.RequestCallback
import io.reactivex.Single
import ru.albenix.amru.model.Config
import ru.albenix.amru.utils.PrefAppSettings

@JvmOverloads
fun retrieveServerConfig(serverApi: ServerApi, appSettings: PrefAppSettings = Registry.registry().appSettings): Single<Config> =
    getConfig(serverApi)
        .toSingle()
        .doAfterSuccess { config -> appSettings.serverConfig = config }
        .onErrorReturn { appSettings.serverConfig }

fun getConfig(serverApi: ServerApi): (RequestCallback<Config>) -> Unit = { serverApi.getConfig(it) }
