/*
 * Extension that returns the provider's signaling and, when it is null and a callback is given,
 * reports ConversationNotPreparedException through onError.
 */
package ru.ok.android.externcalls.sdk.signaling

import ru.ok.android.externcalls.sdk.exceptions.ConversationNotPreparedException
import ru.ok.android.webrtc.signaling.api.Signaling

fun SignalingProvider.get(onError: ((Throwable) -> Unit)?): Signaling? {
    if(signaling == null && onError != null) {
        onError(ConversationNotPreparedException())
    }
    return signaling
}
