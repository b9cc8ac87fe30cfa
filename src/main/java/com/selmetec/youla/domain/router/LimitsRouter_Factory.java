/*
 * Supplies LimitsRouter objects to Dagger from four providers: resources, the VAS external router,
 * the limits external router and the market intent provider. Each get() reads every provider once
 * and hands the values to newInstance, which calls the LimitsRouter constructor. create() is how
 * the component wires in the providers. newInstance() lets code that already holds the
 * dependencies build a router without providers. Nothing is cached here and no scope is declared,
 * so every get() returns a new router.
 */
package com.selmetec.youla.domain.router;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.provider.YVasExternalRouter;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.providers.LimitsExternalRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty metadata means the router has no scope and none of its dependencies are qualified.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LimitsRouter_Factory implements Factory<LimitsRouter> {
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<YVasExternalRouter> yVasExternalRouterProvider;
    private final Provider<LimitsExternalRouter> limitsExternalRouterProvider;
    private final Provider<MarketIntentProvider> marketIntentProvider;

    /**
     * The constructor is private; instances come only from create(), so the component decides
     * which providers are used.
     */
    private LimitsRouter_Factory(Provider<ResourceProvider> resourceProvider,
                                 Provider<YVasExternalRouter> yVasExternalRouterProvider,
                                 Provider<LimitsExternalRouter> limitsExternalRouterProvider,
                                 Provider<MarketIntentProvider> marketIntentProvider) {
        this.resourceProvider = resourceProvider;
        this.yVasExternalRouterProvider = yVasExternalRouterProvider;
        this.limitsExternalRouterProvider = limitsExternalRouterProvider;
        this.marketIntentProvider = marketIntentProvider;
    }

    @Override
    public LimitsRouter get() {
        // The providers are read on every call, so each router gets whatever those providers hand
        // out at that moment.
        return newInstance(resourceProvider.get(), yVasExternalRouterProvider.get(), limitsExternalRouterProvider.get(), marketIntentProvider.get());
    }

    /**
     * The parameter order here must match newInstance and the LimitsRouter constructor; swapping
     * two providers of different types would not compile.
     */
    public static LimitsRouter_Factory create(Provider<ResourceProvider> resourceProvider,
                                              Provider<YVasExternalRouter> yVasExternalRouterProvider,
                                              Provider<LimitsExternalRouter> limitsExternalRouterProvider,
                                              Provider<MarketIntentProvider> marketIntentProvider) {
        return new LimitsRouter_Factory(resourceProvider, yVasExternalRouterProvider, limitsExternalRouterProvider, marketIntentProvider);
    }

    /**
     * Builds the router directly in the constructor's order: resources, VAS router, limits router,
     * market intents.
     */
    public static LimitsRouter newInstance(ResourceProvider resourceProvider,
                                           YVasExternalRouter yVasExternalRouter,
                                           LimitsExternalRouter limitsExternalRouter,
                                           MarketIntentProvider marketIntentProvider) {
        return new LimitsRouter(resourceProvider, yVasExternalRouter, limitsExternalRouter, marketIntentProvider);
    }
}
