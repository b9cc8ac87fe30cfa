/*
 * Reports an event as an error through Timber. The type, the current user id, the device id and an
 * arbitrary payload are packed into one JSON object. That object becomes the message of a private
 * exception, which is then logged.
 */
package com.selmetec.youla.utils.support

import com.selmetec.youla.network.providers.DeviceIdProvider
import com.selmetec.youla.providers.MyUserIdProvider
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class LogoutLogger
@Inject constructor(
    private val userIdProvider: MyUserIdProvider,
    private val deviceIdProvider: DeviceIdProvider
) {
    // в json добавляем дополнительную информацию (user_id, device_id && type)
    fun log(type: String, info: Any?) {
        // A null info leaves out the data key, because JSONObject.put with a null value removes
        // the mapping.
        val jsonObject = JSONObject()
            .put("type", type)
            .put("user_id", userIdProvider.value)
            .put("device_id", deviceIdProvider.deviceId)
            .put("data", info)

        // Wrapping the JSON in an exception lets Timber.e(Throwable) carry it, with the JSON text
        // as the message.
        val exception: Exception = LogPayloadException(jsonObject)

        Timber.e(exception)
    }

    private class LogPayloadException : Exception {

        constructor(data: JSONObject) :
            super(data.toString())

    }

}
