/*
 * Supplies AccountCache from UtilModule. create stores the module with providers for the
 * executors, the Application, the default shared preferences and the error report holder. Each
 * get() resolves all four and passes them to the static provideAccountCache, which calls the
 * module and throws if it returns null.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope and the DefaultSharedPreferences qualifier are recorded here, but get()
 * caches nothing, so keeping one AccountCache has to be done by whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.selmetec.youla.di.qualifier.DefaultSharedPreferences"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideAccountCacheFactory implements Factory<AccountCache> {
  private final UtilModule module;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<Application> applicationProvider;

  // Must be the preferences bound under the DefaultSharedPreferences qualifier, the only qualifier
  // recorded for this binding.
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  private UtilModule_ProvideAccountCacheFactory(UtilModule module,
      Provider<YExecutors> executorsProvider, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    this.module = module;
    this.executorsProvider = executorsProvider;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
  }

  @Override
  public AccountCache get() {
    // Providers are resolved in argument order, so a failure in any one of them stops the call
    // before the module is invoked.
    return provideAccountCache(module, executorsProvider.get(), applicationProvider.get(), preferencesProvider.get(), errorReportHolderProvider.get());
  }

  public static UtilModule_ProvideAccountCacheFactory create(UtilModule module,
      Provider<YExecutors> executorsProvider, Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ErrorReportHolder> errorReportHolderProvider) {
    return new UtilModule_ProvideAccountCacheFactory(module, executorsProvider, applicationProvider, preferencesProvider, errorReportHolderProvider);
  }

  public static AccountCache provideAccountCache(UtilModule instance, YExecutors executors,
      Application application, SharedPreferences preferences,
      ErrorReportHolder errorReportHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountCache(executors, application, preferences, errorReportHolder));
  }
}
