/*
 * Dagger factory that builds a FieldToFilterFieldListMapper from a ResourceProvider and a
 * Formatter, each read from a stored provider. create() and the constructor only store those
 * providers. Each get() reads both and calls newInstance, which runs the mapper's constructor, so
 * every get() returns a new mapper.
 */
package com.selmetec.youla.filters.data.mapper;

import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldToFilterFieldListMapper_Factory implements Factory<FieldToFilterFieldListMapper> {
  /**
   * Despite its name, this field holds a Provider of ResourceProvider, not a ResourceProvider
   * itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<Formatter> formatterProvider;

  public FieldToFilterFieldListMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<Formatter> formatterProvider) {
    this.resourceProvider = resourceProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public FieldToFilterFieldListMapper get() {
    // The resource provider is read before the formatter, matching the constructor's parameter
    // order.
    return newInstance(resourceProvider.get(), formatterProvider.get());
  }

  public static FieldToFilterFieldListMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<Formatter> formatterProvider) {
    return new FieldToFilterFieldListMapper_Factory(resourceProvider, formatterProvider);
  }

  /**
   * Direct construction path that takes ready instances instead of providers.
   */
  public static FieldToFilterFieldListMapper newInstance(ResourceProvider resourceProvider,
      Formatter formatter) {
    return new FieldToFilterFieldListMapper(resourceProvider, formatter);
  }
}
