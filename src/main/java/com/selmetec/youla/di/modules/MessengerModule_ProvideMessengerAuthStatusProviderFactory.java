/*
 * Supplies a MessengerAuthStatusProvider by passing an AuthStatusProvider to MessengerModule.
 * get() resolves that dependency on each call and routes it through the static method, where a
 * null module result becomes a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.messenger.providers.MessengerAuthStatusProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerAuthStatusProviderFactory implements Factory<MessengerAuthStatusProvider> {
  private final MessengerModule module;

  /**
   * Kept as a Provider and resolved only inside get(), so building this factory does not create
   * the AuthStatusProvider.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public MessengerModule_ProvideMessengerAuthStatusProviderFactory(MessengerModule module,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.module = module;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public MessengerAuthStatusProvider get() {
    return provideMessengerAuthStatusProvider(module, authStatusProvider.get());
  }

  public static MessengerAuthStatusProvider provideMessengerAuthStatusProvider(MessengerModule instance,
      AuthStatusProvider authStatusProvider) {
    // The static form also serves callers that already hold an AuthStatusProvider, and it applies
    // the same non-null rule.
    return Preconditions.checkNotNull(instance.provideMessengerAuthStatusProvider(authStatusProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
