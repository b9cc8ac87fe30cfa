/*
 * Supplies the AccountCache binding from an executors holder, the Application, a SharedPreferences
 * and an error-report holder. ServicesModule is not involved: the values go to
 * UtilModule.provideLegacyAccountCache. get() resolves all four providers in parameter order on
 * each call and goes through the static helper, which turns a null from the module into a
 * NullPointerException. The binding is marked Singleton, but only as metadata.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.timber.ErrorReportHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideLegacyAccountCacheFactory implements Factory<AccountCache> {
  private final UtilModule module;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<Application> appProvider;

  // Resolved on each get() like the other inputs, so which preferences file backs the cache
  // depends on the binding the component supplies.
  private final Provider<SharedPreferences> spProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private UtilModule_ProvideLegacyAccountCacheFactory(UtilModule module,
      Provider<YExecutors> yExecutorsProvider, Provider<Application> appProvider,
      Provider<SharedPreferences> spProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.module = module;
    this.yExecutorsProvider = yExecutorsProvider;
    this.appProvider = appProvider;
    this.spProvider = spProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public AccountCache get() {
    // Resolves executors, then the application, then the preferences, then the error holder. If
    // one throws, the ones after it are skipped and no cache is built.
    return provideLegacyAccountCache(module, yExecutorsProvider.get(), appProvider.get(), spProvider.get(), errorReportHolderProvider.get());
  }

  public static UtilModule_ProvideLegacyAccountCacheFactory create(UtilModule module,
      Provider<YExecutors> yExecutorsProvider, Provider<Application> appProvider,
      Provider<SharedPreferences> spProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new UtilModule_ProvideLegacyAccountCacheFactory(module, yExecutorsProvider, appProvider, spProvider, errorReportHolderProvider);
  }

  public static AccountCache provideLegacyAccountCache(UtilModule instance, YExecutors yExecutors,
      Application app, SharedPreferences sp, ErrorReportHolder errorReportHolder) {
    // The static helper lets code outside the component build a cache from values it already has,
    // with the same null check that get() applies.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAccountCache(yExecutors, app, sp, errorReportHolder));
  }
}
