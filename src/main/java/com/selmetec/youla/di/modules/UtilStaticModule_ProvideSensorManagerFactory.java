/*
 * Hands out the SensorManager that UtilStaticModule yields for the Application. get() resolves the
 * application and passes it to the static provideSensorManager. Its null check turns a null
 * manager into an exception at injection time rather than at first use.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.hardware.SensorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideSensorManagerFactory implements Factory<SensorManager> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideSensorManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensorManager get() {
    // The factory is unscoped and keeps no result, so each call resolves the application and asks
    // the module again.
    return provideSensorManager(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideSensorManagerFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideSensorManagerFactory(applicationProvider);
  }

  public static SensorManager provideSensorManager(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideSensorManager(application));
  }
}
