/*
 * Builds an Android Geocoder from the application and a Locale through UtilStaticModule. get()
 * resolves the application before the locale and passes both to provideGeoCoder. Its null check
 * turns a null Geocoder into an exception. Both inputs are held as providers, so each call
 * requests a fresh value from each.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.location.Geocoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideGeoCoderFactory implements Factory<Geocoder> {
  private final Provider<Application> applicationProvider;

  private final Provider<Locale> localeProvider;

  private UtilStaticModule_ProvideGeoCoderFactory(Provider<Application> applicationProvider,
      Provider<Locale> localeProvider) {
    this.applicationProvider = applicationProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public Geocoder get() {
    // No Geocoder is kept, so each get() obtains one anew through the module, using the locale
    // resolved for that call.
    return provideGeoCoder(applicationProvider.get(), localeProvider.get());
  }

  public static UtilStaticModule_ProvideGeoCoderFactory create(Provider<Application> applicationProvider,
      Provider<Locale> localeProvider) {
    return new UtilStaticModule_ProvideGeoCoderFactory(applicationProvider, localeProvider);
  }

  public static Geocoder provideGeoCoder(Application application, Locale locale) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideGeoCoder(application, locale));
  }
}
