/*
 * Supplies TextsDelegate objects to Dagger by combining a Gson instance and a ResourceProvider
 * taken from providers. get() resolves both and hands them to newInstance, which can also be
 * called directly with built values. create() is the only way to get the factory, since its
 * constructor is private.
 */
package com.selmetec.youla.texts.impl.internal.data;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton scope is only recorded as metadata here; get() itself still builds a new delegate
 * on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextsDelegate_Factory implements Factory<TextsDelegate> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private TextsDelegate_Factory(Provider<Gson> gsonProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.gsonProvider = gsonProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public TextsDelegate get() {
    return newInstance(gsonProvider.get(), resourceProviderProvider.get());
  }

  public static TextsDelegate_Factory create(Provider<Gson> gsonProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new TextsDelegate_Factory(gsonProvider, resourceProviderProvider);
  }

  public static TextsDelegate newInstance(Gson gson, ResourceProvider resourceProvider) {
    return new TextsDelegate(gson, resourceProvider);
  }
}
