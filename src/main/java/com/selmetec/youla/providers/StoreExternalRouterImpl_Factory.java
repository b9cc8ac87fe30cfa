/*
 * Builds StoreExternalRouterImpl for Dagger from nine dependencies covering filters, tariffs,
 * location choice, scheduling, routing, resources, the user service and login intents. The factory
 * only stores one provider per dependency. get resolves all nine on each call and passes them by
 * position through newInstance to the constructor. create and the public constructor take the same
 * providers in the same order, and that order must match newInstance's parameter list, because
 * every argument is passed by position and not by name.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreExternalRouterImpl_Factory implements Factory<StoreExternalRouterImpl> {
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * The same delegate type also feeds the filter routers, but each factory resolves it separately
   * through its own provider.
   */
  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  /**
   * Holds a Provider of UserServiceProvider; the router receives what its get() returns.
   */
  private final Provider<UserServiceProvider> userServiceProviderProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * The nine assignments simply capture the providers; nothing is resolved until get is called.
   */
  public StoreExternalRouterImpl_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> appRouterProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.userServiceProviderProvider = userServiceProviderProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  @Override
  public StoreExternalRouterImpl get() {
    // There are nine resolutions per call, in declaration order; if a provider throws, the call
    // ends before the router is constructed, so no partly built router is returned.
    return newInstance(rxFilterManagerProvider.get(), filterParamsMapperProvider.get(), tariffFlowInteractorProvider.get(), chooseLocationDelegateProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get(), resourceProviderProvider.get(), userServiceProviderProvider.get(), loginIntentFactoryProvider.get());
  }

  public static StoreExternalRouterImpl_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<UserServiceProvider> userServiceProviderProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    // A new factory is returned on each call; component code keeps the result and calls get on it
    // whenever a router is needed.
    return new StoreExternalRouterImpl_Factory(rxFilterManagerProvider, filterParamsMapperProvider, tariffFlowInteractorProvider, chooseLocationDelegateProvider, schedulersFactoryProvider, appRouterProvider, resourceProviderProvider, userServiceProviderProvider, loginIntentFactoryProvider);
  }

  /**
   * This is the only place the constructor is invoked, so adding a router dependency means
   * changing this signature, get, create, the constructor and adding a new field together.
   */
  public static StoreExternalRouterImpl newInstance(RxFilterManager rxFilterManager,
      FilterParamsMapper filterParamsMapper, TariffFlowInteractor tariffFlowInteractor,
      ChooseLocationDelegate chooseLocationDelegate, SchedulersFactory schedulersFactory,
      AppRouter appRouter, ResourceProvider resourceProvider,
      UserServiceProvider userServiceProvider, LoginIntentFactory loginIntentFactory) {
    return new StoreExternalRouterImpl(rxFilterManager, filterParamsMapper, tariffFlowInteractor, chooseLocationDelegate, schedulersFactory, appRouter, resourceProvider, userServiceProvider, loginIntentFactory);
  }
}
