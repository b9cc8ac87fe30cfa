/*
 * Creates the FieldSchemaRxLoader through ManagerModule.provideFieldSchemaRxLoader, feeding it
 * eight inputs: an API URL provider, a request manager, Gson, a database helper, the account
 * manager, a ContentResolver, a resource provider and a category interactor. create stores one
 * provider per input plus the module, and get resolves them all at call time and forwards the
 * results. The static method runs the same module call for callers that already hold the values.
 * Every path rejects a null loader.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.features.dynamic.data.FieldSchemaRxLoader;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.fielddata.database.DatabaseHelper;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; no field holds a built loader, so each get call
 * invokes the module method again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ManagerModule_ProvideFieldSchemaRxLoaderFactory
    implements Factory<FieldSchemaRxLoader> {
  /**
   * The module whose provide method does the actual construction; this class adds only argument
   * gathering and the null check.
   */
  private final ManagerModule module;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ContentResolver> resolverProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * Private, so create is the single entry point; the references are kept without validation.
   */
  private ManagerModule_ProvideFieldSchemaRxLoaderFactory(
      ManagerModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ContentResolver> resolverProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.module = module;
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.gsonProvider = gsonProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.resolverProvider = resolverProvider;
    this.resourceProvider = resourceProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  @Override
  public FieldSchemaRxLoader get() {
    // Each get resolves all eight providers in the listed order before the module runs. Any
    // provider failure prevents construction, and a null loader from the module triggers
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideFieldSchemaRxLoader(
            apiUrlProvider.get(),
            requestManagerProvider.get(),
            gsonProvider.get(),
            databaseHelperProvider.get(),
            accountManagerProvider.get(),
            resolverProvider.get(),
            resourceProvider.get(),
            categoryInteractorProvider.get()));
  }

  /**
   * Returns a new factory on every call; no provider is invoked here.
   */
  public static ManagerModule_ProvideFieldSchemaRxLoaderFactory create(
      ManagerModule module,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<ContentResolver> resolverProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new ManagerModule_ProvideFieldSchemaRxLoaderFactory(
        module,
        apiUrlProvider,
        requestManagerProvider,
        gsonProvider,
        databaseHelperProvider,
        accountManagerProvider,
        resolverProvider,
        resourceProvider,
        categoryInteractorProvider);
  }

  /** Proxies {@link ManagerModule#provideFieldSchemaRxLoader(ApiUrlProvider, RequestManager, Gson, DatabaseHelper, YAccountManager, ContentResolver, ResourceProvider, CategoryInteractor)}. */
  public static FieldSchemaRxLoader provideFieldSchemaRxLoader(
      ManagerModule instance,
      ApiUrlProvider apiUrlProvider2,
      RequestManager requestManager,
      Gson gson,
      DatabaseHelper databaseHelper,
      YAccountManager accountManager,
      ContentResolver resolver,
      ResourceProvider resourceProvider2,
      CategoryInteractor categoryInteractor) {
    // apiUrlProvider2 and resourceProvider2 are plain values, not providers, passed straight
    // through in the same positions as in get.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFieldSchemaRxLoader(
            apiUrlProvider2,
            requestManager,
            gson,
            databaseHelper,
            accountManager,
            resolver,
            resourceProvider2,
            categoryInteractor));
  }
}
