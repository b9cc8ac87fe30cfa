/*
 * Builds PacketsSettingsViewModel objects from two providers, one for a packets flow interactor
 * and one for a schedulers factory. create and the constructor only store the providers. get pulls
 * one value from each provider and passes both to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get builds a new view model, and whether the
 * interactor or the schedulers factory is shared depends on their providers.
 */
package com.selmetec.youla.tariff.presentation.screen.packets_settings;

import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsSettingsViewModel_Factory implements Factory<PacketsSettingsViewModel> {
    private final Provider<PacketsFlowInteractor> interactorProvider;

    private final Provider<SchedulersFactory> schedulersFactoryProvider;

    public PacketsSettingsViewModel_Factory(
            Provider<PacketsFlowInteractor> interactorProvider,
            Provider<SchedulersFactory> schedulersFactoryProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
    }

    @Override
    public PacketsSettingsViewModel get() {
        // The providers are read in constructor parameter order, interactor first, and if either
        // provider throws, no view model is built.
        return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
    }

    public static PacketsSettingsViewModel_Factory create(
            Provider<PacketsFlowInteractor> interactorProvider,
            Provider<SchedulersFactory> schedulersFactoryProvider) {
        return new PacketsSettingsViewModel_Factory(interactorProvider, schedulersFactoryProvider);
    }

    public static PacketsSettingsViewModel newInstance(PacketsFlowInteractor interactor,
                                                       SchedulersFactory schedulersFactory) {
        return new PacketsSettingsViewModel(interactor, schedulersFactory);
    }
}
