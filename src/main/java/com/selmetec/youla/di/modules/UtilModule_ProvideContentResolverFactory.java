/*
 * Derives a ContentResolver from the Application through UtilModule. Each get() resolves the
 * Application provider and passes it to the static provideContentResolver, which calls the module
 * and rejects a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, so the module method runs on each get(); no resolver is kept in this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private UtilModule_ProvideContentResolverFactory(UtilModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(module, applicationProvider.get());
  }

  public static UtilModule_ProvideContentResolverFactory create(UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideContentResolverFactory(module, applicationProvider);
  }

  // Usable directly when an Application is already at hand, bypassing the provider; the null check
  // still applies.
  public static ContentResolver provideContentResolver(UtilModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(application));
  }
}
