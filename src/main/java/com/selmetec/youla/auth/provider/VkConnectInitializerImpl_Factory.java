/*
 * Assembles a VkConnectInitializerImpl from eleven injected Providers, kept as final fields and
 * fixed when the factory is constructed. On each get() it resolves seven of them to concrete
 * values. The other four (token exchange, user matching, token analytics and the feature-bridges
 * factory) are passed through as Providers for the initializer to resolve itself. create() and the
 * public constructor do the same thing. The static newInstance() lets a caller build the
 * initializer directly from ready values plus those four Providers, without holding a factory.
 */
package com.selmetec.youla.auth.provider;

import android.app.Application;

import com.selmetec.youla.auth.data.analytics.VkTokenAnalytics;
import com.selmetec.youla.auth.data.interactor.VkExchangeTokenInteractor;
import com.selmetec.youla.auth.data.interactor.VkMatchUsersInteractor;
import com.selmetec.youla.interfaces.ui.ThemeStorage;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here, not enforced: get() still calls the constructor on
 * every invocation. Any single-instance behavior has to come from whatever holds and reuses this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
    public final class VkConnectInitializerImpl_Factory implements Factory<VkConnectInitializerImpl> {

    /**
     * Each field is stored exactly as passed and never replaced, so the factory needs no
     * synchronization to share these references.
     */
    private final Provider<Application> applicationProvider;

    private final Provider<SupportLinkProvider> supportLinkProvider;

    private final Provider<VkExchangeTokenInteractor> exchangeTokenInteractorProvider;

    private final Provider<VkMatchUsersInteractor> matchUsersInteractorProvider;

    private final Provider<VkTokenAnalytics> tokenAnalyticsProvider;

    private final Provider<DeviceIdProvider> deviceIdProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<AbConfigProvider> abConfigProvider;

    private final Provider<VkConnectInitializerOverride> connectInitializerOverrideProvider;

    private final Provider<ThemeStorage> themeStorageProvider;

    private final Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactoryProvider;

    /**
     * No argument is checked for null here. A null Provider only fails later, when get()
     * dereferences it, or, for the four pass-through Providers, inside the initializer itself.
     */
    public VkConnectInitializerImpl_Factory(Provider<Application> applicationProvider,
                                            Provider<SupportLinkProvider> supportLinkProvider,
                                            Provider<VkExchangeTokenInteractor> exchangeTokenInteractorProvider,
                                            Provider<VkMatchUsersInteractor> matchUsersInteractorProvider,
                                            Provider<VkTokenAnalytics> tokenAnalyticsProvider,
                                            Provider<DeviceIdProvider> deviceIdProvider,
                                            Provider<ResourceProvider> resourceProvider,
                                            Provider<AbConfigProvider> abConfigProvider,
                                            Provider<VkConnectInitializerOverride> connectInitializerOverrideProvider,
                                            Provider<ThemeStorage> themeStorageProvider,
                                            Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactoryProvider) {
        this.applicationProvider = applicationProvider;
        this.supportLinkProvider = supportLinkProvider;
        this.exchangeTokenInteractorProvider = exchangeTokenInteractorProvider;
        this.matchUsersInteractorProvider = matchUsersInteractorProvider;
        this.tokenAnalyticsProvider = tokenAnalyticsProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.resourceProvider = resourceProvider;
        this.abConfigProvider = abConfigProvider;
        this.connectInitializerOverrideProvider = connectInitializerOverrideProvider;
        this.themeStorageProvider = themeStorageProvider;
        this.vkFeatureBridgesFactoryProvider = vkFeatureBridgesFactoryProvider;
    }

    /**
     * Java evaluates arguments left to right, so the seven eager providers are queried in order on
     * every call. The order is application, support link, device id, resource, AB config,
     * override, then theme. If one throws, the providers after it are never queried and no
     * initializer is constructed.
     */
    @Override
    public VkConnectInitializerImpl get() {
        // exchangeTokenInteractorProvider, matchUsersInteractorProvider, tokenAnalyticsProvider
        // and vkFeatureBridgesFactoryProvider are handed over without get(). Creating the
        // initializer therefore never builds those four dependencies.
        return newInstance(applicationProvider.get(), supportLinkProvider.get(), exchangeTokenInteractorProvider, matchUsersInteractorProvider, tokenAnalyticsProvider, deviceIdProvider.get(), resourceProvider.get(), abConfigProvider.get(), connectInitializerOverrideProvider.get(), themeStorageProvider.get(), vkFeatureBridgesFactoryProvider);
    }

    /**
     * This is equivalent to the public constructor. The parameter order is the same as the
     * constructor's, and each argument goes to its matching field.
     */
    public static VkConnectInitializerImpl_Factory create(Provider<Application> applicationProvider,
                                                          Provider<SupportLinkProvider> supportLinkProvider,
                                                          Provider<VkExchangeTokenInteractor> exchangeTokenInteractorProvider,
                                                          Provider<VkMatchUsersInteractor> matchUsersInteractorProvider,
                                                          Provider<VkTokenAnalytics> tokenAnalyticsProvider,
                                                          Provider<DeviceIdProvider> deviceIdProvider,
                                                          Provider<ResourceProvider> resourceProvider,
                                                          Provider<AbConfigProvider> abConfigProvider,
                                                          Provider<VkConnectInitializerOverride> connectInitializerOverrideProvider,
                                                          Provider<ThemeStorage> themeStorageProvider,
                                                          Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactoryProvider) {
        return new VkConnectInitializerImpl_Factory(applicationProvider, supportLinkProvider, exchangeTokenInteractorProvider, matchUsersInteractorProvider, tokenAnalyticsProvider, deviceIdProvider, resourceProvider, abConfigProvider, connectInitializerOverrideProvider, themeStorageProvider, vkFeatureBridgesFactoryProvider);
    }

    /**
     * The parameter order and the mix of plain values and Providers mirror the
     * VkConnectInitializerImpl constructor exactly. If that constructor's signature changes, both
     * this method and the argument list in get() must change with it.
     */
    public static VkConnectInitializerImpl newInstance(Application application,
                                                       SupportLinkProvider supportLinkProvider,
                                                       Provider<VkExchangeTokenInteractor> exchangeTokenInteractorProvider,
                                                       Provider<VkMatchUsersInteractor> matchUsersInteractorProvider,
                                                       Provider<VkTokenAnalytics> tokenAnalyticsProvider,
                                                       DeviceIdProvider deviceIdProvider,
                                                       ResourceProvider resourceProvider,
                                                       AbConfigProvider abConfigProvider,
                                                       VkConnectInitializerOverride connectInitializerOverride,
                                                       ThemeStorage themeStorage,
                                                       Provider<VKFeatureBridgesFactory> vkFeatureBridgesFactoryProvider) {
        return new VkConnectInitializerImpl(application, supportLinkProvider, exchangeTokenInteractorProvider, matchUsersInteractorProvider, tokenAnalyticsProvider, deviceIdProvider, resourceProvider, abConfigProvider, connectInitializerOverride, themeStorage, vkFeatureBridgesFactoryProvider);
    }
}
