/*
 * An event pairs a type with an idlc string, and textEvent is a shortcut that builds one with type
 * TEXT.
 */
package com.selmetec.youla.analitycs.api.mediatag

class MediatagEvent(
    val type: EventType,
    val idlc: String
) {
    enum class EventType {
        UNDEFINED,
        TEXT
    }

    companion object {
        fun textEvent(idlc: String) = MediatagEvent(
            MediatagEvent.EventType.TEXT, idlc
        )
    }
}
