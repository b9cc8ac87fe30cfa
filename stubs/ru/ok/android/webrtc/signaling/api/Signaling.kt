// Stand-in for the calls SDK's signaling channel type (ru.ok.android.webrtc.signaling.api.Signaling); this build has no calls server, so nothing implements it.
package ru.ok.android.webrtc.signaling.api

import org.json.JSONObject

interface Signaling {
    /** Sends a command; onSuccess gets the server's answer, onError its error response. */
    fun send(command: JSONObject, onSuccess: (JSONObject) -> Unit, onError: (JSONObject) -> Unit)
}
