/*
 * Dagger factory for SettingsPortfolioItemsMapper. Create wraps a ResourceProvider provider, and
 * each get resolves it and constructs a new mapper via newInstance.
 */
package com.selmetec.youla.portfolio.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsPortfolioItemsMapper_Factory implements Factory<SettingsPortfolioItemsMapper> {
  /**
   * The resource provider is the mapper's single dependency, and it is looked up again on every
   * get rather than stored as a value.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private SettingsPortfolioItemsMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public SettingsPortfolioItemsMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static SettingsPortfolioItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new SettingsPortfolioItemsMapper_Factory(resourceProvider);
  }

  /**
   * This is a static path that skips the provider, for code that already has a ResourceProvider in
   * hand.
   */
  public static SettingsPortfolioItemsMapper newInstance(ResourceProvider resourceProvider) {
    return new SettingsPortfolioItemsMapper(resourceProvider);
  }
}
