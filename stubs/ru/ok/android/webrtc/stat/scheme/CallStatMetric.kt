// Stand-in for the calls SDK's missing keys of the periodic call statistics.
package ru.ok.android.webrtc.stat.scheme

enum class CallStatMetric(val key: String) {
    AudioLoss("audio_loss"),
    VideoLoss("video_loss"),
    VideoNackReceived("video_nack_received"),
    VideoPliReceived("video_pli_received"),
    VideoFirReceived("video_fir_received"),
    VideoAdaptationChanges("video_adaptation_changes"),
    VideoFramesEncoded("video_frames_encoded"),
    VideoBrEncode("video_br_encode"),
    VideoBrTransmit("video_br_transmit"),
    VideoBrRetransmit("video_br_retransmit"),
}
