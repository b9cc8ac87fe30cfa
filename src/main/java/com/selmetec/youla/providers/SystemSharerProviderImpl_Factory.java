/*
 * Builds SystemSharerProviderImpl objects around a SystemSharer. create stores the sharer's
 * provider, and get resolves it and passes the result to newInstance, which calls the constructor
 * directly, so every get returns a new object.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.features.social.share.SystemSharer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemSharerProviderImpl_Factory implements Factory<SystemSharerProviderImpl> {
  private final Provider<SystemSharer> systemSharerProvider;

  private SystemSharerProviderImpl_Factory(Provider<SystemSharer> systemSharerProvider) {
    this.systemSharerProvider = systemSharerProvider;
  }

  @Override
  public SystemSharerProviderImpl get() {
    // The sharer is resolved at call time, so the factory can be created before the sharer is
    // available.
    return newInstance(systemSharerProvider.get());
  }

  public static SystemSharerProviderImpl_Factory create(
      Provider<SystemSharer> systemSharerProvider) {
    return new SystemSharerProviderImpl_Factory(systemSharerProvider);
  }

  public static SystemSharerProviderImpl newInstance(SystemSharer systemSharer) {
    return new SystemSharerProviderImpl(systemSharer);
  }
}
