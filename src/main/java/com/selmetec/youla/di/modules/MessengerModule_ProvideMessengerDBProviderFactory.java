/*
 * Supplies a MessengerDBProvider that MessengerModule builds from a ContentResolver and a
 * YExecutors. Build the factory with the module and two Providers, through the constructor or
 * create(). get() then resolves both Providers in the module method's parameter order and calls
 * the static method, which rejects null.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.messenger.providers.MessengerDBProvider;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerDBProviderFactory implements Factory<MessengerDBProvider> {
  private final MessengerModule module;

  /**
   * Platform ContentResolver handed on to the module. It is resolved per get() and never at
   * construction.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  public MessengerModule_ProvideMessengerDBProviderFactory(MessengerModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public MessengerDBProvider get() {
    // Nothing is stored here, so two get() calls make two module calls. Any caching has to come
    // from whatever wraps this factory.
    return provideMessengerDBProvider(module, contentResolverProvider.get(), executorsProvider.get());
  }

  public static MessengerModule_ProvideMessengerDBProviderFactory create(MessengerModule module,
      Provider<ContentResolver> contentResolverProvider, Provider<YExecutors> executorsProvider) {
    return new MessengerModule_ProvideMessengerDBProviderFactory(module, contentResolverProvider, executorsProvider);
  }

  public static MessengerDBProvider provideMessengerDBProvider(MessengerModule instance,
      ContentResolver contentResolver, YExecutors executors) {
    // The module result must be non-null; otherwise checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideMessengerDBProvider(contentResolver, executors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
