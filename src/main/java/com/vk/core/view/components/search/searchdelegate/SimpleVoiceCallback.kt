package com.vk.core.view.components.search.searchdelegate

/**
 * Returns a [result] string after [type] type of voice search.
 * See an attribute of your demand in [VoiceSearchDelegate.Type].
 */
interface SimpleVoiceCallback {
    /**
     * result may be null; callers must handle that case.
     */
    fun callback(result: String?, type: VoiceSearchDelegate.Type)
}
