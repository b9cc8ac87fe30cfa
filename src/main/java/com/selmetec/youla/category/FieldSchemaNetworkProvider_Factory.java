/*
 * Supplies FieldSchemaNetworkProvider objects wired to a YRequestManager. Each time get() runs, it
 * asks the stored provider for a request manager and passes that value to newInstance, which calls
 * the constructor.
 */
package com.selmetec.youla.category;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldSchemaNetworkProvider_Factory implements Factory<FieldSchemaNetworkProvider> {
  private final Provider<YRequestManager> requestManagerProvider;

  public FieldSchemaNetworkProvider_Factory(Provider<YRequestManager> requestManagerProvider) {
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public FieldSchemaNetworkProvider get() {
    return newInstance(requestManagerProvider.get());
  }

  public static FieldSchemaNetworkProvider_Factory create(
      Provider<YRequestManager> requestManagerProvider) {
    return new FieldSchemaNetworkProvider_Factory(requestManagerProvider);
  }

  // Static entry point that bypasses the provider and takes a ready YRequestManager, so the object
  // can be built directly without going through get().
  public static FieldSchemaNetworkProvider newInstance(YRequestManager requestManager) {
    return new FieldSchemaNetworkProvider(requestManager);
  }
}
