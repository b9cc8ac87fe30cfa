/*
 * Maps a call type to its statistics label. The anonymous flag takes precedence over every type
 * and yields "anonym_join".
 */
package ru.ok.android.externcalls.sdk.stat.internal

import ru.ok.android.externcalls.sdk.Conversation

internal fun Conversation.CallType.asString(isAnon: Boolean = false) =
    if (isAnon) {
        "anonym_join"
    } else when (this) {
        Conversation.CallType.Incoming -> "incoming"
        Conversation.CallType.Outgoing -> "outgoing"
        Conversation.CallType.Join -> "join"
    }
