// Stand-in for the call engine's mute change (ru.ok.android.webrtc.participant.media.MuteEvent); no caller in this tree reads its members.
package ru.ok.android.webrtc.participant.media

class MuteEvent
