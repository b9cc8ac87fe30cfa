/*
 * Dagger factory that builds FieldModel from three injected providers. create stores the
 * providers; each get() pulls one value from every provider and hands them to newInstance, which
 * calls the FieldModel constructor.
 */
package com.selmetec.youla.features.dynamic.presentation;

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
public final class FieldModel_Factory implements Factory<FieldModel> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private FieldModel_Factory(
      Provider<ApiUrlProvider> apiUrlProvider, Provider<RequestManager> requestManagerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public FieldModel get() {
    // Every call builds a new FieldModel and queries each provider again, so whether the
    // dependencies are shared depends on how each provider is scoped.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get(), databaseHelperProvider.get());
  }

  public static FieldModel_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new FieldModel_Factory(apiUrlProvider, requestManagerProvider, databaseHelperProvider);
  }

  /**
   * Builds a FieldModel straight from ready dependencies, without going through providers.
   */
  public static FieldModel newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager, DatabaseHelper databaseHelper) {
    return new FieldModel(apiUrlProvider, requestManager, databaseHelper);
  }
}
