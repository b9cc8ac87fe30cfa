/*
 * Dagger factory that builds MessengerAnalyticsProviderImpl from nine analytics and user-id
 * dependencies. create() stores one Provider per dependency; get() resolves all nine and passes
 * them to newInstance, which invokes the constructor. Because nothing is cached here, every get()
 * yields a new MessengerAnalyticsProviderImpl, and each dependency is fetched from its provider
 * again, whatever scope that provider applies.
 */
package com.selmetec.youla.features.messenger.providers;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.analytics.BuyerAnalytics;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.features.product.details.domain.analytics.SendSellerAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.messenger.analytics.ChatAnalytics;
import com.selmetec.youla.messenger.analytics.ChatsAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, matching the uncached get() below.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MessengerAnalyticsProviderImpl_Factory implements Factory<MessengerAnalyticsProviderImpl> {
    // Each field keeps the provider itself; resolution is deferred to get(), so building the
    // factory never instantiates an analytics object.
    private final Provider<ChatAnalytics> chatAnalyticsProvider;

    private final Provider<ChatsAnalytics> chatsAnalyticsProvider;

    private final Provider<MyUserIdProvider> myUserIdProvider;

    private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

    private final Provider<PixelAnalytics> pixelAnalyticsProvider;

    private final Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider;

    private final Provider<SendSellerAnalytics> sendSellerAnalyticsProvider;

    private final Provider<UniqueAnalytics> uniqueAnalyticsProvider;

    private final Provider<BuyerAnalytics> buyerAnalyticsProvider;

    // Private; create() is the only caller, and it forwards its arguments in exactly this order.
    private MessengerAnalyticsProviderImpl_Factory(Provider<ChatAnalytics> chatAnalyticsProvider,
            Provider<ChatsAnalytics> chatsAnalyticsProvider,
            Provider<MyUserIdProvider> myUserIdProvider,
            Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
            Provider<PixelAnalytics> pixelAnalyticsProvider,
            Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider,
            Provider<SendSellerAnalytics> sendSellerAnalyticsProvider,
            Provider<UniqueAnalytics> uniqueAnalyticsProvider,
            Provider<BuyerAnalytics> buyerAnalyticsProvider) {
        this.chatAnalyticsProvider = chatAnalyticsProvider;
        this.chatsAnalyticsProvider = chatsAnalyticsProvider;
        this.myUserIdProvider = myUserIdProvider;
        this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
        this.pixelAnalyticsProvider = pixelAnalyticsProvider;
        this.nativeAdAnalyticDelegateFactoryProvider = nativeAdAnalyticDelegateFactoryProvider;
        this.sendSellerAnalyticsProvider = sendSellerAnalyticsProvider;
        this.uniqueAnalyticsProvider = uniqueAnalyticsProvider;
        this.buyerAnalyticsProvider = buyerAnalyticsProvider;
    }

    @Override
    public MessengerAnalyticsProviderImpl get() {
        // All nine providers are resolved on each call, in constructor order; a provider that
        // throws stops creation before the constructor runs.
        return newInstance(chatAnalyticsProvider.get(), chatsAnalyticsProvider.get(), myUserIdProvider.get(), p2pAnalyticsDelegateProvider.get(), pixelAnalyticsProvider.get(), nativeAdAnalyticDelegateFactoryProvider.get(), sendSellerAnalyticsProvider.get(), uniqueAnalyticsProvider.get(), buyerAnalyticsProvider.get());
    }

    // Only stores the providers; no dependency is touched until get() is called.
    public static MessengerAnalyticsProviderImpl_Factory create(
            Provider<ChatAnalytics> chatAnalyticsProvider,
            Provider<ChatsAnalytics> chatsAnalyticsProvider,
            Provider<MyUserIdProvider> myUserIdProvider,
            Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
            Provider<PixelAnalytics> pixelAnalyticsProvider,
            Provider<NativeAdAnalyticDelegateFactory> nativeAdAnalyticDelegateFactoryProvider,
            Provider<SendSellerAnalytics> sendSellerAnalyticsProvider,
            Provider<UniqueAnalytics> uniqueAnalyticsProvider,
            Provider<BuyerAnalytics> buyerAnalyticsProvider) {
        return new MessengerAnalyticsProviderImpl_Factory(chatAnalyticsProvider, chatsAnalyticsProvider, myUserIdProvider, p2pAnalyticsDelegateProvider, pixelAnalyticsProvider, nativeAdAnalyticDelegateFactoryProvider, sendSellerAnalyticsProvider, uniqueAnalyticsProvider, buyerAnalyticsProvider);
    }

    // Builds the instance from already-resolved dependencies for callers that hold them directly;
    // arguments go to the constructor positionally, in the same order as the fields.
    public static MessengerAnalyticsProviderImpl newInstance(ChatAnalytics chatAnalytics,
            ChatsAnalytics chatsAnalytics, MyUserIdProvider myUserIdProvider,
            P2pAnalyticsDelegate p2pAnalyticsDelegate,
            PixelAnalytics pixelAnalytics,
            NativeAdAnalyticDelegateFactory nativeAdAnalyticDelegateFactory,
            SendSellerAnalytics sendSellerAnalytics, UniqueAnalytics uniqueAnalytics,
            BuyerAnalytics buyerAnalytics) {
        return new MessengerAnalyticsProviderImpl(chatAnalytics, chatsAnalytics, myUserIdProvider, p2pAnalyticsDelegate, pixelAnalytics, nativeAdAnalyticDelegateFactory, sendSellerAnalytics, uniqueAnalytics, buyerAnalytics);
    }
}
