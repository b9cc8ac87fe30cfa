/*
 * Builds ProductViewModel instances for a Dagger component through Dagger's Factory interface. The
 * component hands in one javax.inject.Provider per constructor dependency, and the constructor
 * stores them. get() pulls a value from each provider and passes the values to newInstance, which
 * calls the ProductViewModel constructor. create is a static alternative to the constructor, and
 * newInstance can be called directly by code that already holds the dependencies. The 26 providers
 * are the only state, so this class never holds a built view model, and every get() asks each
 * provider again.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.analitycs.BuyerAnalytics;
import com.selmetec.youla.analitycs.FavoriteAnalytics;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.loader.ProductDatabaseHelper;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel;
import com.selmetec.youla.product.domain.ProductState;
import com.selmetec.youla.product.domain.action.ProductAction;
import com.selmetec.youla.product.domain.action.ProductRouterAction;
import com.selmetec.youla.product.domain.action.ProductViewAction;
import com.selmetec.youla.product.recommendedgroup.RecommendedGroupsViewModel;
import com.selmetec.youla.store.common.util.StoreTariffActionHandler;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.utils.AddToFavoriteInteractor;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.utils.ProductCardPriceBuilder;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.ProductTooltipViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;
import selletor.reduktor.rxjava2.Store;

import io.reactivex.Flowable;

import javax.inject.Provider;

/**
 * The recorded scope names ActivityScope, yet nothing in this class caches: get() builds a new
 * ProductViewModel on every call. One instance per activity scope therefore holds only if the
 * component reuses the result of this factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * Each provider field is final and set once in the constructor. The fields follow the same order
   * as the ProductViewModel constructor parameters, and get() and newInstance rely on that order
   * when they pass values along.
   */
  private final Provider<ProductCardPriceBuilder> priceBuilderProvider;

  private final Provider<Actions<ProductAction>> actionsProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<DynamicItemCreator> dynamicItemCreatorProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  private final Provider<PortfolioProductViewModel> portfolioProductViewModelProvider;

  private final Provider<ProductAdapterItemsFactory> productAdapterItemsFactoryProvider;

  private final Provider<ProductDatabaseHelper> productDatabaseHelperProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ProductTooltipViewModel> productTooltipViewModelProvider;

  private final Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider;

  private final Provider<ProductWebViewChecker> productWebViewCheckerProvider;

  private final Provider<RecommendedGroupsViewModel> recommendedGroupsViewModelProvider;

  /**
   * Despite its name this field holds a Provider of ResourceProvider, not a ResourceProvider
   * itself. The same holds for authStatusProvider below, so both still need get() to reach the
   * dependency.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Both this Store and the Actions from actionsProvider are typed on ProductAction. Changing the
   * action type means changing both bindings and the matching constructor parameters together.
   */
  private final Provider<Store<ProductAction, ProductState>> storeProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<YRequestManager> requestManagerProvider;

  private final Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider;

  private final Provider<BuyerAnalytics> buyerAnalyticsProvider;

  /**
   * routerActions and viewActions are both Flowable providers, told apart only by their element
   * types ProductRouterAction and ProductViewAction. Because the generic types differ, swapping
   * them in any call below fails to compile rather than wiring the wrong stream.
   */
  private final Provider<Flowable<ProductRouterAction>> routerActionsProvider;

  private final Provider<Flowable<ProductViewAction>> viewActionsProvider;

  /**
   * The providers are stored without null checks. A null provider shows up only as a
   * NullPointerException when get() calls it, not here.
   */
  public ProductViewModel_Factory(
      Provider<ProductCardPriceBuilder> priceBuilderProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<PortfolioProductViewModel> portfolioProductViewModelProvider,
      Provider<ProductAdapterItemsFactory> productAdapterItemsFactoryProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductTooltipViewModel> productTooltipViewModelProvider,
      Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider,
      Provider<ProductWebViewChecker> productWebViewCheckerProvider,
      Provider<RecommendedGroupsViewModel> recommendedGroupsViewModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Store<ProductAction, ProductState>> storeProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<Flowable<ProductRouterAction>> routerActionsProvider,
      Provider<Flowable<ProductViewAction>> viewActionsProvider) {
    this.priceBuilderProvider = priceBuilderProvider;
    this.actionsProvider = actionsProvider;
    this.activityWatcherProvider = activityWatcherProvider;
    this.addToFavoriteInteractorProvider = addToFavoriteInteractorProvider;
    this.cashbackAnalyticsProvider = cashbackAnalyticsProvider;
    this.dynamicItemCreatorProvider = dynamicItemCreatorProvider;
    this.favoriteAnalyticsProvider = favoriteAnalyticsProvider;
    this.favoriteManagerProvider = favoriteManagerProvider;
    this.portfolioProductViewModelProvider = portfolioProductViewModelProvider;
    this.productAdapterItemsFactoryProvider = productAdapterItemsFactoryProvider;
    this.productDatabaseHelperProvider = productDatabaseHelperProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.productTooltipViewModelProvider = productTooltipViewModelProvider;
    this.productUserSuspectCheckInteractorProvider = productUserSuspectCheckInteractorProvider;
    this.productWebViewCheckerProvider = productWebViewCheckerProvider;
    this.recommendedGroupsViewModelProvider = recommendedGroupsViewModelProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeProvider = storeProvider;
    this.authStatusProvider = authStatusProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.storeTariffActionHandlerProvider = storeTariffActionHandlerProvider;
    this.buyerAnalyticsProvider = buyerAnalyticsProvider;
    this.routerActionsProvider = routerActionsProvider;
    this.viewActionsProvider = viewActionsProvider;
  }

  /**
   * Each call asks all 26 providers again and builds a new view model, so two calls give two
   * distinct ProductViewModel objects even when the providers return shared dependencies.
   */
  @Override
  public ProductViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, from
    // priceBuilderProvider to viewActionsProvider. If one throws, the providers before it have
    // already produced their values, no ProductViewModel is built, and the exception reaches the
    // caller.
    return newInstance(priceBuilderProvider.get(), actionsProvider.get(), activityWatcherProvider.get(), addToFavoriteInteractorProvider.get(), cashbackAnalyticsProvider.get(), dynamicItemCreatorProvider.get(), favoriteAnalyticsProvider.get(), favoriteManagerProvider.get(), portfolioProductViewModelProvider.get(), productAdapterItemsFactoryProvider.get(), productDatabaseHelperProvider.get(), productPageAnalyticsProvider.get(), productPageManagerProvider.get(), productTooltipViewModelProvider.get(), productUserSuspectCheckInteractorProvider.get(), productWebViewCheckerProvider.get(), recommendedGroupsViewModelProvider.get(), resourceProvider.get(), schedulersFactoryProvider.get(), storeProvider.get(), authStatusProvider.get(), requestManagerProvider.get(), storeTariffActionHandlerProvider.get(), buyerAnalyticsProvider.get(), routerActionsProvider.get(), viewActionsProvider.get());
  }

  /**
   * Does the same as the constructor. It lets a component obtain the factory through a static call
   * with the identical 26 providers in the identical order.
   */
  public static ProductViewModel_Factory create(
      Provider<ProductCardPriceBuilder> priceBuilderProvider,
      Provider<Actions<ProductAction>> actionsProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<CashbackAnalytics> cashbackAnalyticsProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider,
      Provider<FavoriteAnalytics> favoriteAnalyticsProvider,
      Provider<FavoriteManager> favoriteManagerProvider,
      Provider<PortfolioProductViewModel> portfolioProductViewModelProvider,
      Provider<ProductAdapterItemsFactory> productAdapterItemsFactoryProvider,
      Provider<ProductDatabaseHelper> productDatabaseHelperProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductTooltipViewModel> productTooltipViewModelProvider,
      Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider,
      Provider<ProductWebViewChecker> productWebViewCheckerProvider,
      Provider<RecommendedGroupsViewModel> recommendedGroupsViewModelProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Store<ProductAction, ProductState>> storeProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<YRequestManager> requestManagerProvider,
      Provider<StoreTariffActionHandler> storeTariffActionHandlerProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<Flowable<ProductRouterAction>> routerActionsProvider,
      Provider<Flowable<ProductViewAction>> viewActionsProvider) {
    return new ProductViewModel_Factory(priceBuilderProvider, actionsProvider, activityWatcherProvider, addToFavoriteInteractorProvider, cashbackAnalyticsProvider, dynamicItemCreatorProvider, favoriteAnalyticsProvider, favoriteManagerProvider, portfolioProductViewModelProvider, productAdapterItemsFactoryProvider, productDatabaseHelperProvider, productPageAnalyticsProvider, productPageManagerProvider, productTooltipViewModelProvider, productUserSuspectCheckInteractorProvider, productWebViewCheckerProvider, recommendedGroupsViewModelProvider, resourceProvider, schedulersFactoryProvider, storeProvider, authStatusProvider, requestManagerProvider, storeTariffActionHandlerProvider, buyerAnalyticsProvider, routerActionsProvider, viewActionsProvider);
  }

  /**
   * Builds the view model from ready values without any providers, for callers that already hold
   * every dependency. Because get() also goes through here, a change to the ProductViewModel
   * constructor signature must be mirrored here, in get(), in create and in the constructor.
   */
  public static ProductViewModel newInstance(ProductCardPriceBuilder priceBuilder,
      Actions<ProductAction> actions, ActivityWatcher activityWatcher,
      AddToFavoriteInteractor addToFavoriteInteractor, CashbackAnalytics cashbackAnalytics,
      DynamicItemCreator dynamicItemCreator, FavoriteAnalytics favoriteAnalytics,
      FavoriteManager favoriteManager, PortfolioProductViewModel portfolioProductViewModel,
      ProductAdapterItemsFactory productAdapterItemsFactory,
      ProductDatabaseHelper productDatabaseHelper, ProductPageAnalytics productPageAnalytics,
      ProductPageManager productPageManager, ProductTooltipViewModel productTooltipViewModel,
      ProductUserSuspectCheckInteractor productUserSuspectCheckInteractor,
      ProductWebViewChecker productWebViewChecker,
      RecommendedGroupsViewModel recommendedGroupsViewModel, ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory, Store<ProductAction, ProductState> store,
      AuthStatusProvider authStatusProvider, YRequestManager requestManager,
      StoreTariffActionHandler storeTariffActionHandler, BuyerAnalytics buyerAnalytics,
      Flowable<ProductRouterAction> routerActions, Flowable<ProductViewAction> viewActions) {
    // Each argument goes to the ProductViewModel constructor unchanged and by position, so the
    // parameter order here must follow that constructor exactly.
    return new ProductViewModel(priceBuilder, actions, activityWatcher, addToFavoriteInteractor, cashbackAnalytics, dynamicItemCreator, favoriteAnalytics, favoriteManager, portfolioProductViewModel, productAdapterItemsFactory, productDatabaseHelper, productPageAnalytics, productPageManager, productTooltipViewModel, productUserSuspectCheckInteractor, productWebViewChecker, recommendedGroupsViewModel, resourceProvider, schedulersFactory, store, authStatusProvider, requestManager, storeTariffActionHandler, buyerAnalytics, routerActions, viewActions);
  }
}
