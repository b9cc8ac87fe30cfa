/*
 * Supplies a ProductPageManager by collecting 39 dependency providers alongside the
 * ProductPagerActivityModule. On each get(), it resolves every one of them and passes the results
 * to ProductPagerActivityModule.provideProductPageManager. Data flows one way: the constructor or
 * create stores the providers, get() turns them into instances, and the static
 * provideProductPageManager forwards those instances to the module and null-checks what comes
 * back. The factory holds no ProductPageManager and shares no state between calls, so each get()
 * triggers a full round of 39 provider lookups and a fresh module call. The fields, constructor,
 * create, get() and the static method all list the dependencies in one fixed order.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import android.content.ContentResolver;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.ProductCreateSimilarAnalytics;
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.credit_button.CreditButtonViewModel;
import com.selmetec.youla.delivery.DeliveryViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.feed.mapper.ProductTileFromEntityMapper;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.performance.ProductPageTracker;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.repository.SimilarsRepository;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.services.OrderApi;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.LoadDateManager;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.vm.ProductNativeAdViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.am.entry.AM;

/**
 * Implements Factory<ProductPageManager>, so wiring code that needs a ProductPageManager calls
 * get() here; nothing in this class decides how the manager is built.
 */
public final class ProductPagerActivityModule_ProvideProductPageManagerFactory implements Factory<ProductPageManager> {
  /**
   * Module that does the actual construction; kept so get() can hand it to the static method.
   */
  private final ProductPagerActivityModule module;

  /**
   * Typed as the YActivity base type rather than a concrete activity class, so any binding for
   * YActivity satisfies it.
   */
  private final Provider<YActivity> activityProvider;

  private final Provider<YTracker> trackerProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<PublishProductAnalytics> publishProductAnalyticsProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<YRequestManager> yRequestManagerProvider;

  /**
   * Named abConfigProviderProvider because it is a Provider of AbConfigProvider. get() unwraps
   * only the outer Provider, and the module receives the AbConfigProvider itself.
   */
  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  private final Provider<YAppRouter> routerProvider;

  /**
   * Both subscription dependencies are requested as the concrete SubscribeInteractorImpl and
   * SubscribeAnalyticsImpl classes, so bindings for those exact classes must exist; a binding for
   * an interface they implement would not satisfy these keys.
   */
  private final Provider<SubscribeInteractorImpl> subscribeInteractorProvider;

  private final Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider;

  /**
   * The three ViewModelFactory providers differ only in their type argument:
   * ProductNativeAdViewModel, DeliveryViewModel and CreditButtonViewModel. Each is a separate
   * binding key, and each must be passed to the parameter with the matching type argument.
   */
  private final Provider<ViewModelFactory<ProductNativeAdViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<DeliveryViewModel>> deliveryViewModelFactoryProvider;

  private final Provider<ViewModelFactory<CreditButtonViewModel>> creditButtonViewModelFactoryProvider;

  private final Provider<VKApi> vkApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<P2pAnalytics> p2pAnalyticsProvider;

  /**
   * A P2pAnalytics and a P2pAnalyticsDelegate are both requested here. Whether the delegate wraps
   * the same P2pAnalytics instance depends on the graph's bindings, not on this class, which
   * passes both to the module as given.
   */
  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<FirePromoAnalytics> firePromoAnalyticsProvider;

  /**
   * Held as performanceTrackerProvider but typed ProductPageTracker. The module receives the
   * resolved value as its performanceTracker argument, separate from the YTracker passed second.
   */
  private final Provider<ProductPageTracker> performanceTrackerProvider;

  /**
   * The field name is generic; the type it resolves to is ProductTileFromEntityMapper.
   */
  private final Provider<ProductTileFromEntityMapper> mapperProvider;

