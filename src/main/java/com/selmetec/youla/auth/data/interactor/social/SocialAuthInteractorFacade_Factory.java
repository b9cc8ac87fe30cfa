/*
 * Dagger factory for SocialAuthInteractorFacade that holds providers for its two dependencies.
 * get() resolves both and builds a new facade through newInstance. create() is how the component
 * obtains the factory.
 */
package com.selmetec.youla.auth.data.interactor.social;

import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialAuthInteractorFacade_Factory implements Factory<SocialAuthInteractorFacade> {
  private final Provider<SocialAuthInteractorFactory> socialAuthInteractorFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public SocialAuthInteractorFacade_Factory(
      Provider<SocialAuthInteractorFactory> socialAuthInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.socialAuthInteractorFactoryProvider = socialAuthInteractorFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public SocialAuthInteractorFacade get() {
    // Each get() resolves both providers again, in constructor order, so the facade gets whatever
    // instances those bindings return at that moment.
    return newInstance(socialAuthInteractorFactoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static SocialAuthInteractorFacade_Factory create(
      Provider<SocialAuthInteractorFactory> socialAuthInteractorFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new SocialAuthInteractorFacade_Factory(socialAuthInteractorFactoryProvider,
        schedulersFactoryProvider);
  }

  /**
   * Arguments are positional and must follow the facade constructor's order; the two types differ,
   * so a swap fails to compile.
   */
  public static SocialAuthInteractorFacade newInstance(
      SocialAuthInteractorFactory socialAuthInteractorFactory,
      SchedulersFactory schedulersFactory) {
    return new SocialAuthInteractorFacade(socialAuthInteractorFactory, schedulersFactory);
  }
}
