// Stand-in for the calls SDK's maker of conversations (ru.ok.android.externcalls.sdk.ConversationFactory); the conversations it makes sign in with the app's token (TokenProvider) and reach no calls server.
package ru.ok.android.externcalls.sdk

import android.content.Context
import io.reactivex.functions.Consumer
import ru.ok.android.externcalls.sdk.events.EventListener
import ru.ok.android.externcalls.sdk.factory.AnswerCallParams
import ru.ok.android.externcalls.sdk.factory.StartCallParams
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.sdk.api.OkApi
import ru.ok.android.webrtc.HangupReason

/**
 * Builds each Conversation and starts its prepare() before returning it, passing all of them one
 * shared TokenProvider. With the OkApi constructor, that provider reads the token from
 * tokenInfoProvider, or is null when tokenInfoProvider is null. The lambda overloads use an empty
 * ParticipantId where the params give none. The other overloads ignore isVideo, payload and
 * params.
 */
class ConversationFactory private constructor(val context: Context, val appName: String, private val tokenProvider: TokenProvider?) {

    constructor(
        configurationStore: ConfigurationStore,
        tokenProvider: TokenProvider,
        context: Context,
        appName: String
    ) : this(context, appName, tokenProvider)

    /** The OK API client's token (its ApiTokenInfoProvider) signs the conversations in. */
    constructor(okApi: OkApi, context: Context, appName: String) : this(context, appName, okApi.tokenInfoProvider?.let { info ->
        object : TokenProvider {
            override fun getToken(): String = info.getTokenInfo().token
        }
    })

    fun reset() {}

    fun hangup(reason: HangupReason, conversationId: String) {}

    fun call(
        opponentId: String,
        myId: String,
        onPrepared: Runnable,
        onError: Consumer<Throwable>,
        isVideo: Boolean,
        eventListener: EventListener,
        payload: String?
    ): Conversation = Conversation(
        Conversation.CallType.Outgoing,
        ConversationParticipant(ParticipantId(myId, false, 0)),
        ConversationParticipant(ParticipantId(opponentId, false, 0)),
        null,
        { onPrepared.run() },
        { onError.accept(it) },
        eventListener,
        null,
        tokenProvider
    ).prepare()

    fun answer(
        conversationId: String,
        opponentId: String,
        myId: String,
        params: String?,
        isVideo: Boolean,
        onPrepared: Runnable,
        onError: Consumer<Throwable>,
        eventListener: EventListener
    ): Conversation = Conversation(
        Conversation.CallType.Incoming,
        ConversationParticipant(ParticipantId(myId, false, 0)),
        ConversationParticipant(ParticipantId(opponentId, false, 0)),
        conversationId,
        { onPrepared.run() },
        { onError.accept(it) },
        eventListener,
        null,
        tokenProvider
    ).prepare()

    fun call(params: () -> StartCallParams): Conversation {
        val p = params()
        return Conversation(
            Conversation.CallType.Outgoing,
            ConversationParticipant(p.myId ?: ParticipantId("", false, 0)),
            ConversationParticipant(p.opponentId ?: ParticipantId("", false, 0)),
            null,
            p.onPrepared,
            p.onError?.let { consumer -> { error: Throwable -> consumer.accept(error) } },
            null,
            p.eventListener,
            tokenProvider
        ).prepare()
    }

    fun answer(params: () -> AnswerCallParams): Conversation {
        val p = params()
        return Conversation(
            Conversation.CallType.Incoming,
            ConversationParticipant(p.myId ?: ParticipantId("", false, 0)),
            ConversationParticipant(p.opponentId ?: ParticipantId("", false, 0)),
            p.conversationId,
            p.onPrepared,
            p.onError?.let { consumer -> { error: Throwable -> consumer.accept(error) } },
            null,
            p.eventListener,
            tokenProvider
        ).prepare()
    }

    companion object {
        @JvmStatic
        fun init(context: Context) {}

        @JvmStatic
        fun init(params: ConversationFactoryInitParams) {}
    }
}
