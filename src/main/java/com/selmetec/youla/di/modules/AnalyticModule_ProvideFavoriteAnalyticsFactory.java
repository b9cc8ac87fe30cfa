package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.feed.impl.FavoriteAnalytics;
import com.selmetec.youla.network.YAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to AnalyticModule.provideFavoriteAnalytics. The application and account manager are
 * resolved anew on each get().
 */
public final class AnalyticModule_ProvideFavoriteAnalyticsFactory implements Factory<FavoriteAnalytics> {
  private final AnalyticModule module;

  private final Provider<Application> appProvider;

  private final Provider<YAccountManager> yAccountManagerProvider;

  public AnalyticModule_ProvideFavoriteAnalyticsFactory(AnalyticModule module,
      Provider<Application> appProvider, Provider<YAccountManager> yAccountManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
  }

  @Override
  public FavoriteAnalytics get() {
    return provideFavoriteAnalytics(module, appProvider.get(), yAccountManagerProvider.get());
  }

  public static AnalyticModule_ProvideFavoriteAnalyticsFactory create(AnalyticModule module,
      Provider<Application> appProvider, Provider<YAccountManager> yAccountManagerProvider) {
    return new AnalyticModule_ProvideFavoriteAnalyticsFactory(module, appProvider, yAccountManagerProvider);
  }

  /**
   * Static form for callers that already hold resolved dependencies.
   */
  public static FavoriteAnalytics provideFavoriteAnalytics(AnalyticModule instance,
      Application app, YAccountManager accountManager) {
    // A null FavoriteAnalytics from the module is rejected with NullPointerException, since the
    // binding is not @Nullable.
    return Preconditions.checkNotNull(instance.provideFavoriteAnalytics(app, accountManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
