/*
 * Four pushed capture flags; only screen capture is reassignable, and audio sharing defaults to
 * false.
 */
package ru.ok.android.webrtc

data class PushedMediaSettingsParams(
    var pushedScreenCaptureEnabled: Boolean,
    val pushedFastScreenCaptureEnabled: Boolean,
    val pushedCameraCaptureEnabled: Boolean,
    val pushedAudioSharingEnabled: Boolean = false,
)
