/*
 * Registers the push-handling bindings on top of InternalPushModule. Four OverrideInteractor
 * bindings share one type and are told apart by @Named. Three of them reach
 * PushOverrideInteractorFactory as Providers, and six load interactors reach
 * PushLoadInteractorFactory the same deferred way. The chat interactor is assembled here so chat
 * events can call back into CountersRepositoryImpl, and CounterInterceptor is exposed as the
 * @Counters Interceptor of PushHandleChain.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.base.push.data.model.PushHandleChain
import com.selmetec.youla.base.push.di.Counters
import com.selmetec.youla.base.push.di.InternalPushModule
import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory
import com.selmetec.youla.base.push.domain.interactor.factory.PushOverrideInteractorFactory
import com.selmetec.youla.base.push.domain.interactor.load.CategoryLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.EmailTextsLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.OrderDetailsLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.ProductLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.load.PushImageLoader
import com.selmetec.youla.base.push.domain.interactor.load.UserLoadInteractor
import com.selmetec.youla.base.push.domain.interactor.override.ChatPushInteractor
import com.selmetec.youla.base.push.domain.interactor.override.OverrideInteractor
import com.selmetec.youla.base.push.domain.interactor.override.PromocodePushInteractor
import com.selmetec.youla.base.push.domain.interceptor.Interceptor
import com.selmetec.youla.channels.ChatEventConsumer
import com.selmetec.youla.channels.ChatPushConsumer
import com.selmetec.youla.channels.bundle.ChannelBundle
import com.selmetec.youla.domain.VasPushInteractor
import com.selmetec.youla.features.counter.data.CountersRepositoryImpl
import com.selmetec.youla.features.counter.domain.CounterInterceptor
import com.selmetec.youla.features.p2p.domain.P2pPushOverrideInteractor
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Provider

@Module(includes = [InternalPushModule::class])
class PushModule {

    /**
     * No method in this module carries a scope, so Dagger reruns each one per injection or
     * Provider.get(); this one just retypes VasPushInteractor as OverrideInteractor.
     */
    @Provides
    @Named("Vas")
    fun provideVasOverrideInteractor(
            vasPushInteractor: VasPushInteractor
    ): OverrideInteractor {
        return vasPushInteractor
    }

    /**
     * Built by hand: ChatPushInteractor wraps a ChatPushConsumer, which gets the bundle's
     * analytics and a ChatEventConsumer made from the whole bundle, a fixed number, the
     * disposables map and two callbacks.
     */
    @Provides
    @Named("Chat")
    fun provideChatOverrideInteractor(
            bundle: ChannelBundle,
            disposablesMap: CompositeDisposablesMap,
            countersRepository: CountersRepositoryImpl
    ): OverrideInteractor {
        return ChatPushInteractor(
                ChatPushConsumer(
                        bundle.analytics,
                        ChatEventConsumer(
                                bundle,
                                -1001,
                                disposablesMap,
                                {
                                    // No-argument callback: the lambda captures countersRepository
                                    // and asks it for an asynchronous counter refresh.
                                    forceUpdateCounters(countersRepository)
                                },
                                {
                                    // Callback receiving a chat id string as it; it resets the
                                    // counters for that chat.
                                    resetChatCounter(countersRepository, it)
                                }
                        )
                )
        )
    }

    private fun forceUpdateCounters(countersRepository: CountersRepositoryImpl) {
        countersRepository.forceUpdateCountersAsync()
    }

    private fun resetChatCounter(
            countersRepository: CountersRepositoryImpl,
            chatId: String
    ) {
        countersRepository.resetChatCounters(chatId)
    }

    /**
     * Retypes P2pPushOverrideInteractor as OverrideInteractor under the P2pPush name that the
     * factory method below requests.
     */
    @Provides
    @Named("P2pPush")
    fun provideP2pPushOverrideInteractor(
            p2pPushOverrideInteractor: P2pPushOverrideInteractor
    ): OverrideInteractor {
        return p2pPushOverrideInteractor
    }

    @Provides
    @Named("Promocode")
    fun providePromocodeOverrideInteractor(
            promocodePushInteractor: PromocodePushInteractor
    ): OverrideInteractor {
        return promocodePushInteractor
    }

    /**
     * Providers defer construction: the chat chain above, ChatEventConsumer included, is built
     * only when the factory calls get(), and since that binding is unscoped each get() builds a
     * new chain.
     */
    @Provides
    fun provideOverrideInterceptor(
            @Named("Chat") chatInteractor: Provider<OverrideInteractor>,
            @Named("Vas") vasInteractor: Provider<OverrideInteractor>,
            @Named("P2pPush") p2pPushOverrideInteractor: Provider<OverrideInteractor>
    ): PushOverrideInteractorFactory {
        // All three arguments share the type Provider<OverrideInteractor>, so swapping two would
        // still compile but give the factory the wrong interactor in that position.
        return PushOverrideInteractorFactory(
                chatInteractor,
                vasInteractor,
                p2pPushOverrideInteractor
        )
    }

    /**
     * Six distinct load interactors come in as Providers, so none of them is created until the
     * factory calls get().
     */
    @Provides
    fun providePushLoadInteractorFactory(
            productLoadInteractor: Provider<ProductLoadInteractor>,
            userLoadInteractor: Provider<UserLoadInteractor>,
            emailTextsLoadInteractor: Provider<EmailTextsLoadInteractor>,
            categoryLoadInteractor: Provider<CategoryLoadInteractor>,
            orderDetailsLoadInteractor: Provider<OrderDetailsLoadInteractor>,
            pushImageLoader: Provider<PushImageLoader>,
    ): PushLoadInteractorFactory {
        return PushLoadInteractorFactory(
                productLoadInteractor,
                userLoadInteractor,
                emailTextsLoadInteractor,
                categoryLoadInteractor,
                orderDetailsLoadInteractor,
                pushImageLoader
        )
    }

    @Provides
    @Counters
    fun provideCounterInterceptor(
            counterInterceptor: CounterInterceptor
    ): Interceptor<PushHandleChain> {
        return counterInterceptor
    }
}
