/*
 * Reports logout events as error-level Timber logs whose message is a JSON object with the event
 * type, the user id, the device id and optional extra data.
 */
package com.selmetec.youla.core.impl.domain

import com.selmetec.youla.data.network.providers.DeviceIdProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.utils.LogoutLogger
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class LogoutLoggerImpl @Inject constructor(
    private val userIdProvider: MyUserIdProvider,
    private val deviceIdProvider: DeviceIdProvider
) : LogoutLogger {

    override fun log(type: String, info: Any?) {
        // The JSON is wrapped in an exception so that every planted Timber tree receives it as a
        // throwable, with its stack trace showing where log was called.
        Timber.e(
            AllSelector(JSONObject().apply {
                put("type", type)
                put("user_id", userIdProvider.value)
                put("device_id", deviceIdProvider.deviceId)
                // With org.json, putting a null value removes the key, so a null info leaves no
                // data field in the message.
                put("data", info)
            })
        )
    }

    /**
     * Its message is the serialized JSON, and that message is what the tree receives.
     */
    private class AllSelector(data: JSONObject) : Exception(data.toString())
}
