/*
 * Lazily builds one shared ConversationFactory, wiring in the fixed configuration store and a
 * token provider backed by P2pApi. Both reset and getConversationFactory go through the lazy
 * property, so whichever is called first triggers creation.
 */
package com.selmetec.youla.p2p.ok

import android.app.Application

import com.selmetec.youla.p2p.api.P2pApi

import javax.inject.Inject
import javax.inject.Singleton

import ru.ok.android.externcalls.sdk.ConversationFactory

@Singleton
class P2pConversationFactoryDelegate  @Inject constructor(
        private val application: Application,
        private val p2pApi: P2pApi) {

    private val conversationFactory: ConversationFactory by lazy { createConversationFactory() }

    private fun createConversationFactory(): ConversationFactory {
        // The static init runs before the factory is constructed, and only on first access.
        ConversationFactory.init(application)
        val configurationStore = P2pConfigurationStoreImpl()
        val tokenProvider = P2pTokenProviderImpl(p2pApi)
        return ConversationFactory(
                configurationStore,
                tokenProvider,
                application,
                "YOULA")
    }

    fun reset() {
        conversationFactory.reset()
    }

    @JvmName("getConversationFactoryCall")
    fun getConversationFactory() = conversationFactory

}
