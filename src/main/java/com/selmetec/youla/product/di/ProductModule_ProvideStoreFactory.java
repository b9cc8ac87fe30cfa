/*
 * Builds the product screen's Store<ProductAction, ProductState> by handing twenty-two
 * dependencies, with the ProductModule, to ProductModule.provideStore. The inputs are an actions
 * initializer, a reducer, a cost formatter, router and view news side effects, the product side
 * effects, the ProductPagerActivity and a CurrentUserInfoProvider. Building through create or the
 * constructor only stores the providers. Nothing is resolved until get, which reads every provider
 * once and passes the values on in a fixed order. The static provideStore lets callers holding
 * ready values skip the providers, and both paths end in the same null check.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.product.domain.ProductReducer;
import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.product.domain.action.ProductRouterAction;
import com.selmetec.youla.product.domain.action.ProductViewAction;
import com.selmetec.youla.product.domain.side_effect.ProductAutoBoostSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductAutoRenewalSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductCreditButtonSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductDefaultSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductDeliverySideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductExcessLimitSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductNativeAdSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductPromocodesSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductPromotionButtonSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductPromotionDiscountSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductPromotionsSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductPublicationStrategySideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductServiceRequestSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductShareSideEffect;
import com.selmetec.youla.product.domain.side_effect.ProductSimilarNativeAdSideEffect;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;
import selletor.reduktor.rxjava2.Store;
import selletor.reduktor.rxjava2.common.NewsSideEffect;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records no qualifier for this binding, unlike the two native-ad
 * factories above. The ActivityScope string is metadata only, and this class does not enforce it.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductModule_ProvideStoreFactory implements Factory<Store<ProductAction, ProductState>> {
  /**
   * The receiver for provideStore, held as given, so every get on this factory calls into that
   * same module object.
   */
  private final ProductModule module;

  /**
   * These fields hold Providers rather than values, so each dependency is resolved only when get
   * runs. Whether a provider returns a fresh or a shared object is decided by its own binding, not
   * here.
   */
  private final Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * The router and view news side effects share the NewsSideEffect type and differ only in the
   * third type argument, ProductRouterAction versus ProductViewAction. Keep the two fields,
   * parameters and arguments paired correctly when editing.
   */
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> routerNewsSideEffectProvider;

  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> viewNewsSideEffectProvider;

  private final Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider;

  private final Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider;

  private final Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider;

  private final Provider<ProductDefaultSideEffect> defaultSideEffectProvider;

  private final Provider<ProductDeliverySideEffect> deliverySideEffectProvider;

  private final Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider;

  private final Provider<ProductPromocodesSideEffect> promocodesSideEffectProvider;

  private final Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider;

  private final Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider;

  private final Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider;

  private final Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider;

  private final Provider<ProductShareSideEffect> shareSideEffectProvider;

  private final Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider;

  private final Provider<ProductPublicationStrategySideEffect> publicationStrategySideEffectProvider;

  /**
   * The hosting ProductPagerActivity is requested like any other dependency, so get can only
   * succeed where that activity can be supplied.
   */
  private final Provider<ProductPagerActivity> pagerActivityProvider;

  /**
   * The reducer is supplied next to the actionsInitializer. How the two are combined into the
   * Store is decided in the module's provideStore, not in this class.
   */
  private final Provider<ProductReducer> reducerProvider;

  /**
   * The field name matches the type it supplies, so currentUserInfoProvider.get() returns a
   * CurrentUserInfoProvider object, not user info itself.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * This side effect sits last rather than with the other side effects because its place mirrors
   * its position as the final argument of provideStore.
   */
  private final Provider<ProductExcessLimitSideEffect> excessLimitSideEffectProvider;

  /**
   * Only stores references. No provider is read here, so building the factory does not touch any
   * dependency until get.
   */
  public ProductModule_ProvideStoreFactory(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> routerNewsSideEffectProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> viewNewsSideEffectProvider,
      Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<ProductDefaultSideEffect> defaultSideEffectProvider,
      Provider<ProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider,
      Provider<ProductPromocodesSideEffect> promocodesSideEffectProvider,
      Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider,
      Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider,
      Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<ProductShareSideEffect> shareSideEffectProvider,
      Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider,
      Provider<ProductPublicationStrategySideEffect> publicationStrategySideEffectProvider,
      Provider<ProductPagerActivity> pagerActivityProvider,
      Provider<ProductReducer> reducerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ProductExcessLimitSideEffect> excessLimitSideEffectProvider) {
    this.module = module;
    this.actionsInitializerProvider = actionsInitializerProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.routerNewsSideEffectProvider = routerNewsSideEffectProvider;
    this.viewNewsSideEffectProvider = viewNewsSideEffectProvider;
    this.autoBoostSideEffectProvider = autoBoostSideEffectProvider;
    this.autoRenewalSideEffectProvider = autoRenewalSideEffectProvider;
    this.creditButtonSideEffectProvider = creditButtonSideEffectProvider;
    this.defaultSideEffectProvider = defaultSideEffectProvider;
    this.deliverySideEffectProvider = deliverySideEffectProvider;
    this.nativeAdSideEffectProvider = nativeAdSideEffectProvider;
    this.promocodesSideEffectProvider = promocodesSideEffectProvider;
    // promotionDiscount comes before promotionButton here and in every field and argument list in
    // this class, unlike the import order. The lists are positional, so follow this order when
    // adding or moving a dependency.
    this.promotionDiscountSideEffectProvider = promotionDiscountSideEffectProvider;
    this.promotionButtonSideEffectProvider = promotionButtonSideEffectProvider;
    this.promotionsSideEffectProvider = promotionsSideEffectProvider;
    this.serviceRequestSideEffectProvider = serviceRequestSideEffectProvider;
    this.shareSideEffectProvider = shareSideEffectProvider;
    this.similarNativeAdSideEffectProvider = similarNativeAdSideEffectProvider;
    this.publicationStrategySideEffectProvider = publicationStrategySideEffectProvider;
    this.pagerActivityProvider = pagerActivityProvider;
    this.reducerProvider = reducerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.excessLimitSideEffectProvider = excessLimitSideEffectProvider;
  }

  @Override
  public Store<ProductAction, ProductState> get() {
    // Java evaluates arguments left to right, so providers are read in order from
    // actionsInitializerProvider to excessLimitSideEffectProvider. If one throws, the later ones
    // are never read and provideStore is not reached. Nothing is cached, so each call reads all
    // twenty-two providers again and calls the module's provideStore again.
    return provideStore(module, actionsInitializerProvider.get(), costFormatterProvider.get(), routerNewsSideEffectProvider.get(), viewNewsSideEffectProvider.get(), autoBoostSideEffectProvider.get(), autoRenewalSideEffectProvider.get(), creditButtonSideEffectProvider.get(), defaultSideEffectProvider.get(), deliverySideEffectProvider.get(), nativeAdSideEffectProvider.get(), promocodesSideEffectProvider.get(), promotionDiscountSideEffectProvider.get(), promotionButtonSideEffectProvider.get(), promotionsSideEffectProvider.get(), serviceRequestSideEffectProvider.get(), shareSideEffectProvider.get(), similarNativeAdSideEffectProvider.get(), publicationStrategySideEffectProvider.get(), pagerActivityProvider.get(), reducerProvider.get(), currentUserInfoProvider.get(), excessLimitSideEffectProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor, taking the same twenty-three arguments in
   * the same order.
   */
  public static ProductModule_ProvideStoreFactory create(ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> routerNewsSideEffectProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> viewNewsSideEffectProvider,
      Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<ProductDefaultSideEffect> defaultSideEffectProvider,
      Provider<ProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider,
      Provider<ProductPromocodesSideEffect> promocodesSideEffectProvider,
      Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider,
      Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider,
      Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<ProductShareSideEffect> shareSideEffectProvider,
      Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider,
      Provider<ProductPublicationStrategySideEffect> publicationStrategySideEffectProvider,
      Provider<ProductPagerActivity> pagerActivityProvider,
      Provider<ProductReducer> reducerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ProductExcessLimitSideEffect> excessLimitSideEffectProvider) {
    // Arguments go straight to the constructor without checks, so a null provider only fails, with
    // a NullPointerException, when get calls it.
    return new ProductModule_ProvideStoreFactory(module, actionsInitializerProvider, costFormatterProvider, routerNewsSideEffectProvider, viewNewsSideEffectProvider, autoBoostSideEffectProvider, autoRenewalSideEffectProvider, creditButtonSideEffectProvider, defaultSideEffectProvider, deliverySideEffectProvider, nativeAdSideEffectProvider, promocodesSideEffectProvider, promotionDiscountSideEffectProvider, promotionButtonSideEffectProvider, promotionsSideEffectProvider, serviceRequestSideEffectProvider, shareSideEffectProvider, similarNativeAdSideEffectProvider, publicationStrategySideEffectProvider, pagerActivityProvider, reducerProvider, currentUserInfoProvider, excessLimitSideEffectProvider);
  }

  /**
   * Usable without a factory instance when every dependency is already in hand. It only forwards
   * them, in the same order, to the module's method.
   */
  public static Store<ProductAction, ProductState> provideStore(ProductModule instance,
      ActionsInitializer<ProductAction, ProductState> actionsInitializer,
      CostFormatter costFormatter,
      NewsSideEffect<ProductAction, ProductState, ProductRouterAction> routerNewsSideEffect,
      NewsSideEffect<ProductAction, ProductState, ProductViewAction> viewNewsSideEffect,
      ProductAutoBoostSideEffect autoBoostSideEffect,
      ProductAutoRenewalSideEffect autoRenewalSideEffect,
      ProductCreditButtonSideEffect creditButtonSideEffect,
      ProductDefaultSideEffect defaultSideEffect,
      ProductDeliverySideEffect deliverySideEffect,
      ProductNativeAdSideEffect nativeAdSideEffect,
      ProductPromocodesSideEffect promocodesSideEffect,
      ProductPromotionDiscountSideEffect promotionDiscountSideEffect,
      ProductPromotionButtonSideEffect promotionButtonSideEffect,
      ProductPromotionsSideEffect promotionsSideEffect,
      ProductServiceRequestSideEffect serviceRequestSideEffect,
      ProductShareSideEffect shareSideEffect,
      ProductSimilarNativeAdSideEffect similarNativeAdSideEffect,
      ProductPublicationStrategySideEffect publicationStrategySideEffect,
      ProductPagerActivity pagerActivity, ProductReducer reducer,
      CurrentUserInfoProvider currentUserInfoProvider,
      ProductExcessLimitSideEffect excessLimitSideEffect) {
    // checkNotNullFromProvides raises a NullPointerException when the module returns null, so
    // neither this method nor get returns null. Any exception thrown inside the module's
    // provideStore passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideStore(actionsInitializer, costFormatter, routerNewsSideEffect, viewNewsSideEffect, autoBoostSideEffect, autoRenewalSideEffect, creditButtonSideEffect, defaultSideEffect, deliverySideEffect, nativeAdSideEffect, promocodesSideEffect, promotionDiscountSideEffect, promotionButtonSideEffect, promotionsSideEffect, serviceRequestSideEffect, shareSideEffect, similarNativeAdSideEffect, publicationStrategySideEffect, pagerActivity, reducer, currentUserInfoProvider, excessLimitSideEffect));
  }
}
