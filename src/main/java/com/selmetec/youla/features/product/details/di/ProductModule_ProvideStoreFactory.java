/*
 * Builds the product-details Store, which is parameterised by ProductAction and ProductState, for
 * Dagger. The factory holds a ProductModule and 19 providers. Each call to get() asks every
 * provider for its instance, passes them with the module to the static provideStore, and that
 * method calls ProductModule.provideStore. The result goes through a non-null check before it is
 * returned. Nothing is resolved when the factory is created; all lookups happen inside get(), in
 * the order the arguments are listed.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.product.details.domain.ProductReducer;
import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction;
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductAutoBoostSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductAutoRenewalSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductCreditButtonSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductDefaultSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductDeliverySideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductNativeAdSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionButtonSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionDiscountSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductPromotionsSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductServiceRequestSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductShareSideEffect;
import com.selmetec.youla.features.product.details.domain.side_effect.ProductSimilarNativeAdSideEffect;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.common.ActionsInitializer;
import selletor.reduktor.rxjava2.Store;
import selletor.reduktor.rxjava2.common.NewsSideEffect;

/**
 * The scope metadata names an activity scope and the qualifier metadata is empty, so the Store
 * binding is unqualified. This class keeps nothing between calls: every get() builds a fresh
 * Store. Any reuse of one Store per activity has to come from whatever holds this factory, not
 * from this class.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideStoreFactory implements Factory<Store<ProductAction, ProductState>> {
  /**
   * Module instance whose provideStore method does the real construction. It is set once and
   * reused by every get(), so state the module keeps is shared across all Stores built here.
   */
  private final ProductModule module;

  private final Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  /**
   * The router and view side effects share the raw type NewsSideEffect and differ only in their
   * third type argument, ProductRouterAction versus ProductViewAction. The generics alone keep
   * these two providers from being swapped.
   */
  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>> routerSideEffectProvider;

  private final Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>> viewSideEffectProvider;

  /**
   * The twelve concrete side-effect providers, from auto boost through similar native ad, are each
   * resolved once per get(). A provider that creates new instances therefore gives every Store its
   * own side-effect objects.
   */
  private final Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider;

  private final Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider;

  private final Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider;

  private final Provider<ProductDefaultSideEffect> defaultSideEffectProvider;

  private final Provider<ProductDeliverySideEffect> deliverySideEffectProvider;

  private final Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider;

  private final Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider;

  private final Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider;

  private final Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider;

  private final Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider;

  private final Provider<ProductShareSideEffect> shareSideEffectProvider;

  private final Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider;

  /**
   * The Store is given the activity instance itself, so this binding can only be resolved where a
   * ProductPagerActivity is available.
   */
  private final Provider<ProductPagerActivity> pagerActivityProvider;

  private final Provider<ProductReducer> reducerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * Private, so create is the only way in. It only copies references. No provider is called here,
   * so a broken dependency shows up at the first get(), not when the factory is made.
   */
  private ProductModule_ProvideStoreFactory(
      ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>>
          routerSideEffectProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>>
          viewSideEffectProvider,
      Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<ProductDefaultSideEffect> defaultSideEffectProvider,
      Provider<ProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider,
      Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider,
      Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider,
      Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<ProductShareSideEffect> shareSideEffectProvider,
      Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider,
      Provider<ProductPagerActivity> pagerActivityProvider,
      Provider<ProductReducer> reducerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.module = module;
    this.actionsInitializerProvider = actionsInitializerProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.routerSideEffectProvider = routerSideEffectProvider;
    this.viewSideEffectProvider = viewSideEffectProvider;
    this.autoBoostSideEffectProvider = autoBoostSideEffectProvider;
    this.autoRenewalSideEffectProvider = autoRenewalSideEffectProvider;
    this.creditButtonSideEffectProvider = creditButtonSideEffectProvider;
    this.defaultSideEffectProvider = defaultSideEffectProvider;
    this.deliverySideEffectProvider = deliverySideEffectProvider;
    this.nativeAdSideEffectProvider = nativeAdSideEffectProvider;
    this.promotionDiscountSideEffectProvider = promotionDiscountSideEffectProvider;
    this.promotionButtonSideEffectProvider = promotionButtonSideEffectProvider;
    this.promotionsSideEffectProvider = promotionsSideEffectProvider;
    this.serviceRequestSideEffectProvider = serviceRequestSideEffectProvider;
    this.shareSideEffectProvider = shareSideEffectProvider;
    this.similarNativeAdSideEffectProvider = similarNativeAdSideEffectProvider;
    this.pagerActivityProvider = pagerActivityProvider;
    this.reducerProvider = reducerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public Store<ProductAction, ProductState> get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order listed,
    // from actionsInitializerProvider down to currentUserInfoProvider. If one of them throws, the
    // later providers are never called and the module method does not run. A null module gives a
    // NullPointerException only after all 19 providers have been resolved.
    return provideStore(
        module,
        actionsInitializerProvider.get(),
        costFormatterProvider.get(),
        routerSideEffectProvider.get(),
        viewSideEffectProvider.get(),
        autoBoostSideEffectProvider.get(),
        autoRenewalSideEffectProvider.get(),
        creditButtonSideEffectProvider.get(),
        defaultSideEffectProvider.get(),
        deliverySideEffectProvider.get(),
        nativeAdSideEffectProvider.get(),
        promotionDiscountSideEffectProvider.get(),
        promotionButtonSideEffectProvider.get(),
        promotionsSideEffectProvider.get(),
        serviceRequestSideEffectProvider.get(),
        shareSideEffectProvider.get(),
        similarNativeAdSideEffectProvider.get(),
        pagerActivityProvider.get(),
        reducerProvider.get(),
        currentUserInfoProvider.get());
  }

  /**
   * The parameter order must match the constructor's positional list exactly. No argument is
   * null-checked, so a null provider fails only when get() calls it.
   */
  public static ProductModule_ProvideStoreFactory create(
      ProductModule module,
      Provider<ActionsInitializer<ProductAction, ProductState>> actionsInitializerProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductRouterAction>>
          routerSideEffectProvider,
      Provider<NewsSideEffect<ProductAction, ProductState, ProductViewAction>>
          viewSideEffectProvider,
      Provider<ProductAutoBoostSideEffect> autoBoostSideEffectProvider,
      Provider<ProductAutoRenewalSideEffect> autoRenewalSideEffectProvider,
      Provider<ProductCreditButtonSideEffect> creditButtonSideEffectProvider,
      Provider<ProductDefaultSideEffect> defaultSideEffectProvider,
      Provider<ProductDeliverySideEffect> deliverySideEffectProvider,
      Provider<ProductNativeAdSideEffect> nativeAdSideEffectProvider,
      Provider<ProductPromotionDiscountSideEffect> promotionDiscountSideEffectProvider,
      Provider<ProductPromotionButtonSideEffect> promotionButtonSideEffectProvider,
      Provider<ProductPromotionsSideEffect> promotionsSideEffectProvider,
      Provider<ProductServiceRequestSideEffect> serviceRequestSideEffectProvider,
      Provider<ProductShareSideEffect> shareSideEffectProvider,
      Provider<ProductSimilarNativeAdSideEffect> similarNativeAdSideEffectProvider,
      Provider<ProductPagerActivity> pagerActivityProvider,
      Provider<ProductReducer> reducerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ProductModule_ProvideStoreFactory(
        module,
        actionsInitializerProvider,
        costFormatterProvider,
        routerSideEffectProvider,
        viewSideEffectProvider,
        autoBoostSideEffectProvider,
        autoRenewalSideEffectProvider,
        creditButtonSideEffectProvider,
        defaultSideEffectProvider,
        deliverySideEffectProvider,
        nativeAdSideEffectProvider,
        promotionDiscountSideEffectProvider,
        promotionButtonSideEffectProvider,
        promotionsSideEffectProvider,
        serviceRequestSideEffectProvider,
        shareSideEffectProvider,
        similarNativeAdSideEffectProvider,
        pagerActivityProvider,
        reducerProvider,
        currentUserInfoProvider);
  }

  /** Proxies {@link ProductModule#provideStore(ActionsInitializer, CostFormatter, NewsSideEffect, NewsSideEffect, ProductAutoBoostSideEffect, ProductAutoRenewalSideEffect, ProductCreditButtonSideEffect, ProductDefaultSideEffect, ProductDeliverySideEffect, ProductNativeAdSideEffect, ProductPromotionDiscountSideEffect, ProductPromotionButtonSideEffect, ProductPromotionsSideEffect, ProductServiceRequestSideEffect, ProductShareSideEffect, ProductSimilarNativeAdSideEffect, ProductPagerActivity, ProductReducer, CurrentUserInfoProvider)}. */
  public static Store<ProductAction, ProductState> provideStore(
      ProductModule instance,
      ActionsInitializer<ProductAction, ProductState> actionsInitializer,
      CostFormatter costFormatter,
      NewsSideEffect<ProductAction, ProductState, ProductRouterAction> routerSideEffect,
      NewsSideEffect<ProductAction, ProductState, ProductViewAction> viewSideEffect,
      ProductAutoBoostSideEffect autoBoostSideEffect,
      ProductAutoRenewalSideEffect autoRenewalSideEffect,
      ProductCreditButtonSideEffect creditButtonSideEffect,
      ProductDefaultSideEffect defaultSideEffect,
      ProductDeliverySideEffect deliverySideEffect,
      ProductNativeAdSideEffect nativeAdSideEffect,
      ProductPromotionDiscountSideEffect promotionDiscountSideEffect,
      ProductPromotionButtonSideEffect promotionButtonSideEffect,
      ProductPromotionsSideEffect promotionsSideEffect,
      ProductServiceRequestSideEffect serviceRequestSideEffect,
      ProductShareSideEffect shareSideEffect,
      ProductSimilarNativeAdSideEffect similarNativeAdSideEffect,
      ProductPagerActivity pagerActivity,
      ProductReducer reducer,
      CurrentUserInfoProvider currentUserInfoProvider) {
    // checkNotNullFromProvides throws a NullPointerException if ProductModule.provideStore returns
    // null. Because of this, get() and this static method never hand back a null Store. This
    // method can also be called directly with ready instances, which skips the providers entirely.
    return Preconditions.checkNotNullFromProvides(
        instance.provideStore(
            actionsInitializer,
            costFormatter,
            routerSideEffect,
            viewSideEffect,
            autoBoostSideEffect,
            autoRenewalSideEffect,
            creditButtonSideEffect,
            defaultSideEffect,
            deliverySideEffect,
            nativeAdSideEffect,
            promotionDiscountSideEffect,
            promotionButtonSideEffect,
            promotionsSideEffect,
            serviceRequestSideEffect,
            shareSideEffect,
            similarNativeAdSideEffect,
            pagerActivity,
            reducer,
            currentUserInfoProvider));
  }
}