  private final Provider<SimilarsRepository> similarsRepositoryProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ProductsRepository> productRepositoryProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  /**
   * Also a Provider of a provider type; only the outer Provider layer is unwrapped before the
   * module call, so the module receives the SupportLinkProvider itself.
   */
  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  /**
   * ContentResolver is the Android platform type, so some binding in the graph has to supply one
   * for get() to succeed.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<LoadDateManager> loadDateManagerProvider;

  private final Provider<AM> advertisingManagerProvider;

  /**
   * Last entry in the shared order. A dependency added or removed has to be changed alike in the
   * fields, constructor, create, get(), the static method and the module call, since each passes
   * its arguments by position.
   */
  private final Provider<ProductCreateSimilarAnalytics> similarAnalyticsProvider;

  /**
   * Receives the module and all 39 providers and stores them unchanged. No provider is called
   * here, so building the factory does not require any dependency to be available yet.
   */
  public ProductPagerActivityModule_ProvideProductPageManagerFactory(ProductPagerActivityModule module, Provider<YActivity> activityProvider, Provider<YTracker> trackerProvider, Provider<VasFlowInteractor> vasFlowInteractorProvider, Provider<LimitsFlowInteractor> limitsFlowInteractorProvider, Provider<PublishProductAnalytics> publishProductAnalyticsProvider, Provider<AppAlertManager> appAlertManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserService> userServiceProvider, Provider<YRequestManager> yRequestManagerProvider, Provider<AbConfigProvider> abConfigProviderProvider, Provider<YExecutors> yExecutorsProvider, Provider<YAccountManager> yAccountManagerProvider, Provider<CategoryConfigRepository> categoryConfigRepositoryProvider, Provider<YAppRouter> routerProvider, Provider<SubscribeInteractorImpl> subscribeInteractorProvider, Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider, Provider<ViewModelFactory<ProductNativeAdViewModel>> viewModelFactoryProvider, Provider<ViewModelFactory<DeliveryViewModel>> deliveryViewModelFactoryProvider, Provider<ViewModelFactory<CreditButtonViewModel>> creditButtonViewModelFactoryProvider, Provider<VKApi> vkApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider, Provider<P2pAnalytics> p2pAnalyticsProvider, Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider, Provider<FirePromoAnalytics> firePromoAnalyticsProvider, Provider<ProductPageTracker> performanceTrackerProvider, Provider<ProductTileFromEntityMapper> mapperProvider, Provider<SimilarsRepository> similarsRepositoryProvider, Provider<ResetCountersRepository> resetCountersRepositoryProvider, Provider<GetChatByProductInteractor> getChatByProductInteractorProvider, Provider<OrderInteractor> orderInteractorProvider, Provider<ProductsRepository> productRepositoryProvider, Provider<FavoriteManager> favoriteManagerProvider, Provider<SupportLinkProvider> supportLinkProviderProvider, Provider<ContentResolver> contentResolverProvider, Provider<CategoryInteractor> categoryInteractorProvider, Provider<LoadDateManager> loadDateManagerProvider, Provider<AM> advertisingManagerProvider, Provider<ProductCreateSimilarAnalytics> similarAnalyticsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.trackerProvider = trackerProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.publishProductAnalyticsProvider = publishProductAnalyticsProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.userServiceProvider = userServiceProvider;
    this.yRequestManagerProvider = yRequestManagerProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
    this.routerProvider = routerProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deliveryViewModelFactoryProvider = deliveryViewModelFactoryProvider;
    this.creditButtonViewModelFactoryProvider = creditButtonViewModelFactoryProvider;
    this.vkApiProvider = vkApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.orderApiProvider = orderApiProvider;
    this.p2pAnalyticsProvider = p2pAnalyticsProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.firePromoAnalyticsProvider = firePromoAnalyticsProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.mapperProvider = mapperProvider;
    this.similarsRepositoryProvider = similarsRepositoryProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.loadDateManagerProvider = loadDateManagerProvider;
    this.advertisingManagerProvider = advertisingManagerProvider;
    this.similarAnalyticsProvider = similarAnalyticsProvider;
  }

