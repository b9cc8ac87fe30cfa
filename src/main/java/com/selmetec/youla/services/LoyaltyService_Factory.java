/*
 * Wires LoyaltyService for Dagger from fourteen dependencies: networking, app rating, loyalty
 * preferences, support, texts, user data, a map of sharers, bonuses, schedulers, subscribers, a
 * Handler, two analytics objects and a saved-state Bundle. The constructor only stores the
 * providers. get() resolves them in field order, and newInstance passes the results straight to
 * the LoyaltyService constructor. No value is checked or transformed along the way.
 */
package com.selmetec.youla.services;

import android.os.Bundle;
import android.os.Handler;

import com.selmetec.youla.analitycs.DailyBonusAnalytics;
import com.selmetec.youla.analitycs.LoyaltyAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.bonuses.repository.BonusRepository;
import com.selmetec.youla.loalty.LoyaltyPreferenceManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.social.share.Sharer;
import com.selmetec.youla.social.subscribe.SubscribersFabric;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

/**
 * Unscoped, so each get() builds a new LoyaltyService and asks all fourteen providers again. Any
 * dependency that is itself unscoped, such as a Bundle or Handler binding, also yields new objects
 * each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyService_Factory implements Factory<LoyaltyService> {
  /**
   * Typed as YRequestManager rather than the RequestManager used by other factories in this
   * package, so it resolves against a separate binding key.
   */
  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<YRater> yRaterProvider;

  private final Provider<LoyaltyPreferenceManager> preferenceManagerProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  /**
   * Resolved through whatever binding the component has for UserService; UserService_Factory
   * records Singleton scope, so if the component applies that scope, every LoyaltyService built
   * here shares one UserService.
   */
  private final Provider<UserService> userServiceProvider;

  /**
   * The whole map is resolved on every get(); which keys it holds is decided by its binding, not
   * here.
   */
  private final Provider<Map<String, Sharer>> sharersMapProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SubscribersFabric> subscribersFabricProvider;

  /**
   * Carries no qualifier, so it resolves to the graph's single unqualified Handler binding; which
   * Looper that Handler uses is decided there.
   */
  private final Provider<Handler> mainHandlerProvider;

  /**
   * The daily-bonus and loyalty analytics are injected as two separate objects, and both are
   * resolved immediately in get() rather than lazily.
   */
  private final Provider<DailyBonusAnalytics> dailyBonusAnalyticProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  /**
   * get() does no checks, so if this Bundle's binding can supply null, that null reaches the
   * LoyaltyService constructor unchanged.
   */
  private final Provider<Bundle> savedStateProvider;

  /**
   * Only assigns fields, so building the factory cannot fail because of a dependency; problems
   * surface only when get() runs.
   */
  public LoyaltyService_Factory(Provider<YRequestManager> requestManagerProvider,
      Provider<YRater> yRaterProvider,
      Provider<LoyaltyPreferenceManager> preferenceManagerProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<Map<String, Sharer>> sharersMapProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabric> subscribersFabricProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<Bundle> savedStateProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.yRaterProvider = yRaterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.sharersMapProvider = sharersMapProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.subscribersFabricProvider = subscribersFabricProvider;
    this.mainHandlerProvider = mainHandlerProvider;
    this.dailyBonusAnalyticProvider = dailyBonusAnalyticProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.savedStateProvider = savedStateProvider;
  }

  /**
   * Resolves the providers in declaration order, from the request manager through the saved state;
   * an exception from any of them aborts the call before the constructor runs.
   */
  @Override
  public LoyaltyService get() {
    return newInstance(requestManagerProvider.get(), yRaterProvider.get(), preferenceManagerProvider.get(), supportHelperProvider.get(), textRepositoryProvider.get(), userServiceProvider.get(), sharersMapProvider.get(), bonusRepositoryProvider.get(), schedulersFactoryProvider.get(), subscribersFabricProvider.get(), mainHandlerProvider.get(), dailyBonusAnalyticProvider.get(), loyaltyAnalyticsProvider.get(), savedStateProvider.get());
  }

  /**
   * Equivalent to the public constructor and takes the fourteen providers in the same order.
   */
  public static LoyaltyService_Factory create(Provider<YRequestManager> requestManagerProvider,
      Provider<YRater> yRaterProvider,
      Provider<LoyaltyPreferenceManager> preferenceManagerProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<UserService> userServiceProvider,
      Provider<Map<String, Sharer>> sharersMapProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabric> subscribersFabricProvider,
      Provider<Handler> mainHandlerProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<Bundle> savedStateProvider) {
    return new LoyaltyService_Factory(requestManagerProvider, yRaterProvider, preferenceManagerProvider, supportHelperProvider, textRepositoryProvider, userServiceProvider, sharersMapProvider, bonusRepositoryProvider, schedulersFactoryProvider, subscribersFabricProvider, mainHandlerProvider, dailyBonusAnalyticProvider, loyaltyAnalyticsProvider, savedStateProvider);
  }

  /**
   * The order must match the LoyaltyService constructor exactly. Calling this directly bypasses
   * every provider.
   */
  public static LoyaltyService newInstance(YRequestManager requestManager,
      YRater yRater,
      LoyaltyPreferenceManager preferenceManager,
      SupportHelper supportHelper,
      TextRepository textRepository,
      UserService userService,
      Map<String, Sharer> sharersMap,
      BonusRepository bonusRepository,
      SchedulersFactory schedulersFactory,
      SubscribersFabric subscribersFabric,
      Handler mainHandler,
      DailyBonusAnalytics dailyBonusAnalytic,
      LoyaltyAnalytics loyaltyAnalytics,
      Bundle savedState) {
    return new LoyaltyService(requestManager, yRater, preferenceManager, supportHelper, textRepository, userService, sharersMap, bonusRepository, schedulersFactory, subscribersFabric, mainHandler, dailyBonusAnalytic, loyaltyAnalytics, savedState);
  }
}
