/*
 * Builds ProductActionDelegate objects for Dagger from one stored PushLoadInteractorFactory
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
public final class ProductActionDelegate_Factory implements Factory<ProductActionDelegate> {
  private final Provider<PushLoadInteractorFactory> interactorFactoryProvider;

  private ProductActionDelegate_Factory(Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    this.interactorFactoryProvider = interactorFactoryProvider;
  }

  @Override
  public ProductActionDelegate get() {
    // Resolves the interactor factory once per get call, before the delegate is built, so the
    // delegate receives the value and never the provider itself.
    return new ProductActionDelegate(interactorFactoryProvider.get());
  }

  public static ProductActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> interactorFactoryProvider) {
    return new ProductActionDelegate_Factory(interactorFactoryProvider);
  }

  /** Proxies {@link ProductActionDelegate#ProductActionDelegate(PushLoadInteractorFactory)}. */
  public static ProductActionDelegate newInstance(PushLoadInteractorFactory interactorFactory) {
    return new ProductActionDelegate(interactorFactory);
  }
}
