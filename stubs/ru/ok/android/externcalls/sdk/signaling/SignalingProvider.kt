// Stand-in for the calls SDK's signaling holder (ru.ok.android.externcalls.sdk.signaling.SignalingProvider): the conversation's signaling channel, null until a conversation is prepared.
package ru.ok.android.externcalls.sdk.signaling

import ru.ok.android.webrtc.signaling.api.Signaling

interface SignalingProvider {
    val signaling: Signaling?
}
