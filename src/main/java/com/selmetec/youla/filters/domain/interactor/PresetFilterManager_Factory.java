/*
 * Builds PresetFilterManager from an AbConfigProvider pulled from its provider on each get call.
 * The scope metadata names javax.inject.Singleton, which marks the binding for caching by the
 * component. The factory itself still constructs a new manager every time get or newInstance runs.
 */
package com.selmetec.youla.filters.domain.interactor;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PresetFilterManager_Factory implements Factory<PresetFilterManager> {
  private final Provider<AbConfigProvider> abConfigProvider;

  public PresetFilterManager_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public PresetFilterManager get() {
    return newInstance(abConfigProvider.get());
  }

  public static PresetFilterManager_Factory create(Provider<AbConfigProvider> abConfigProvider) {
    return new PresetFilterManager_Factory(abConfigProvider);
  }

  public static PresetFilterManager newInstance(AbConfigProvider abConfigProvider) {
    return new PresetFilterManager(abConfigProvider);
  }
}
