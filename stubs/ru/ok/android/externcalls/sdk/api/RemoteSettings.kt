// Stand-in for the calls SDK's remote settings (ru.ok.android.externcalls.sdk.api.RemoteSettings): a value by key, read from the server.
package ru.ok.android.externcalls.sdk.api

import io.reactivex.rxjava3.core.Single

interface RemoteSettings {
    fun get(key: String): Single<String>
}
