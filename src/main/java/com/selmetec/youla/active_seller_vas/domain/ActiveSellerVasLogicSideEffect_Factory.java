/*
 * Assembles ActiveSellerVasLogicSideEffect from seven dependencies: repository, text repository
 * provider, schedulers factory, cost formatter, popup interactor, promotion mapper and analytics.
 * get() resolves six of them at once and forwards the popup interactor as an unresolved Provider,
 * so the side effect obtains that interactor only when it calls get() on it. The factory holds
 * only providers and caches nothing, so each get() produces a new side-effect object.
 */
package com.selmetec.youla.active_seller_vas.domain;

import com.selmetec.youla.active_seller_vas.data.ActiveSellerVasRepository;
import com.selmetec.youla.active_seller_vas.domain.models.ActiveSellerVasPromotionMapper;
import com.selmetec.youla.providers.ActiveSellerVasAnalytics;
import com.selmetec.youla.texts.api.data.TextRepositoryProvider;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasLogicSideEffect_Factory implements Factory<ActiveSellerVasLogicSideEffect> {
  private final Provider<ActiveSellerVasRepository> repositoryProvider;

  private final Provider<TextRepositoryProvider> textRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * Stays a Provider all the way into the constructor; newInstance takes
   * Provider<ActiveSellerVasPopupInteractor>, so resolving it here would not match that signature.
   */
  private final Provider<ActiveSellerVasPopupInteractor> popupInteractorProvider;

  private final Provider<ActiveSellerVasPromotionMapper> promotionMapperProvider;

  private final Provider<ActiveSellerVasAnalytics> analyticsProvider;

  public ActiveSellerVasLogicSideEffect_Factory(
      Provider<ActiveSellerVasRepository> repositoryProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ActiveSellerVasPopupInteractor> popupInteractorProvider,
      Provider<ActiveSellerVasPromotionMapper> promotionMapperProvider,
      Provider<ActiveSellerVasAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.popupInteractorProvider = popupInteractorProvider;
    this.promotionMapperProvider = promotionMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ActiveSellerVasLogicSideEffect get() {
    // Arguments follow the constructor's positional order, with popupInteractorProvider passed
    // through between the cost formatter and the promotion mapper; if any resolved provider
    // throws, no side effect is built.
    return newInstance(repositoryProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get(), costFormatterProvider.get(), popupInteractorProvider, promotionMapperProvider.get(), analyticsProvider.get());
  }

  public static ActiveSellerVasLogicSideEffect_Factory create(
      Provider<ActiveSellerVasRepository> repositoryProvider,
      Provider<TextRepositoryProvider> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ActiveSellerVasPopupInteractor> popupInteractorProvider,
      Provider<ActiveSellerVasPromotionMapper> promotionMapperProvider,
      Provider<ActiveSellerVasAnalytics> analyticsProvider) {
    // Only stores the seven providers; nothing is resolved until get() is called, so a broken
    // binding shows up at the first get(), not here.
    return new ActiveSellerVasLogicSideEffect_Factory(repositoryProvider, textRepositoryProvider, schedulersFactoryProvider, costFormatterProvider, popupInteractorProvider, promotionMapperProvider, analyticsProvider);
  }

  /**
   * Lets callers construct the side effect directly from already-resolved values, while still
   * supplying the popup interactor as a Provider.
   */
  public static ActiveSellerVasLogicSideEffect newInstance(
      ActiveSellerVasRepository repository, TextRepositoryProvider textRepositoryProvider,
      SchedulersFactory schedulersFactory, CostFormatter costFormatter,
      Provider<ActiveSellerVasPopupInteractor> popupInteractor,
      ActiveSellerVasPromotionMapper promotionMapper, ActiveSellerVasAnalytics analytics) {
    return new ActiveSellerVasLogicSideEffect(repository, textRepositoryProvider, schedulersFactory, costFormatter, popupInteractor, promotionMapper, analytics);
  }
}
