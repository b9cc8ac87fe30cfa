/*
 * Dagger factory for FieldSchemaNetworkProvider, the loader that SchemeNetwork uses. It keeps
 * providers for RequestManager, ApiUrlProvider and DatabaseHelper, resolves all three on each
 * get() and passes them to newInstance in constructor order, so every call builds a new loader.
 * create() gives a component the factory; newInstance builds a loader straight from instances.
 */
package com.selmetec.youla.categories.impl.internal.domain.legacy;

import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldSchemaNetworkProvider_Factory implements Factory<FieldSchemaNetworkProvider> {
  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Private, so factories come from create(), and the providers stay unresolved until get().
   */
  private FieldSchemaNetworkProvider_Factory(Provider<RequestManager> requestManagerProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.requestManagerProvider = requestManagerProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FieldSchemaNetworkProvider get() {
    // Each call builds a separate loader; sharing one loader requires a scoped binding in the
    // component.
    return newInstance(requestManagerProvider.get(), apiUrlProvider.get(), databaseHelperProvider.get());
  }

  public static FieldSchemaNetworkProvider_Factory create(
      Provider<RequestManager> requestManagerProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new FieldSchemaNetworkProvider_Factory(requestManagerProvider, apiUrlProvider, databaseHelperProvider);
  }

  public static FieldSchemaNetworkProvider newInstance(RequestManager requestManager,
      ApiUrlProvider apiUrlProvider, DatabaseHelper databaseHelper) {
    return new FieldSchemaNetworkProvider(requestManager, apiUrlProvider, databaseHelper);
  }
}
