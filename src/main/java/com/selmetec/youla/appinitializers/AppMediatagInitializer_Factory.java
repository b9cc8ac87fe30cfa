/*
 * Builds AppMediatagInitializer objects for Dagger from two stored providers, a
 * MediatagInitializer and a MyUserIdProvider. create stores them once, each get resolves both and
 * builds a new initializer, and newInstance does the same from ready values.
 */
package com.selmetec.youla.appinitializers;

import com.selmetec.youla.analitycs.api.mediatag.MediatagInitializer;
import com.selmetec.youla.domain.provider.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppMediatagInitializer_Factory implements Factory<AppMediatagInitializer> {
  private final Provider<MediatagInitializer> mediatagInitializerProvider;

  /**
   * A provider whose value is itself a MyUserIdProvider, resolved in get like the mediatag
   * provider.
   */
  private final Provider<MyUserIdProvider> myUserIdProviderProvider;

  private AppMediatagInitializer_Factory(
      Provider<MediatagInitializer> mediatagInitializerProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider) {
    this.mediatagInitializerProvider = mediatagInitializerProvider;
    this.myUserIdProviderProvider = myUserIdProviderProvider;
  }

  @Override
  public AppMediatagInitializer get() {
    // Both dependencies are resolved eagerly, mediatag first, so an AppMediatagInitializer never
    // exists without them. Unlike the theme, config, directory and error-handler factories here,
    // nothing is wrapped in a Lazy.
    return new AppMediatagInitializer(mediatagInitializerProvider.get(), myUserIdProviderProvider.get());
  }

  public static AppMediatagInitializer_Factory create(
      Provider<MediatagInitializer> mediatagInitializerProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider) {
    return new AppMediatagInitializer_Factory(mediatagInitializerProvider, myUserIdProviderProvider);
  }

  /** Proxies {@link AppMediatagInitializer#AppMediatagInitializer(MediatagInitializer, MyUserIdProvider)}. */
  public static AppMediatagInitializer newInstance(MediatagInitializer mediatagInitializer, MyUserIdProvider myUserId) {
    return new AppMediatagInitializer(mediatagInitializer, myUserId);
  }
}
