/*
 * Hands out the PowerManager that UtilStaticModule yields for the Application. get() resolves the
 * application and passes it to the static providePowerManager. That method wraps the module call
 * in a null check, so consumers never receive null from this factory.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvidePowerManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PowerManager get() {
    // Nothing is kept between calls, so each get() resolves the application and invokes the module
    // again.
    return providePowerManager(applicationProvider.get());
  }

  public static UtilStaticModule_ProvidePowerManagerFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvidePowerManagerFactory(applicationProvider);
  }

  public static PowerManager providePowerManager(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.providePowerManager(application));
  }
}
