/*
 * Builds OverrideABTestsActivityViewModel instances for Dagger: create wraps a Provider of
 * AbConfigProvider, and each get() pulls a config provider from it and hands it to newInstance,
 * which constructs the view model directly.
 */
package com.selmetec.youla.features.debug_menu.ab_override;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverrideABTestsActivityViewModel_Factory implements Factory<OverrideABTestsActivityViewModel> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private OverrideABTestsActivityViewModel_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public OverrideABTestsActivityViewModel get() {
    // No caching happens here: every get() call asks the provider again and constructs a fresh
    // view model.
    return newInstance(abConfigProvider.get());
  }

  public static OverrideABTestsActivityViewModel_Factory create(
      Provider<AbConfigProvider> abConfigProvider) {
    return new OverrideABTestsActivityViewModel_Factory(abConfigProvider);
  }

  public static OverrideABTestsActivityViewModel newInstance(AbConfigProvider abConfigProvider) {
    return new OverrideABTestsActivityViewModel(abConfigProvider);
  }
}
