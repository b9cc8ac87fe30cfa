/*
 * Holds either a parameters object of type T or a Failure wrapping an exception, together with the
 * raw data string. The request id is read from that string each time requestId is accessed.
 */
package com.vk.superapp.base.js.bridge

import com.vk.superapp.js.bridge.events.BaseEvent
import org.json.JSONException
import org.json.JSONObject

class JsBridgeParameterResult<out T : BaseEvent.Parameters>(
    internal val value: Any?,
    val data: String?
) {
    companion object {
        fun <T : BaseEvent.Parameters> success(value: T, data: String?): JsBridgeParameterResult<T> {
            return JsBridgeParameterResult(
                value = value,
                data = data
            )
        }

        fun <T : BaseEvent.Parameters> failure(exception: Throwable, data: String?): JsBridgeParameterResult<T> {
            return JsBridgeParameterResult(
                value = Failure(exception),
                data = data
            )
        }
    }

    class Failure(val exception: Throwable)

    val isSuccess: Boolean get() = value !is Failure
    val isFailure: Boolean get() = value is Failure

    /**
     * For a failure, rethrows the stored exception; otherwise returns value with an unchecked cast
     * to T.
     */
    fun getOrThrow(): T {
        if (value is Failure) {
            throw value.exception
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    val requestId: String?
        get() {
            // Returns null when data is null or is not a JSON object. A parsed object without
            // request_id gives "default_request_id", so "{}" yields that fallback.
            if (data == null) return null
            return try {
                JSONObject(data).optString("request_id", "default_request_id")
            } catch (e: JSONException) {
                null
            }
        }
}
