/*
 * Supplies a MessengerCopyProvider that MessengerModule builds from the Application. get()
 * resolves the Application Provider on each call and delegates to the static method. Callers that
 * already hold an Application can use that static method directly and get the same null check.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.messenger.providers.MessengerCopyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerCopyProviderFactory implements Factory<MessengerCopyProvider> {
  private final MessengerModule module;

  /**
   * Resolved per get(); the factory itself never holds an Application.
   */
  private final Provider<Application> applicationProvider;

  public MessengerModule_ProvideMessengerCopyProviderFactory(MessengerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessengerCopyProvider get() {
    return provideMessengerCopyProvider(module, applicationProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments and no extra work.
   */
  public static MessengerModule_ProvideMessengerCopyProviderFactory create(MessengerModule module,
      Provider<Application> applicationProvider) {
    return new MessengerModule_ProvideMessengerCopyProviderFactory(module, applicationProvider);
  }

  public static MessengerCopyProvider provideMessengerCopyProvider(MessengerModule instance,
      Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMessengerCopyProvider(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
