/*
 * Sets the contract for voice input bound to an image view: setup, a device support check, start,
 * detach and enabling. startVoiceInputDelayed posts startVoiceInput to the main thread after the
 * given delay.
 */
package com.vk.core.view.components.search.searchdelegate

import android.widget.ImageView
import com.vk.core.util.UiThreadUtils

interface VoiceSearchDelegate {

    fun setUpVoiceInput(voiceActionView: ImageView)

    fun isVoiceInputSupportedByDevice(): Boolean

    fun startVoiceInput()

    fun startVoiceInputDelayed(delay: Long) {
        UiThreadUtils.postOnMainThread({
            startVoiceInput()
        }, delay)
    }

    fun onDetachedFromWindow()

    fun setEnabled(voiceActionView: ImageView, enabled: Boolean)

    val type: Type

    sealed interface Type {
        data object Default : Type
        data object Marusia : Type
    }
}
