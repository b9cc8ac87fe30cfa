/*
 * Creates StoreBlockTextEntityToAdapterItemMapper objects from providers of main-page settings,
 * resources and action-button metadata. create captures the three providers. get() resolves them
 * on each call and newInstance passes them to the mapper's constructor, so each call returns a
 * distinct mapper.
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
public final class StoreBlockTextEntityToAdapterItemMapper_Factory implements Factory<StoreBlockTextEntityToAdapterItemMapper> {
  /**
   * All three fields are final and set only in the constructor, so a factory keeps the same
   * providers for its whole life.
   */
  private final Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ActionButtonMetaProvider> actionButtonMetaProvider;

  private StoreBlockTextEntityToAdapterItemMapper_Factory(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<ResourceProvider> resourceProvider, Provider<ActionButtonMetaProvider> actionButtonMetaProvider) {
    this.mainPageSettingsProvider = mainPageSettingsProvider;
    this.resourceProvider = resourceProvider;
    this.actionButtonMetaProvider = actionButtonMetaProvider;
  }

  @Override
  public StoreBlockTextEntityToAdapterItemMapper get() {
    // Dependencies are resolved in the order settings, resources, button metadata. An exception in
    // one leaves the remaining providers uncalled.
    return newInstance(mainPageSettingsProvider.get(), resourceProvider.get(), actionButtonMetaProvider.get());
  }

  public static StoreBlockTextEntityToAdapterItemMapper_Factory create(Provider<StoreBlockMainPageSettingsProvider> mainPageSettingsProvider, Provider<ResourceProvider> resourceProvider, Provider<ActionButtonMetaProvider> actionButtonMetaProvider) {
    return new StoreBlockTextEntityToAdapterItemMapper_Factory(mainPageSettingsProvider, resourceProvider, actionButtonMetaProvider);
  }

  /**
   * The argument order settings, resources, button metadata mirrors the mapper constructor and the
   * fields.
   */
  public static StoreBlockTextEntityToAdapterItemMapper newInstance(StoreBlockMainPageSettingsProvider mainPageSettingsProvider, ResourceProvider resourceProvider, ActionButtonMetaProvider actionButtonMetaProvider) {
    return new StoreBlockTextEntityToAdapterItemMapper(mainPageSettingsProvider, resourceProvider, actionButtonMetaProvider);
  }
}
