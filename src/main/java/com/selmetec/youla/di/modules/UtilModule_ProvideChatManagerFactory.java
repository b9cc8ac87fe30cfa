/*
 * Supplies ChatManager from UtilModule, built from a ContentResolver and YExecutors. create stores
 * the module and both providers. Each get() resolves the two providers and passes the values to
 * the static provideChatManager, which calls the module and rejects a null result.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.features.messenger.interactor.ChatManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked singleton in metadata, yet get() holds no instance, so reuse across the graph depends on
 * how this factory is held.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvideChatManagerFactory implements Factory<ChatManager> {
  private final UtilModule module;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<YExecutors> executorsProvider;

  private UtilModule_ProvideChatManagerFactory(UtilModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public ChatManager get() {
    // The content resolver is resolved before the executors; an exception from either leaves the
    // module uncalled.
    return provideChatManager(module, contentResolverProvider.get(), executorsProvider.get());
  }

  public static UtilModule_ProvideChatManagerFactory create(UtilModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<YExecutors> executorsProvider) {
    return new UtilModule_ProvideChatManagerFactory(module, contentResolverProvider, executorsProvider);
  }

  public static ChatManager provideChatManager(UtilModule instance,
      ContentResolver contentResolver, YExecutors executors) {
    return Preconditions.checkNotNullFromProvides(instance.provideChatManager(contentResolver, executors));
  }
}
