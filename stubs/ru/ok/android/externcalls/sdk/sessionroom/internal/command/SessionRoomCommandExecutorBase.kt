// Stand-in for the calls SDK's base of session room commands (ru.ok.android.externcalls.sdk.sessionroom.internal.command.SessionRoomCommandExecutorBase): turns an error response into a failure.
package ru.ok.android.externcalls.sdk.sessionroom.internal.command

import org.json.JSONObject

abstract class SessionRoomCommandExecutorBase {
    protected fun parseErrorResponse(method: String, response: JSONObject, onError: ((cause: Throwable) -> Unit)?) {
        val error = response.optString("error", "unknown")
        onError?.invoke(IllegalStateException("$method failed: $error"))
    }
}
