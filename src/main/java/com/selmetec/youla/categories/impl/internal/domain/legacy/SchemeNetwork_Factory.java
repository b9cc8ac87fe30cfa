/*
 * Dagger factory for SchemeNetwork. It keeps a FieldSchemaNetworkProvider provider, resolves it on
 * each get() and passes it to newInstance, so each call builds a new SchemeNetwork with its own
 * shared stream.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchemeNetwork_Factory implements Factory<SchemeNetwork> {
  private final Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider;

  private SchemeNetwork_Factory(
      Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider) {
    this.fieldSchemaNetworkProvider = fieldSchemaNetworkProvider;
  }

  @Override
  public SchemeNetwork get() {
    // The loader comes from the provider on every call, so whether two SchemeNetworks share one
    // loader follows that binding's scope.
    return newInstance(fieldSchemaNetworkProvider.get());
  }

  public static SchemeNetwork_Factory create(
      Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider) {
    return new SchemeNetwork_Factory(fieldSchemaNetworkProvider);
  }

  public static SchemeNetwork newInstance(FieldSchemaNetworkProvider fieldSchemaProvider) {
    return new SchemeNetwork(fieldSchemaProvider);
  }
}
