/*
 * Supplies IslandProductServiceRequestSideEffect instances to Dagger from three providers: the
 * schedulers factory, the island product interactor and the cost formatter. create wraps the
 * providers, and get resolves all three on each call and passes them through newInstance to the
 * constructor.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductServiceRequestSideEffect_Factory implements Factory<IslandProductServiceRequestSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<IslandProductInteractor> islandProductInteractorProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private IslandProductServiceRequestSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.islandProductInteractorProvider = islandProductInteractorProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public IslandProductServiceRequestSideEffect get() {
    // Builds a fresh object on every call; the providers are resolved in the order listed, and
    // whether they return shared or new dependencies depends on their own bindings.
    return newInstance(schedulersFactoryProvider.get(), islandProductInteractorProvider.get(), costFormatterProvider.get());
  }

  public static IslandProductServiceRequestSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new IslandProductServiceRequestSideEffect_Factory(schedulersFactoryProvider, islandProductInteractorProvider, costFormatterProvider);
  }

  // Static entry that skips the providers so callers holding concrete dependencies can construct
  // the side effect directly; the parameter order must match the side effect constructor.
  public static IslandProductServiceRequestSideEffect newInstance(
      SchedulersFactory schedulersFactory, IslandProductInteractor islandProductInteractor,
      CostFormatter costFormatter) {
    return new IslandProductServiceRequestSideEffect(schedulersFactory, islandProductInteractor, costFormatter);
  }
}
