/*
 * Supplies a YAppRouter, the widest of these factories, by collecting thirteen dependencies and
 * passing them positionally to ServicesModule.provideYAppRouter. The dependencies cover filter
 * creation, requests, the user service, activity tracking, action creation and handling, deep-link
 * parsing, text, initialization state, auth filtering, schedulers, products and orders.
 * Construction only records the module and thirteen providers. Each get resolves every provider in
 * declaration order and goes through the static provideYAppRouter, which refuses a null router.
 * Parameter order in the constructor, create, get and both provideYAppRouter methods must stay
 * aligned; the types differ, so a misalignment would fail to compile.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitializingStateManager;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.YActionHandler;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.loader.DeepLinkParser;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.AuthActionFilter;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.yaction.YActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideYAppRouterFactory implements Factory<YAppRouter> {
  /**
   * Module whose provideYAppRouter builds the router; the same reference is used on every get.
   */
  private final ServicesModule module;

  /**
   * Supplies the FilterCreator, passed to the module as fCreator.
   */
  private final Provider<FilterCreator> fCreatorProvider;

  /**
   * Supplies the YRequestManager, passed as rManager.
   */
  private final Provider<YRequestManager> rManagerProvider;

  /**
   * Supplies the UserService that the router receives. Resolving it on each get means any
   * UserService construction cost is paid whenever this factory is asked for a router, unless the
   * provider itself reuses an instance.
   */
  private final Provider<UserService> userServiceProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  private final Provider<YActionFactory> yActionFactoryProvider;

  private final Provider<DeepLinkParser> deepLinkParserProvider;

  /**
   * Supplies the TextRepository, passed to the module as eRepo.
   */
  private final Provider<TextRepository> eRepoProvider;

  private final Provider<YActionHandler> actionHandlerProvider;

  /**
   * Supplies the AppInitializingStateManager, passed ninth in the module call.
   */
  private final Provider<AppInitializingStateManager> appInitializingStateManagerProvider;

  private final Provider<AuthActionFilter> authActionFilterProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  public ServicesModule_ProvideYAppRouterFactory(
      ServicesModule module,
      Provider<FilterCreator> fCreatorProvider,
      Provider<YRequestManager> rManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<YActionFactory> yActionFactoryProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<TextRepository> eRepoProvider,
      Provider<YActionHandler> actionHandlerProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    this.module = module;
    this.fCreatorProvider = fCreatorProvider;
    this.rManagerProvider = rManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.activityWatcherProvider = activityWatcherProvider;
    this.yActionFactoryProvider = yActionFactoryProvider;
    this.deepLinkParserProvider = deepLinkParserProvider;
    this.eRepoProvider = eRepoProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.appInitializingStateManagerProvider = appInitializingStateManagerProvider;
    this.authActionFilterProvider = authActionFilterProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
  }

  @Override
  public YAppRouter get() {
    // Every call resolves all thirteen providers left to right in this order and then asks the
    // module for a router. Nothing is cached in this class, so repeated calls repeat the whole
    // chain.
    return provideYAppRouter(
        module,
        fCreatorProvider.get(),
        rManagerProvider.get(),
        userServiceProvider.get(),
        activityWatcherProvider.get(),
        yActionFactoryProvider.get(),
        deepLinkParserProvider.get(),
        eRepoProvider.get(),
        actionHandlerProvider.get(),
        appInitializingStateManagerProvider.get(),
        authActionFilterProvider.get(),
        schedulersFactoryProvider.get(),
        productsRepositoryProvider.get(),
        orderInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor; its fourteen parameters follow the same order as the
   * fields.
   */
  public static ServicesModule_ProvideYAppRouterFactory create(
      ServicesModule module,
      Provider<FilterCreator> fCreatorProvider,
      Provider<YRequestManager> rManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<YActionFactory> yActionFactoryProvider,
      Provider<DeepLinkParser> deepLinkParserProvider,
      Provider<TextRepository> eRepoProvider,
      Provider<YActionHandler> actionHandlerProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<AuthActionFilter> authActionFilterProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider) {
    return new ServicesModule_ProvideYAppRouterFactory(
        module,
        fCreatorProvider,
        rManagerProvider,
        userServiceProvider,
        activityWatcherProvider,
        yActionFactoryProvider,
        deepLinkParserProvider,
        eRepoProvider,
        actionHandlerProvider,
        appInitializingStateManagerProvider,
        authActionFilterProvider,
        schedulersFactoryProvider,
        productsRepositoryProvider,
        orderInteractorProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a router without going through
   * providers, while keeping the same null check as get.
   */
  public static YAppRouter provideYAppRouter(
      ServicesModule instance,
      FilterCreator fCreator,
      YRequestManager rManager,
      UserService userService,
      ActivityWatcher activityWatcher,
      YActionFactory yActionFactory,
      DeepLinkParser deepLinkParser,
      TextRepository eRepo,
      YActionHandler actionHandler,
      AppInitializingStateManager appInitializingStateManager,
      AuthActionFilter authActionFilter,
      SchedulersFactory schedulersFactory,
      ProductsRepository productsRepository,
      OrderInteractor orderInteractor) {
    // The module method is called with thirteen arguments in field order. If it returns null,
    // checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideYAppRouter(
            fCreator,
            rManager,
            userService,
            activityWatcher,
            yActionFactory,
            deepLinkParser,
            eRepo,
            actionHandler,
            appInitializingStateManager,
            authActionFilter,
            schedulersFactory,
            productsRepository,
            orderInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
