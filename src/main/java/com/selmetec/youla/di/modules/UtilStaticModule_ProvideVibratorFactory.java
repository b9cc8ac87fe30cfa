/*
 * Supplies Dagger with an Android Vibrator by passing the Application from its provider to
 * UtilStaticModule.provideVibrator. get resolves the Application on every call, and the static
 * provideVibrator serves callers that already hold an Application.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.os.Vibrator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilStaticModule_ProvideVibratorFactory implements Factory<Vibrator> {
  /**
   * Read only inside get, so creating the factory does not resolve the Application.
   */
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideVibratorFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Vibrator get() {
    return provideVibrator(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideVibratorFactory create(
      Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideVibratorFactory(applicationProvider);
  }

  public static Vibrator provideVibrator(Application application) {
    // If the module method returns null, checkNotNullFromProvides throws here, at injection,
    // instead of letting a null Vibrator reach its users.
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideVibrator(application));
  }
}
