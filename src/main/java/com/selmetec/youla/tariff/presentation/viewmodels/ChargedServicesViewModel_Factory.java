/*
 * Builds ChargedServicesViewModel objects from a charged services interactor provider and a
 * schedulers factory provider. create and the constructor only keep the providers. get reads each
 * provider once and passes the values to newInstance, which calls the view model constructor. No
 * result is cached, so each get call returns a new view model.
 */
package com.selmetec.youla.tariff.presentation.viewmodels;

import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChargedServicesViewModel_Factory implements Factory<ChargedServicesViewModel> {
    private final Provider<ChargedServicesInteractor> interactorProvider;

    private final Provider<SchedulersFactory> schedulersFactoryProvider;

    public ChargedServicesViewModel_Factory(Provider<ChargedServicesInteractor> interactorProvider,
                                            Provider<SchedulersFactory> schedulersFactoryProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
    }

    @Override
    public ChargedServicesViewModel get() {
        return newInstance(interactorProvider.get(), schedulersFactoryProvider.get());
    }

    public static ChargedServicesViewModel_Factory create(Provider<ChargedServicesInteractor> interactorProvider,
                                                          Provider<SchedulersFactory> schedulersFactoryProvider) {
        return new ChargedServicesViewModel_Factory(interactorProvider, schedulersFactoryProvider);
    }

    public static ChargedServicesViewModel newInstance(ChargedServicesInteractor interactor,
                                                       SchedulersFactory schedulersFactory) {
        // This lets callers that already hold both dependencies skip the providers, and it adds no
        // checks before the constructor call.
        return new ChargedServicesViewModel(interactor, schedulersFactory);
    }

}
