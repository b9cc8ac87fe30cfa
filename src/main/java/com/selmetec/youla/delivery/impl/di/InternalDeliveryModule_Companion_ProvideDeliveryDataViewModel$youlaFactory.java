/*
 * Supplies DeliveryDataViewModel by calling the companion's provideDeliveryDataViewModel$youla
 * with eleven dependencies. These range from user, executor and scheduler sources to geocoding,
 * suggestion, validation, support and delivery services. create stores one provider per
 * dependency. get() resolves them all and passes them to the static provide method, which calls
 * the companion and checks the result for null. No module instance is needed because the method
 * lives on the companion.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.delivery.api.DeliveryService;
import com.selmetec.youla.delivery.impl.dependencies.LocationUtilsProvider;
import com.selmetec.youla.delivery.impl.internal.presentation.YItemValidator;
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataScreenFactory;
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataViewModel;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * Empty ScopeMetadata means the binding is unscoped. The single qualifier name is recorded for a
 * dependency that the component matches by qualifier as well as by type.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest")
@DaggerGenerated
public final class InternalDeliveryModule_Companion_ProvideDeliveryDataViewModel$youlaFactory implements Factory<DeliveryDataViewModel> {
  /**
   * There are eleven providers, one per parameter of the module method and in the same order; none
   * is resolved before get().
   */
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<YItemValidator> itemValidatorProvider;

  private final Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The generic argument is part of the binding key, so a GeoSuggestLoadInteractor over another
   * element type would not satisfy this provider.
   */
  private final Provider<GeoSuggestLoadInteractor<List<Prediction>>> predictionInteractorProvider;

  private final Provider<LocationUtilsProvider> locationUtilsProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private InternalDeliveryModule_Companion_ProvideDeliveryDataViewModel$youlaFactory(
      Provider<CurrentUserInfoProvider> userInfoProvider, Provider<YExecutors> executorsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YItemValidator> itemValidatorProvider,
      Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> predictionInteractorProvider,
      Provider<LocationUtilsProvider> locationUtilsProvider) {
    this.userInfoProvider = userInfoProvider;
    this.executorsProvider = executorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.itemValidatorProvider = itemValidatorProvider;
    this.dataScreenFactoryProvider = dataScreenFactoryProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.predictionInteractorProvider = predictionInteractorProvider;
    this.locationUtilsProvider = locationUtilsProvider;
  }

  /**
   * Builds a new DeliveryDataViewModel on every call. All eleven providers are asked in field
   * order, user info first and location utilities last, and then the companion method runs.
   * Nothing here caches the result, so two calls give two results of that method.
   */
  @Override
  public DeliveryDataViewModel get() {
    return provideDeliveryDataViewModel$youla(userInfoProvider.get(), executorsProvider.get(), userServiceProvider.get(), supportHelperProvider.get(), geoCoderInteractorProvider.get(), itemValidatorProvider.get(), dataScreenFactoryProvider.get(), deliveryServiceProvider.get(), schedulersFactoryProvider.get(), predictionInteractorProvider.get(), locationUtilsProvider.get());
  }

  /**
   * This only stores the providers. No dependency is resolved, so creating the factory costs
   * nothing until get() is called.
   */
  public static InternalDeliveryModule_Companion_ProvideDeliveryDataViewModel$youlaFactory create(
      Provider<CurrentUserInfoProvider> userInfoProvider, Provider<YExecutors> executorsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YItemValidator> itemValidatorProvider,
      Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> predictionInteractorProvider,
      Provider<LocationUtilsProvider> locationUtilsProvider) {
    return new InternalDeliveryModule_Companion_ProvideDeliveryDataViewModel$youlaFactory(userInfoProvider, executorsProvider, userServiceProvider, supportHelperProvider, geoCoderInteractorProvider, itemValidatorProvider, dataScreenFactoryProvider, deliveryServiceProvider, schedulersFactoryProvider, predictionInteractorProvider, locationUtilsProvider);
  }

  /**
   * Lets a caller that already holds all eleven values skip the providers. The argument order must
   * match the companion method's parameters.
   */
  public static DeliveryDataViewModel provideDeliveryDataViewModel$youla(
      CurrentUserInfoProvider userInfoProvider, YExecutors executors,
      UserServiceProvider userServiceProvider, SupportHelper supportHelper,
      GeoCoderInteractor geoCoderInteractor, YItemValidator itemValidator,
      DeliveryDataScreenFactory dataScreenFactory, DeliveryService deliveryService,
      SchedulersFactory schedulersFactory,
      GeoSuggestLoadInteractor<List<Prediction>> predictionInteractor,
      LocationUtilsProvider locationUtilsProvider) {
    // A null return from the companion method throws here rather than reaching the view model's
    // users.
    return Preconditions.checkNotNullFromProvides(InternalDeliveryModule.Companion.provideDeliveryDataViewModel$youla(userInfoProvider, executors, userServiceProvider, supportHelper, geoCoderInteractor, itemValidator, dataScreenFactory, deliveryService, schedulersFactory, predictionInteractor, locationUtilsProvider));
  }
}
