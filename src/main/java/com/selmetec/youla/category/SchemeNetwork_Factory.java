/*
 * Builds SchemeNetwork objects from a FieldSchemaNetworkProvider, which get() obtains from the
 * stored provider on every call.
 */
package com.selmetec.youla.category;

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
public final class SchemeNetwork_Factory implements Factory<SchemeNetwork> {
  private final Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider;

  public SchemeNetwork_Factory(Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider) {
    this.fieldSchemaNetworkProvider = fieldSchemaNetworkProvider;
  }

  @Override
  public SchemeNetwork get() {
    return newInstance(fieldSchemaNetworkProvider.get());
  }

  public static SchemeNetwork_Factory create(
      Provider<FieldSchemaNetworkProvider> fieldSchemaNetworkProvider) {
    return new SchemeNetwork_Factory(fieldSchemaNetworkProvider);
  }

  // The parameter is typed as Object and cast inside. A caller passing anything other than a
  // FieldSchemaNetworkProvider gets a ClassCastException at run time, not a compile error. get()
  // always passes the correctly typed value.
  public static SchemeNetwork newInstance(Object fieldSchemaNetworkProvider) {
    return new SchemeNetwork((FieldSchemaNetworkProvider) fieldSchemaNetworkProvider);
  }
}
