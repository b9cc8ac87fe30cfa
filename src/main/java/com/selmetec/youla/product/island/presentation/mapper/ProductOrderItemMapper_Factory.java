/*
 * Supplies ProductOrderItemMapper instances from a ResourceProvider and an Android Context, both
 * pulled from providers on each get call and passed to newInstance in that order.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import android.content.Context;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier named here tells Dagger that an injected dependency is bound under that qualifier,
 * so the Context this factory receives is expected to be the binding marked with it rather than an
 * unqualified Context.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductOrderItemMapper_Factory implements Factory<ProductOrderItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Queried on every get call, after the resource provider, so each mapper receives whatever
  // Context this provider returns at that moment.
  private final Provider<Context> contextProvider;

  private ProductOrderItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Context> contextProvider) {
    this.resourceProvider = resourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductOrderItemMapper get() {
    return newInstance(resourceProvider.get(), contextProvider.get());
  }

  public static ProductOrderItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<Context> contextProvider) {
    return new ProductOrderItemMapper_Factory(resourceProvider, contextProvider);
  }

  public static ProductOrderItemMapper newInstance(ResourceProvider resourceProvider,
      Context context) {
    return new ProductOrderItemMapper(resourceProvider, context);
  }
}
