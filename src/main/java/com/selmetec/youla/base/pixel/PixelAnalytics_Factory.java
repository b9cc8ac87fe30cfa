/*
 * Produces PixelAnalytics through a no-argument constructor followed by field injection, instead
 * of constructor arguments. get() first builds the object, then fills its analyticsQueue and
 * pixelAnalyticsSettings fields through the static setters of PixelAnalytics_MembersInjector. This
 * creates a fixed order between the two classes.
 */
package com.selmetec.youla.base.pixel;

import com.selmetec.youla.base.pixel.models.PixelAnalyticsSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Although tagged singleton, get() itself creates a new PixelAnalytics on every call and caches
 * nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
    public final class PixelAnalytics_Factory implements Factory<PixelAnalytics> {

    private final Provider<AnalyticsQueue> analyticsQueueProvider;

    private final Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider;

    public PixelAnalytics_Factory(Provider<AnalyticsQueue> analyticsQueueProvider,
                                  Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
        this.analyticsQueueProvider = analyticsQueueProvider;
        this.pixelAnalyticsSettingsProvider = pixelAnalyticsSettingsProvider;
    }

    @Override
    public PixelAnalytics get() {
        // The fields are assigned only after the constructor returns. Code inside the
        // PixelAnalytics constructor therefore sees both of them unset.
        PixelAnalytics instance = newInstance();
        // The queue is resolved and assigned before the settings. If analyticsQueueProvider
        // throws, the settings provider is never queried.
        PixelAnalytics_MembersInjector.injectAnalyticsQueue(instance, analyticsQueueProvider.get());
        PixelAnalytics_MembersInjector.injectPixelAnalyticsSettings(instance, pixelAnalyticsSettingsProvider.get());
        return instance;
    }

    public static PixelAnalytics_Factory create(Provider<AnalyticsQueue> analyticsQueueProvider,
                                                Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
        return new PixelAnalytics_Factory(analyticsQueueProvider, pixelAnalyticsSettingsProvider);
    }

    /**
     * The object returned here has not yet been injected. Callers using it directly must still set
     * both fields, for example through the members injector.
     */
    public static PixelAnalytics newInstance() {
        return new PixelAnalytics();
    }
}
