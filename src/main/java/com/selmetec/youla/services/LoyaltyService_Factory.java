package com.selmetec.youla.services;

import android.os.Bundle;
import android.os.Handler;

import com.selmetec.youla.analitycs.DailyBonusAnalytics;
import com.selmetec.youla.analitycs.LoyaltyAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.bonuses.repository.BonusRepository;
import com.selmetec.youla.loalty.LoyaltyPreferenceManager;
import com.selmetec.youla.providers.ApiUrlProvider;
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
 * Unscoped, so each get() builds a new LoyaltyService and asks all sixteen providers again. Any
 * dependency that is itself unscoped, such as a Bundle or Handler binding, also yields new objects
 * each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyService_Factory implements Factory<LoyaltyService> {
  private final Provider<YRater> yRaterProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<LoyaltyPreferenceManager> loyaltyPreferenceManagerProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * The wildcard accepts a String-keyed map whose values are typed as any Sharer subtype. Through
   * this type, nothing but null can be put into the map.
   */
  private final Provider<Map<String, ? extends Sharer>> sharersProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SubscribersFabric> subscribersFabricProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private final Provider<OfferWallService> offerWallServiceProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<Bundle> bundleProvider;

  /**
   * The sixteen providers are stored without being called. Dependencies such as UserService and
   * OfferWallService are therefore not constructed until the first get().
   */
  public LoyaltyService_Factory(Provider<YRater> yRaterProvider,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LoyaltyPreferenceManager> loyaltyPreferenceManagerProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<Map<String, ? extends Sharer>> sharersProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabric> subscribersFabricProvider, Provider<Handler> handlerProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<OfferWallService> offerWallServiceProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Bundle> bundleProvider) {
    this.yRaterProvider = yRaterProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.loyaltyPreferenceManagerProvider = loyaltyPreferenceManagerProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.sharersProvider = sharersProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.subscribersFabricProvider = subscribersFabricProvider;
    this.handlerProvider = handlerProvider;
    this.dailyBonusAnalyticsProvider = dailyBonusAnalyticsProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.offerWallServiceProvider = offerWallServiceProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoyaltyService get() {
    // Arguments are evaluated left to right, so yRater is resolved first and bundle last. If any
    // provider throws, the later ones are never asked and no LoyaltyService is created.
    return newInstance(yRaterProvider.get(), loyaltyApiProvider.get(), loyaltyPreferenceManagerProvider.get(), supportHelperProvider.get(), textRepositoryProvider.get(), userServiceProvider.get(), sharersProvider.get(), bonusRepositoryProvider.get(), schedulersFactoryProvider.get(), subscribersFabricProvider.get(), handlerProvider.get(), dailyBonusAnalyticsProvider.get(), loyaltyAnalyticsProvider.get(), offerWallServiceProvider.get(), apiUrlProvider.get(), bundleProvider.get());
  }

  public static LoyaltyService_Factory create(Provider<YRater> yRaterProvider,
      Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<LoyaltyPreferenceManager> loyaltyPreferenceManagerProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider, Provider<UserService> userServiceProvider,
      Provider<Map<String, ? extends Sharer>> sharersProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabric> subscribersFabricProvider, Provider<Handler> handlerProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<OfferWallService> offerWallServiceProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<Bundle> bundleProvider) {
    return new LoyaltyService_Factory(yRaterProvider, loyaltyApiProvider, loyaltyPreferenceManagerProvider, supportHelperProvider, textRepositoryProvider, userServiceProvider, sharersProvider, bonusRepositoryProvider, schedulersFactoryProvider, subscribersFabricProvider, handlerProvider, dailyBonusAnalyticsProvider, loyaltyAnalyticsProvider, offerWallServiceProvider, apiUrlProvider, bundleProvider);
  }

  /**
   * All sixteen parameter types differ, so this order must match the LoyaltyService constructor
   * exactly, or compilation fails. Calling this directly bypasses every provider, which leaves it
   * to the caller to decide which UserService and OfferWallService instances are shared.
   */
  public static LoyaltyService newInstance(YRater yRater, LoyaltyApi loyaltyApi,
      LoyaltyPreferenceManager loyaltyPreferenceManager, SupportHelper supportHelper,
      TextRepository textRepository, UserService userService,
      Map<String, ? extends Sharer> sharers, BonusRepository bonusRepository,
      SchedulersFactory schedulersFactory, SubscribersFabric subscribersFabric, Handler handler,
      DailyBonusAnalytics dailyBonusAnalytics, LoyaltyAnalytics loyaltyAnalytics,
      OfferWallService offerWallService, ApiUrlProvider apiUrlProvider, Bundle bundle) {
    return new LoyaltyService(yRater, loyaltyApi, loyaltyPreferenceManager, supportHelper, textRepository, userService, sharers, bonusRepository, schedulersFactory, subscribersFabric, handler, dailyBonusAnalytics, loyaltyAnalytics, offerWallService, apiUrlProvider, bundle);
  }
}
