/*
 * Assembles MyTrackerInitializer objects from four dependency providers held by the factory. Only
 * the application and the schedulers factory are resolved when get runs. The router and account
 * cache providers are passed on unresolved, so the initializer decides when, if ever, to obtain
 * those objects. Each get builds a new initializer.
 */
package com.selmetec.youla.appinitializers;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.navigation.YAppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyTrackerInitializer_Factory implements Factory<MyTrackerInitializer> {
  private final Provider<YAppRouter> routerProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private MyTrackerInitializer_Factory(Provider<YAppRouter> routerProvider,
      Provider<AccountCache> accountCacheProvider, Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.routerProvider = routerProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MyTrackerInitializer get() {
    // Router and account cache go in as providers rather than values, so building the initializer
    // does not create them. Calling get on them here would move their construction to this point.
    return newInstance(routerProvider, accountCacheProvider, applicationProvider.get(), schedulersFactoryProvider.get());
  }

  public static MyTrackerInitializer_Factory create(Provider<YAppRouter> routerProvider,
      Provider<AccountCache> accountCacheProvider, Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MyTrackerInitializer_Factory(routerProvider, accountCacheProvider, applicationProvider, schedulersFactoryProvider);
  }

  // The first two parameters are javax.inject providers. The stored dagger.internal providers are
  // passed here, so they must be assignable to that interface.
  public static MyTrackerInitializer newInstance(javax.inject.Provider<YAppRouter> routerProvider,
      javax.inject.Provider<AccountCache> accountCacheProvider, Application application,
      SchedulersFactory schedulersFactory) {
    return new MyTrackerInitializer(routerProvider, accountCacheProvider, application, schedulersFactory);
  }
}
