/*
 * Supplies a BadgeCompatBuilder by pulling a ResourceProvider, VhSettings and Formatter from their
 * providers and handing them to ChatModule.provideBadgeCompatBuilder. The private constructor
 * means instances come only from create. get resolves all three dependencies on every call. The
 * static helper does the module call plus a non-null check, so a caller that already holds the
 * three objects can skip the providers.
 */
package com.selmetec.youla.features.messenger.di;

import com.selmetec.youla.domain.feed.VhSettings;
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.Formatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata is empty, so the factory keeps no builder and each get call runs the module method
 * again.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.features.messenger.di.Chat")
@DaggerGenerated
public final class ChatModule_ProvideBadgeCompatBuilderFactory implements Factory<BadgeCompatBuilder> {
  private final ChatModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  private ChatModule_ProvideBadgeCompatBuilderFactory(ChatModule module,
      Provider<ResourceProvider> resourceProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public BadgeCompatBuilder get() {
    // Java evaluates the arguments left to right, so the resource provider is queried first; if it
    // throws, the VhSettings and Formatter lookups never run.
    return provideBadgeCompatBuilder(module, resourceProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  public static ChatModule_ProvideBadgeCompatBuilderFactory create(ChatModule module,
      Provider<ResourceProvider> resourceProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new ChatModule_ProvideBadgeCompatBuilderFactory(module, resourceProvider, vhSettingsProvider, formatterProvider);
  }

  public static BadgeCompatBuilder provideBadgeCompatBuilder(ChatModule instance,
      ResourceProvider resourceProvider, VhSettings vhSettings, Formatter formatter) {
    // Throws NullPointerException if the module method returns null, so no null builder leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeCompatBuilder(resourceProvider, vhSettings, formatter));
  }
}
