/*
 * Assembles PopupCardDelegate objects from three suppliers: a PopupRepository, a SchedulersFactory
 * and a YPhoneValidator. create wraps them once. Each get pulls one value from each supplier in
 * that order and hands them to newInstance, which calls the constructor. PopupRepository_Factory
 * fits the first supplier type, so a delegate request can cascade down to building a PopupApi.
 */
package com.selmetec.youla.payment_services.domain.delegate;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.payment_services.data.repository.PopupRepository;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupCardDelegate_Factory implements Factory<PopupCardDelegate> {
  /**
   * First constructor argument, resolved first in get.
   */
  private final Provider<PopupRepository> popupRepositoryProvider;

  /**
   * Second constructor argument.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Third constructor argument, resolved last.
   */
  private final Provider<YPhoneValidator> yPhoneValidatorProvider;

  private PopupCardDelegate_Factory(Provider<PopupRepository> popupRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider) {
    this.popupRepositoryProvider = popupRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.yPhoneValidatorProvider = yPhoneValidatorProvider;
  }

  @Override
  public PopupCardDelegate get() {
    // Each of the three suppliers is called once per get, left to right, and a new delegate is
    // built every time.
    return newInstance(popupRepositoryProvider.get(), schedulersFactoryProvider.get(), yPhoneValidatorProvider.get());
  }

  /**
   * The suppliers are only stored here, not called.
   */
  public static PopupCardDelegate_Factory create(
      Provider<PopupRepository> popupRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider) {
    // The argument order must match the private constructor's parameter list.
    return new PopupCardDelegate_Factory(popupRepositoryProvider, schedulersFactoryProvider, yPhoneValidatorProvider);
  }

  public static PopupCardDelegate newInstance(PopupRepository popupRepository,
      SchedulersFactory schedulersFactory, YPhoneValidator yPhoneValidator) {
    // Parameters follow the PopupCardDelegate constructor order.
    return new PopupCardDelegate(popupRepository, schedulersFactory, yPhoneValidator);
  }
}
