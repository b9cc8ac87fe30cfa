/*
 * Fills the analyticsQueue and pixelAnalyticsSettings fields of an already constructed
 * PixelAnalytics. The instance method injectMembers() resolves both from its two stored Providers.
 * The static inject methods assign one field each and are also called directly by
 * PixelAnalytics_Factory.get(). Both paths write the fields in the same order, queue first and
 * then settings.
 */
package com.selmetec.youla.base.pixel;

import com.selmetec.youla.base.pixel.models.PixelAnalyticsSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
    public final class PixelAnalytics_MembersInjector implements MembersInjector<PixelAnalytics> {

    private final Provider<AnalyticsQueue> analyticsQueueProvider;

    private final Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider;

    /**
     * The Providers are stored, not queried, so a MembersInjector can be created before either
     * dependency exists.
     */
    public PixelAnalytics_MembersInjector(Provider<AnalyticsQueue> analyticsQueueProvider,
                                          Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
        this.analyticsQueueProvider = analyticsQueueProvider;
        this.pixelAnalyticsSettingsProvider = pixelAnalyticsSettingsProvider;
    }

    /**
     * The declared return type is the MembersInjector interface, which hides the concrete class
     * from callers.
     */
    public static MembersInjector<PixelAnalytics> create(
        Provider<AnalyticsQueue> analyticsQueueProvider,
        Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
        return new PixelAnalytics_MembersInjector(analyticsQueueProvider, pixelAnalyticsSettingsProvider);
    }

    /**
     * Both Providers are queried again on every call. Injecting the same instance twice overwrites
     * its fields with whatever the Providers return the second time.
     */
    @Override
    public void injectMembers(PixelAnalytics instance) {
        injectAnalyticsQueue(instance, analyticsQueueProvider.get());
        injectPixelAnalyticsSettings(instance, pixelAnalyticsSettingsProvider.get());
    }

    /**
     * Direct assignment from this class works only because PixelAnalytics.analyticsQueue is not
     * private and the two classes share a package. The annotation records the field's fully
     * qualified name.
     */
    @InjectedFieldSignature("com.selmetec.youla.base.pixel.PixelAnalytics.analyticsQueue")
    public static void injectAnalyticsQueue(PixelAnalytics instance, AnalyticsQueue analyticsQueue) {
        // The value is assigned without a null check, so passing null leaves the field null.
        instance.analyticsQueue = analyticsQueue;
    }

    /**
     * Like the queue setter, this depends on the pixelAnalyticsSettings field staying accessible
     * from within the package.
     */
    @InjectedFieldSignature("com.selmetec.youla.base.pixel.PixelAnalytics.pixelAnalyticsSettings")
    public static void injectPixelAnalyticsSettings(PixelAnalytics instance,
                                                    PixelAnalyticsSettings pixelAnalyticsSettings) {
        instance.pixelAnalyticsSettings = pixelAnalyticsSettings;
    }
}
