// Stand-in for the calls SDK's reason a call ended (ru.ok.android.externcalls.sdk.events.end.ConversationEndReason): the two reasons callers name; the keys sent to analytics are this stand-in's own.
package ru.ok.android.externcalls.sdk.events.end

sealed class ConversationEndReason(val key: String) {
    object Missed : ConversationEndReason("missed")

    object CallTimeout : ConversationEndReason("call_timeout")
}
