/*
 * Dagger members injector that writes PixelAnalyticsImpl's analyticsQueue and
 * pixelAnalyticsSettings fields by direct assignment, so those fields must be visible from this
 * package. injectMembers resolves both providers and delegates to the two static setters.
 * PixelAnalyticsImpl_Factory calls the same static setters right after construction, so both paths
 * set the fields the same way.
 */
package com.selmetec.youla.base.pixel;

import com.selmetec.youla.analitycs.api.pixel.PixelAnalyticsSettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PixelAnalyticsImpl_MembersInjector implements MembersInjector<PixelAnalyticsImpl> {
  private final Provider<AnalyticsQueue> analyticsQueueProvider;

  private final Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider;

  private PixelAnalyticsImpl_MembersInjector(Provider<AnalyticsQueue> analyticsQueueProvider,
      Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
    this.analyticsQueueProvider = analyticsQueueProvider;
    this.pixelAnalyticsSettingsProvider = pixelAnalyticsSettingsProvider;
  }

  /**
   * Unlike PixelAnalyticsImpl_Factory.create, this takes the queue first and the settings second.
   */
  public static MembersInjector<PixelAnalyticsImpl> create(
      Provider<AnalyticsQueue> analyticsQueueProvider,
      Provider<PixelAnalyticsSettings> pixelAnalyticsSettingsProvider) {
    return new PixelAnalyticsImpl_MembersInjector(analyticsQueueProvider, pixelAnalyticsSettingsProvider);
  }

  /**
   * Each call fetches current values from the providers and overwrites both fields, so calling it
   * again on the same instance replaces what was injected before.
   */
  @Override
  public void injectMembers(PixelAnalyticsImpl instance) {
    injectAnalyticsQueue(instance, analyticsQueueProvider.get());
    injectPixelAnalyticsSettings(instance, pixelAnalyticsSettingsProvider.get());
  }

  /**
   * The annotation names the target field for Dagger's processing. The method is static so the
   * factory can call it without an injector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.base.pixel.PixelAnalyticsImpl.analyticsQueue")
  public static void injectAnalyticsQueue(PixelAnalyticsImpl instance,
      AnalyticsQueue analyticsQueue) {
    // The value is stored with no null check.
    instance.analyticsQueue = analyticsQueue;
  }

  @InjectedFieldSignature("com.selmetec.youla.base.pixel.PixelAnalyticsImpl.pixelAnalyticsSettings")
  public static void injectPixelAnalyticsSettings(PixelAnalyticsImpl instance,
      PixelAnalyticsSettings pixelAnalyticsSettings) {
    instance.pixelAnalyticsSettings = pixelAnalyticsSettings;
  }
}
