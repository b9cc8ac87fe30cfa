/*
 * Builds a DeliveryDataViewModel from ten dependencies: account, user and delivery services, geo
 * lookup and suggestion interactors, validation, a screen factory and schedulers. Each get() call
 * fetches all ten from their providers and hands them to the held DeliveryModule's
 * provideDeliveryDataViewModel. Every call therefore asks the module for a view model again; this
 * class keeps none from earlier calls. The result passes through a non-null check, and create is a
 * static alternative to the constructor with identical arguments.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.deliverydata.DeliveryDataScreenFactory;
import com.selmetec.youla.geo.data.model.Prediction;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.geo.domain.interactor.GeoSuggestLoadInteractor;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.DeliveryService;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.validation.YItemValidator;
import com.selmetec.youla.vm.DeliveryDataViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DeliveryModule_ProvideDeliveryDataViewModelFactory implements Factory<DeliveryDataViewModel> {
  /**
   * The caller supplies this DeliveryModule instance. The view model is built by its instance
   * method, not a static one, so this field must not be null when get() runs.
   */
  private final DeliveryModule module;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<YItemValidator> itemValidatorProvider;

  private final Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider;

  private final Provider<DeliveryService> deliveryServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The generic type must match exactly: only a GeoSuggestLoadInteractor that produces a List of
   * Prediction can be supplied here.
   */
  private final Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestLoadInteractorProvider;

  /**
   * Stores the module and the ten providers without querying any of them.
   */
  public DeliveryModule_ProvideDeliveryDataViewModelFactory(DeliveryModule module,
      Provider<YAccountManager> accountManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<UserService> userServiceProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YItemValidator> itemValidatorProvider,
      Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestLoadInteractorProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.executorsProvider = executorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.itemValidatorProvider = itemValidatorProvider;
    this.dataScreenFactoryProvider = dataScreenFactoryProvider;
    this.deliveryServiceProvider = deliveryServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.suggestLoadInteractorProvider = suggestLoadInteractorProvider;
  }

  @Override
  public DeliveryDataViewModel get() {
    // All ten providers are resolved, in parameter order, before the module runs. A failure in an
    // earlier provider prevents the later ones from being called.
    return provideDeliveryDataViewModel(module, accountManagerProvider.get(), executorsProvider.get(), userServiceProvider.get(), supportHelperProvider.get(), geoCoderInteractorProvider.get(), itemValidatorProvider.get(), dataScreenFactoryProvider.get(), deliveryServiceProvider.get(), schedulersFactoryProvider.get(), suggestLoadInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments follow the constructor's parameter list in the
   * same order.
   */
  public static DeliveryModule_ProvideDeliveryDataViewModelFactory create(DeliveryModule module,
      Provider<YAccountManager> accountManagerProvider, Provider<YExecutors> executorsProvider,
      Provider<UserService> userServiceProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<YItemValidator> itemValidatorProvider,
      Provider<DeliveryDataScreenFactory> dataScreenFactoryProvider,
      Provider<DeliveryService> deliveryServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestLoadInteractorProvider) {
    return new DeliveryModule_ProvideDeliveryDataViewModelFactory(module, accountManagerProvider, executorsProvider, userServiceProvider, supportHelperProvider, geoCoderInteractorProvider, itemValidatorProvider, dataScreenFactoryProvider, deliveryServiceProvider, schedulersFactoryProvider, suggestLoadInteractorProvider);
  }

  /**
   * Accepts already-resolved values, so a caller that holds the dependencies can build the view
   * model without providers and still gets the same null rule.
   */
  public static DeliveryDataViewModel provideDeliveryDataViewModel(DeliveryModule instance,
      YAccountManager accountManager, YExecutors executors, UserService userService,
      SupportHelper supportHelper, GeoCoderInteractor geoCoderInteractor,
      YItemValidator itemValidator, DeliveryDataScreenFactory dataScreenFactory,
      DeliveryService deliveryService, SchedulersFactory schedulersFactory,
      GeoSuggestLoadInteractor<List<Prediction>> suggestLoadInteractor) {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeliveryDataViewModel(accountManager, executors, userService, supportHelper, geoCoderInteractor, itemValidator, dataScreenFactory, deliveryService, schedulersFactory, suggestLoadInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
