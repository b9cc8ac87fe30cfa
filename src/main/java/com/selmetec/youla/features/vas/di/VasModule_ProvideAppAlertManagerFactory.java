/*
 * Supplies an AlertManagerProvider built by VasModule.provideAppAlertManager from an
 * AppAlertManager. The component creates this factory with create and calls get whenever the
 * binding is needed. get pulls the AppAlertManager from its provider at that moment and passes it
 * to the static provideAppAlertManager, which also rejects a null result.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so get does not cache. Whether two calls share an object depends on
 * VasModule and the AppAlertManager provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvideAppAlertManagerFactory implements Factory<AlertManagerProvider> {
    private final Provider<AppAlertManager> appAlertManagerProvider;

    private VasModule_ProvideAppAlertManagerFactory(
            Provider<AppAlertManager> appAlertManagerProvider) {
        this.appAlertManagerProvider = appAlertManagerProvider;
    }

    @Override
    public AlertManagerProvider get() {
        return provideAppAlertManager(appAlertManagerProvider.get());
    }

    public static VasModule_ProvideAppAlertManagerFactory create(
            Provider<AppAlertManager> appAlertManagerProvider) {
        return new VasModule_ProvideAppAlertManagerFactory(appAlertManagerProvider);
    }

    public static AlertManagerProvider provideAppAlertManager(AppAlertManager appAlertManager) {
        return Preconditions.checkNotNullFromProvides(VasModule.provideAppAlertManager(appAlertManager));
    }
}
