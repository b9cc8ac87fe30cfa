/*
 * Supplies FieldToFilterFieldListMapper instances for Dagger, built from a ResourceProvider and a
 * Formatter. The static create method captures both providers, get resolves them on each call, and
 * newInstance passes them to the constructor in that order.
 */
package com.selmetec.youla.impl.internal.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FieldToFilterFieldListMapper_Factory implements Factory<FieldToFilterFieldListMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Formatter> formatterProvider;

  private FieldToFilterFieldListMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Formatter> formatterProvider) {
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FieldToFilterFieldListMapper get() {
    // Both providers are resolved in declaration order on every call, and the factory keeps no
    // mapper between calls.
    return newInstance(resourceProvider.get(), formatterProvider.get());
  }

  public static FieldToFilterFieldListMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<Formatter> formatterProvider) {
    return new FieldToFilterFieldListMapper_Factory(resourceProvider, formatterProvider);
  }

  /**
   * The argument order (resources, then formatter) must match the mapper's constructor.
   */
  public static FieldToFilterFieldListMapper newInstance(ResourceProvider resourceProvider,
      Formatter formatter) {
    return new FieldToFilterFieldListMapper(resourceProvider, formatter);
  }
}
