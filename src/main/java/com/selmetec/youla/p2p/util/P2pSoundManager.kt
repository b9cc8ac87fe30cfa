/*
 * Plays call sounds and the incoming-call vibration. Every play method except playVideoEnabled
 * first calls stop and then keeps the new player in mediaPlayer, so at most one tracked sound runs
 * at a time. stop also cancels vibration and abandons audio focus. Players prepare asynchronously;
 * they start, and request audio focus, only once prepared.
 */
package com.selmetec.youla.p2p.util

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.annotation.RawRes
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.p2p.R
import javax.inject.Inject

class P2pSoundManager @Inject constructor(
    private val audioManager: AudioManager,
    private val resourceProvider: ResourceProvider,
    private val vibrator: Vibrator
) {

    private var mediaPlayer: MediaPlayer? = null // Not safe, use only on main thread.

    /**
     * Uses pattern 2 from createVibrationPattern. The array alternates off and on durations in
     * milliseconds, starting with a delay.
     */
    private val vibrationPattern = createVibrationPattern(2)

    /**
     * Ignores focus changes; it exists so that the same object can be passed to both
     * requestAudioFocus and abandonAudioFocus.
     */
    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { }

    fun playHangUp() {
        stop()
        mediaPlayer = createPlayer(false, R.raw.p2p_hang_up, AudioManager.STREAM_VOICE_CALL)
    }

    fun playIncoming() {
        stop()
        val ringerMode = audioManager.ringerMode
        // Sound plays only in normal ringer mode, vibration plays in normal or vibrate mode, and
        // silent mode gives neither.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            mediaPlayer = createPlayer(true, R.raw.p2p_incoming, AudioManager.STREAM_RING)
        }
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE
            || ringerMode == AudioManager.RINGER_MODE_NORMAL
        ) {
            // Repeat index 0 loops the pattern from its start until stop calls vibrator.cancel.
            vibrator.vibrate(vibrationPattern, 0)
        }
    }

    fun playOutgoing() {
        stop()
        mediaPlayer = createPlayer(true, R.raw.p2p_outgoing, AudioManager.STREAM_VOICE_CALL)
    }

    fun playReconnect() {
        stop()
        // Uses the hang-up sound, but looping, unlike playHangUp.
        mediaPlayer = createPlayer(true, R.raw.p2p_hang_up, AudioManager.STREAM_VOICE_CALL)
    }

    fun playStartCall() {
        stop()
        mediaPlayer = createPlayer(false, R.raw.p2p_start_call, AudioManager.STREAM_VOICE_CALL)
    }

    fun playVideoEnabled() {
        // Not stored in mediaPlayer, so stop does not end it and it does not interrupt the tracked
        // sound; it releases itself on completion.
        createPlayer(false, R.raw.p2p_video_enabled, AudioManager.STREAM_VOICE_CALL)
            .apply {
                setOnCompletionListener { mp -> mp.release() }
            }
    }

    fun stop() {
        mediaPlayer?.apply {
            // Cleared so that the prepared callback no longer starts playback or requests focus
            // for this player.
            setOnPreparedListener(null)
            stop()
            release()
        }
        mediaPlayer = null
        vibrator.cancel()
        audioManager.abandonAudioFocus(audioFocusListener)
    }

    private fun createPlayer(isLooping: Boolean, @RawRes id: Int, audioManagerStreamType: Int) =
        MediaPlayer().apply {
            this.isLooping = isLooping
            setAudioStreamType(audioManagerStreamType)
            resourceProvider.openRawResourceFd(id).let { afd ->
                setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                afd.close()
            }
            setOnPreparedListener { mp ->
                mp.start()
                audioManager.requestAudioFocus(
                    audioFocusListener,
                    audioManagerStreamType,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            prepareAsync()
        }

    /**
     * Create vibration pattern for the given type.
     */
    private fun createVibrationPattern(type: Int): LongArray {
        return when (type) {
            1 -> longArrayOf(
                0,
                240,
                240,
                240,
                240,
                240,
                240,
                240,
                120,
                120,
                50,
                240,
                240,
                240,
                120,
                120,
                50,
                240,
                750
            )
            2 -> longArrayOf(
                0,
                125,
                50,
                125,
                150,
                125,
                150,
                125,
                50,
                125,
                1000
            )
            else -> createVibrationPattern(1)
        }
    }
}
