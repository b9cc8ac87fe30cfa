/*
 * Keeps the call's local media state and applies it to the Android AudioManager and to the current
 * conversation's microphone and camera. The four mutable flags hold that state. Each toggle flips
 * a flag and then pushes it to the conversation if one exists, and setupCallMedia pushes the flags
 * again, so changes made before a conversation exists take effect there. resetAudio returns the
 * flags and audio routing to defaults and releases the focus taken in setupCallMedia. Sound
 * playback is passed straight to P2pSoundManager.
 */
package com.selmetec.youla.p2p.interactor

import android.content.Context
import android.media.AudioManager

import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.p2p.ok.conversation.ConversationHolder
import com.selmetec.youla.p2p.util.P2pSoundManager
import com.selmetec.youla.p2p.util.checkCameraAvailability

import javax.inject.Inject

import timber.log.Timber

class P2pMediaInteractor @Inject constructor(
    private val audioManager: AudioManager,
    private val conversationHolder: ConversationHolder,
    private val p2pSoundManager: P2pSoundManager,
    @ApplicationContext private val context: Context,
) {
    var isAudioEnabled = true
    var isSpeakerEnabled = false
    var isMyVideoEnabled = false
    var isOpponentVideoEnabled = false

    val isFlipAllowed: Boolean
    val isVideoAllowed: Boolean

    /**
     * Camera availability is read once at construction; a device with only a front camera gets
     * isVideoAllowed true and isFlipAllowed false.
     */
    init {
        val availability = checkCameraAvailability(context)
        isFlipAllowed = availability.hasBackCamera && availability.hasFrontCamera
        isVideoAllowed = availability.hasBackCamera || availability.hasFrontCamera
    }

    /**
     * Any Throwable from starting SCO is logged at debug level and swallowed, so a failure here
     * does not abort call setup or a speaker toggle.
     */
    private fun enableBluetoothSco() {
        try {
            audioManager.startBluetoothSco()
        } catch (exception: Throwable) {
            Timber.d(exception)
        }
    }

    private fun disableBluetoothSco() {
        try {
            audioManager.stopBluetoothSco()
        } catch (exception: Throwable) {
            Timber.d(exception)
        }
    }

    fun playHangUpSound() {
        p2pSoundManager.playHangUp()
    }

    fun playIncomingSound() {
        p2pSoundManager.playIncoming()
    }

    fun playOutgoingSound() {
        p2pSoundManager.playOutgoing()
    }

    fun playReconnectSound() {
        p2pSoundManager.playReconnect()
    }

    fun playStartCallSound() {
        p2pSoundManager.playStartCall()
    }

    fun playVideoEnabledSound() {
        p2pSoundManager.playVideoEnabled()
    }

    /**
     * Abandoning focus with a null listener matches the null-listener request in setupCallMedia;
     * SCO is stopped after its flag is cleared.
     */
    fun resetAudio() {
        isSpeakerEnabled = false
        isMyVideoEnabled = false
        isAudioEnabled = true
        isOpponentVideoEnabled = false

        audioManager.isBluetoothScoOn = false
        audioManager.isSpeakerphoneOn = false
        audioManager.mode = AudioManager.MODE_NORMAL
        audioManager.abandonAudioFocus(null)

        disableBluetoothSco()
    }

    fun restore() {
        // Toggling twice re-applies the enabled camera to the conversation
        if (isMyVideoEnabled) {
            // The net effect leaves isMyVideoEnabled true, but the second toggle also turns the
            // speaker on if it was off.
            toggleVideo()
            toggleVideo()
        }
    }

    fun stopAllSounds() {
        p2pSoundManager.stop()
    }

    /**
     * Sets communication mode, voice-call focus and SCO routing, then pushes the current mic and
     * camera flags; with no conversation yet those two calls are skipped.
     */
    fun setupCallMedia() {
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN)
        audioManager.isBluetoothScoOn = true
        enableBluetoothSco()

        conversationHolder.getConversation()?.microphoneManager?.setMicEnabled(isAudioEnabled)
        conversationHolder.getConversation()?.cameraManager?.setCameraEnabled(isMyVideoEnabled)
    }

    fun switchCamera() {
        conversationHolder.getConversation()?.cameraManager?.switchCamera(null)
    }

    fun toggleAudio() {
        isAudioEnabled = !isAudioEnabled
        conversationHolder.getConversation()?.microphoneManager?.setMicEnabled(isAudioEnabled)
    }

    /**
     * SCO routing is always the inverse of the speaker: turning the speaker on clears
     * isBluetoothScoOn, sets speakerphone and stops SCO, while turning it off restarts SCO.
     */
    fun toggleSpeaker() {
        isSpeakerEnabled = !isSpeakerEnabled
        audioManager.isBluetoothScoOn = !isSpeakerEnabled
        audioManager.isSpeakerphoneOn = isSpeakerEnabled

        if (isSpeakerEnabled) {
            disableBluetoothSco()
        } else {
            enableBluetoothSco()
        }
    }

    fun toggleVideo() {
        isMyVideoEnabled = !isMyVideoEnabled
        conversationHolder.getConversation()?.cameraManager?.setCameraEnabled(isMyVideoEnabled)

        // Enabling video forces the speaker on; disabling video leaves the speaker as it is.
        if (isMyVideoEnabled && !isSpeakerEnabled) {
            toggleSpeaker()
        }
    }
}
