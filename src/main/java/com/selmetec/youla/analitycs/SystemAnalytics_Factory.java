package com.selmetec.youla.analitycs;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.utils.StorageChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() creates a new SystemAnalytics with all three dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SystemAnalytics_Factory implements Factory<SystemAnalytics> {
  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<StorageChecker> storageCheckerProvider;

  private final Provider<AnalyticsHolder> holderProvider;

  public SystemAnalytics_Factory(Provider<AuthStatusProvider> authStatusProvider,
      Provider<StorageChecker> storageCheckerProvider, Provider<AnalyticsHolder> holderProvider) {
    this.authStatusProvider = authStatusProvider;
    this.storageCheckerProvider = storageCheckerProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public SystemAnalytics get() {
    // Arguments must stay in constructor order: auth status, storage checker, holder. Each
    // provider is queried on every call, so dependencies are resolved per instance.
    return newInstance(authStatusProvider.get(), storageCheckerProvider.get(), holderProvider.get());
  }

  public static SystemAnalytics_Factory create(
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<StorageChecker> storageCheckerProvider,
      Provider<AnalyticsHolder> holderProvider) {
    return new SystemAnalytics_Factory(authStatusProvider, storageCheckerProvider, holderProvider);
  }

  // Direct construction with dependencies already in hand; it bypasses the providers entirely.
  public static SystemAnalytics newInstance(AuthStatusProvider authStatusProvider,
      StorageChecker storageChecker, AnalyticsHolder holder) {
    return new SystemAnalytics(authStatusProvider, storageChecker, holder);
  }
}
