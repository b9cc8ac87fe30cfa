/*
 * Supplies the singleton YRater from an application context, default shared preferences, a market
 * intent provider and rate analytics. The context and preferences come from qualified bindings.
 * Three inputs are resolved on each get(), while the RateAnalytics Provider is passed through
 * unresolved to the module's provideYRater.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.analitycs.RateAnalytics;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.market.facade.presentation.intent.MarketIntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Qualifier metadata lists the qualifiers used on this method's parameters: the Context is the
 * application one and the SharedPreferences the default one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.ApplicationContext",
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences"
})
@DaggerGenerated
public final class ServicesModule_ProvideYRaterFactory implements Factory<YRater> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MarketIntentProvider> marketIntentProvider;

  // Kept as a Provider and never called here, so the module receives it as is and decides when, or
  // whether, to obtain RateAnalytics.
  private final Provider<RateAnalytics> rateAnalyticsProvider;

  public ServicesModule_ProvideYRaterFactory(ServicesModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<MarketIntentProvider> marketIntentProvider,
      Provider<RateAnalytics> rateAnalyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.marketIntentProvider = marketIntentProvider;
    this.rateAnalyticsProvider = rateAnalyticsProvider;
  }

  @Override
  public YRater get() {
    // Three providers are resolved now, but rateAnalyticsProvider is handed over itself, so this
    // factory never calls its get() while building a YRater.
    return provideYRater(module, contextProvider.get(), preferencesProvider.get(), marketIntentProvider.get(), rateAnalyticsProvider);
  }

  public static ServicesModule_ProvideYRaterFactory create(ServicesModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<MarketIntentProvider> marketIntentProvider,
      Provider<RateAnalytics> rateAnalyticsProvider) {
    return new ServicesModule_ProvideYRaterFactory(module, contextProvider, preferencesProvider, marketIntentProvider, rateAnalyticsProvider);
  }

  public static YRater provideYRater(ServicesModule instance, Context context,
      SharedPreferences sharedPreferences, MarketIntentProvider marketIntentProvider,
      Provider<RateAnalytics> rateAnalyticsProvider) {
    // The static variant also takes the Provider rather than an instance, and a null YRater throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideYRater(context, sharedPreferences, marketIntentProvider, rateAnalyticsProvider));
  }
}
