/*
 * Supplies a MessengerDBProvider by fetching a ContentResolver and YExecutors and passing both to
 * MessengerModule.provideMessengerDBProvider. The factory stores the module and both providers, is
 * built only through create, and resolves the two dependencies on every get call. The static
 * helper calls the module and checks the result for null, so it also works for a caller holding
 * both objects already.
 */
package com.selmetec.youla.features.messenger.di;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.messenger.providers.MessengerDBProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerModule_ProvideMessengerDBProviderFactory implements Factory<MessengerDBProvider> {
  private final MessengerModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private MessengerModule_ProvideMessengerDBProviderFactory(MessengerModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public MessengerDBProvider get() {
    // The content resolver is fetched before the executors, because arguments are evaluated left
    // to right; an exception from the first lookup skips the second.
    return provideMessengerDBProvider(module, contentResolverProvider.get(), executorsProvider.get());
  }

  public static MessengerModule_ProvideMessengerDBProviderFactory create(MessengerModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    return new MessengerModule_ProvideMessengerDBProviderFactory(module, contentResolverProvider, executorsProvider);
  }

  public static MessengerDBProvider provideMessengerDBProvider(MessengerModule instance,
      ContentResolver contentResolver, YExecutors executors) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerDBProvider(contentResolver, executors));
  }
}
