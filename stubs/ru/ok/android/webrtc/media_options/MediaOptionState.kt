// Stand-in for the calls SDK's missing state of a participant's audio, video or screen-share option.
package ru.ok.android.webrtc.media_options

enum class MediaOptionState {
    UNMUTED,
    UNMUTED_BUT_MUTED_ONCE,
    MUTED,
    MUTED_PERMANENT,
    MUTED_PERMANENT_BUT_UNMUTED_ONCE,
}
