/*
 * Creates StoreExternalRouterImpl from nine collaborators: a filter manager and mapper, tariff
 * flow, location choosing, schedulers, an app router, resources, a user service and a login intent
 * factory. create stores one provider per collaborator. get resolves each provider anew and passes
 * the values by position to newInstance, which calls the constructor. Each get builds a new router
 * and nothing is cached here. The parameter order in create, the private constructor, get and
 * newInstance must stay aligned with the router's constructor.
 */
package com.selmetec.youla.features.store;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.filters.api.domain.FilterParamsMapper;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreExternalRouterImpl_Factory implements Factory<StoreExternalRouterImpl> {
  /**
   * Providers are held instead of values so that each dependency is resolved only when get runs,
   * not when the factory is built.
   */
  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<FilterParamsMapper> filterParamsMapperProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Private so that instances come only through create. It only stores the providers and calls
   * none of them.
   */
  private StoreExternalRouterImpl_Factory(Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<AppRouter> appRouterProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.filterParamsMapperProvider = filterParamsMapperProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.resourceProvider = resourceProvider;
    this.userServiceProvider = userServiceProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  @Override
  public StoreExternalRouterImpl get() {
    // The nine get calls run left to right. If any provider throws, the later ones are not called
    // and no router is made. Adding a dependency means adding it in the same slot here, in create
    // and in newInstance.
    return newInstance(rxFilterManagerProvider.get(), filterParamsMapperProvider.get(), tariffFlowInteractorProvider.get(), chooseLocationDelegateProvider.get(), schedulersFactoryProvider.get(), appRouterProvider.get(), resourceProvider.get(), userServiceProvider.get(), loginIntentFactoryProvider.get());
  }

  /**
   * The component uses this to wire the providers. No argument is checked for null, so a missing
   * provider only fails with an exception at the first get.
   */
  public static StoreExternalRouterImpl_Factory create(
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<FilterParamsMapper> filterParamsMapperProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AppRouter> appRouterProvider, Provider<ResourceProvider> resourceProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new StoreExternalRouterImpl_Factory(rxFilterManagerProvider, filterParamsMapperProvider, tariffFlowInteractorProvider, chooseLocationDelegateProvider, schedulersFactoryProvider, appRouterProvider, resourceProvider, userServiceProvider, loginIntentFactoryProvider);
  }

  /**
   * Builds the router from ready values without any provider. Its parameters mirror the
   * constructor order exactly.
   */
  public static StoreExternalRouterImpl newInstance(RxFilterManager rxFilterManager,
      FilterParamsMapper filterParamsMapper, TariffFlowInteractor tariffFlowInteractor,
      ChooseLocationDelegate chooseLocationDelegate, SchedulersFactory schedulersFactory,
      AppRouter appRouter, ResourceProvider resourceProvider,
      UserServiceProvider userServiceProvider, LoginIntentFactory loginIntentFactory) {
    return new StoreExternalRouterImpl(rxFilterManager, filterParamsMapper, tariffFlowInteractor, chooseLocationDelegate, schedulersFactory, appRouter, resourceProvider, userServiceProvider, loginIntentFactory);
  }
}
