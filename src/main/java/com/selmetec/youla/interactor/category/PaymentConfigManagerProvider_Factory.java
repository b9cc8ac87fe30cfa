/*
 * Produces PaymentConfigManagerProvider objects from current user info, the request manager, a
 * schedulers factory and an API URL provider, each supplied through a Provider. The providers are
 * stored at construction and resolved only inside get. get then hands the four values, in field
 * order, to newInstance, which calls the constructor. Every get call returns a separate object,
 * because the factory itself keeps nothing besides the providers.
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
public final class PaymentConfigManagerProvider_Factory implements Factory<PaymentConfigManagerProvider> {
  // The four fields hold providers, not resolved values, so resolution happens once per get call.
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  // Assigns the providers without touching them, so construction cannot fail because of a
  // dependency.
  public PaymentConfigManagerProvider_Factory(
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
  public PaymentConfigManagerProvider get() {
    // Evaluated left to right. If the user info provider throws, the request manager, schedulers
    // and URL providers are never read.
    return newInstance(currentUserInfoProvider.get(), requestManagerProvider.get(), schedulersFactoryProvider.get(), apiUrlProvider.get());
  }

  // Returns a new factory on each call. Two create calls with the same providers give two
  // independent factories.
  public static PaymentConfigManagerProvider_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ApiUrlProvider> apiUrlProvider) {
    return new PaymentConfigManagerProvider_Factory(currentUserInfoProvider, requestManagerProvider, schedulersFactoryProvider, apiUrlProvider);
  }

  // Parameter order mirrors the PaymentConfigManagerProvider constructor, and get passes its
  // values in that order.
  public static PaymentConfigManagerProvider newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, RequestManager requestManager,
      SchedulersFactory schedulersFactory, ApiUrlProvider apiUrlProvider) {
    return new PaymentConfigManagerProvider(currentUserInfoProvider, requestManager, schedulersFactory, apiUrlProvider);
  }
}
