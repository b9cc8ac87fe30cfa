/*
 * Builds MapStatesViewModel objects for Dagger. create() wraps a provider for
 * CurrentUserInfoProvider and a provider for SchedulersFactory. Each get() pulls one value from
 * each provider and hands both to newInstance(), which calls the constructor. No instance is kept
 * here, so every get() yields a new view model.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MapStatesViewModel_Factory implements Factory<MapStatesViewModel> {
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private, so create() is the only way to obtain a factory. The providers are stored unchecked,
   * and a null one only fails later, in get(), with a NullPointerException.
   */
  private MapStatesViewModel_Factory(Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.userInfoProvider = userInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MapStatesViewModel get() {
    return newInstance(userInfoProvider.get(), schedulersFactoryProvider.get());
  }

  public static MapStatesViewModel_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new MapStatesViewModel_Factory(userInfoProvider, schedulersFactoryProvider);
  }

  public static MapStatesViewModel newInstance(CurrentUserInfoProvider userInfoProvider,
      SchedulersFactory schedulersFactory) {
    return new MapStatesViewModel(userInfoProvider, schedulersFactory);
  }
}
