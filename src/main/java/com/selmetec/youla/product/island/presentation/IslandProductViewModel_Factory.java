/*
 * Builds IslandProductViewModel instances for Dagger's dependency graph by holding one Provider
 * for each of the view model's 32 constructor dependencies: a view-state mapper, an actions
 * initializer, a page tracker, a schedulers factory, a reducer and 27 side-effect objects. The
 * graph obtains the factory through create, which wraps the private constructor and stores the
 * providers unchanged. Each call to get resolves every provider in a fixed order and forwards the
 * results to newInstance, which calls the view model constructor. The same argument order runs
 * through the constructor, create, get and newInstance, so adding or removing a dependency means
 * editing all four together.
 */
package com.selmetec.youla.product.island.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.presentation.mapper.IslandProductViewStateMapper;
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction;
import com.selmetec.youla.product.island.presentation.mvi.IslandProductReducer;
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandFavoriteChangesSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductActionButtonsSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAttributesSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAutoBoostSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductAutoRenewalSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductBuyerSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductCardSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductCreditButtonSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeleteSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeliveryOwnSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDeliverySideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductDiscountSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductInitSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductNativeAdvertSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductOwnerButtonsSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductOwnerSubscribeSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPartialScreenUpdateSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPhotosSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPortfolioSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPostActionSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPromotionsSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductPublishSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSafeDealSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductServiceRequestSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductShareSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSideEffect;
import com.selmetec.youla.product.island.presentation.mvi.sideeffect.IslandProductSimilarNativeAdSideEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;

