// Stand-in for the calls SDK's kind of video track (ru.ok.android.webrtc.videotracks.VideoTrackType).
package ru.ok.android.webrtc.videotracks

enum class VideoTrackType {
    VIDEO, SCREEN_CAPTURE
}
