/*
 * Supplies ArchiveProductMapper for Dagger by resolving formatting, resource, A/B configuration
 * and item-factory dependencies and passing them to the static
 * GroupUnarchiveModule.provideArchiveProductMapper. Because that module method is static, no
 * module instance is held here. Every get() resolves all five providers and calls the module
 * again, and nothing is cached.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.group_unarchive.mappers.ArchiveProductMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupUnarchiveModule_ProvideArchiveProductMapperFactory implements Factory<ArchiveProductMapper> {
  /**
   * Dependencies are held as providers, not values, so they are resolved only when get() runs.
   */
  private final Provider<Formatter> typeFormatterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<YAdapterItemFactory> throwableItemFactoryProvider;

  public GroupUnarchiveModule_ProvideArchiveProductMapperFactory(
      Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    this.typeFormatterProvider = typeFormatterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.resourceProvider = resourceProvider;
    this.abConfigProvider = abConfigProvider;
    this.throwableItemFactoryProvider = throwableItemFactoryProvider;
  }

  @Override
  public ArchiveProductMapper get() {
    return provideArchiveProductMapper(typeFormatterProvider.get(), costFormatterProvider.get(), resourceProvider.get(), abConfigProvider.get(), throwableItemFactoryProvider.get());
  }

  public static GroupUnarchiveModule_ProvideArchiveProductMapperFactory create(
      Provider<Formatter> typeFormatterProvider, Provider<CostFormatter> costFormatterProvider,
      Provider<ResourceProvider> resourceProvider, Provider<AbConfigProvider> abConfigProvider,
      Provider<YAdapterItemFactory> throwableItemFactoryProvider) {
    return new GroupUnarchiveModule_ProvideArchiveProductMapperFactory(typeFormatterProvider, costFormatterProvider, resourceProvider, abConfigProvider, throwableItemFactoryProvider);
  }

  /**
   * Static shortcut taking already-resolved instances; it differs from get() only in skipping the
   * provider lookup.
   */
  public static ArchiveProductMapper provideArchiveProductMapper(Formatter typeFormatter,
      CostFormatter costFormatter, ResourceProvider resourceProvider,
      AbConfigProvider abConfigProvider, YAdapterItemFactory throwableItemFactory) {
    // A null from the module is converted into a NullPointerException with this message.
    return Preconditions.checkNotNull(GroupUnarchiveModule.provideArchiveProductMapper(typeFormatter, costFormatter, resourceProvider, abConfigProvider, throwableItemFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
