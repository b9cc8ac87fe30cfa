/*
 * Supplies the Rater binding of ServicesModule to a Dagger graph. create stores the module and
 * four providers. Each get() pulls the context, the shared preferences and the market intent
 * provider, then hands them to the static provideRater, which calls the module and rejects a null
 * result. The RateAnalytics provider is never resolved here; it is forwarded as a provider, so the
 * analytics object is built only if and when the Rater asks for it.
 */
package com.selmetec.youla.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.selmetec.youla.analytics.RateAnalytics;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded as metadata. get() keeps no instance and calls the module
 * on every call, so keeping a single Rater has to be done by whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.selmetec.youla.di.qualifier.ApplicationContext",
  "com.selmetec.youla.di.qualifier.DefaultSharedPreferences"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServicesModule_ProvideRaterFactory implements Factory<Rater> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<MarketIntentProvider> marketIntentProvider;

  private final Provider<RateAnalytics> rateAnalyticsProvider;

  private ServicesModule_ProvideRaterFactory(ServicesModule module,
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
  public Rater get() {
    return provideRater(module, contextProvider.get(), preferencesProvider.get(), marketIntentProvider.get(), rateAnalyticsProvider);
  }

  public static ServicesModule_ProvideRaterFactory create(ServicesModule module,
      Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<MarketIntentProvider> marketIntentProvider,
      Provider<RateAnalytics> rateAnalyticsProvider) {
    return new ServicesModule_ProvideRaterFactory(module, contextProvider, preferencesProvider, marketIntentProvider, rateAnalyticsProvider);
  }

  public static Rater provideRater(ServicesModule instance, Context context,
      SharedPreferences preferences, MarketIntentProvider marketIntentProvider,
      javax.inject.Provider<RateAnalytics> rateAnalyticsProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null Rater never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRater(context, preferences, marketIntentProvider, rateAnalyticsProvider));
  }
}
