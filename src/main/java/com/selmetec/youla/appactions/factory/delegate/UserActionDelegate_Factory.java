/*
 * Builds UserActionDelegate objects for Dagger around one stored PushLoadInteractorFactory
 * provider. create stores it, get resolves it for each new delegate, and newInstance skips the
 * provider and uses a value the caller supplies.
 */
package com.selmetec.youla.appactions.factory.delegate;

import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserActionDelegate_Factory implements Factory<UserActionDelegate> {
  private final Provider<PushLoadInteractorFactory> interactorFactoryProvider;

  private UserActionDelegate_Factory(Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public UserActionDelegate get() {
    // Each call asks the provider once and builds a new UserActionDelegate around the result;
    // whether that result is shared across calls depends on the bound provider.
    return new UserActionDelegate(interactorFactoryProvider.get());
  }

  public static UserActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    return new UserActionDelegate_Factory(interactorFactoryProvider);
  }

  /** Proxies {@link UserActionDelegate#UserActionDelegate(PushLoadInteractorFactory)}. */
  public static UserActionDelegate newInstance(PushLoadInteractorFactory interactorFactory) {
    return new UserActionDelegate(interactorFactory);
  }
}
