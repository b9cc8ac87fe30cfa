/*
 * Supplies a WebViewLoyaltyServiceProvider by passing sixteen dependencies to
 * WebViewModule.Companion.provideLoyaltyService and rejecting a null result. Each get() resolves
 * all sixteen providers and calls the module method again, and the factory keeps no instance of
 * its own. The metadata annotations name WebViewScope as the binding's scope and
 * ApplicationContext as a qualifier on one of its dependencies. create and provideLoyaltyService
 * offer the same path to callers that hold providers or plain objects.
 */
package com.selmetec.youla.features.webview;

import android.content.Context;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.bonuses.data.BonusRepository;
import com.selmetec.youla.features.loalty.DailyBonusAnalytics;
import com.selmetec.youla.features.loalty.LoyaltyAnalytics;
import com.selmetec.youla.features.loalty.LoyaltyApi;
import com.selmetec.youla.features.social.share.OKSharer;
import com.selmetec.youla.features.social.share.VKSharer;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.delegate.SubscribersFabricProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.webview.domain.WebViewLoyaltyServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope is recorded only as metadata, and this class caches nothing, so it does not keep one
 * instance per WebViewScope itself.
 */
@ScopeMetadata("com.selmetec.youla.webview.di.WebViewScope")
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
public final class WebViewModule_Companion_ProvideLoyaltyServiceFactory implements Factory<WebViewLoyaltyServiceProvider> {
  /**
   * The sixteen providers are stored in the order in which the module method takes its arguments,
   * starting with Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Rater> raterProvider;

  private final Provider<LoyaltyApi> loyaltyApiProvider;

  private final Provider<VKSharer> vkSharerProvider;

  private final Provider<OKSharer> okSharerProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  /**
   * The field named userServiceProvider holds a Provider of UserServiceProvider, so calling get()
   * on it yields the UserServiceProvider itself.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<SubscribersFabricProvider> fabricProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  /**
   * Likewise, apiUrlProvider is the Provider wrapper, one level above the ApiUrlProvider object
   * that the module method receives.
   */
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Private, so create is the way in, passing the providers through unchanged.
   */
  private WebViewModule_Companion_ProvideLoyaltyServiceFactory(Provider<Context> contextProvider,
      Provider<Rater> raterProvider, Provider<LoyaltyApi> loyaltyApiProvider,
      Provider<VKSharer> vkSharerProvider, Provider<OKSharer> okSharerProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabricProvider> fabricProvider, Provider<YExecutors> executorsProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.raterProvider = raterProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
    this.vkSharerProvider = vkSharerProvider;
    this.okSharerProvider = okSharerProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.userServiceProvider = userServiceProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.fabricProvider = fabricProvider;
    this.executorsProvider = executorsProvider;
    this.dailyBonusAnalyticsProvider = dailyBonusAnalyticsProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public WebViewLoyaltyServiceProvider get() {
    // All sixteen get() calls run before the module method and nothing is resolved lazily, so a
    // provider that throws stops the build before any service is made.
    return provideLoyaltyService(contextProvider.get(), raterProvider.get(), loyaltyApiProvider.get(), vkSharerProvider.get(), okSharerProvider.get(), supportHelperProvider.get(), textRepositoryProvider.get(), userServiceProvider.get(), bonusRepositoryProvider.get(), schedulersFactoryProvider.get(), fabricProvider.get(), executorsProvider.get(), dailyBonusAnalyticsProvider.get(), loyaltyAnalyticsProvider.get(), apiUrlProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Parameter order is positional, and all sixteen types differ, so a misplaced argument fails to
   * compile instead of wiring the wrong object.
   */
  public static WebViewModule_Companion_ProvideLoyaltyServiceFactory create(
      Provider<Context> contextProvider, Provider<Rater> raterProvider,
      Provider<LoyaltyApi> loyaltyApiProvider, Provider<VKSharer> vkSharerProvider,
      Provider<OKSharer> okSharerProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<SubscribersFabricProvider> fabricProvider, Provider<YExecutors> executorsProvider,
      Provider<DailyBonusAnalytics> dailyBonusAnalyticsProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider,
      Provider<ApiUrlProvider> apiUrlProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new WebViewModule_Companion_ProvideLoyaltyServiceFactory(contextProvider, raterProvider, loyaltyApiProvider, vkSharerProvider, okSharerProvider, supportHelperProvider, textRepositoryProvider, userServiceProvider, bonusRepositoryProvider, schedulersFactoryProvider, fabricProvider, executorsProvider, dailyBonusAnalyticsProvider, loyaltyAnalyticsProvider, apiUrlProvider, analyticsTrackerProvider);
  }

  /**
   * Static and needs no providers, so a caller with plain objects can build the service by the
   * same path get() uses.
   */
  public static WebViewLoyaltyServiceProvider provideLoyaltyService(Context context, Rater rater,
      LoyaltyApi loyaltyApi, VKSharer vkSharer, OKSharer okSharer, SupportHelper supportHelper,
      TextRepository textRepository, UserServiceProvider userServiceProvider,
      BonusRepository bonusRepository, SchedulersFactory schedulersFactory,
      SubscribersFabricProvider fabric, YExecutors executors,
      DailyBonusAnalytics dailyBonusAnalytics, LoyaltyAnalytics loyaltyAnalytics,
      ApiUrlProvider apiUrlProvider, AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(WebViewModule.Companion.provideLoyaltyService(context, rater, loyaltyApi, vkSharer, okSharer, supportHelper, textRepository, userServiceProvider, bonusRepository, schedulersFactory, fabric, executors, dailyBonusAnalytics, loyaltyAnalytics, apiUrlProvider, analyticsTracker));
  }
}
