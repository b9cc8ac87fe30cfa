/*
 * Produces a MainScreenRouter from seven dependencies, from the account manager to the alert
 * manager. On every get() call it pulls them from their providers and passes them to the static
 * CasaActivityModule.provideMainRouter. The provide method is static, so this factory holds no
 * module instance. Each call returns whatever the module method returns, after a non-null check
 * that throws a NullPointerException instead of passing null on.
 */
package com.selmetec.youla.di.modules;

import javax.inject.Provider;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.activities.main.MainScreenRouter;
import com.selmetec.youla.analitycs.helper.AnalyticsHolder;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CasaActivityModule_ProvideMainRouterFactory implements Factory<MainScreenRouter> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * This field holds a provider of ColumnModeProvider, hence the doubled suffix in its name.
   */
  private final Provider<ColumnModeProvider> columnModeProviderProvider;

  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  /**
   * The constructor keeps only the providers. None is resolved until get(), so creating this
   * factory does not build any dependency.
   */
  public CasaActivityModule_ProvideMainRouterFactory(Provider<YAccountManager> accountManagerProvider, Provider<YAppRouter> appRouterProvider, Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider, Provider<ColumnModeProvider> columnModeProviderProvider, Provider<AnalyticsHolder> analyticsHolderProvider, Provider<AppAlertManager> appAlertManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.executorsProvider = executorsProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.columnModeProviderProvider = columnModeProviderProvider;
    this.analyticsHolderProvider = analyticsHolderProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public MainScreenRouter get() {
    // Arguments are evaluated in declaration order: the account manager provider is queried first
    // and the alert manager provider last. An exception from any one stops the rest.
    return provideMainRouter(accountManagerProvider.get(), appRouterProvider.get(), executorsProvider.get(), filterManagerProvider.get(), columnModeProviderProvider.get(), analyticsHolderProvider.get(), appAlertManagerProvider.get());
  }

  public static CasaActivityModule_ProvideMainRouterFactory create(Provider<YAccountManager> accountManagerProvider, Provider<YAppRouter> appRouterProvider, Provider<YExecutors> executorsProvider, Provider<RxFilterManager> filterManagerProvider, Provider<ColumnModeProvider> columnModeProviderProvider, Provider<AnalyticsHolder> analyticsHolderProvider, Provider<AppAlertManager> appAlertManagerProvider) {
    return new CasaActivityModule_ProvideMainRouterFactory(accountManagerProvider, appRouterProvider, executorsProvider, filterManagerProvider, columnModeProviderProvider, analyticsHolderProvider, appAlertManagerProvider);
  }

  /**
   * Usable without an instance of this class. It takes resolved values, calls the module's static
   * method and enforces the non-null rule.
   */
  public static MainScreenRouter provideMainRouter(YAccountManager accountManager, YAppRouter appRouter, YExecutors executors, RxFilterManager filterManager, ColumnModeProvider columnModeProvider, AnalyticsHolder analyticsHolder, AppAlertManager appAlertManager) {
    return Preconditions.checkNotNull(CasaActivityModule.provideMainRouter(accountManager, appRouter, executors, filterManager, columnModeProvider, analyticsHolder, appAlertManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
