/*
 * Hands out the KeyguardManager that UtilStaticModule yields for the Application. get() resolves
 * the application and passes it to the static provideKeyguardManager. That method wraps the module
 * call in a null check, so consumers never receive null from this factory.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.app.KeyguardManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideKeyguardManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KeyguardManager get() {
    // The factory is unscoped and stores nothing, so each call resolves the application and
    // invokes the module again.
    return provideKeyguardManager(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideKeyguardManagerFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideKeyguardManagerFactory(applicationProvider);
  }

  public static KeyguardManager provideKeyguardManager(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideKeyguardManager(application));
  }
}
