/*
 * Holds the one current SDK conversation in an AtomicReference, shared app-wide as a singleton,
 * and answers state queries from it. Each query returns false or null when no conversation is
 * stored; for example isIncoming compares a null callType with Incoming and gets false.
 */
package com.selmetec.youla.p2p.ok.conversation

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import ru.ok.android.externcalls.sdk.Conversation
import ru.ok.android.externcalls.sdk.id.ParticipantId

import timber.log.Timber

@Singleton
class ConversationHolder @Inject constructor() {
    private val conversation: AtomicReference<Conversation?> = AtomicReference()

    private val conversationNonNull get() = conversation.get()

    fun getConversation() = conversation.get()

    fun isInited(): Boolean = conversationNonNull?.isInited ?: false

    fun isConnected(): Boolean = conversationNonNull?.isConnected ?: false

    fun getCallId(): String? = conversationNonNull?.conversationId

    fun getOpponentId(): ParticipantId? = conversationNonNull?.opponent?.externalId

    fun getMeId(): ParticipantId? = conversationNonNull?.me?.externalId

    fun isIncoming(): Boolean = conversationNonNull?.callType == Conversation.CallType.Incoming

    /**
     * Replaces any stored conversation; the replaced one is not released here, only
     * onConversationDestroyed releases.
     */
    fun onConversationCreated(conversation: Conversation) {
        this.conversation.getAndSet(conversation)
    }

    /**
     * The atomic swap to null hands the old conversation to one caller only, so release runs at
     * most once per stored conversation.
     */
    fun onConversationDestroyed() {
        conversation.getAndSet(null)?.let {
            Timber.tag("ConversationHolderImpl").d("conversation ${it.conversationId} release resources")
            it.release()
        }
    }
}
