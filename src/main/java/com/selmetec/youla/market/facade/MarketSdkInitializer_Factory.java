/*
 * Builds MarketSdkInitializer objects from four dependencies: the Application, a
 * MarketSdkProvider, a PushTokenInteractor and a PerformanceManager. The factory only stores
 * providers, and nothing is resolved until get runs. get reads all four providers and passes the
 * values to newInstance, which calls the constructor. create and newInstance are the static entry
 * points, one taking providers and one taking ready values.
 */
package com.selmetec.youla.market.facade;

import android.app.Application;

import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;
import com.selmetec.youla.market.interfaces.sdk_provider.MarketSdkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MarketSdkInitializer_Factory implements Factory<MarketSdkInitializer> {
    /**
     * These fields, the constructor, create and newInstance all use the same order, from
     * application first to performanceManager last. A new dependency must therefore be added at
     * the same position in all four places.
     */
    private final Provider<Application> application;
    private final Provider<MarketSdkProvider> marketSdkProvider;
    private final Provider<PushTokenInteractor> pushTokenInteractor;
    private final Provider<PerformanceManager> performanceManager;

    private MarketSdkInitializer_Factory(
        Provider<Application> application,
        Provider<MarketSdkProvider> marketSdkProvider,
        Provider<PushTokenInteractor> pushTokenInteractor,
        Provider<PerformanceManager> performanceManager) {
        this.application = application;
        this.marketSdkProvider = marketSdkProvider;
        this.pushTokenInteractor = pushTokenInteractor;
        this.performanceManager = performanceManager;
    }

    /**
     * All four providers are called on every get. An initializer obtained twice is two separate
     * objects, each holding whatever the providers returned at that moment.
     */
    @Override
    public MarketSdkInitializer get() {
        return newInstance(
            application.get(),
            marketSdkProvider.get(),
            pushTokenInteractor.get(),
            performanceManager.get());
    }

    public static MarketSdkInitializer_Factory create(Provider<Application> application,
        Provider<MarketSdkProvider> marketSdkProvider,
        Provider<PushTokenInteractor> pushTokenInteractor,
        Provider<PerformanceManager> performanceManager) {
        return new MarketSdkInitializer_Factory(application, marketSdkProvider, pushTokenInteractor, performanceManager);
    }

    public static MarketSdkInitializer newInstance(Application application,
        MarketSdkProvider marketSdkProvider,
        PushTokenInteractor pushTokenInteractor,
        PerformanceManager performanceManager) {
        return new MarketSdkInitializer(application, marketSdkProvider, pushTokenInteractor, performanceManager);
    }
}
