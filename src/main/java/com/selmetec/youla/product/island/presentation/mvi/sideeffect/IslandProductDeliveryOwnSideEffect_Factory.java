/*
 * Builds IslandProductDeliveryOwnSideEffect objects for Dagger from three providers: the
 * interactor, current-user info and schedulers. The component calls create() once with its
 * providers and then calls get() whenever it needs a side effect. get() pulls a value from each
 * provider and hands them to newInstance(), which calls the constructor. The factory keeps no
 * instance of its own, so two get() calls give two objects.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductDeliveryOwnSideEffect_Factory implements Factory<IslandProductDeliveryOwnSideEffect> {
  /**
   * Providers are held instead of their values, so each dependency is resolved when get() runs
   * rather than when create() runs.
   */
  private final Provider<IslandProductInteractor> interactorProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductDeliveryOwnSideEffect_Factory(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductDeliveryOwnSideEffect get() {
    // Java evaluates arguments left to right, so the interactor provider is asked first and the
    // schedulers provider last; if one throws, the later ones are skipped and no object is made.
    return newInstance(interactorProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductDeliveryOwnSideEffect_Factory create(
      Provider<IslandProductInteractor> interactorProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductDeliveryOwnSideEffect_Factory(interactorProvider, currentUserInfoProvider, schedulersFactoryProvider);
  }

  public static IslandProductDeliveryOwnSideEffect newInstance(IslandProductInteractor interactor,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory) {
    return new IslandProductDeliveryOwnSideEffect(interactor, currentUserInfoProvider, schedulersFactory);
  }
}