  @Override
  public ProductPageManager get() {
    // Arguments are evaluated left to right, so providers are called in the declared order from
    // activity to similarAnalytics. If one throws, none after it is asked and the module is not
    // called. Every call repeats all 39 lookups.
    return provideProductPageManager(module, activityProvider.get(), trackerProvider.get(), vasFlowInteractorProvider.get(), limitsFlowInteractorProvider.get(), publishProductAnalyticsProvider.get(), appAlertManagerProvider.get(), imageLoaderProvider.get(), userServiceProvider.get(), yRequestManagerProvider.get(), abConfigProviderProvider.get(), yExecutorsProvider.get(), yAccountManagerProvider.get(), categoryConfigRepositoryProvider.get(), routerProvider.get(), subscribeInteractorProvider.get(), subscribeAnalyticsProvider.get(), viewModelFactoryProvider.get(), deliveryViewModelFactoryProvider.get(), creditButtonViewModelFactoryProvider.get(), vkApiProvider.get(), schedulersFactoryProvider.get(), orderApiProvider.get(), p2pAnalyticsProvider.get(), p2pAnalyticsDelegateProvider.get(), firePromoAnalyticsProvider.get(), performanceTrackerProvider.get(), mapperProvider.get(), similarsRepositoryProvider.get(), resetCountersRepositoryProvider.get(), getChatByProductInteractorProvider.get(), orderInteractorProvider.get(), productRepositoryProvider.get(), favoriteManagerProvider.get(), supportLinkProviderProvider.get(), contentResolverProvider.get(), categoryInteractorProvider.get(), loadDateManagerProvider.get(), advertisingManagerProvider.get(), similarAnalyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static ProductPagerActivityModule_ProvideProductPageManagerFactory create(ProductPagerActivityModule module, Provider<YActivity> activityProvider, Provider<YTracker> trackerProvider, Provider<VasFlowInteractor> vasFlowInteractorProvider, Provider<LimitsFlowInteractor> limitsFlowInteractorProvider, Provider<PublishProductAnalytics> publishProductAnalyticsProvider, Provider<AppAlertManager> appAlertManagerProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserService> userServiceProvider, Provider<YRequestManager> yRequestManagerProvider, Provider<AbConfigProvider> abConfigProviderProvider, Provider<YExecutors> yExecutorsProvider, Provider<YAccountManager> yAccountManagerProvider, Provider<CategoryConfigRepository> categoryConfigRepositoryProvider, Provider<YAppRouter> routerProvider, Provider<SubscribeInteractorImpl> subscribeInteractorProvider, Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider, Provider<ViewModelFactory<ProductNativeAdViewModel>> viewModelFactoryProvider, Provider<ViewModelFactory<DeliveryViewModel>> deliveryViewModelFactoryProvider, Provider<ViewModelFactory<CreditButtonViewModel>> creditButtonViewModelFactoryProvider, Provider<VKApi> vkApiProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider, Provider<P2pAnalytics> p2pAnalyticsProvider, Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider, Provider<FirePromoAnalytics> firePromoAnalyticsProvider, Provider<ProductPageTracker> performanceTrackerProvider, Provider<ProductTileFromEntityMapper> mapperProvider, Provider<SimilarsRepository> similarsRepositoryProvider, Provider<ResetCountersRepository> resetCountersRepositoryProvider, Provider<GetChatByProductInteractor> getChatByProductInteractorProvider, Provider<OrderInteractor> orderInteractorProvider, Provider<ProductsRepository> productRepositoryProvider, Provider<FavoriteManager> favoriteManagerProvider, Provider<SupportLinkProvider> supportLinkProviderProvider, Provider<ContentResolver> contentResolverProvider, Provider<CategoryInteractor> categoryInteractorProvider, Provider<LoadDateManager> loadDateManagerProvider, Provider<AM> advertisingManagerProvider, Provider<ProductCreateSimilarAnalytics> similarAnalyticsProvider) {
    return new ProductPagerActivityModule_ProvideProductPageManagerFactory(module, activityProvider, trackerProvider, vasFlowInteractorProvider, limitsFlowInteractorProvider, publishProductAnalyticsProvider, appAlertManagerProvider, imageLoaderProvider, userServiceProvider, yRequestManagerProvider, abConfigProviderProvider, yExecutorsProvider, yAccountManagerProvider, categoryConfigRepositoryProvider, routerProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, viewModelFactoryProvider, deliveryViewModelFactoryProvider, creditButtonViewModelFactoryProvider, vkApiProvider, schedulersFactoryProvider, orderApiProvider, p2pAnalyticsProvider, p2pAnalyticsDelegateProvider, firePromoAnalyticsProvider, performanceTrackerProvider, mapperProvider, similarsRepositoryProvider, resetCountersRepositoryProvider, getChatByProductInteractorProvider, orderInteractorProvider, productRepositoryProvider, favoriteManagerProvider, supportLinkProviderProvider, contentResolverProvider, categoryInteractorProvider, loadDateManagerProvider, advertisingManagerProvider, similarAnalyticsProvider);
  }

  /**
   * Static entry point for callers that already hold the 39 instances; it only forwards them to
   * the module in the same order and checks the result.
   */
  public static ProductPageManager provideProductPageManager(ProductPagerActivityModule module,
      YActivity activity, YTracker tracker, VasFlowInteractor vasFlowInteractor,
      LimitsFlowInteractor limitsFlowInteractor, PublishProductAnalytics publishProductAnalytics,
      AppAlertManager appAlertManager, ImageLoader imageLoader, UserService userService,
      YRequestManager yRequestManager, AbConfigProvider abConfigProvider, YExecutors yExecutors,
      YAccountManager yAccountManager, CategoryConfigRepository categoryConfigRepository,
      YAppRouter router, SubscribeInteractorImpl subscribeInteractor,
      SubscribeAnalyticsImpl subscribeAnalytics,
      ViewModelFactory<ProductNativeAdViewModel> viewModelFactory,
      ViewModelFactory<DeliveryViewModel> deliveryViewModelFactory,
      ViewModelFactory<CreditButtonViewModel> creditButtonViewModelFactory, VKApi vkApi,
      SchedulersFactory schedulersFactory, OrderApi orderApi, P2pAnalytics p2pAnalytics,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, FirePromoAnalytics firePromoAnalytics,
      ProductPageTracker performanceTracker, ProductTileFromEntityMapper mapper,
      SimilarsRepository similarsRepository, ResetCountersRepository resetCountersRepository,
      GetChatByProductInteractor getChatByProductInteractor, OrderInteractor orderInteractor,
      ProductsRepository productRepository, FavoriteManager favoriteManager,
      SupportLinkProvider supportLinkProvider, ContentResolver contentResolver,
      CategoryInteractor categoryInteractor, LoadDateManager loadDateManager,
      AM advertisingManager, ProductCreateSimilarAnalytics similarAnalytics) {
    // The module call and the null check form one expression, so a null ProductPageManager from
    // the module throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideProductPageManager(activity, tracker, vasFlowInteractor, limitsFlowInteractor, publishProductAnalytics, appAlertManager, imageLoader, userService, yRequestManager, abConfigProvider, yExecutors, yAccountManager, categoryConfigRepository, router, subscribeInteractor, subscribeAnalytics, viewModelFactory, deliveryViewModelFactory, creditButtonViewModelFactory, vkApi, schedulersFactory, orderApi, p2pAnalytics, p2pAnalyticsDelegate, firePromoAnalytics, performanceTracker, mapper, similarsRepository, resetCountersRepository, getChatByProductInteractor, orderInteractor, productRepository, favoriteManager, supportLinkProvider, contentResolver, categoryInteractor, loadDateManager, advertisingManager, similarAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
