/*
 * Builds IslandProductBuyerSideEffect objects from eight providers: the write, call and
 * respond-to-vacancy interactors, a SchedulersFactory, a PermissionsManager, external analytics,
 * an AbConfigProvider and the product interactor. create only stores the providers. get resolves
 * all eight on each call and passes them to newInstance, which forwards them positionally to the
 * constructor. The factory holds no built side effect, so each get call returns a new one.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.product.island.dependencies.IslandProductCallInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics;
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductRespondToVacancyInteractor;
import com.selmetec.youla.product.island.dependencies.IslandProductWriteInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductBuyerSideEffect_Factory implements Factory<IslandProductBuyerSideEffect> {
  /**
   * The first of eight providers. Field order here mirrors the constructor's parameter order,
   * which get follows when it resolves them.
   */
  private final Provider<IslandProductWriteInteractor> writeInteractorProvider;

  private final Provider<IslandProductCallInteractor> callInteractorProvider;

  private final Provider<IslandProductRespondToVacancyInteractor> respondToVacancyInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<IslandProductExternalAnalytics> externalAnalyticsProvider;

  /**
   * Its get returns the AbConfigProvider instance that the side effect receives as its seventh
   * constructor argument.
   */
  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * The general product interactor comes last, after the specialised interactors and helpers.
   * newInstance receives it as productInteractor.
   */
  private final Provider<IslandProductInteractor> interactorProvider;

  /**
   * Private, so instances come only from create. No provider is resolved here.
   */
  private IslandProductBuyerSideEffect_Factory(
      Provider<IslandProductWriteInteractor> writeInteractorProvider,
      Provider<IslandProductCallInteractor> callInteractorProvider,
      Provider<IslandProductRespondToVacancyInteractor> respondToVacancyInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<IslandProductInteractor> interactorProvider) {
    this.writeInteractorProvider = writeInteractorProvider;
    this.callInteractorProvider = callInteractorProvider;
    this.respondToVacancyInteractorProvider = respondToVacancyInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.externalAnalyticsProvider = externalAnalyticsProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Resolves the providers left to right, from the write interactor to the product interactor. Any
   * provider that builds its object lazily does that work here, once per get call.
   */
  @Override
  public IslandProductBuyerSideEffect get() {
    return newInstance(writeInteractorProvider.get(), callInteractorProvider.get(), respondToVacancyInteractorProvider.get(), schedulersFactoryProvider.get(), permissionsManagerProvider.get(), externalAnalyticsProvider.get(), abConfigProviderProvider.get(), interactorProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. Each has a distinct type, so a
   * swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static IslandProductBuyerSideEffect_Factory create(
      Provider<IslandProductWriteInteractor> writeInteractorProvider,
      Provider<IslandProductCallInteractor> callInteractorProvider,
      Provider<IslandProductRespondToVacancyInteractor> respondToVacancyInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<IslandProductExternalAnalytics> externalAnalyticsProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<IslandProductInteractor> interactorProvider) {
    return new IslandProductBuyerSideEffect_Factory(writeInteractorProvider, callInteractorProvider, respondToVacancyInteractorProvider, schedulersFactoryProvider, permissionsManagerProvider, externalAnalyticsProvider, abConfigProviderProvider, interactorProvider);
  }

  /**
   * Lets a caller with already-built dependencies skip the providers. The eight values go straight
   * to the constructor in this order.
   */
  public static IslandProductBuyerSideEffect newInstance(
      IslandProductWriteInteractor writeInteractor,
      IslandProductCallInteractor callInteractor,
      IslandProductRespondToVacancyInteractor respondToVacancyInteractor,
      SchedulersFactory schedulersFactory,
      PermissionsManager permissionsManager,
      IslandProductExternalAnalytics externalAnalytics,
      AbConfigProvider abConfigProvider,
      IslandProductInteractor productInteractor) {
    return new IslandProductBuyerSideEffect(writeInteractor, callInteractor, respondToVacancyInteractor, schedulersFactory, permissionsManager, externalAnalytics, abConfigProvider, productInteractor);
  }
}
