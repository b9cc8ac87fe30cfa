/*
 * Dagger factory for PixelAnalyticsImpl, which is built with a no-argument constructor and then
 * filled by field injection. get() creates the object, then sets the analytics queue and the
 * settings through the members injector's static setters.
 */
package com.selmetec.youla.base.pixel;

import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PixelAnalyticsImpl_Factory implements Factory<PixelAnalyticsImpl> {
  private final Provider<AnalyticsQueue> analyticsQueueProvider;

  private final Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider;

  /**
   * The parameter order here is settings first, then queue, which differs from the field order.
   * Callers of create() must pass them in this order.
   */
  private PixelAnalyticsImpl_Factory(Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider,
      Provider<AnalyticsQueue> analyticsQueueProvider) {
    this.analyticsQueueProvider = analyticsQueueProvider;
    this.pixelAnalyticsSettingsProvider = pixelAnalyticsSettingsProvider;
  }

  @Override
  public PixelAnalyticsImpl get() {
    // The fields are assigned only after construction, so PixelAnalyticsImpl's constructor cannot
    // see the injected values.
    PixelAnalyticsImpl instance = newInstance();
    // Each provider is resolved once per get() call, the queue before the settings.
    PixelAnalyticsImpl_MembersInjector.injectAnalyticsQueue(instance, analyticsQueueProvider.get());
    PixelAnalyticsImpl_MembersInjector.injectPixelAnalyticsSettings(instance, pixelAnalyticsSettingsProvider.get());
    return instance;
  }

  public static PixelAnalyticsImpl_Factory create(
      Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider,
      Provider<AnalyticsQueue> analyticsQueueProvider) {
    return new PixelAnalyticsImpl_Factory(pixelAnalyticsSettingsProvider, analyticsQueueProvider);
  }

  /**
   * Returns the object before any field injection. The static inject methods of
   * PixelAnalyticsImpl_MembersInjector assign the two fields.
   */
  public static PixelAnalyticsImpl newInstance() {
    return new PixelAnalyticsImpl();
  }
}
