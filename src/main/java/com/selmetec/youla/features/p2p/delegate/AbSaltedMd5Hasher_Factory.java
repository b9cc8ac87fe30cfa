/*
 * Builds AbSaltedMd5Hasher objects for Dagger from two providers, one supplying an
 * AbConfigProvider and one supplying a byte array. create wires the providers in, and each get
 * resolves both and forwards them to newInstance.
 */
package com.selmetec.youla.features.p2p.delegate;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbSaltedMd5Hasher_Factory implements Factory<AbSaltedMd5Hasher> {
  private final Provider<AbConfigProvider> configProvider;

  private final Provider<byte[]> bytesProvider;

  private AbSaltedMd5Hasher_Factory(Provider<AbConfigProvider> configProvider, Provider<byte[]> bytesProvider) {
    this.configProvider = configProvider;
    this.bytesProvider = bytesProvider;
  }

  @Override
  public AbSaltedMd5Hasher get() {
    // Both providers are queried on every call, config first, so each call yields a new hasher
    // built from whatever the providers return at that moment.
    return newInstance(configProvider.get(), bytesProvider.get());
  }

  public static AbSaltedMd5Hasher_Factory create(Provider<AbConfigProvider> configProvider,
      Provider<byte[]> bytesProvider) {
    return new AbSaltedMd5Hasher_Factory(configProvider, bytesProvider);
  }

  public static AbSaltedMd5Hasher newInstance(AbConfigProvider configProvider, byte[] bytes) {
    return new AbSaltedMd5Hasher(configProvider, bytes);
  }
}
