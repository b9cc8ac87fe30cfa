package com.selmetec.youla.presentation.view_model;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for VasPayWebViewViewModel. It holds three providers for the flow interactor,
 * schedulers, and web parameters, and turns them into a fresh view model on demand. Construction
 * only stores the providers. No dependency is resolved until get() is called, so a provider that
 * is still being wired is not touched early.
 */
public final class VasPayWebViewViewModel_Factory implements Factory<VasPayWebViewViewModel> {
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WebParamsProvider> webParamsProviderProvider;

  public VasPayWebViewViewModel_Factory(Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProviderProvider) {
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.webParamsProviderProvider = webParamsProviderProvider;
  }

  @Override
  public VasPayWebViewViewModel get() {
    // Providers are read in the order interactor, schedulers, web params, which matches the
    // constructor's parameters. Each call produces a new instance, and nothing is cached here.
    return new VasPayWebViewViewModel(vasFlowInteractorProvider.get(), schedulersFactoryProvider.get(), webParamsProviderProvider.get());
  }

  public static VasPayWebViewViewModel_Factory create(
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WebParamsProvider> webParamsProviderProvider) {
    // Same result as calling the constructor directly, with no extra checks.
    return new VasPayWebViewViewModel_Factory(vasFlowInteractorProvider, schedulersFactoryProvider, webParamsProviderProvider);
  }
}
