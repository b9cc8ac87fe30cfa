/*
 * Builds a VKFeatureBridgesFactoryImpl on request from two injected Providers. On each call it
 * resolves the AbConfigProvider to a value but hands the AppUpdater Provider over unresolved.
 */
package com.selmetec.youla.auth.provider;

import com.selmetec.youla.app_updates.AppUpdater;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope metadata matches get(), which constructs a fresh VKFeatureBridgesFactoryImpl on
 * every call and keeps no cached instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class VKFeatureBridgesFactoryImpl_Factory implements Factory<VKFeatureBridgesFactoryImpl> {

    private final Provider<AbConfigProvider> abConfigProvider;

    private final Provider<AppUpdater> appUpdaterProvider;

    public VKFeatureBridgesFactoryImpl_Factory(
        Provider<AbConfigProvider> abConfigProvider,
        Provider<AppUpdater> appUpdaterProvider) {
        this.abConfigProvider = abConfigProvider;
        this.appUpdaterProvider = appUpdaterProvider;
    }

    @Override
    public VKFeatureBridgesFactoryImpl get() {
        // Only abConfigProvider is queried here; passing appUpdaterProvider itself means no
        // AppUpdater is obtained while this object is built.
        return newInstance(abConfigProvider.get(), appUpdaterProvider);
    }

    public static VKFeatureBridgesFactoryImpl_Factory create(
        Provider<AbConfigProvider> abConfigProvider,
        Provider<AppUpdater> appUpdaterProvider) {
        return new VKFeatureBridgesFactoryImpl_Factory(abConfigProvider, appUpdaterProvider);
    }

    public static VKFeatureBridgesFactoryImpl newInstance(AbConfigProvider abConfigProvider,
                                                          Provider<AppUpdater> appUpdaterProvider) {
        return new VKFeatureBridgesFactoryImpl(abConfigProvider, appUpdaterProvider);
    }
}
