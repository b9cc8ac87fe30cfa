/*
 * Builds ProductPromotionButtonSideEffect from five dependencies, among them
 * ActiveSellerVasInteractor and CurrentUserInfoProvider. create() and the constructor store the
 * providers, get() resolves each once per call, and newInstance calls the side effect's
 * constructor with the values. The activity scope recorded on the class does not make this factory
 * return a cached object; every get() builds anew.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.active_seller_vas.domain.ActiveSellerVasInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionButtonSideEffect_Factory implements Factory<ProductPromotionButtonSideEffect> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ActiveSellerVasInteractor> activeSellerVasInteractorProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Unlike the other factories here that take both, the schedulers field comes before the resource
   * field, and that order carries through get(), create() and newInstance to match the side
   * effect's constructor.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public ProductPromotionButtonSideEffect_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<ActiveSellerVasInteractor> activeSellerVasInteractorProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.abConfigProvider = abConfigProvider;
    this.activeSellerVasInteractorProvider = activeSellerVasInteractorProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductPromotionButtonSideEffect get() {
    // Five lookups run left to right; a failure from the current-user provider, the third, leaves
    // schedulers and resources unrequested and no side effect built.
    return newInstance(abConfigProvider.get(), activeSellerVasInteractorProvider.get(), currentUserInfoProvider.get(), schedulersFactoryProvider.get(), resourceProvider.get());
  }

  public static ProductPromotionButtonSideEffect_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ActiveSellerVasInteractor> activeSellerVasInteractorProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductPromotionButtonSideEffect_Factory(abConfigProvider, activeSellerVasInteractorProvider, currentUserInfoProvider, schedulersFactoryProvider, resourceProvider);
  }

  /**
   * All parameter types differ, so swapping two arguments in a call fails at compile time instead
   * of silently miswiring the side effect.
   */
  public static ProductPromotionButtonSideEffect newInstance(AbConfigProvider abConfigProvider,
      ActiveSellerVasInteractor activeSellerVasInteractor,
      CurrentUserInfoProvider currentUserInfoProvider, SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider) {
    return new ProductPromotionButtonSideEffect(abConfigProvider, activeSellerVasInteractor, currentUserInfoProvider, schedulersFactory, resourceProvider);
  }
}
