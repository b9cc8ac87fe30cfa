/*
 * Builds ProductPageManager objects for the dependency-injection graph by implementing Dagger's
 * Factory interface. Each dependency arrives as a javax.inject Provider that is kept in a final
 * field, and the constructor does nothing but store these. get() resolves the providers in
 * constructor order and passes the results to newInstance, which calls the ProductPageManager
 * constructor by position. Three dependencies are not resolved up front: the ProductViewModel
 * provider is passed through as it is, and the charged-services and apply-for-job interactors are
 * wrapped in Dagger Lazy handles. The class holds no state besides the providers and caches
 * nothing, so every get() call creates a new manager.
 */
package com.selmetec.youla.activities.product;

import android.content.ContentResolver;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasOpenManager;
import com.selmetec.youla.analitycs.AppAnalytics;
import com.selmetec.youla.analitycs.FirePromoAnalytics;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.categories.impl.dependencies.PublishProductAnalytics;
import com.selmetec.youla.analitycs.RepublishProductAnalytics;
import com.selmetec.youla.subscriptions.impl.analytics.SubscribeAnalyticsImpl;
import com.selmetec.youla.analitycs.UniqueAnalytics;
import com.selmetec.youla.analitycs.VisitAdAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.category.SchemeRepository;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.intent.LoginIntentFactory;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.OrderInteractor;
import com.selmetec.youla.interactor.category.CheckPaymentConfigInteractor;
import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl;
import com.selmetec.youla.interactor.user.UserSuspectCheckInteractor;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.p2p.analytics.P2pAnalytics;
import com.selmetec.youla.p2p.delegate.P2pAnalyticsDelegate;
import com.selmetec.youla.payment.ProductPaymentManager;
import com.selmetec.youla.performance.ProductPageTracker;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.product.presentation.ProductViewModel;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.repository.categoryconfig.CategoryConfigRepository;
import com.selmetec.youla.resume.domain.ApplyForJobInteractor;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.services.DiscountsApi;
import com.selmetec.youla.services.OrderApi;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.similars_list.data.SimilarProductsRepository;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YPhoneValidator;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.viewedproduct.domain.ViewedProductMarkInteractor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;

import javax.inject.Provider;

