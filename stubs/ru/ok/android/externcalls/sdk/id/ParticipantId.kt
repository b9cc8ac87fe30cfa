// Stand-in for the calls SDK's id of a call participant (ru.ok.android.externcalls.sdk.id.ParticipantId).
package ru.ok.android.externcalls.sdk.id

data class ParticipantId(val id: String, val isAnonym: Boolean, val deviceIdx: Int)
