/*
 * Constructs PushProductListClickInteractor from an RxFilterManager and a
 * PushProductListSettingsHolder. get() resolves both providers and calls the constructor through
 * newInstance(), which can also be called directly with ready instances.
 */
package com.selmetec.youla.features.push_product_list.domain;

import com.selmetec.youla.filters.api.data.RxFilterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListClickInteractor_Factory implements Factory<PushProductListClickInteractor> {
  private final Provider<RxFilterManager> managerProvider;

  private final Provider<PushProductListSettingsHolder> holderProvider;

  private PushProductListClickInteractor_Factory(Provider<RxFilterManager> managerProvider,
      Provider<PushProductListSettingsHolder> holderProvider) {
    this.managerProvider = managerProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public PushProductListClickInteractor get() {
    // The manager is resolved before the holder; each call yields a new interactor, since this
    // factory keeps no instance.
    return newInstance(managerProvider.get(), holderProvider.get());
  }

  public static PushProductListClickInteractor_Factory create(
      Provider<RxFilterManager> managerProvider, Provider<PushProductListSettingsHolder> holderProvider) {
    return new PushProductListClickInteractor_Factory(managerProvider, holderProvider);
  }

  // Bypasses the providers entirely, so callers already holding both objects can pass them
  // straight to the constructor.
  public static PushProductListClickInteractor newInstance(RxFilterManager manager,
      PushProductListSettingsHolder holder) {
    return new PushProductListClickInteractor(manager, holder);
  }
}
