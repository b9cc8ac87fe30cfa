// Stand-in for the calls SDK's binder of participants' video to views (ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager); keeps the bindings, shows no video.
package ru.ok.android.externcalls.sdk.video

import android.content.Context
import android.view.View
import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.layout.ConversationVideoTrackParticipantKey

class ParticipantVideoViewManager<T : View> private constructor(
    private val conversationProvider: () -> Conversation?,
    private val viewFactory: (Context) -> T
) {
    private val views = LinkedHashMap<ConversationVideoTrackParticipantKey, T>()

    fun createVideoViewInstance(context: Context): T = viewFactory(context)

    fun setParticipantView(key: ConversationVideoTrackParticipantKey, view: T) {
        views[key] = view
    }

    fun removeParticipantView(key: ConversationVideoTrackParticipantKey, view: T) {
        if (views[key] === view) views.remove(key)
    }

    fun releaseParticipantView(view: T) {
        views.values.removeAll { it === view }
    }

    companion object {
        @JvmStatic
        fun <T : View> newInstance(
            conversationProvider: () -> Conversation?,
            viewFactory: (Context) -> T
        ): ParticipantVideoViewManager<T> = ParticipantVideoViewManager(conversationProvider, viewFactory)
    }
}
