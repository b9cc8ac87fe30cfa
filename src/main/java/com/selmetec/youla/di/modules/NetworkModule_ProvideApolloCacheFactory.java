/*
 * Supplies the Apollo LruNormalizedCacheFactory built by NetworkModule. The module method needs no
 * dependencies, so get() only forwards the stored module to the static method, where a null result
 * throws.
 */
package com.selmetec.youla.di.modules;

import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApolloCacheFactory implements Factory<LruNormalizedCacheFactory> {
  private final NetworkModule module;

  public NetworkModule_ProvideApolloCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LruNormalizedCacheFactory get() {
    // Every call reaches the module again; this class keeps no cache factory of its own.
    return provideApolloCache(module);
  }

  public static NetworkModule_ProvideApolloCacheFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApolloCacheFactory(module);
  }

  public static LruNormalizedCacheFactory provideApolloCache(NetworkModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideApolloCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
