/*
 * Produces a BadgeCompatBuilder by asking ChatModule for one, passing a resource provider,
 * view-holder settings and a formatter taken from their providers at call time. get() resolves the
 * three inputs and hands them to the static provideBadgeCompatBuilder, which turns a null result
 * into a NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.feed.contract.VhSettings;
import com.selmetec.youla.models.entity.BadgeCompatBuilder;
import com.selmetec.youla.utils.Formatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvideBadgeCompatBuilderFactory implements Factory<BadgeCompatBuilder> {
  /**
   * The module instance whose method actually builds the object; the same instance serves every
   * get() call.
   */
  private final ChatModule module;

  private final Provider<ResourceProvider> rpProvider;

  private final Provider<VhSettings> vhSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public ChatModule_ProvideBadgeCompatBuilderFactory(ChatModule module,
      Provider<ResourceProvider> rpProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.module = module;
    this.rpProvider = rpProvider;
    this.vhSettingsProvider = vhSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public BadgeCompatBuilder get() {
    // The three inputs are fetched again on each call, so whether they are shared between calls
    // depends only on the providers passed in.
    return provideBadgeCompatBuilder(module, rpProvider.get(), vhSettingsProvider.get(), formatterProvider.get());
  }

  public static ChatModule_ProvideBadgeCompatBuilderFactory create(ChatModule module,
      Provider<ResourceProvider> rpProvider, Provider<VhSettings> vhSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new ChatModule_ProvideBadgeCompatBuilderFactory(module, rpProvider, vhSettingsProvider, formatterProvider);
  }

  public static BadgeCompatBuilder provideBadgeCompatBuilder(ChatModule instance,
      ResourceProvider rp, VhSettings vhSettings, Formatter formatter) {
    // If the module returns null, this throws with the given message instead of passing null on to
    // the caller.
    return Preconditions.checkNotNull(instance.provideBadgeCompatBuilder(rp, vhSettings, formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
