/*
 * Builds PacketsViewModel objects from six providers: a CallMeInteractorImpl, user info,
 * resources, a packets interactor, an analytics delegate and a schedulers factory. The constructor
 * and create only store the providers. get asks each provider for a value, in the order of the
 * view model's constructor parameters, and hands the six values to newInstance. Nothing is cached,
 * so every get yields a new view model, while whether its dependencies are shared is left to the
 * providers.
 */
package com.selmetec.youla.tariff.presentation.viewmodels;

import com.selmetec.youla.providers.MyUserInfoProvider;
import com.selmetec.youla.tariff.domain.AnalyticDelegate;
import com.selmetec.youla.tariff.domain.interactors.CallMeInteractorImpl;
import com.selmetec.youla.tariff.domain.interactors.PacketsInteractor;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacketsViewModel_Factory implements Factory<PacketsViewModel> {
    private final Provider<CallMeInteractorImpl> callMeInteractorProvider;

    private final Provider<MyUserInfoProvider> myUserInfoProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<PacketsInteractor> interactorProvider;

    private final Provider<AnalyticDelegate> analyticDelegateProvider;

    private final Provider<SchedulersFactory> schedulersFactoryProvider;

    /**
     * All six parameter types differ, so an argument order that drifts out of step here, in create
     * or in newInstance fails to compile instead of miswiring a dependency.
     */
    public PacketsViewModel_Factory(Provider<CallMeInteractorImpl> callMeInteractorProvider,
                                    Provider<MyUserInfoProvider> myUserInfoProvider,
                                    Provider<ResourceProvider> resourceProvider,
                                    Provider<PacketsInteractor> interactorProvider,
                                    Provider<AnalyticDelegate> analyticDelegateProvider,
                                    Provider<SchedulersFactory> schedulersFactoryProvider) {
        this.callMeInteractorProvider = callMeInteractorProvider;
        this.myUserInfoProvider = myUserInfoProvider;
        this.resourceProvider = resourceProvider;
        this.interactorProvider = interactorProvider;
        this.analyticDelegateProvider = analyticDelegateProvider;
        this.schedulersFactoryProvider = schedulersFactoryProvider;
    }

    @Override
    public PacketsViewModel get() {
        // Each call reads every provider exactly once, and an exception from any provider
        // propagates, so no view model is built.
        return newInstance(callMeInteractorProvider.get(), myUserInfoProvider.get(), resourceProvider.get(), interactorProvider.get(), analyticDelegateProvider.get(), schedulersFactoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor, this returns a fresh factory on every call rather
     * than a shared instance.
     */
    public static PacketsViewModel_Factory create(Provider<CallMeInteractorImpl> callMeInteractorProvider,
                                                            Provider<MyUserInfoProvider> myUserInfoProvider,
                                                            Provider<ResourceProvider> resourceProvider,
                                                            Provider<PacketsInteractor> interactorProvider,
                                                            Provider<AnalyticDelegate> analyticDelegateProvider,
                                                            Provider<SchedulersFactory> schedulersFactoryProvider) {
        return new PacketsViewModel_Factory(callMeInteractorProvider, myUserInfoProvider, resourceProvider, interactorProvider, analyticDelegateProvider, schedulersFactoryProvider);
    }

    /**
     * Lets callers that already hold all six dependencies build the view model directly, without
     * going through the providers.
     */
    public static PacketsViewModel newInstance(CallMeInteractorImpl callMeInteractor,
                                               MyUserInfoProvider myUserInfoProvider,
                                               ResourceProvider resourceProvider,
                                               PacketsInteractor interactor,
                                               AnalyticDelegate analyticDelegate,
                                               SchedulersFactory schedulersFactory) {
        return new PacketsViewModel(callMeInteractor, myUserInfoProvider, resourceProvider, interactor, analyticDelegate, schedulersFactory);
    }
}
