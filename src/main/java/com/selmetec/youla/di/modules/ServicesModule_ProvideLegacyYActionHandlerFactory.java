/*
 * Provides the YActionHandler binding, which needs fifteen collaborators, among them chat,
 * product, order, payment and subscription types. create stores one provider per collaborator.
 * Each get() resolves fourteen of them in order and passes the payment manager's provider through
 * unresolved, so the handler itself decides when a ProductPaymentManager is made. All values go to
 * ServicesModule.provideLegacyYActionHandler through the static helper, which rejects a null from
 * the module. The Singleton scope is recorded only as metadata.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.actions.YActionHandler;
import com.selmetec.youla.analitycs.PushAnalytics;
import com.selmetec.youla.chat.ChatRepository;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.interactor.user.LoadUserInteractor;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.notification.NotificationGrouper;
import com.selmetec.youla.payment.ProductPaymentManager;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.impl.ProfileInteractor;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.services.OrderApi;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only metadata here. get() builds a new handler, with all its dependencies resolved,
 * every time it runs, so reuse depends on whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideLegacyYActionHandlerFactory implements Factory<YActionHandler> {
  private final ServicesModule module;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<PushAnalytics> pushAnalyticsProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  private final Provider<OrderApi> orderApiProvider;

  private final Provider<TextRepository> emailRepoProvider;

  private final Provider<NotificationGrouper> nGrouperProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<LoadUserInteractor> loadUserInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // The one input that get() never resolves. It is handed over as a provider, so a
  // ProductPaymentManager is produced only when the handler calls it, and as often as it does,
  // subject to that binding's own scope.
  private final Provider<ProductPaymentManager> productPaymentManagerProvider;

  // Bound to the concrete SubscribeInteractorImpl class rather than an interface, so the handler
  // depends on that exact class.
  private final Provider<SubscribeInteractorImpl> subscribeInteractorProvider;

  private ServicesModule_ProvideLegacyYActionHandlerFactory(ServicesModule module,
      Provider<ChatRepository> chatRepositoryProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<UserService> userServiceProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<OrderApi> orderApiProvider,
      Provider<TextRepository> emailRepoProvider, Provider<NotificationGrouper> nGrouperProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<SubscribeInteractorImpl> subscribeInteractorProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.pushAnalyticsProvider = pushAnalyticsProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.orderApiProvider = orderApiProvider;
    this.emailRepoProvider = emailRepoProvider;
    this.nGrouperProvider = nGrouperProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.loadUserInteractorProvider = loadUserInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productPaymentManagerProvider = productPaymentManagerProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
  }

  @Override
  public YActionHandler get() {
    // Java evaluates these arguments left to right. If, for example, the load-user interactor
    // provider throws, the schedulers factory and subscribe interactor are never requested and no
    // handler is returned.
    return provideLegacyYActionHandler(module, chatRepositoryProvider.get(), yExecutorsProvider.get(), accountManagerProvider.get(), userServiceProvider.get(), productsRepositoryProvider.get(), pushAnalyticsProvider.get(), filterManagerProvider.get(), orderApiProvider.get(), emailRepoProvider.get(), nGrouperProvider.get(), profileInteractorProvider.get(), loadUserInteractorProvider.get(), schedulersFactoryProvider.get(), productPaymentManagerProvider, subscribeInteractorProvider.get());
  }

  // Stores all fifteen providers without calling any; nothing is built until get().
  public static ServicesModule_ProvideLegacyYActionHandlerFactory create(ServicesModule module,
      Provider<ChatRepository> chatRepositoryProvider, Provider<YExecutors> yExecutorsProvider,
      Provider<YAccountManager> accountManagerProvider, Provider<UserService> userServiceProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<PushAnalytics> pushAnalyticsProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<OrderApi> orderApiProvider,
      Provider<TextRepository> emailRepoProvider, Provider<NotificationGrouper> nGrouperProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<LoadUserInteractor> loadUserInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPaymentManager> productPaymentManagerProvider,
      Provider<SubscribeInteractorImpl> subscribeInteractorProvider) {
    return new ServicesModule_ProvideLegacyYActionHandlerFactory(module, chatRepositoryProvider, yExecutorsProvider, accountManagerProvider, userServiceProvider, productsRepositoryProvider, pushAnalyticsProvider, filterManagerProvider, orderApiProvider, emailRepoProvider, nGrouperProvider, profileInteractorProvider, loadUserInteractorProvider, schedulersFactoryProvider, productPaymentManagerProvider, subscribeInteractorProvider);
  }

  public static YActionHandler provideLegacyYActionHandler(ServicesModule instance,
      ChatRepository chatRepository, YExecutors yExecutors, YAccountManager accountManager,
      UserService userService, ProductsRepository productsRepository, PushAnalytics pushAnalytics,
      RxFilterManager filterManager, OrderApi orderApi, TextRepository emailRepo,
      NotificationGrouper nGrouper, ProfileInteractor profileInteractor,
      LoadUserInteractor loadUserInteractor, SchedulersFactory schedulersFactory,
      javax.inject.Provider<ProductPaymentManager> productPaymentManager,
      SubscribeInteractorImpl subscribeInteractor) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyYActionHandler(chatRepository, yExecutors, accountManager, userService, productsRepository, pushAnalytics, filterManager, orderApi, emailRepo, nGrouper, profileInteractor, loadUserInteractor, schedulersFactory, productPaymentManager, subscribeInteractor));
  }
}
