/*
 * Keeps one ConversationFactory per app, made lazily on first access. Building it first
 * initializes the ConversationFactory statics and OneLogger, then constructs the instance with a
 * fresh OkApi from OkApiFactory, then calls init(application).
 */
package com.selmetec.youla.p2p.ok.factory

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton
import ru.ok.android.ext.ApiClientBuilder
import ru.ok.android.ext.OneLogger
import ru.ok.android.externcalls.sdk.ConversationFactory
import ru.ok.android.externcalls.sdk.ConversationFactoryInitParams

@Singleton
class P2pConversationFactory @Inject constructor(
    private val application: Application,
    private val okApiFactory: OkApiFactory
) {

    private val conversationFactoryLazy = lazy { createConversationFactory() }
    val conversationFactory by conversationFactoryLazy

    /**
     * Reading conversationFactory here means that a reset before any other use first creates the
     * factory and then resets it.
     */
    fun reset() {
        conversationFactory.reset()
    }

    private fun createConversationFactory(): ConversationFactory {
        ConversationFactory.init(ConversationFactoryInitParams.Builder(application).build())
        OneLogger.init(ApiClientBuilder("YOUR_OK_APP_KEY").toProvider())
        return ConversationFactory(okApiFactory.create(), application, "YOULA").also {
            ConversationFactory.init(application)
        }
    }
}
