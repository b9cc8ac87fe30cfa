/*
 * Produces StoreBlockGalleryTextEntityToAdapterItemMapper objects from three providers: main-page
 * settings, resources and action-button metadata. Its dependency list and code path match the
 * text-block factory in this package; only the target mapper differs. create captures the
 * providers, get() resolves them and newInstance calls the constructor.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.provider.ActionButtonMetaProvider;
import com.selmetec.youla.store.common.provider.StoreBlockMainPageSettingsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreBlockGalleryTextEntityToAdapterItemMapper_Factory implements Factory<StoreBlockGalleryTextEntityToAdapterItemMapper> {
  /**
   * Providers are held rather than instances, so each dependency is looked up at get() time, not
   * when the factory is created.
   */
  private final Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActionButtonMetaProvider> actionButtonMetaProvider;

  private StoreBlockGalleryTextEntityToAdapterItemMapper_Factory(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<ResourceProvider> resourceProvider, Provider<ActionButtonMetaProvider> actionButtonMetaProvider) {
    this.mainPageSettingsProvider = mainPageSettingsProvider;
    this.resourceProvider = resourceProvider;
    this.actionButtonMetaProvider = actionButtonMetaProvider;
  }

  @Override
  public StoreBlockGalleryTextEntityToAdapterItemMapper get() {
    // There is one provider call per dependency on every get(), in parameter order, and a new
    // gallery-text mapper is returned every time.
    return newInstance(mainPageSettingsProvider.get(), resourceProvider.get(), actionButtonMetaProvider.get());
  }

  public static StoreBlockGalleryTextEntityToAdapterItemMapper_Factory create(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<ResourceProvider> resourceProvider, Provider<ActionButtonMetaProvider> actionButtonMetaProvider) {
    return new StoreBlockGalleryTextEntityToAdapterItemMapper_Factory(mainPageSettingsProvider, resourceProvider, actionButtonMetaProvider);
  }

  /**
   * Takes resolved instances in the same order as the mapper constructor: settings, resources,
   * button metadata.
   */
  public static StoreBlockGalleryTextEntityToAdapterItemMapper newInstance(StoreBlockMainPageSettingsProvider mainPageSettingsProvider, ResourceProvider resourceProvider, ActionButtonMetaProvider actionButtonMetaProvider) {
    return new StoreBlockGalleryTextEntityToAdapterItemMapper(mainPageSettingsProvider, resourceProvider, actionButtonMetaProvider);
  }
}
