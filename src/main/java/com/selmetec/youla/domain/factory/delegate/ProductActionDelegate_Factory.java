/*
 * Builds ProductActionDelegate objects around a PushLoadInteractorFactory: on each get() the
 * stored provider is asked for that dependency, and a new delegate is constructed from it.
 * create() wraps a provider for the injection graph, and newInstance() builds directly from an
 * instance the caller supplies.
 */
package com.selmetec.youla.domain.factory.delegate;

import com.selmetec.youla.base.push.domain.interactor.factory.PushLoadInteractorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductActionDelegate_Factory implements Factory<ProductActionDelegate> {
  private final Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider;

  public ProductActionDelegate_Factory(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    this.pushLoadInteractorFactoryProvider = pushLoadInteractorFactoryProvider;
  }

  @Override
  public ProductActionDelegate get() {
    // Every call returns a distinct delegate; whether they reuse one interactor factory depends
    // solely on the provider's binding.
    return newInstance(pushLoadInteractorFactoryProvider.get());
  }

  public static ProductActionDelegate_Factory create(
      Provider<PushLoadInteractorFactory> pushLoadInteractorFactoryProvider) {
    return new ProductActionDelegate_Factory(pushLoadInteractorFactoryProvider);
  }

  public static ProductActionDelegate newInstance(
      PushLoadInteractorFactory pushLoadInteractorFactory) {
    return new ProductActionDelegate(pushLoadInteractorFactory);
  }
}
