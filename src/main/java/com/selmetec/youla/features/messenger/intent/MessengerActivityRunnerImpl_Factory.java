/*
 * Dagger factory that builds MessengerActivityRunnerImpl from nine injected providers. create()
 * wraps the providers once; each get() then pulls the router, messenger API, repositories,
 * schedulers, analytics, support helper and market intent provider and hands them to newInstance,
 * which calls the runner's constructor. The Rater provider is the exception: it is passed through
 * unresolved, so the runner decides when, or whether, a Rater instance is obtained. newInstance
 * can also be called directly by code that already holds the dependencies.
 */
package com.selmetec.youla.features.messenger.intent;

import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.sold.SoldRepository;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata records no scope, and get() constructs a new runner on every call rather than
 * caching one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MessengerActivityRunnerImpl_Factory implements Factory<MessengerActivityRunnerImpl> {
    // Providers are stored, not resolved, so no dependency is created until get() runs.
    private final Provider<YAppRouter> routerProvider;

    private final Provider<MessengerApi> messengerApiProvider;

    private final Provider<ProductsRepository> productsRepositoryProvider;

    private final Provider<SchedulersFactory> schedulersFactoryProvider;

    private final Provider<AdAnalytics> adAnalyticsProvider;

    private final Provider<SoldRepository> soldRepositoryProvider;

    private final Provider<SupportHelper> supportHelperProvider;

    private final Provider<MarketIntentProvider> marketIntentProvider;

    private final Provider<Rater> raterProvider;

    // Private so that instances come only from create(), which forwards its arguments in this same
    // order.
    private MessengerActivityRunnerImpl_Factory(Provider<YAppRouter> routerProvider,
            Provider<MessengerApi> messengerApiProvider,
            Provider<ProductsRepository> productsRepositoryProvider,
            Provider<SchedulersFactory> schedulersFactoryProvider,
            Provider<AdAnalytics> adAnalyticsProvider,
            Provider<SoldRepository> soldRepositoryProvider,
            Provider<SupportHelper> supportHelperProvider,
            Provider<MarketIntentProvider> marketIntentProvider, Provider<Rater> raterProvider) {
        this.routerProvider = routerProvider;
        this.messengerApiProvider = messengerApiProvider;
        this.productsRepositoryProvider = productsRepositoryProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
        this.adAnalyticsProvider = adAnalyticsProvider;
        this.soldRepositoryProvider = soldRepositoryProvider;
        this.supportHelperProvider = supportHelperProvider;
        this.marketIntentProvider = marketIntentProvider;
        this.raterProvider = raterProvider;
    }

    @Override
    public MessengerActivityRunnerImpl get() {
        // Eight providers are resolved on each call, in constructor argument order; raterProvider
        // alone is passed as the provider object itself, which newInstance accepts as a
        // javax.inject.Provider.
        return newInstance(routerProvider.get(), messengerApiProvider.get(), productsRepositoryProvider.get(), schedulersFactoryProvider.get(), adAnalyticsProvider.get(), soldRepositoryProvider.get(), supportHelperProvider.get(), marketIntentProvider.get(), raterProvider);
    }

    public static MessengerActivityRunnerImpl_Factory create(
            Provider<YAppRouter> routerProvider, Provider<MessengerApi> messengerApiProvider,
            Provider<ProductsRepository> productsRepositoryProvider,
            Provider<SchedulersFactory> schedulersFactoryProvider,
            Provider<AdAnalytics> adAnalyticsProvider,
            Provider<SoldRepository> soldRepositoryProvider,
            Provider<SupportHelper> supportHelperProvider,
            Provider<MarketIntentProvider> marketIntentProvider, Provider<Rater> raterProvider) {
        return new MessengerActivityRunnerImpl_Factory(routerProvider, messengerApiProvider, productsRepositoryProvider, schedulersFactoryProvider, adAnalyticsProvider, soldRepositoryProvider, supportHelperProvider, marketIntentProvider, raterProvider);
    }

    // Forwards its arguments positionally to the runner's constructor; the Rater arrives as a
    // provider, so creating the runner does not by itself force a Rater to be created.
    public static MessengerActivityRunnerImpl newInstance(YAppRouter router,
            MessengerApi messengerApi, ProductsRepository productsRepository,
            SchedulersFactory schedulersFactory, AdAnalytics adAnalytics,
            SoldRepository soldRepository, SupportHelper supportHelper,
            MarketIntentProvider marketIntentProvider, javax.inject.Provider<Rater> raterProvider) {
        return new MessengerActivityRunnerImpl(router, messengerApi, productsRepository, schedulersFactory, adAnalytics, soldRepository, supportHelper, marketIntentProvider, raterProvider);
    }
}
