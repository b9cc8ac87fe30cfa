/*
 * Creates UpdateUserPaymentUseCase instances from a UserService and a schedulers factory obtained
 * through Providers. The providers are stored at construction. get resolves the user service first
 * and the schedulers second, and newInstance then calls the use case constructor, once per get
 * call.
 */
package com.selmetec.youla.interactor.category;

import com.selmetec.youla.services.UserService;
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
public final class UpdateUserPaymentUseCase_Factory implements Factory<UpdateUserPaymentUseCase> {
  // Both fields hold providers, so the user service and schedulers are looked up per get call
  // rather than fixed when the factory is built.
  private final Provider<UserService> userServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public UpdateUserPaymentUseCase_Factory(Provider<UserService> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.userServiceProvider = userServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public UpdateUserPaymentUseCase get() {
    // A failure from the user service provider leaves the schedulers provider unread and yields no
    // use case.
    return newInstance(userServiceProvider.get(), schedulersFactoryProvider.get());
  }

  public static UpdateUserPaymentUseCase_Factory create(Provider<UserService> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new UpdateUserPaymentUseCase_Factory(userServiceProvider, schedulersFactoryProvider);
  }

  // Bypasses both providers. The parameter order follows the UpdateUserPaymentUseCase constructor.
  public static UpdateUserPaymentUseCase newInstance(UserService userService,
      SchedulersFactory schedulersFactory) {
    return new UpdateUserPaymentUseCase(userService, schedulersFactory);
  }
}
