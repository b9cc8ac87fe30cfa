/*
 * Supplies a MessengerCopyProvider by fetching the Application and passing it to
 * MessengerModule.provideMessengerCopyProvider. The factory is built through create, resolves the
 * Application on each get call, and the static helper guards against a null result.
 */
package com.selmetec.youla.features.messenger.di;

import android.app.Application;

import com.selmetec.youla.messenger.providers.MessengerCopyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerCopyProviderFactory implements Factory<MessengerCopyProvider> {
  private final MessengerModule module;

  /**
   * Read only inside get, so the factory can be built before the Application binding is resolved.
   */
  private final Provider<Application> applicationProvider;

  private MessengerModule_ProvideMessengerCopyProviderFactory(MessengerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MessengerCopyProvider get() {
    return provideMessengerCopyProvider(module, applicationProvider.get());
  }

  public static MessengerModule_ProvideMessengerCopyProviderFactory create(MessengerModule module,
      Provider<Application> applicationProvider) {
    return new MessengerModule_ProvideMessengerCopyProviderFactory(module, applicationProvider);
  }

  public static MessengerCopyProvider provideMessengerCopyProvider(MessengerModule instance,
      Application application) {
    // Throws NullPointerException rather than passing on a null from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerCopyProvider(application));
  }
}
