/*
 * Builds TextsApiImpl instances for Dagger from an ApiUrlProvider and a RequestManager. Injection
 * goes through get(), which pulls both dependencies from their providers, while newInstance builds
 * one directly from ready values.
 */
package com.selmetec.youla.texts.impl.internal.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so nothing here keeps the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextsApiImpl_Factory implements Factory<TextsApiImpl> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private TextsApiImpl_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public TextsApiImpl get() {
    // Both providers are asked again on each call, so every get() yields a fresh TextsApiImpl,
    // with the URL provider passed first as the constructor expects.
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static TextsApiImpl_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new TextsApiImpl_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static TextsApiImpl newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new TextsApiImpl(apiUrlProvider, requestManager);
  }
}
