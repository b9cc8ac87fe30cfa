/*
 * Builds CheckPaymentConfigInteractor objects from four dependencies: current user info, the
 * request manager, a schedulers factory and an API URL provider. Each dependency is delivered
 * through a Provider and stored when the factory is created. get resolves all four in order and
 * passes them to newInstance, which invokes the interactor's constructor, so each call yields a
 * new interactor. PaymentConfigManagerProvider_Factory takes the same four dependency types in the
 * same order.
 */
package com.selmetec.youla.interactor.category;

import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPaymentConfigInteractor_Factory implements Factory<CheckPaymentConfigInteractor> {
  // The four providers are final and set only in the constructor. They are read nowhere except in
  // get.
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  // Does no resolution, so a broken binding is not noticed until get runs.
  public CheckPaymentConfigInteractor_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public CheckPaymentConfigInteractor get() {
    // Arguments are evaluated left to right: user info, request manager, schedulers, then URL
    // provider. If one provider throws, the later ones are skipped and no interactor is created.
    return newInstance(currentUserInfoProvider.get(), requestManagerProvider.get(), schedulersFactoryProvider.get(), apiUrlProvider.get());
  }

  // Equivalent to the public constructor, and offered as a static creation point.
  public static CheckPaymentConfigInteractor_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new CheckPaymentConfigInteractor_Factory(currentUserInfoProvider, requestManagerProvider, schedulersFactoryProvider, apiUrlProvider);
  }

  // Its parameter order must match the CheckPaymentConfigInteractor constructor, and get supplies
  // the values in that same order.
  public static CheckPaymentConfigInteractor newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, RequestManager requestManager,
      SchedulersFactory schedulersFactory, ApiUrlProvider apiUrlProvider) {
    return new CheckPaymentConfigInteractor(currentUserInfoProvider, requestManager, schedulersFactory, apiUrlProvider);
  }
}
