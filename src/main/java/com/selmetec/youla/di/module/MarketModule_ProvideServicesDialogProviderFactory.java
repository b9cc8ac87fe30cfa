/*
 * Supplies a ServicesDialogProvider from MarketModule.provideServicesDialogProvider. The module
 * receives a resolved FlavorBranch, but for SharedPreferences it receives the provider itself
 * rather than a value. The object the module builds can therefore fetch preferences later, each
 * time it needs them, instead of holding one instance fixed at creation.
 */
package com.selmetec.youla.di.module;

import android.content.SharedPreferences;

import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the SharedPreferences dependency as the binding qualified with
 * DefaultSharedPreferences rather than any other SharedPreferences binding.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class MarketModule_ProvideServicesDialogProviderFactory implements Factory<ServicesDialogProvider> {
  private final MarketModule module;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private MarketModule_ProvideServicesDialogProviderFactory(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.flavorBranchProvider = flavorBranchProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ServicesDialogProvider get() {
    // Unlike FlavorBranch, the preferences provider is passed without calling get(), so this call
    // does not resolve SharedPreferences at all.
    return provideServicesDialogProvider(module, flavorBranchProvider.get(), sharedPreferencesProvider);
  }

  public static MarketModule_ProvideServicesDialogProviderFactory create(MarketModule module,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MarketModule_ProvideServicesDialogProviderFactory(module, flavorBranchProvider, sharedPreferencesProvider);
  }

  public static ServicesDialogProvider provideServicesDialogProvider(MarketModule instance,
      FlavorBranch flavorBranch, javax.inject.Provider<SharedPreferences> sharedPreferences) {
    // A null ServicesDialogProvider from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesDialogProvider(flavorBranch, sharedPreferences));
  }
}
