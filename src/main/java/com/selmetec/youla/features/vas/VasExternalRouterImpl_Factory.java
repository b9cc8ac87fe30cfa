/*
 * Produces VasExternalRouterImpl for Dagger from a tariff flow interactor provider, a
 * VasAliasToTariffAliasMapper provider and a SchedulersFactory provider. Only the tariff flow
 * interactor reaches the router as a provider. The mapper and the schedulers factory are resolved
 * in get() and passed as plain objects.
 */
package com.selmetec.youla.features.vas;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasExternalRouterImpl_Factory implements Factory<VasExternalRouterImpl> {
    private final Provider<SchedulersFactory> schedulersFactoryProvider;
    private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;
    private final Provider<VasAliasToTariffAliasMapper> vasAliasToTariffAliasMapperProvider;

    /**
     * Parameter order is tariff interactor, mapper, schedulers, and create() must be called with
     * the providers in this order.
     */
    private VasExternalRouterImpl_Factory(Provider<TariffFlowInteractor> provider, Provider<VasAliasToTariffAliasMapper> provider2, Provider<SchedulersFactory> provider3) {
        this.tariffFlowInteractorProvider = provider;
        this.vasAliasToTariffAliasMapperProvider = provider2;
        this.schedulersFactoryProvider = provider3;
    }

    public static VasExternalRouterImpl_Factory create(Provider<TariffFlowInteractor> provider, Provider<VasAliasToTariffAliasMapper> provider2, Provider<SchedulersFactory> provider3) {
        return new VasExternalRouterImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Mixed signature: the tariff interactor stays a javax.inject.Provider, so the router fetches
     * it on demand, while the other two arguments are ready instances.
     */
    public static VasExternalRouterImpl newInstance(javax.inject.Provider<TariffFlowInteractor> provider, VasAliasToTariffAliasMapper vasAliasToTariffAliasMapper, SchedulersFactory schedulersFactory) {
        return new VasExternalRouterImpl(provider, vasAliasToTariffAliasMapper, schedulersFactory);
    }

    @Override
    public VasExternalRouterImpl get() {
        // Each get() calls get() on the mapper and schedulers providers, so every new router gets
        // whatever those providers return at that moment. The tariff provider is passed on without
        // being called.
        return newInstance(this.tariffFlowInteractorProvider, this.vasAliasToTariffAliasMapperProvider.get(), this.schedulersFactoryProvider.get());
    }
}
