/*
 * Builds AuthUtils objects for Dagger from twenty dependency providers, handing each one to
 * AuthUtils as a Lazy handle instead of a ready object. create stores the providers in a factory
 * instance. get wraps every provider in DoubleCheck.lazy on each call and passes the handles, in a
 * fixed order, to newInstance, which calls the AuthUtils constructor. No dependency is built while
 * the factory is made or while get runs; each is built only when AuthUtils first asks its Lazy
 * handle for it. The factory keeps no state besides the providers, so every get returns a new
 * AuthUtils.
 */
package com.selmetec.youla.features.auth.domain;

import android.app.Application;
import android.content.ContentResolver;

import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.base.push.domain.interactor.token.PushTokenInteractor;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.domain.interactor.OAuthInteractor;
import com.selmetec.youla.domain.interactor.RecommendationTechInteractor;
import com.selmetec.youla.favorites.api.FavoriteService;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.user.domain.UserService;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.p2p.ok.factory.P2pConversationFactory;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata annotation names no scope, and get holds no cached result, so each call builds
 * a fresh AuthUtils.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthUtils_Factory implements Factory<AuthUtils> {
  /**
   * The twenty provider fields are set once in the constructor and never reassigned.
   * abConfigProvider and authTokenProvider hold providers even though their names lack the
   * Provider suffix the others carry.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  private final Provider<ViewedProductRepository> viewedProductRepositoryProvider;

  private final Provider<UserCardRepository> userCardRepositoryProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<P2pConversationFactory> p2pConversationFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<PushTokenInteractor> pushTokenInteractorProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<RecommendationTechInteractor> recommendationTechInteractorProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  /**
   * Private, so instances come only from create. It stores the providers without calling them, so
   * building the factory never constructs a dependency and cannot fail because one fails to build.
   */
  private AuthUtils_Factory(Provider<Application> applicationProvider,
      Provider<UserService> userServiceProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<P2pConversationFactory> p2pConversationFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<RecommendationTechInteractor> recommendationTechInteractorProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.userServiceProvider = userServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.viewedProductRepositoryProvider = viewedProductRepositoryProvider;
    this.userCardRepositoryProvider = userCardRepositoryProvider;
    this.abConfigProvider = abConfigProvider;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.p2pConversationFactoryProvider = p2pConversationFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.oAuthInteractorProvider = oAuthInteractorProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.pushTokenInteractorProvider = pushTokenInteractorProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.authTokenProvider = authTokenProvider;
    this.recommendationTechInteractorProvider = recommendationTechInteractorProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
  }

  /**
   * Each call repeats the wrapping below, so every new AuthUtils costs twenty small handle
   * allocations and no dependency work.
   */
  @Override
  public AuthUtils get() {
    // Each DoubleCheck.lazy call makes a new memoizing handle: the provider runs on the first get
    // of that handle, under double-checked locking, and the result is reused afterward. For
    // example, if AuthUtils never reads contentResolver, the ContentResolver provider never runs;
    // if it reads it three times, the provider runs once. New handles are made on every call, so
    // two calls give two AuthUtils with separate handles, and a provider may run once for each.
    // The argument order follows newInstance; since every Lazy type here differs, a swapped
    // argument is a compile error rather than a silent mix-up.
    return newInstance(DoubleCheck.lazy(applicationProvider), DoubleCheck.lazy(userServiceProvider), DoubleCheck.lazy(favoriteServiceProvider), DoubleCheck.lazy(viewedProductRepositoryProvider), DoubleCheck.lazy(userCardRepositoryProvider), DoubleCheck.lazy(abConfigProvider), DoubleCheck.lazy(nativeAdManagerFactoryProvider), DoubleCheck.lazy(rxFilterManagerProvider), DoubleCheck.lazy(p2pConversationFactoryProvider), DoubleCheck.lazy(executorsProvider), DoubleCheck.lazy(oAuthInteractorProvider), DoubleCheck.lazy(rxLocationManagerProvider), DoubleCheck.lazy(contentResolverProvider), DoubleCheck.lazy(pushTokenInteractorProvider), DoubleCheck.lazy(loginIntentFactoryProvider), DoubleCheck.lazy(activityTrackerProvider), DoubleCheck.lazy(accountManagerProvider), DoubleCheck.lazy(authTokenProvider), DoubleCheck.lazy(recommendationTechInteractorProvider), DoubleCheck.lazy(mediatagAnalyticsProvider));
  }

  /**
   * Public way to build the factory. It takes the same twenty providers in the same order as the
   * constructor and passes them straight through, without checking them.
   */
  public static AuthUtils_Factory create(Provider<Application> applicationProvider,
      Provider<UserService> userServiceProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<ViewedProductRepository> viewedProductRepositoryProvider,
      Provider<UserCardRepository> userCardRepositoryProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<NativeAdManagerFactoryProvider> nativeAdManagerFactoryProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<P2pConversationFactory> p2pConversationFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<PushTokenInteractor> pushTokenInteractorProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<RecommendationTechInteractor> recommendationTechInteractorProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider) {
    return new AuthUtils_Factory(applicationProvider, userServiceProvider, favoriteServiceProvider, viewedProductRepositoryProvider, userCardRepositoryProvider, abConfigProvider, nativeAdManagerFactoryProvider, rxFilterManagerProvider, p2pConversationFactoryProvider, executorsProvider, oAuthInteractorProvider, rxLocationManagerProvider, contentResolverProvider, pushTokenInteractorProvider, loginIntentFactoryProvider, activityTrackerProvider, accountManagerProvider, authTokenProvider, recommendationTechInteractorProvider, mediatagAnalyticsProvider);
  }

  /**
   * Static and free of factory state, so code holding its own Lazy handles can build an AuthUtils
   * without any provider. It passes every handle unchanged to the AuthUtils constructor, whose
   * parameter order it mirrors, and resolves none of them.
   */
  public static AuthUtils newInstance(Lazy<Application> application, Lazy<UserService> userService,
      Lazy<FavoriteService> favoriteService,
      Lazy<ViewedProductRepository> viewedProductRepository,
      Lazy<UserCardRepository> userCardRepository, Lazy<AbConfigProvider> abConfigProvider,
      Lazy<NativeAdManagerFactoryProvider> nativeAdManagerFactory,
      Lazy<RxFilterManager> filterManager,
      Lazy<P2pConversationFactory> p2pConversationFactory, Lazy<YExecutors> yExecutors,
      Lazy<OAuthInteractor> oauthInteractor, Lazy<RxLocationManager> rxLocationManager,
      Lazy<ContentResolver> contentResolver, Lazy<PushTokenInteractor> pushTokenInteractor,
      Lazy<LoginIntentFactory> loginIntentFactory, Lazy<ActivityTracker> activityTracker,
      Lazy<YAccountManager> yAccountManager, Lazy<AuthTokenProvider> authTokenProvider,
      Lazy<RecommendationTechInteractor> recommendationTechInteractor,
      Lazy<MediatagAnalytics> mediatagAnalytics) {
    return new AuthUtils(application, userService, favoriteService, viewedProductRepository, userCardRepository, abConfigProvider, nativeAdManagerFactory, filterManager, p2pConversationFactory, yExecutors, oauthInteractor, rxLocationManager, contentResolver, pushTokenInteractor, loginIntentFactory, activityTracker, yAccountManager, authTokenProvider, recommendationTechInteractor, mediatagAnalytics);
  }
}
