/*
 * Hands out the AudioManager that UtilStaticModule yields for the Application. No module instance
 * is needed because the module method is static. get() resolves the application and feeds it to
 * provideAudioManager, whose null check turns a missing manager into an exception.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilStaticModule_ProvideAudioManagerFactory implements Factory<AudioManager> {
  private final Provider<Application> applicationProvider;

  private UtilStaticModule_ProvideAudioManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AudioManager get() {
    return provideAudioManager(applicationProvider.get());
  }

  public static UtilStaticModule_ProvideAudioManagerFactory create(Provider<Application> applicationProvider) {
    return new UtilStaticModule_ProvideAudioManagerFactory(applicationProvider);
  }

  public static AudioManager provideAudioManager(Application application) {
    return Preconditions.checkNotNullFromProvides(UtilStaticModule.provideAudioManager(application));
  }
}
