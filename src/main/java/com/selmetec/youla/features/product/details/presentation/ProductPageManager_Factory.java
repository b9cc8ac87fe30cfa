/*
 * Dagger factory that assembles a ProductPageManager for the product pager activity from 49
 * injected dependencies. The private constructor can only be reached through create, and it stores
 * one Provider per dependency. get then resolves them and forwards them, in the same positional
 * order, to newInstance, which calls the ProductPageManager constructor. Most dependencies are
 * resolved eagerly, but the ProductViewModel provider is passed through unresolved and two
 * interactors are wrapped as Lazy, so the manager decides when those are created. The factory
 * keeps no built instance, so each get call produces a fresh manager.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.content.ContentResolver;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.data.CategoryConfigRepository;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.impl.internal.domain.legacy.SchemeRepository;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.counter.data.ResetCountersRepository;
import com.selmetec.youla.features.discount_management.data.DiscountsApi;
import com.selmetec.youla.features.order.data.OrderApi;
import com.selmetec.youla.features.order.domain.OrderInteractor;
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.VisitAdAnalytics;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.similars_list.data.SimilarProductsRepository;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.resume.domain.ApplyForJobInteractor;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.viewedproduct.domain.ViewedProductMarkInteractor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;

/**
 * ScopeMetadata records that this binding belongs to the activity scope, but the factory does no
 * caching itself. Any guarantee of one manager per activity therefore cannot come from get, which
 * always constructs a new object.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class ProductPageManager_Factory implements Factory<ProductPageManager> {
  /**
   * Supplies the ProductPagerActivity the manager is built for. It is the first argument of the
   * ProductPageManager constructor, so it must stay first in the constructor, create, get and
   * newInstance argument lists alike.
   */
  private final Provider<ProductPagerActivity> activityProvider;

  /**
   * Resolved once per get call, so the manager receives the Actions instance typed on
   * ProductAction, not this provider.
   */
  private final Provider<Actions<ProductAction>> actionsProvider;

  /**
   * Both the field and its type end in Provider: the field is the Dagger Provider, and get passes
   * resourceProvider.get(), the ResourceProvider instance, to the manager. The same pattern holds
   * for canPromoteProductProvider, userServiceProvider, abConfigProvider, currentUserInfoProvider
   * and resumeAnalyticsProvider, whose fields wrap types of the same name.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * First of many analytics dependencies: the tracker, publish, subscribe, p2p, fire promo,
   * product page, republish, resume, cashback, visit, unique and app analytics. All of them are
   * resolved eagerly in get, so each is obtained as soon as a manager is built, whether or not the
   * page later reports anything through it.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<CanPromoteProductProvider> canPromoteProductProvider;

  private final Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider;

  private final Provider<Rater> raterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SimilarProductsRepository> similarProductsRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  /**
   * Resolved in get and passed as the seventeenth argument, which newInstance names router. Only
   * the position links the field to that parameter.
   */
  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<SubscribeAnalytics> subscribeAnalyticsProvider;

  /**
   * The one dependency that get passes without resolving. The provider object itself is handed to
   * the manager as a javax.inject.Provider, which this dagger.internal.Provider type can stand in
   * for because it extends that interface. get therefore builds no view model; the manager can ask
   * for a ProductViewModel later, more than once, or never.
   */
  private final Provider<ProductViewModel> productViewModelProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<P2pAnalytics> p2pAnalyticsProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<FirePromoAnalytics> firePromoAnalyticsProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  /**
   * An Android ContentResolver. Like the other eager dependencies, it is obtained once per get
   * call and handed to the manager as an instance.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  private final Provider<RepublishProductAnalytics> republishProductAnalyticsProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Not resolved in get. DoubleCheck.lazy wraps this provider in a Lazy, so no
   * ChargedServicesInteractor is requested until the manager first calls get on the Lazy. Every
   * later call on that same Lazy returns the instance cached by the first call.
   */
  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  /**
   * Wrapped the same way as the charged-services provider, so an ApplyForJobInteractor is created
   * on first use only. A manager that never calls get on its Lazy never makes this provider
   * produce anything.
   */
  private final Provider<ApplyForJobInteractor> applyForJobInteractorProvider;

  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider;

  private final Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider;

  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  private final Provider<SchemeRepository> schemeRepositoryProvider;

  private final Provider<ProductPaymentManager> productPaymentManagerProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<DiscountsApi> discountsApiProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<VisitAdAnalytics> visitAdAnalyticsProvider;

  private final Provider<UniqueAnalytics> uniqueAnalyticsProvider;

  /**
   * The last of the 49 dependencies. A new dependency must go into the same slot in the fields,
   * both parameter lists, the assignments, get and both forwarding calls, because every hand-off
   * between them is positional.
   */
  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Private, so instances come only from create. Each parameter is stored as it is, and none is
   * resolved or checked here, so a null provider goes unnoticed until get dereferences it.
   */
  private ProductPageManager_Factory(Provider<ProductPagerActivity> activityProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider,
      Provider<Rater> raterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<ApplyForJobInteractor> applyForJobInteractorProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DiscountsApi> discountsApiProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    // Assignments only: no provider is called during construction, so building the factory creates
    // no dependency.
    this.activityProvider = activityProvider;
    this.actionsProvider = actionsProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.canPromoteProductProvider = canPromoteProductProvider;
    this.publishProductAnalyticsProvider = publishProductAnalyticsProvider;
    this.raterProvider = raterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.userServiceProvider = userServiceProvider;
    this.similarProductsRepositoryProvider = similarProductsRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.categoryConfigRepositoryProvider = categoryConfigRepositoryProvider;
    this.appRouterProvider = appRouterProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.productViewModelProvider = productViewModelProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.orderApiProvider = orderApiProvider;
    this.p2pAnalyticsProvider = p2pAnalyticsProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.firePromoAnalyticsProvider = firePromoAnalyticsProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.republishProductAnalyticsProvider = republishProductAnalyticsProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.applyForJobInteractorProvider = applyForJobInteractorProvider;
    this.resumeAnalyticsProvider = resumeAnalyticsProvider;
    this.viewedProductMarkInteractorProvider = viewedProductMarkInteractorProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.userSuspectCheckInteractorProvider = userSuspectCheckInteractorProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
    this.schemeRepositoryProvider = schemeRepositoryProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.discountsApiProvider = discountsApiProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.visitAdAnalyticsProvider = visitAdAnalyticsProvider;
    this.uniqueAnalyticsProvider = uniqueAnalyticsProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  /**
   * Each call constructs a new ProductPageManager and caches nothing. Two calls therefore ask
   * every eager provider twice and return two distinct managers.
   */
  @Override
  public ProductPageManager get() {
    // Java evaluates arguments left to right, so providers are asked in declaration order, from
    // the activity first to app analytics last. If one throws, the later providers are not called
    // and no manager is built. Of the 49 arguments, 46 are resolved here; the ProductViewModel
    // provider goes in unresolved, and the charged-services and apply-for-job providers go in as
    // Lazy wrappers.
    return newInstance(activityProvider.get(), actionsProvider.get(), resourceProvider.get(), analyticsTrackerProvider.get(), vasFlowInteractorProvider.get(), limitsFlowInteractorProvider.get(), tariffFlowInteractorProvider.get(), canPromoteProductProvider.get(), publishProductAnalyticsProvider.get(), raterProvider.get(), imageLoaderProvider.get(), userServiceProvider.get(), similarProductsRepositoryProvider.get(), abConfigProvider.get(), currentUserInfoProvider.get(), categoryConfigRepositoryProvider.get(), appRouterProvider.get(), subscribeInteractorProvider.get(), subscribeAnalyticsProvider.get(), productViewModelProvider, schedulersFactoryProvider.get(), orderApiProvider.get(), p2pAnalyticsProvider.get(), p2pAnalyticsDelegateProvider.get(), firePromoAnalyticsProvider.get(), resetCountersRepositoryProvider.get(), orderInteractorProvider.get(), productsRepositoryProvider.get(), contentResolverProvider.get(), categoryInteractorProvider.get(), productPageAnalyticsProvider.get(), checkPaymentConfigInteractorProvider.get(), republishProductAnalyticsProvider.get(), costFormatterProvider.get(), DoubleCheck.lazy(chargedServicesInteractorProvider), DoubleCheck.lazy(applyForJobInteractorProvider), resumeAnalyticsProvider.get(), viewedProductMarkInteractorProvider.get(), loginIntentFactoryProvider.get(), userSuspectCheckInteractorProvider.get(), getChatByProductInteractorProvider.get(), schemeRepositoryProvider.get(), productPaymentManagerProvider.get(), cashbackAnalyticsProvider.get(), discountsApiProvider.get(), phoneValidatorProvider.get(), visitAdAnalyticsProvider.get(), uniqueAnalyticsProvider.get(), appAnalyticsProvider.get());
  }

  /**
   * The only way to obtain a factory, since the constructor is private. It forwards all 49
   * providers unchanged, with no validation or caching.
   */
  public static ProductPageManager_Factory create(
      Provider<ProductPagerActivity> activityProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<PublishProductAnalyticsImpl> publishProductAnalyticsProvider,
      Provider<Rater> raterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ResetCountersRepository> resetCountersRepositoryProvider,
      Provider<OrderInteractor> orderInteractorProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<RepublishProductAnalytics> republishProductAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<ApplyForJobInteractor> applyForJobInteractorProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DiscountsApi> discountsApiProvider, Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    // The 49 parameter types are all different from one another. Two swapped arguments therefore
    // fail to compile instead of silently cross-wiring dependencies.
    return new ProductPageManager_Factory(activityProvider, actionsProvider, resourceProvider, analyticsTrackerProvider, vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, canPromoteProductProvider, publishProductAnalyticsProvider, raterProvider, imageLoaderProvider, userServiceProvider, similarProductsRepositoryProvider, abConfigProvider, currentUserInfoProvider, categoryConfigRepositoryProvider, appRouterProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, productViewModelProvider, schedulersFactoryProvider, orderApiProvider, p2pAnalyticsProvider, p2pAnalyticsDelegateProvider, firePromoAnalyticsProvider, resetCountersRepositoryProvider, orderInteractorProvider, productsRepositoryProvider, contentResolverProvider, categoryInteractorProvider, productPageAnalyticsProvider, checkPaymentConfigInteractorProvider, republishProductAnalyticsProvider, costFormatterProvider, chargedServicesInteractorProvider, applyForJobInteractorProvider, resumeAnalyticsProvider, viewedProductMarkInteractorProvider, loginIntentFactoryProvider, userSuspectCheckInteractorProvider, getChatByProductInteractorProvider, schemeRepositoryProvider, productPaymentManagerProvider, cashbackAnalyticsProvider, discountsApiProvider, phoneValidatorProvider, visitAdAnalyticsProvider, uniqueAnalyticsProvider, appAnalyticsProvider);
  }

  /**
   * Builds a manager from values that are already resolved, so it can be called directly without
   * any providers. Its signature differs from get's inputs in three places:
   * productViewModelProvider stays a javax.inject.Provider, and chargedServicesInteractorLazy and
   * applyForJobInteractorLazy take Lazy values rather than instances.
   */
  public static ProductPageManager newInstance(ProductPagerActivity activity,
      Actions<ProductAction> actions, ResourceProvider resourceProvider,
      AnalyticsTracker analyticsTracker, VasFlowInteractor vasFlowInteractor,
      LimitsFlowInteractor limitsFlowInteractor, TariffFlowInteractor tariffFlowInteractor,
      CanPromoteProductProvider canPromoteProductProvider,
      PublishProductAnalyticsImpl publishProductAnalytics, Rater rater, ImageLoader imageLoader,
      UserServiceProvider userServiceProvider,
      SimilarProductsRepository similarProductsRepository, AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      CategoryConfigRepository categoryConfigRepository, YAppRouter router,
      SubscribeInteractor subscribeInteractor, SubscribeAnalytics subscribeAnalytics,
      javax.inject.Provider<ProductViewModel> productViewModelProvider,
      SchedulersFactory schedulersFactory, OrderApi api, P2pAnalytics p2pAnalytics,
      P2pAnalyticsDelegate p2pAnalyticsDelegate, FirePromoAnalytics firePromoAnalytics,
      ResetCountersRepository resetCountersRepository, OrderInteractor orderInteractor,
      ProductsRepository productsRepository, ContentResolver contentResolver,
      CategoryInteractor categoryInteractor, ProductPageAnalytics productPageAnalytics,
      CheckPaymentConfigInteractor checkPaymentConfigInteractor,
      RepublishProductAnalytics republishProductAnalytics, CostFormatter costFormatter,
      Lazy<ChargedServicesInteractor> chargedServicesInteractorLazy,
      Lazy<ApplyForJobInteractor> applyForJobInteractorLazy,
      ResumeAnalyticsProvider resumeAnalyticsProvider,
      ViewedProductMarkInteractor viewedProductMarkInteractor,
      LoginIntentFactory loginIntentFactory,
      UserSuspectCheckInteractor userSuspectCheckInteractor,
      GetChatByProductInteractor getChatByProductInteractor,
      SchemeRepository schemeRepository, ProductPaymentManager productPaymentManager,
      CashbackAnalytics cashbackAnalytics, DiscountsApi discountsApi,
      YPhoneValidator phoneValidator, VisitAdAnalytics visitAdAnalytics,
      UniqueAnalytics uniqueAnalytics, AppAnalytics appAnalytics) {
    // Passes every argument straight to the ProductPageManager constructor in the same order. The
    // parameters named router and api correspond to the appRouterProvider and orderApiProvider
    // fields.
    return new ProductPageManager(activity, actions, resourceProvider, analyticsTracker, vasFlowInteractor, limitsFlowInteractor, tariffFlowInteractor, canPromoteProductProvider, publishProductAnalytics, rater, imageLoader, userServiceProvider, similarProductsRepository, abConfigProvider, currentUserInfoProvider, categoryConfigRepository, router, subscribeInteractor, subscribeAnalytics, productViewModelProvider, schedulersFactory, api, p2pAnalytics, p2pAnalyticsDelegate, firePromoAnalytics, resetCountersRepository, orderInteractor, productsRepository, contentResolver, categoryInteractor, productPageAnalytics, checkPaymentConfigInteractor, republishProductAnalytics, costFormatter, chargedServicesInteractorLazy, applyForJobInteractorLazy, resumeAnalyticsProvider, viewedProductMarkInteractor, loginIntentFactory, userSuspectCheckInteractor, getChatByProductInteractor, schemeRepository, productPaymentManager, cashbackAnalytics, discountsApi, phoneValidator, visitAdAnalytics, uniqueAnalytics, appAnalytics);
  }
}
