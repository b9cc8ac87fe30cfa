/*
 * Reads and updates the user's notification flags at one endpoint under the base URL from
 * ApiUrlProvider. A GET has RequestManager parse the "data" field into NotificationSettingsDto,
 * and a PUT with a one-key JSON body completes with no result.
 */
package com.selmetec.youla.notification_settings.data

import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.put
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

class NotificationSettingsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {

    fun get(): Single<NotificationSettingsDto> {
        val url = "${apiUrlProvider.value}users/flags/notification"
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid HTTP URL.
        val request = url.toHttpUrl().newBuilder().build().get()
        return requestManager.executeSingle(
            request,
            object : TypeToken<NotificationSettingsDto>() {},
            "data"
        )
    }

    operator fun set(
        value: Boolean,
        key: String
    ): Completable {
        // The body holds only the one flag, so key "x" and true give {"x":true}.
        val body = JSONObject().also {
            it.put(key, value)
        }.toString()

        val url = "${apiUrlProvider.value}users/flags/notification"
        val request = url.toHttpUrl().newBuilder().build().put(body)
        return requestManager.executeCompletable(request)
    }
}
