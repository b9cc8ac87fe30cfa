/*
 * Supplies a MessengerAuthStatusProvider by fetching an AuthStatusProvider and passing it to
 * MessengerModule.provideMessengerAuthStatusProvider. create is the only entry point because the
 * constructor is private. get resolves the dependency each time, and the static helper checks that
 * the module returned something non-null.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerAuthStatusProviderFactory implements Factory<MessengerAuthStatusProvider> {
  private final MessengerModule module;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private MessengerModule_ProvideMessengerAuthStatusProviderFactory(MessengerModule module,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.module = module;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public MessengerAuthStatusProvider get() {
    // The AuthStatusProvider is fetched at call time, not at construction, so each call sees
    // whatever its provider returns then.
    return provideMessengerAuthStatusProvider(module, authStatusProvider.get());
  }

  public static MessengerModule_ProvideMessengerAuthStatusProviderFactory create(
      MessengerModule module, Provider<AuthStatusProvider> authStatusProvider) {
    return new MessengerModule_ProvideMessengerAuthStatusProviderFactory(module, authStatusProvider);
  }

  public static MessengerAuthStatusProvider provideMessengerAuthStatusProvider(
      MessengerModule instance, AuthStatusProvider authStatusProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerAuthStatusProvider(authStatusProvider));
  }
}
