package com.selmetec.youla.di.modules;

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

/**
 * Exposes only the static provider. CasaActivityModule.provideMainRouter is static, so no module
 * instance is needed.
 */
public final class CasaActivityModule_ProvideMainRouterFactory implements Factory<MainScreenRouter> {
  public static MainScreenRouter provideMainRouter(YAccountManager accountManager, YAppRouter appRouter, YExecutors executors, RxFilterManager filterManager, ColumnModeProvider columnModeProvider, AnalyticsHolder analyticsHolder, AppAlertManager appAlertManager) {
    // A null router from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNull(CasaActivityModule.provideMainRouter(accountManager, appRouter, executors, filterManager, columnModeProvider, analyticsHolder, appAlertManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
