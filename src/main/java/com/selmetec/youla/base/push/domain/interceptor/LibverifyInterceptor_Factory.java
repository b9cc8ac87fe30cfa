/*
 * Creates LibverifyInterceptor objects for Dagger from the Android Application, obtained through a
 * single provider on each get call.
 */
package com.selmetec.youla.base.push.domain.interceptor;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, so the plain Application binding is injected and a new
 * interceptor is built per get.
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
public final class LibverifyInterceptor_Factory implements Factory<LibverifyInterceptor> {
  private final Provider<Application> applicationProvider;

  private LibverifyInterceptor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LibverifyInterceptor get() {
    return newInstance(applicationProvider.get());
  }

  public static LibverifyInterceptor_Factory create(
      Provider<Application> applicationProvider) {
    return new LibverifyInterceptor_Factory(applicationProvider);
  }

  // newInstance lets an interceptor be built from an Application already at hand, without going
  // through the provider.
  public static LibverifyInterceptor newInstance(Application application) {
    return new LibverifyInterceptor(application);
  }
}
