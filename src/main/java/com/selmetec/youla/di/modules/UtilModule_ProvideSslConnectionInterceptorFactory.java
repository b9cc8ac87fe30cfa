/*
 * Supplies a SslConnectionInterceptor that UtilModule assembles from two collaborators, a
 * LifecycleAwareVersionActivityLauncher and a CertificateExceptionLogger. get() resolves the
 * launcher first and the logger second, then passes both with the module to the static provider
 * method. The binding is unscoped, as the empty ScopeMetadata shows, and the factory stores only
 * its providers, so every request goes through the module again and both collaborators are
 * resolved each time.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.network.ssl.CertificateExceptionLogger;
import com.selmetec.youla.features.network.ssl.SslConnectionInterceptor;
import com.selmetec.youla.version.ui.LifecycleAwareVersionActivityLauncher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilModule_ProvideSslConnectionInterceptorFactory
    implements Factory<SslConnectionInterceptor> {
  private final UtilModule module;

  private final Provider<LifecycleAwareVersionActivityLauncher> launcherProvider;

  private final Provider<CertificateExceptionLogger> loggerProvider;

  private UtilModule_ProvideSslConnectionInterceptorFactory(
      UtilModule module,
      Provider<LifecycleAwareVersionActivityLauncher> launcherProvider,
      Provider<CertificateExceptionLogger> loggerProvider) {
    this.module = module;
    this.launcherProvider = launcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SslConnectionInterceptor get() {
    // The two provider calls follow the parameter order of provideSslConnectionInterceptor,
    // launcher before logger.
    return provideSslConnectionInterceptor(
        module, launcherProvider.get(), loggerProvider.get());
  }

  public static UtilModule_ProvideSslConnectionInterceptorFactory create(
      UtilModule module,
      Provider<LifecycleAwareVersionActivityLauncher> launcherProvider,
      Provider<CertificateExceptionLogger> loggerProvider) {
    return new UtilModule_ProvideSslConnectionInterceptorFactory(
        module, launcherProvider, loggerProvider);
  }

  /**
   * Null from the module ends in NullPointerException; the two inputs are not checked here.
   */
  public static SslConnectionInterceptor provideSslConnectionInterceptor(
      UtilModule instance,
      LifecycleAwareVersionActivityLauncher lifecycleAwareVersionActivityLauncher,
      CertificateExceptionLogger exceptionLogger) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSslConnectionInterceptor(lifecycleAwareVersionActivityLauncher, exceptionLogger));
  }
}
