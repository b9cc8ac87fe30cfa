/*
 * Success consumer for a chat lookup. It clears the activity's disposable stored under key, hides
 * the loader, finishes the current activity and opens the chat for the received entity. The
 * previous source from the action goes along with the chat.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.utils.ktx.isAlive
import io.reactivex.functions.Consumer

class OpenChatFromP2pSuccess(
        private val baseActivity: BaseActivity,
        private val key: String,
        private val action: ChatFromP2pAction
) : Consumer<ChatEntity> {

    override fun accept(chatEntity: ChatEntity) {
        // Cleanup, finish() and opening the chat happen only while the activity is alive.
        if (baseActivity.isAlive()) {
            baseActivity.clearDisposable(key)
            baseActivity.hideFullScreenLoading()
            // finish() only schedules closing, so the activity still serves as the context for
            // starting the chat below.
            baseActivity.finish()
            ChatIntent.newBuilder().apply {
                setChatEntity(chatEntity)
                setSource(action.previousSource)
            }.build().execute(baseActivity)
        }
    }
}
