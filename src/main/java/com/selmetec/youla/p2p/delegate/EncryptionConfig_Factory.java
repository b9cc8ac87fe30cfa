/*
 * Produces EncryptionConfig objects for Dagger by pulling an AbConfigProvider and a byte array
 * from two stored providers and handing both to the constructor via newInstance.
 */
package com.selmetec.youla.p2p.delegate;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptionConfig_Factory implements Factory<EncryptionConfig> {
  private final Provider<AbConfigProvider> abConfigProvider;

  /**
   * Supplies the byte array passed unchanged as the second constructor argument.
   */
  private final Provider<byte[]> bytesProvider;

  public EncryptionConfig_Factory(
      Provider<AbConfigProvider> abConfigProvider, Provider<byte[]> bytesProvider) {
    this.abConfigProvider = abConfigProvider;
    this.bytesProvider = bytesProvider;
  }

  @Override
  public EncryptionConfig get() {
    // Both providers are read on every call in this fixed order, and each call constructs a new
    // EncryptionConfig.
    return newInstance(abConfigProvider.get(), bytesProvider.get());
  }

  public static EncryptionConfig_Factory create(
      Provider<AbConfigProvider> abConfigProvider, Provider<byte[]> bytesProvider) {
    return new EncryptionConfig_Factory(abConfigProvider, bytesProvider);
  }

  public static EncryptionConfig newInstance(AbConfigProvider abConfigProvider, byte[] bytes) {
    return new EncryptionConfig(abConfigProvider, bytes);
  }
}
