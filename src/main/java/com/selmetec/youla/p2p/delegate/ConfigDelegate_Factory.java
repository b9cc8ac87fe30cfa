/*
 * Builds ConfigDelegate objects for Dagger, resolving the EncryptionConfig from its stored
 * provider on each get() call and passing it to the constructor through newInstance.
 */
package com.selmetec.youla.p2p.delegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigDelegate_Factory implements Factory<ConfigDelegate> {
  private final Provider<EncryptionConfig> encryptionConfigProvider;

  public ConfigDelegate_Factory(Provider<EncryptionConfig> encryptionConfigProvider) {
    this.encryptionConfigProvider = encryptionConfigProvider;
  }

  @Override
  public ConfigDelegate get() {
    // The provider is queried anew on every call, and each call constructs a fresh ConfigDelegate
    // around the result.
    return newInstance(encryptionConfigProvider.get());
  }

  public static ConfigDelegate_Factory create(
      Provider<EncryptionConfig> encryptionConfigProvider) {
    return new ConfigDelegate_Factory(encryptionConfigProvider);
  }

  public static ConfigDelegate newInstance(EncryptionConfig encryptionConfig) {
    return new ConfigDelegate(encryptionConfig);
  }
}
