/*
 * Supplies UpdateUserPaymentUseCase, constructed from a UserServiceProvider and a
 * SchedulersFactory. The field named userServiceProvider is a Provider of UserServiceProvider.
 * Calling get() on it yields the UserServiceProvider object itself, and that object is what the
 * use case receives.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateUserPaymentUseCase_Factory implements Factory<UpdateUserPaymentUseCase> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private UpdateUserPaymentUseCase_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public UpdateUserPaymentUseCase get() {
    // The user service provider is fetched before the schedulers factory. Nothing is cached, so
    // each call gives a new use case.
    return newInstance(userServiceProvider.get(), schedulersFactoryProvider.get());
  }

  public static UpdateUserPaymentUseCase_Factory create(
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new UpdateUserPaymentUseCase_Factory(userServiceProvider, schedulersFactoryProvider);
  }

  /**
   * Takes already resolved objects and skips the Provider layer that get() goes through.
   */
  public static UpdateUserPaymentUseCase newInstance(UserServiceProvider userServiceProvider,
      SchedulersFactory schedulersFactory) {
    return new UpdateUserPaymentUseCase(userServiceProvider, schedulersFactory);
  }
}
