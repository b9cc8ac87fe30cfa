/*
 * Builds the main screen router for the casa activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.R;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.main.MainScreenRouter;
import com.selmetec.youla.analitycs.helper.AnalyticsHolder;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.filters.data.provider.ColumnModeProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.YExecutors;

public final class CasaActivityModule {
    /**
     * Static, so it needs no module instance. The router receives the R.id.activity_casa resource
     * id and the main-thread handler from executors. A new YActionBuilder is created on each call.
     */
    public static MainScreenRouter provideMainRouter(YAccountManager accountManager,
                                        YAppRouter appRouter,
                                        YExecutors executors,
                                        RxFilterManager rxFilterManager,
                                        ColumnModeProvider columnModeProvider,
                                        AnalyticsHolder analyticsHolder,
                                        AppAlertManager appAlertManager) {
        return new MainScreenRouter(R.id.activity_casa,
                accountManager,
                appRouter,
                new YActionBuilder(),
                executors.getMainHandler(),
                rxFilterManager,
                columnModeProvider,
                analyticsHolder,
                appAlertManager);
    }
}
