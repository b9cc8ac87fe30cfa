/*
 * Builds VasAnalyticsInteractorFactoryImpl for Dagger from four interactor providers: vas flow,
 * limits flow, tariff flow and analytics. create() stores the providers in a new factory, and
 * get() forwards the provider objects themselves into the constructor through newInstance(). No
 * dependency is resolved here, so the created object decides when, and how often, each interactor
 * is fetched.
 */
package com.selmetec.youla.features.vas;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.tariff.domain.interactors.AnalyticInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasAnalyticsInteractorFactoryImpl_Factory implements Factory<VasAnalyticsInteractorFactoryImpl> {
    /**
     * The four fields are each set once in the constructor and never reassigned, so the factory
     * can serve many get() calls.
     */
    private final Provider<AnalyticInteractorImpl> analyticInteractorProvider;
    private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;
    private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;
    private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

    /**
     * Parameter order is vas flow, limits flow, tariff flow, analytics, which differs from the
     * field declaration order. Callers of create() must pass providers in this parameter order.
     */
    private VasAnalyticsInteractorFactoryImpl_Factory(Provider<VasFlowInteractor> provider, Provider<LimitsFlowInteractor> provider2, Provider<TariffFlowInteractor> provider3, Provider<AnalyticInteractorImpl> provider4) {
        this.vasFlowInteractorProvider = provider;
        this.limitsFlowInteractorProvider = provider2;
        this.tariffFlowInteractorProvider = provider3;
        this.analyticInteractorProvider = provider4;
    }

    public static VasAnalyticsInteractorFactoryImpl_Factory create(Provider<VasFlowInteractor> provider, Provider<LimitsFlowInteractor> provider2, Provider<TariffFlowInteractor> provider3, Provider<AnalyticInteractorImpl> provider4) {
        return new VasAnalyticsInteractorFactoryImpl_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Takes javax.inject.Provider rather than resolved values, so the interactors are not created
     * when the factory object is built.
     */
    public static VasAnalyticsInteractorFactoryImpl newInstance(javax.inject.Provider<VasFlowInteractor> provider, javax.inject.Provider<LimitsFlowInteractor> provider2, javax.inject.Provider<TariffFlowInteractor> provider3, javax.inject.Provider<AnalyticInteractorImpl> provider4) {
        return new VasAnalyticsInteractorFactoryImpl(provider, provider2, provider3, provider4);
    }

    @Override
    public VasAnalyticsInteractorFactoryImpl get() {
        // The dagger.internal.Provider fields are passed where javax.inject.Provider is expected,
        // which compiles only because the former type is assignable to the latter. Each call
        // returns a new object sharing the same providers.
        return newInstance(this.vasFlowInteractorProvider, this.limitsFlowInteractorProvider, this.tariffFlowInteractorProvider, this.analyticInteractorProvider);
    }
}
