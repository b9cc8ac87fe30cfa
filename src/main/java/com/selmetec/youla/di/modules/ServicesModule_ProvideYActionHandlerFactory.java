/*
 * Builds the YActionHandler from ServicesModule by gathering twenty-three dependencies through
 * providers held since create. Each get() resolves most of them at once and wraps
 * ProfileRepository and AddToFavoriteInteractor in lazily evaluated holders. It forwards the
 * ProductPaymentManager and OpenUserCardsDelegate providers untouched, then passes everything in
 * fixed order to the static provideYActionHandler, which calls the module and rejects a null
 * result. No scope is recorded, so nothing is cached and every get() yields whatever a fresh
 * module call returns.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.base.push.analytics.PushAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.messenger.chat.ChatRepository;
import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.features.order.data.OrderApi;
import com.selmetec.youla.features.own_profile.data.ProfileRepository;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.user.domain.LoadUserInteractor;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.features.user_cards.presentation.OpenUserCardsDelegate;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager;
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped. Two get() calls make two module calls,
 * and whether they share a handler depends only on the module method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideYActionHandlerFactory implements Factory<YActionHandler> {
  // The module instance whose provideYActionHandler does the actual construction; the same module
  // serves every get() on this factory.
  private final ServicesModule module;

  private final Provider<VkLinkingInteractor> vkLinkingInteractorProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<OrderApi> orderApiProvider;

  // Supplies the TextRepository that the module receives as its textRepository argument.
  private final Provider<TextRepository> textRepositoryAndTextRepositoryProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<NotificationGrouper> notificationGrouperProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Never resolved in get(). It is wrapped with DoubleCheck.lazy instead, so ProfileRepository is
  // built only when the handler first asks its Lazy for it.
  private final Provider<LoadUserInteractor> loadUserInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Passed to the module as a provider rather than resolved. Every lookup the handler makes goes
  // back to this provider, with no caching added here.
  private final Provider<ProductPaymentManager> productPaymentManagerProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  // Wrapped lazily like the profile repository provider, so the interactor is created on first use
  // and then reused within that Lazy.
  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  // Supplies the UserSuspectCheckInteractor that the module receives under the parameter name
  // dataSource.
  private final Provider<UserSuspectCheckInteractor> dataSourceProvider;

  private final Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider;

  // Handed over unresolved, in the same way as the payment manager provider.
  private final Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider;

  // Only stores the providers. Nothing is resolved at construction, so building this factory never
  // triggers creation of any dependency.
  private ServicesModule_ProvideYActionHandlerFactory(ServicesModule module,
      Provider<VkLinkingInteractor> vkLinkingInteractorProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<OrderApi> orderApiProvider,
      Provider<TextRepository> textRepositoryAndTextRepositoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> dataSourceProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider) {
    this.module = module;
    this.vkLinkingInteractorProvider = vkLinkingInteractorProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.userServiceProvider = userServiceProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.orderApiProvider = orderApiProvider;
    this.textRepositoryAndTextRepositoryProvider = textRepositoryAndTextRepositoryProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.notificationGrouperProvider = notificationGrouperProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loadUserInteractorProvider = loadUserInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.addToFavoriteInteractorProvider = addToFavoriteInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.suspectActionsAnalyticsProvider = suspectActionsAnalyticsProvider;
    this.openUserCardsDelegateProvider = openUserCardsDelegateProvider;
  }

  @Override
  public YActionHandler get() {
    // Resolution runs left to right. Nineteen providers are called with get() immediately, so an
    // exception from any of them stops the build before the module is reached. The two
    // DoubleCheck.lazy wrappers are created anew on each call. For example, two get() calls give
    // two handlers, each with its own Lazy that calls the ProfileRepository provider at most once,
    // and not at all if that handler never reads it.
    return provideYActionHandler(module, vkLinkingInteractorProvider.get(), chatRepositoryProvider.get(), currentUserInfoProvider.get(), yExecutorsProvider.get(), userServiceProvider.get(), productsRepositoryProvider.get(), rxFilterManagerProvider.get(), orderApiProvider.get(), textRepositoryAndTextRepositoryProvider.get(), pushAnalyticsProvider.get(), notificationGrouperProvider.get(), DoubleCheck.lazy(profileRepositoryProvider), loadUserInteractorProvider.get(), schedulersFactoryProvider.get(), productPaymentManagerProvider, subscribeInteractorProvider.get(), DoubleCheck.lazy(addToFavoriteInteractorProvider), categoryInteractorProvider.get(), checkPaymentConfigInteractorProvider.get(), loginIntentFactoryProvider.get(), dataSourceProvider.get(), suspectActionsAnalyticsProvider.get(), openUserCardsDelegateProvider);
  }

  // The only way to obtain this factory, since the constructor is private; it forwards its
  // arguments in the same order without touching them.
  public static ServicesModule_ProvideYActionHandlerFactory create(ServicesModule module,
      Provider<VkLinkingInteractor> vkLinkingInteractorProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<YExecutors> yExecutorsProvider, Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider, Provider<OrderApi> orderApiProvider,
      Provider<TextRepository> textRepositoryAndTextRepositoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<NotificationGrouper> notificationGrouperProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<UserSuspectCheckInteractor> dataSourceProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider) {
    return new ServicesModule_ProvideYActionHandlerFactory(module, vkLinkingInteractorProvider, chatRepositoryProvider, currentUserInfoProvider, yExecutorsProvider, userServiceProvider, productsRepositoryProvider, rxFilterManagerProvider, orderApiProvider, textRepositoryAndTextRepositoryProvider, pushAnalyticsProvider, notificationGrouperProvider, profileRepositoryProvider, loadUserInteractorProvider, schedulersFactoryProvider, productPaymentManagerProvider, subscribeInteractorProvider, addToFavoriteInteractorProvider, categoryInteractorProvider, checkPaymentConfigInteractorProvider, loginIntentFactoryProvider, dataSourceProvider, suspectActionsAnalyticsProvider, openUserCardsDelegateProvider);
  }

  // Static entry point that takes dependencies already resolved, letting a caller that holds the
  // instances skip the factory. The parameter types show the three kinds of access the module
  // expects: plain values, Lazy holders and javax.inject providers.
  public static YActionHandler provideYActionHandler(ServicesModule instance,
      VkLinkingInteractor vkLinkingInteractor, ChatRepository chatRepository,
      CurrentUserInfoProvider currentUserInfoProvider, YExecutors yExecutors,
      UserServiceProvider userServiceProvider, ProductsRepository productsRepository,
      RxFilterManager rxFilterManager, OrderApi orderApi, TextRepository textRepository,
      PushAnalytics pushAnalytics, NotificationGrouper notificationGrouper,
      Lazy<ProfileRepository> profileRepositoryProvider, LoadUserInteractor loadUserInteractor,
      SchedulersFactory schedulersFactory,
      javax.inject.Provider<ProductPaymentManager> productPaymentManagerProvider,
      SubscribeInteractor subscribeInteractor,
      Lazy<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      CategoryInteractor categoryInteractor, CheckPaymentConfigInteractor checkPaymentInteractor,
      LoginIntentFactory loginIntentFactory, UserSuspectCheckInteractor dataSource,
      SuspectActionsAnalytics suspectActionsAnalytics, javax.inject.Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a missing handler fails here rather than later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideYActionHandler(vkLinkingInteractor, chatRepository, currentUserInfoProvider, yExecutors, userServiceProvider, productsRepository, rxFilterManager, orderApi, textRepository, pushAnalytics, notificationGrouper, profileRepositoryProvider, loadUserInteractor, schedulersFactory, productPaymentManagerProvider, subscribeInteractor, addToFavoriteInteractorProvider, categoryInteractor, checkPaymentInteractor, loginIntentFactory, dataSource, suspectActionsAnalytics, openUserCardsDelegateProvider));
  }
}
