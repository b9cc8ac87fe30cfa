/*
 * Builds EmailActionDelegate objects for Dagger from one stored PushLoadInteractorFactory
 * provider. create stores the provider, each get resolves it and builds a new delegate, and
 * newInstance builds from a value the caller already holds.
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
public final class EmailActionDelegate_Factory implements Factory<EmailActionDelegate> {
  private final Provider<PushLoadInteractorFactory> interactorFactoryProvider;

  private EmailActionDelegate_Factory(Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public EmailActionDelegate get() {
    // The interactor factory is resolved eagerly, once per get call and before the delegate
    // exists, unlike AppActionFactory, which receives its providers unresolved.
    return new EmailActionDelegate(interactorFactoryProvider.get());
  }

  public static EmailActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    return new EmailActionDelegate_Factory(interactorFactoryProvider);
  }

  /** Proxies {@link EmailActionDelegate#EmailActionDelegate(PushLoadInteractorFactory)}. */
  public static EmailActionDelegate newInstance(PushLoadInteractorFactory interactorFactory) {
    return new EmailActionDelegate(interactorFactory);
  }
}