/**
 * Both metadata annotations are given no arguments, so this binding carries no scope and no
 * qualifier. The factory never caches what it builds, so whether any dependency is shared is
 * decided only by the providers it receives. The suppressions silence unchecked and raw-type
 * generic warnings for the whole class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductViewModel_Factory implements Factory<IslandProductViewModel> {
  // The 32 provider fields are final and set once by the constructor, so a given factory always
  // resolves through the same providers, and none of them is read before get is called.
  private final Provider<IslandProductViewStateMapper> viewStateMapperProvider;

  // Its type arguments match the initializer parameter of the view model constructor, so only an
  // initializer over IslandProductAction and IslandProductState can be bound here.
  private final Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider;

  private final Provider<ProductPageTracker> pageTrackerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Resolved fifth in get, right after the schedulers factory and before any of the side-effect
  // providers.
  private final Provider<IslandProductReducer> reducerProvider;

  // The init side effect and the general side effect have separate providers and are passed as the
  // 6th and 7th constructor arguments respectively.
  private final Provider<IslandProductInitSideEffect> initSideEffectProvider;

  private final Provider<IslandProductSideEffect> sideEffectProvider;

  private final Provider<IslandProductActionButtonsSideEffect> actionButtonsSideEffectProvider;

  private final Provider<IslandProductOwnerSubscribeSideEffect> ownerSubscribeSideEffectProvider;

  private final Provider<IslandProductPhotosSideEffect> photosSideEffectProvider;

  private final Provider<IslandProductAutoBoostSideEffect> autoBoostSideEffectProvider;

  private final Provider<IslandProductPromotionsSideEffect> promotionsSideEffectProvider;

  // Passed 13th; the similar-native-ad side effect further down is a separate dependency passed
  // 32nd, so the two must not be confused when editing argument lists.
  private final Provider<IslandProductNativeAdvertSideEffect> nativeAdvertSideEffectProvider;

  private final Provider<IslandProductCreditButtonSideEffect> creditButtonSideEffectProvider;

  private final Provider<IslandProductShareSideEffect> shareSideEffectProvider;

  private final Provider<IslandProductOwnerButtonsSideEffect> ownerButtonsSideEffectProvider;

  private final Provider<IslandProductPortfolioSideEffect> portfolioSideEffectProvider;

  private final Provider<IslandProductAutoRenewalSideEffect> autoRenewalSideEffectProvider;

  private final Provider<IslandProductSafeDealSideEffect> safeDealSideEffectProvider;

  // Passed 20th, while the delivery side effect below is a separate dependency passed 29th.
  private final Provider<IslandProductDeliveryOwnSideEffect> deliveryOwnSideEffectProvider;

  private final Provider<IslandProductBuyerSideEffect> buyerSideEffectProvider;

  private final Provider<IslandProductPartialScreenUpdateSideEffect> partialScreenUpdateSideEffectProvider;

  private final Provider<IslandProductAttributesSideEffect> attributesSideEffectProvider;

  private final Provider<IslandProductCardSideEffect> cardSideEffectProvider;

  // Passed 25th, between the card and delete side effects, like every other side effect despite
  // its differently shaped type name.
  private final Provider<IslandFavoriteChangesSideEffect> favoriteChangesSideEffectProvider;

  private final Provider<IslandProductDeleteSideEffect> deleteSideEffectProvider;

  private final Provider<IslandProductDiscountSideEffect> discountSideEffectProvider;

  private final Provider<IslandProductPublishSideEffect> publishSideEffectProvider;

  private final Provider<IslandProductDeliverySideEffect> deliverySideEffectProvider;

  private final Provider<IslandProductServiceRequestSideEffect> serviceRequestSideEffectProvider;

  private final Provider<IslandProductPostActionSideEffect> postActionSideEffectProvider;

  // Last provider and resolved last in get; a dependency appended after it must also be appended
  // at the end of every parameter and argument list below.
  private final Provider<IslandProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider;

  // Private, so the only way to build the factory is create. No argument is checked, so a null
  // provider is accepted here and fails only later, with a NullPointerException, when get calls
  // it.
  private IslandProductViewModel_Factory(
      Provider<IslandProductViewStateMapper> viewStateMapperProvider,
      Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider,
      Provider<ProductPageTracker> pageTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductReducer> reducerProvider,
      Provider<IslandProductInitSideEffect> initSideEffectProvider,
      Provider<IslandProductSideEffect> sideEffectProvider,
      Provider<IslandProductActionButtonsSideEffect> actionButtonsSideEffectProvider,
      Provider<IslandProductOwnerSubscribeSideEffect> ownerSubscribeSideEffectProvider,
      Provider<IslandProductPhotosSideEffect> photosSideEffectProvider,
      Provider<IslandProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<IslandProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<IslandProductNativeAdvertSideEffect> nativeAdvertSideEffectProvider,
      Provider<IslandProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<IslandProductShareSideEffect> shareSideEffectProvider,
      Provider<IslandProductOwnerButtonsSideEffect> ownerButtonsSideEffectProvider,
      Provider<IslandProductPortfolioSideEffect> portfolioSideEffectProvider,
      Provider<IslandProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<IslandProductSafeDealSideEffect> safeDealSideEffectProvider,
      Provider<IslandProductDeliveryOwnSideEffect> deliveryOwnSideEffectProvider,
      Provider<IslandProductBuyerSideEffect> buyerSideEffectProvider,
      Provider<IslandProductPartialScreenUpdateSideEffect> partialScreenUpdateSideEffectProvider,
      Provider<IslandProductAttributesSideEffect> attributesSideEffectProvider,
      Provider<IslandProductCardSideEffect> cardSideEffectProvider,
      Provider<IslandFavoriteChangesSideEffect> favoriteChangesSideEffectProvider,
      Provider<IslandProductDeleteSideEffect> deleteSideEffectProvider,
      Provider<IslandProductDiscountSideEffect> discountSideEffectProvider,
      Provider<IslandProductPublishSideEffect> publishSideEffectProvider,
      Provider<IslandProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<IslandProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<IslandProductPostActionSideEffect> postActionSideEffectProvider,
      Provider<IslandProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider) {
    // Each assignment stores the provider reference as passed; the order mirrors the parameter
    // list but has no effect on behaviour.
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.initializerProvider = initializerProvider;
    this.pageTrackerProvider = pageTrackerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.reducerProvider = reducerProvider;
    this.initSideEffectProvider = initSideEffectProvider;
    this.sideEffectProvider = sideEffectProvider;
    this.actionButtonsSideEffectProvider = actionButtonsSideEffectProvider;
    this.ownerSubscribeSideEffectProvider = ownerSubscribeSideEffectProvider;
    this.photosSideEffectProvider = photosSideEffectProvider;
    this.autoBoostSideEffectProvider = autoBoostSideEffectProvider;
    this.promotionsSideEffectProvider = promotionsSideEffectProvider;
    this.nativeAdvertSideEffectProvider = nativeAdvertSideEffectProvider;
    this.creditButtonSideEffectProvider = creditButtonSideEffectProvider;
    this.shareSideEffectProvider = shareSideEffectProvider;
    this.ownerButtonsSideEffectProvider = ownerButtonsSideEffectProvider;
    this.portfolioSideEffectProvider = portfolioSideEffectProvider;
    this.autoRenewalSideEffectProvider = autoRenewalSideEffectProvider;
    this.safeDealSideEffectProvider = safeDealSideEffectProvider;
    this.deliveryOwnSideEffectProvider = deliveryOwnSideEffectProvider;
    this.buyerSideEffectProvider = buyerSideEffectProvider;
    this.partialScreenUpdateSideEffectProvider = partialScreenUpdateSideEffectProvider;
    this.attributesSideEffectProvider = attributesSideEffectProvider;
    this.cardSideEffectProvider = cardSideEffectProvider;
    this.favoriteChangesSideEffectProvider = favoriteChangesSideEffectProvider;
    this.deleteSideEffectProvider = deleteSideEffectProvider;
    this.discountSideEffectProvider = discountSideEffectProvider;
    this.publishSideEffectProvider = publishSideEffectProvider;
    this.deliverySideEffectProvider = deliverySideEffectProvider;
    this.serviceRequestSideEffectProvider = serviceRequestSideEffectProvider;
    this.postActionSideEffectProvider = postActionSideEffectProvider;
    // After this the factory holds no other state, and get only reads these fields.
    this.similarNativeAdSideEffectProvider = similarNativeAdSideEffectProvider;
  }

  // Returns a newly constructed view model on every call, so repeated calls give distinct view
  // models even if some providers return shared objects.
  @Override
  public IslandProductViewModel get() {
    // Java evaluates these arguments left to right, so providers are queried in field order, each
    // exactly once per call. If one throws, the ones after it are never queried and no view model
    // is built: for example, if photosSideEffectProvider (10th) throws, the first nine have
    // already been queried and the remaining 22 are skipped.
    return newInstance(viewStateMapperProvider.get(), initializerProvider.get(), pageTrackerProvider.get(), schedulersFactoryProvider.get(), reducerProvider.get(), initSideEffectProvider.get(), sideEffectProvider.get(), actionButtonsSideEffectProvider.get(), ownerSubscribeSideEffectProvider.get(), photosSideEffectProvider.get(), autoBoostSideEffectProvider.get(), promotionsSideEffectProvider.get(), nativeAdvertSideEffectProvider.get(), creditButtonSideEffectProvider.get(), shareSideEffectProvider.get(), ownerButtonsSideEffectProvider.get(), portfolioSideEffectProvider.get(), autoRenewalSideEffectProvider.get(), safeDealSideEffectProvider.get(), deliveryOwnSideEffectProvider.get(), buyerSideEffectProvider.get(), partialScreenUpdateSideEffectProvider.get(), attributesSideEffectProvider.get(), cardSideEffectProvider.get(), favoriteChangesSideEffectProvider.get(), deleteSideEffectProvider.get(), discountSideEffectProvider.get(), publishSideEffectProvider.get(), deliverySideEffectProvider.get(), serviceRequestSideEffectProvider.get(), postActionSideEffectProvider.get(), similarNativeAdSideEffectProvider.get());
  }

  // Entry point used by the dependency graph; it only wraps the providers and resolves none of
  // them, so creating the factory triggers no dependency construction.
  public static IslandProductViewModel_Factory create(
      Provider<IslandProductViewStateMapper> viewStateMapperProvider,
      Provider<ActionsInitializer<IslandProductAction, IslandProductState>> initializerProvider,
      Provider<ProductPageTracker> pageTrackerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<IslandProductReducer> reducerProvider,
      Provider<IslandProductInitSideEffect> initSideEffectProvider,
      Provider<IslandProductSideEffect> sideEffectProvider,
      Provider<IslandProductActionButtonsSideEffect> actionButtonsSideEffectProvider,
      Provider<IslandProductOwnerSubscribeSideEffect> ownerSubscribeSideEffectProvider,
      Provider<IslandProductPhotosSideEffect> photosSideEffectProvider,
      Provider<IslandProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<IslandProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<IslandProductNativeAdvertSideEffect> nativeAdvertSideEffectProvider,
      Provider<IslandProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<IslandProductShareSideEffect> shareSideEffectProvider,
      Provider<IslandProductOwnerButtonsSideEffect> ownerButtonsSideEffectProvider,
      Provider<IslandProductPortfolioSideEffect> portfolioSideEffectProvider,
      Provider<IslandProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<IslandProductSafeDealSideEffect> safeDealSideEffectProvider,
      Provider<IslandProductDeliveryOwnSideEffect> deliveryOwnSideEffectProvider,
      Provider<IslandProductBuyerSideEffect> buyerSideEffectProvider,
      Provider<IslandProductPartialScreenUpdateSideEffect> partialScreenUpdateSideEffectProvider,
      Provider<IslandProductAttributesSideEffect> attributesSideEffectProvider,
      Provider<IslandProductCardSideEffect> cardSideEffectProvider,
      Provider<IslandFavoriteChangesSideEffect> favoriteChangesSideEffectProvider,
      Provider<IslandProductDeleteSideEffect> deleteSideEffectProvider,
      Provider<IslandProductDiscountSideEffect> discountSideEffectProvider,
      Provider<IslandProductPublishSideEffect> publishSideEffectProvider,
      Provider<IslandProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<IslandProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<IslandProductPostActionSideEffect> postActionSideEffectProvider,
      Provider<IslandProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider) {
    // Arguments follow the private constructor's parameter order one for one.
    return new IslandProductViewModel_Factory(viewStateMapperProvider, initializerProvider, pageTrackerProvider, schedulersFactoryProvider, reducerProvider, initSideEffectProvider, sideEffectProvider, actionButtonsSideEffectProvider, ownerSubscribeSideEffectProvider, photosSideEffectProvider, autoBoostSideEffectProvider, promotionsSideEffectProvider, nativeAdvertSideEffectProvider, creditButtonSideEffectProvider, shareSideEffectProvider, ownerButtonsSideEffectProvider, portfolioSideEffectProvider, autoRenewalSideEffectProvider, safeDealSideEffectProvider, deliveryOwnSideEffectProvider, buyerSideEffectProvider, partialScreenUpdateSideEffectProvider, attributesSideEffectProvider, cardSideEffectProvider, favoriteChangesSideEffectProvider, deleteSideEffectProvider, discountSideEffectProvider, publishSideEffectProvider, deliverySideEffectProvider, serviceRequestSideEffectProvider, postActionSideEffectProvider, similarNativeAdSideEffectProvider);
  }

  // Builds the view model from already-resolved dependencies without touching any provider, which
  // is the path get itself takes; callers that already hold the objects can use it directly.
  // Nothing is checked here, so a null argument goes straight to the constructor.
  public static IslandProductViewModel newInstance(IslandProductViewStateMapper viewStateMapper,
      ActionsInitializer<IslandProductAction, IslandProductState> initializer,
      ProductPageTracker pageTracker, SchedulersFactory schedulersFactory,
      IslandProductReducer reducer, IslandProductInitSideEffect initSideEffect,
      IslandProductSideEffect sideEffect,
      IslandProductActionButtonsSideEffect actionButtonsSideEffect,
      IslandProductOwnerSubscribeSideEffect ownerSubscribeSideEffect,
      IslandProductPhotosSideEffect photosSideEffect,
      IslandProductAutoBoostSideEffect autoBoostSideEffect,
      IslandProductPromotionsSideEffect promotionsSideEffect,
      IslandProductNativeAdvertSideEffect nativeAdvertSideEffect,
      IslandProductCreditButtonSideEffect creditButtonSideEffect,
      IslandProductShareSideEffect shareSideEffect,
      IslandProductOwnerButtonsSideEffect ownerButtonsSideEffect,
      IslandProductPortfolioSideEffect portfolioSideEffect,
      IslandProductAutoRenewalSideEffect autoRenewalSideEffect,
      IslandProductSafeDealSideEffect safeDealSideEffect,
      IslandProductDeliveryOwnSideEffect deliveryOwnSideEffect,
      IslandProductBuyerSideEffect buyerSideEffect,
      IslandProductPartialScreenUpdateSideEffect partialScreenUpdateSideEffect,
      IslandProductAttributesSideEffect attributesSideEffect,
      IslandProductCardSideEffect cardSideEffect,
      IslandFavoriteChangesSideEffect favoriteChangesSideEffect,
      IslandProductDeleteSideEffect deleteSideEffect,
      IslandProductDiscountSideEffect discountSideEffect,
      IslandProductPublishSideEffect publishSideEffect,
      IslandProductDeliverySideEffect deliverySideEffect,
      IslandProductServiceRequestSideEffect serviceRequestSideEffect,
      IslandProductPostActionSideEffect postActionSideEffect,
      IslandProductSimilarNativeAdSideEffect similarNativeAdSideEffect) {
    // The view model constructor receives the dependencies in exactly this order; any change to
    // its signature must be mirrored in this call and in every list above.
    return new IslandProductViewModel(viewStateMapper, initializer, pageTracker, schedulersFactory, reducer, initSideEffect, sideEffect, actionButtonsSideEffect, ownerSubscribeSideEffect, photosSideEffect, autoBoostSideEffect, promotionsSideEffect, nativeAdvertSideEffect, creditButtonSideEffect, shareSideEffect, ownerButtonsSideEffect, portfolioSideEffect, autoRenewalSideEffect, safeDealSideEffect, deliveryOwnSideEffect, buyerSideEffect, partialScreenUpdateSideEffect, attributesSideEffect, cardSideEffect, favoriteChangesSideEffect, deleteSideEffect, discountSideEffect, publishSideEffect, deliverySideEffect, serviceRequestSideEffect, postActionSideEffect, similarNativeAdSideEffect);
  }
}
