// Stand-in for the video SDK's player (ru.ok.android.video.player); no video is decoded here, it only keeps the playback position and state.
package ru.ok.android.video.player

class VideoPlayer {

    var isPlaying: Boolean = false
        private set

    var currentPosition: Long = 0L
        private set

    fun resume() {
        isPlaying = true
    }

    fun pause() {
        isPlaying = false
    }

    fun seekTo(position: Long) {
        currentPosition = position
    }
}
