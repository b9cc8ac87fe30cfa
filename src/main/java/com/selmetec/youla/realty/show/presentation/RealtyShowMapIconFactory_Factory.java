/*
 * Creates RealtyShowMapIconFactory for Dagger, constructing it with the Application taken from the
 * single stored provider.
 */
package com.selmetec.youla.realty.show.presentation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RealtyShowMapIconFactory_Factory implements Factory<RealtyShowMapIconFactory> {
  private final Provider<Application> applicationProvider;

  public RealtyShowMapIconFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  // Asks the provider again on every call and always constructs a new icon factory, since no scope
  // is declared.
  @Override
  public RealtyShowMapIconFactory get() {
    return newInstance(applicationProvider.get());
  }

  public static RealtyShowMapIconFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new RealtyShowMapIconFactory_Factory(applicationProvider);
  }

  public static RealtyShowMapIconFactory newInstance(Application application) {
    return new RealtyShowMapIconFactory(application);
  }
}
