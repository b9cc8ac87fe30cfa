/*
 * Builds IslandProductSideEffect instances for Dagger from seven dependencies: current user info,
 * abuse analytics, the copy interactor, resources, a browser helper, the island product interactor
 * and schedulers. create packs the providers into a factory, and get resolves them all and passes
 * the values, in constructor order, through newInstance. Each get call constructs a new object,
 * since the factory keeps no reference to earlier results.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.interactor.CopyInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names no scope, so the binding carries no scope annotation and any reuse of
 * instances has to come from outside this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductSideEffect_Factory implements Factory<IslandProductSideEffect> {
  // A Provider of a CurrentUserInfoProvider, with the field named after the wrapped type, as
  // resourceProvider below is; get unwraps each to the object the constructor expects.
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AbuseAnalytics> abuseAnalyticsProvider;

  private final Provider<CopyInteractor> copyInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<IslandProductInteractor> islandProductInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private IslandProductSideEffect_Factory(Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abuseAnalyticsProvider = abuseAnalyticsProvider;
    this.copyInteractorProvider = copyInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.islandProductInteractorProvider = islandProductInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public IslandProductSideEffect get() {
    // Resolves the seven providers left to right; the argument list mirrors newInstance's
    // parameter order, which in turn mirrors the constructor.
    return newInstance(currentUserInfoProvider.get(), abuseAnalyticsProvider.get(), copyInteractorProvider.get(), resourceProvider.get(), browserHelperProvider.get(), islandProductInteractorProvider.get(), schedulersFactoryProvider.get());
  }

  public static IslandProductSideEffect_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<ResourceProvider> resourceProvider, Provider<BrowserHelper> browserHelperProvider,
      Provider<IslandProductInteractor> islandProductInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new IslandProductSideEffect_Factory(currentUserInfoProvider, abuseAnalyticsProvider, copyInteractorProvider, resourceProvider, browserHelperProvider, islandProductInteractorProvider, schedulersFactoryProvider);
  }

  // Usable directly when the dependencies are already at hand, skipping provider lookups entirely;
  // get delegates here so construction is written in one place.
  public static IslandProductSideEffect newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, AbuseAnalytics abuseAnalytics,
      CopyInteractor copyInteractor, ResourceProvider resourceProvider,
      BrowserHelper browserHelper, IslandProductInteractor islandProductInteractor,
      SchedulersFactory schedulersFactory) {
    return new IslandProductSideEffect(currentUserInfoProvider, abuseAnalytics, copyInteractor, resourceProvider, browserHelper, islandProductInteractor, schedulersFactory);
  }
}
