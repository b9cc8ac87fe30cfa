/*
 * Supplies IslandProductProductWriteInteractorImpl objects from eight providers, one per
 * constructor argument. create stores the providers through the private constructor, get fetches a
 * value from each only when called and hands the eight to newInstance, and newInstance passes them
 * in the same order to the constructor. It requests the same repository, current-user, resource,
 * login-intent, product-page analytics and user-suspect-check types as other factories in this
 * package. Which objects it actually receives is decided by the bindings behind its own providers.
 */
package com.selmetec.youla.features.product.details.domain.island;

import android.content.Context;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory for IslandProductProductWriteInteractorImpl with no scope, so each get() creates a new
 * instance. The qualifier metadata records that its Context comes from the binding qualified with
 * com.selmetec.youla.di.qualifier.ApplicationContext.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class IslandProductProductWriteInteractorImpl_Factory implements Factory<IslandProductProductWriteInteractorImpl> {
  /**
   * Held as a Provider, so the repository is fetched afresh on each get rather than once when the
   * factory is made.
   */
  private final Provider<IslandProductCachedRepository> repositoryProvider;

  /**
   * GetChatByProductInteractor is requested by no other factory in this package.
   */
  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Receives the same application-context qualified Context binding as the call interactor factory
   * in this package.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * Private; create is its only caller, and it stores the eight providers without invoking any.
   */
  private IslandProductProductWriteInteractorImpl_Factory(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Context> contextProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
    this.userSuspectCheckProvider = userSuspectCheckProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the repository provider runs first and the
   * login-intent provider last; if one throws, the rest are skipped and no interactor is built.
   */
  @Override
  public IslandProductProductWriteInteractorImpl get() {
    return newInstance(repositoryProvider.get(), getChatByProductInteractorProvider.get(), userSuspectCheckProvider.get(), currentUserInfoProvider.get(), resourceProvider.get(), contextProvider.get(), productPageAnalyticsProvider.get(), loginIntentFactoryProvider.get());
  }

  /**
   * Returns a new factory on every call; the eight providers are positional and follow the
   * constructor's order.
   */
  public static IslandProductProductWriteInteractorImpl_Factory create(
      Provider<IslandProductCachedRepository> repositoryProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Context> contextProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider) {
    return new IslandProductProductWriteInteractorImpl_Factory(repositoryProvider, getChatByProductInteractorProvider, userSuspectCheckProvider, currentUserInfoProvider, resourceProvider, contextProvider, productPageAnalyticsProvider, loginIntentFactoryProvider);
  }

  /**
   * Builds the interactor from eight ready values without providers, forwarding them unchanged and
   * in order, so its parameters must stay in step with the constructor.
   */
  public static IslandProductProductWriteInteractorImpl newInstance(
      IslandProductCachedRepository repository,
      GetChatByProductInteractor getChatByProductInteractor,
      UserSuspectCheckInteractor userSuspectCheck, CurrentUserInfoProvider currentUserInfoProvider,
      ResourceProvider resourceProvider, Context context,
      ProductPageAnalytics productPageAnalytics, LoginIntentFactory loginIntentFactory) {
    return new IslandProductProductWriteInteractorImpl(repository, getChatByProductInteractor, userSuspectCheck, currentUserInfoProvider, resourceProvider, context, productPageAnalytics, loginIntentFactory);
  }
}
