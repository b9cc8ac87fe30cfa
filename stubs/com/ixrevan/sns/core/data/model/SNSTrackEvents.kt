// Stand-in for the verification SDK copy's missing analytics event record.
package com.ixrevan.sns.core.data.model

/** The event's name, when it was built (formatted) and its payload, if any. */
data class SNSTrackEvents(
    val eventName: String,
    val eventDate: String,
    val payload: Map<String, String>?,
)
