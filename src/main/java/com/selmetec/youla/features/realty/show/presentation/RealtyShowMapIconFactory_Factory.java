/*
 * Supplies RealtyShowMapIconFactory objects built from the Application: get resolves the
 * application provider and passes the result to newInstance, which calls the constructor.
 */
package com.selmetec.youla.features.realty.show.presentation;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RealtyShowMapIconFactory_Factory implements Factory<RealtyShowMapIconFactory> {
  private final Provider<Application> applicationProvider;

  private RealtyShowMapIconFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RealtyShowMapIconFactory get() {
    // Nothing is cached here, so each call to get resolves the provider again and constructs a new
    // icon factory.
    return newInstance(applicationProvider.get());
  }

  public static RealtyShowMapIconFactory_Factory create(Provider<Application> applicationProvider) {
    return new RealtyShowMapIconFactory_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already holds an Application build the icon factory without going through a
   * provider.
   */
  public static RealtyShowMapIconFactory newInstance(Application application) {
    return new RealtyShowMapIconFactory(application);
  }
}