/**
 * The annotation records the activity scope name as metadata only; this class itself never reuses
 * a manager between get() calls, so any per-activity sharing has to come from whatever holds this
 * factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPageManager_Factory implements Factory<ProductPageManager> {
  /**
   * Resolved first in get(), because Java evaluates arguments left to right, so the hosting
   * ProductPagerActivity is fetched before every other dependency. If this provider throws, none
   * of the later providers are touched.
   */
  private final Provider<ProductPagerActivity> activityProvider;

  /**
   * Resolved eagerly on each get(). The manager receives the Actions<ProductAction> instance
   * itself, and this factory does nothing with it beyond handing it on.
   */
  private final Provider<Actions<ProductAction>> actionsProvider;

  /**
   * This is a Provider of a ResourceProvider, so get() returns the ResourceProvider object, not
   * any single resource. That object becomes the third constructor argument.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Resolved on every get() and passed on as the manager's tracker argument, right after the
   * resource provider.
   */
  private final Provider<YTracker> trackerProvider;

  /**
   * This field and the next two hold the VAS, limits and tariff flow interactors. All three are
   * resolved eagerly, in that order, and passed side by side to the constructor.
   */
  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  /**
   * Despite the field name, this is a Provider that wraps a CanPromoteProductProvider. Calling
   * get() returns that provider object, which the manager receives under the same name.
   */
  private final Provider<CanPromoteProductProvider> canPromoteProductProvider;

  /**
   * The type is imported from the categories dependencies package rather than the analitycs
   * package used by several other analytics fields, so moving it means updating that import.
   */
  private final Provider<PublishProductAnalytics> publishProductAnalyticsProvider;

  /**
   * The YRater is resolved eagerly and reaches the constructor as its rater argument.
   */
  private final Provider<YRater> raterProvider;

  /**
   * Calling get() here yields the ImageLoaderProvider object. newInstance names that value
   * imageLoader, but it is still the provider type, not a loader.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<SimilarProductsRepository> similarProductsRepositoryProvider;

  /**
   * Same pattern as the resource and image fields: get() returns the AbConfigProvider itself,
   * which is forwarded unchanged.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * get() returns the CurrentUserInfoProvider object, which is forwarded as the fifteenth
   * constructor argument.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<CategoryConfigRepository> categoryConfigRepositoryProvider;

  /**
   * The application router is resolved eagerly, like every field except the product view model
   * provider and the two lazily wrapped interactors.
   */
  private final Provider<YAppRouter> appRouterProvider;

  /**
   * The key is the concrete class SubscribeInteractorImpl, so the graph has to be able to supply
   * that exact class for this factory to work.
   */
  private final Provider<SubscribeInteractorImpl> subscribeInteractorProvider;

  /**
   * As with the subscribe interactor, the key is the concrete SubscribeAnalyticsImpl class.
   */
  private final Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider;

  /**
   * This is the only provider forwarded without calling get(). The manager receives the Provider
   * itself and decides when, and how often, to ask it for a ProductViewModel.
   */
  private final Provider<ProductViewModel> productViewModelProvider;

  /**
   * The SchedulersFactory is resolved eagerly. It is the first argument after the pass-through
   * view model provider.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The OrderApi is resolved directly here, and the OrderInteractor further down is resolved on
   * its own, so the manager receives both.
   */
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<P2pAnalytics> p2pAnalyticsProvider;

  /**
   * The P2P analytics object and this delegate come from separate providers and are passed as
   * adjacent constructor arguments.
   */
  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<FirePromoAnalytics> firePromoAnalyticsProvider;

  /**
   * Resolved before the manager exists, so whatever this ProductPageTracker does at creation
   * happens before the ProductPageManager constructor runs.
   */
  private final Provider<ProductPageTracker> productPageTrackerProvider;

  private final Provider<ResetCountersRepository> resetCountersRepositoryProvider;

  private final Provider<OrderInteractor> orderInteractorProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  /**
   * The Android ContentResolver is fetched from the graph on every get() rather than taken from
   * the activity inside this factory.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  private final Provider<RepublishProductAnalytics> republishProductAnalyticsProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * This provider is not resolved in get(). It is wrapped with DoubleCheck.lazy, so the
   * ChargedServicesInteractor is built only when the manager first calls get() on the Lazy, and
   * that first instance is reused afterwards.
   */
  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  /**
   * Handled like the charged-services provider: it is wrapped in a memoizing Lazy, so creating a
   * manager never builds an ApplyForJobInteractor by itself.
   */
  private final Provider<ApplyForJobInteractor> applyForJobInteractorProvider;

  /**
   * The name stands as written: this Provider's value is itself a ResumeAnalyticsProvider, and
   * unlike the two lazy fields just above, it is resolved eagerly.
   */
  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProviderProvider;

  private final Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider;

  /**
   * The LoginIntentFactory is resolved eagerly and forwarded. This factory creates no intents
   * itself.
   */
  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider;

  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  private final Provider<SchemeRepository> schemeRepositoryProvider;

  /**
   * The payment manager is resolved eagerly on each get(), even though the ProductPageManager may
   * never use it.
   */
  private final Provider<ProductPaymentManager> productPaymentManagerProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<DiscountsApi> discountsApiProvider;

  private final Provider<YPhoneValidator> yPhoneValidatorProvider;

  /**
   * This provider and the three analytics providers after it are the last ones get() resolves, so
   * they run only after every earlier provider has succeeded.
   */
  private final Provider<ActiveSellerVasOpenManager> activeSellerVasOpenManagerProvider;

  private final Provider<VisitAdAnalytics> visitAdAnalyticsProvider;

  private final Provider<UniqueAnalytics> uniqueAnalyticsProvider;

  /**
   * The last constructor argument. Adding a dependency means adding a field, a constructor
   * parameter, a create parameter, a newInstance parameter and an argument in get(), all at the
   * same position.
   */
  private final Provider<AppAnalytics> appAnalyticsProvider;

  /**
   * Only stores the providers. No get() is called here, so building the factory creates no
   * dependencies, and a provider that fails shows up only when get() is called. Null arguments are
   * not checked.
   */
  public ProductPageManager_Factory(Provider<ProductPagerActivity> activityProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ResourceProvider> resourceProvider, Provider<YTracker> trackerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<PublishProductAnalytics> publishProductAnalyticsProvider,
      Provider<YRater> raterProvider, Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<UserService> userServiceProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SubscribeInteractorImpl> subscribeInteractorProvider,
      Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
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
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProviderProvider,
      Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DiscountsApi> discountsApiProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<ActiveSellerVasOpenManager> activeSellerVasOpenManagerProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider, Provider<AppAnalytics> appAnalyticsProvider) {
    // These assignments keep the same order as the parameter list. That order is what get() and
    // create rely on when they pass arguments by position.
    this.activityProvider = activityProvider;
    this.actionsProvider = actionsProvider;
    this.resourceProvider = resourceProvider;
    this.trackerProvider = trackerProvider;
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
    // Both subscribe providers are stored like the rest; nothing in the factory ties the
    // interactor to the analytics object.
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.productViewModelProvider = productViewModelProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.orderApiProvider = orderApiProvider;
    this.p2pAnalyticsProvider = p2pAnalyticsProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.firePromoAnalyticsProvider = firePromoAnalyticsProvider;
    this.productPageTrackerProvider = productPageTrackerProvider;
    this.resetCountersRepositoryProvider = resetCountersRepositoryProvider;
    this.orderInteractorProvider = orderInteractorProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.republishProductAnalyticsProvider = republishProductAnalyticsProvider;
    this.costFormatterProvider = costFormatterProvider;
    // The charged-services and apply-for-job providers are stored as plain Providers here; they
    // are wrapped in Lazy only inside get(), one wrapper per call.
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.applyForJobInteractorProvider = applyForJobInteractorProvider;
    this.resumeAnalyticsProviderProvider = resumeAnalyticsProviderProvider;
    this.viewedProductMarkInteractorProvider = viewedProductMarkInteractorProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.userSuspectCheckInteractorProvider = userSuspectCheckInteractorProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
    this.schemeRepositoryProvider = schemeRepositoryProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.discountsApiProvider = discountsApiProvider;
    this.yPhoneValidatorProvider = yPhoneValidatorProvider;
    this.activeSellerVasOpenManagerProvider = activeSellerVasOpenManagerProvider;
    this.visitAdAnalyticsProvider = visitAdAnalyticsProvider;
    this.uniqueAnalyticsProvider = uniqueAnalyticsProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
  }

  /**
   * Each call builds a brand-new ProductPageManager. Nothing is cached, so two calls give two
   * managers, each with freshly resolved dependencies and its own pair of Lazy handles.
   */
  @Override
  public ProductPageManager get() {
    // Arguments are evaluated left to right, so activity is fetched first and appAnalytics last,
    // and an exception from any provider stops the call before newInstance runs. There are three
    // exceptions to resolving everything: productViewModelProvider is passed without get(), and
    // DoubleCheck.lazy returns the provider itself if it is already a Lazy, or otherwise wraps it
    // in a new memoizing Lazy.
    return newInstance(activityProvider.get(), actionsProvider.get(), resourceProvider.get(), trackerProvider.get(), vasFlowInteractorProvider.get(), limitsFlowInteractorProvider.get(), tariffFlowInteractorProvider.get(), canPromoteProductProvider.get(), publishProductAnalyticsProvider.get(), raterProvider.get(), imageLoaderProvider.get(), userServiceProvider.get(), similarProductsRepositoryProvider.get(), abConfigProvider.get(), currentUserInfoProvider.get(), categoryConfigRepositoryProvider.get(), appRouterProvider.get(), subscribeInteractorProvider.get(), subscribeAnalyticsProvider.get(), productViewModelProvider, schedulersFactoryProvider.get(), orderApiProvider.get(), p2pAnalyticsProvider.get(), p2pAnalyticsDelegateProvider.get(), firePromoAnalyticsProvider.get(), productPageTrackerProvider.get(), resetCountersRepositoryProvider.get(), orderInteractorProvider.get(), productsRepositoryProvider.get(), contentResolverProvider.get(), categoryInteractorProvider.get(), productPageAnalyticsProvider.get(), checkPaymentConfigInteractorProvider.get(), republishProductAnalyticsProvider.get(), costFormatterProvider.get(), DoubleCheck.lazy(chargedServicesInteractorProvider), DoubleCheck.lazy(applyForJobInteractorProvider), resumeAnalyticsProviderProvider.get(), viewedProductMarkInteractorProvider.get(), loginIntentFactoryProvider.get(), userSuspectCheckInteractorProvider.get(), getChatByProductInteractorProvider.get(), schemeRepositoryProvider.get(), productPaymentManagerProvider.get(), cashbackAnalyticsProvider.get(), discountsApiProvider.get(), yPhoneValidatorProvider.get(), activeSellerVasOpenManagerProvider.get(), visitAdAnalyticsProvider.get(), uniqueAnalyticsProvider.get(), appAnalyticsProvider.get());
  }

  /**
   * Static entry point that wiring code uses to get a factory without calling the constructor. Its
   * parameters must stay in the same order as the constructor's, because it forwards them by
   * position.
   */
  public static ProductPageManager_Factory create(Provider<ProductPagerActivity> activityProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ResourceProvider> resourceProvider, Provider<YTracker> trackerProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider,
      Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProvider,
      Provider<PublishProductAnalytics> publishProductAnalyticsProvider,
      Provider<YRater> raterProvider, Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<UserService> userServiceProvider,
      Provider<SimilarProductsRepository> similarProductsRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<CategoryConfigRepository> categoryConfigRepositoryProvider,
      Provider<YAppRouter> appRouterProvider,
      Provider<SubscribeInteractorImpl> subscribeInteractorProvider,
      Provider<SubscribeAnalyticsImpl> subscribeAnalyticsProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<OrderApi> orderApiProvider,
      Provider<P2pAnalytics> p2pAnalyticsProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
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
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProviderProvider,
      Provider<ViewedProductMarkInteractor> viewedProductMarkInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<SchemeRepository> schemeRepositoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DiscountsApi> discountsApiProvider,
      Provider<YPhoneValidator> yPhoneValidatorProvider,
      Provider<ActiveSellerVasOpenManager> activeSellerVasOpenManagerProvider,
      Provider<VisitAdAnalytics> visitAdAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider,
      Provider<AppAnalytics> appAnalyticsProvider) {
    // Forwards every provider unchanged. This method adds no wrapping and no validation, so the
    // Lazy wrapping still happens only in get().
    return new ProductPageManager_Factory(activityProvider, actionsProvider, resourceProvider, trackerProvider, vasFlowInteractorProvider, limitsFlowInteractorProvider, tariffFlowInteractorProvider, canPromoteProductProvider, publishProductAnalyticsProvider, raterProvider, imageLoaderProvider, userServiceProvider, similarProductsRepositoryProvider, abConfigProvider, currentUserInfoProvider, categoryConfigRepositoryProvider, appRouterProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, productViewModelProvider, schedulersFactoryProvider, orderApiProvider, p2pAnalyticsProvider, p2pAnalyticsDelegateProvider, firePromoAnalyticsProvider, productPageTrackerProvider, resetCountersRepositoryProvider, orderInteractorProvider, productsRepositoryProvider, contentResolverProvider, categoryInteractorProvider, productPageAnalyticsProvider, checkPaymentConfigInteractorProvider, republishProductAnalyticsProvider, costFormatterProvider, chargedServicesInteractorProvider, applyForJobInteractorProvider, resumeAnalyticsProviderProvider, viewedProductMarkInteractorProvider, loginIntentFactoryProvider, userSuspectCheckInteractorProvider, getChatByProductInteractorProvider, schemeRepositoryProvider, productPaymentManagerProvider, cashbackAnalyticsProvider, discountsApiProvider, yPhoneValidatorProvider, activeSellerVasOpenManagerProvider, visitAdAnalyticsProvider, uniqueAnalyticsProvider, appAnalyticsProvider);
  }

  /**
   * Builds a manager from values the caller has already resolved, skipping the providers entirely.
   * The one Provider and the two Lazy parameters must still be supplied in those wrapper types,
   * because the manager's constructor takes them that way.
   */
  public static ProductPageManager newInstance(ProductPagerActivity activity,
      Actions<ProductAction> actions, ResourceProvider resourceProvider, YTracker tracker,
      VasFlowInteractor vasFlowInteractor, LimitsFlowInteractor limitsFlowInteractor,
      TariffFlowInteractor tariffFlowInteractor,
      CanPromoteProductProvider canPromoteProductProvider,
      PublishProductAnalytics publishProductAnalytics, YRater rater, ImageLoaderProvider imageLoader,
      UserService userService, SimilarProductsRepository similarProductsRepository,
      AbConfigProvider abConfigProvider, CurrentUserInfoProvider currentUserInfoProvider,
      CategoryConfigRepository categoryConfigRepository, YAppRouter appRouter,
      SubscribeInteractorImpl subscribeInteractor, SubscribeAnalyticsImpl subscribeAnalytics,
      Provider<ProductViewModel> productViewModelProvider, SchedulersFactory schedulersFactory,
      OrderApi orderApi, P2pAnalytics p2pAnalytics, P2pAnalyticsDelegate p2pAnalyticsDelegate,
      FirePromoAnalytics firePromoAnalytics, ProductPageTracker productPageTracker,
      ResetCountersRepository resetCountersRepository, OrderInteractor orderInteractor,
      ProductsRepository productsRepository, ContentResolver contentResolver,
      CategoryInteractor categoryInteractor, ProductPageAnalytics productPageAnalytics,
      CheckPaymentConfigInteractor checkPaymentConfigInteractor,
      RepublishProductAnalytics republishProductAnalytics, CostFormatter costFormatter,
      Lazy<ChargedServicesInteractor> chargedServicesInteractor,
      Lazy<ApplyForJobInteractor> applyForJobInteractor,
      ResumeAnalyticsProvider resumeAnalyticsProvider,
      ViewedProductMarkInteractor viewedProductMarkInteractor,
      LoginIntentFactory loginIntentFactory, UserSuspectCheckInteractor userSuspectCheckInteractor,
      GetChatByProductInteractor getChatByProductInteractor, SchemeRepository schemeRepository,
      ProductPaymentManager productPaymentManager, CashbackAnalytics cashbackAnalytics,
      DiscountsApi discountsApi, YPhoneValidator yPhoneValidator,
      ActiveSellerVasOpenManager activeSellerVasOpenManager, VisitAdAnalytics visitAdAnalytics,
      UniqueAnalytics uniqueAnalytics, AppAnalytics appAnalytics) {
    // Passes every argument by position to the ProductPageManager constructor in exactly the order
    // received. Changing the constructor's parameter order requires the same change here, in
    // get(), in create and in the fields.
    return new ProductPageManager(activity, actions, resourceProvider, tracker, vasFlowInteractor, limitsFlowInteractor, tariffFlowInteractor, canPromoteProductProvider, publishProductAnalytics, rater, imageLoader, userService, similarProductsRepository, abConfigProvider, currentUserInfoProvider, categoryConfigRepository, appRouter, subscribeInteractor, subscribeAnalytics, productViewModelProvider, schedulersFactory, orderApi, p2pAnalytics, p2pAnalyticsDelegate, firePromoAnalytics, productPageTracker, resetCountersRepository, orderInteractor, productsRepository, contentResolver, categoryInteractor, productPageAnalytics, checkPaymentConfigInteractor, republishProductAnalytics, costFormatter, chargedServicesInteractor, applyForJobInteractor, resumeAnalyticsProvider, viewedProductMarkInteractor, loginIntentFactory, userSuspectCheckInteractor, getChatByProductInteractor, schemeRepository, productPaymentManager, cashbackAnalytics, discountsApi, yPhoneValidator, activeSellerVasOpenManager, visitAdAnalytics, uniqueAnalytics, appAnalytics);
  }
}
