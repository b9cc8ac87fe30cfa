// Stand-in for the call engine's parameters of one added or updated participant (ru.ok.android.webrtc.participant.update.ParticipantAddOrUpdateParams); no caller in this tree reads its members.
package ru.ok.android.webrtc.participant.update

class ParticipantAddOrUpdateParams
