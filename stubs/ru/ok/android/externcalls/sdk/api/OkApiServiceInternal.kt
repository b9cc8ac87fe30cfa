// Stand-in for the calls SDK's internal API service (ru.ok.android.externcalls.sdk.api.OkApiServiceInternal): only the settings read that RemoteSettingsImpl calls.
package ru.ok.android.externcalls.sdk.api

import java.io.IOException

interface OkApiServiceInternal {
    /** The values of the given keys; keys the server does not know are left out. */
    @Throws(IOException::class)
    fun getSettings(keys: Set<String>): Map<String, String>
}
