/*
 * Builds ProductViewModel objects for Dagger from twenty-eight providers. create wraps the private
 * constructor, which only stores the providers. Nothing is resolved until get runs. Each get pulls
 * one value from every provider and hands them to newInstance, which forwards them to the
 * ProductViewModel constructor. Every list of arguments is positional and must stay in the same
 * order in the fields, constructor, create, get, newInstance and the ProductViewModel constructor.
 * Adding or moving a dependency means changing all six together.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.analytics.BuyerAnalytics;
import com.selmetec.youla.analytics.CashbackAnalytics;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.favorites.api.FavoriteAnalytics;
import com.selmetec.youla.favorites.api.FavoriteManager;
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper;
import com.selmetec.youla.features.product.details.domain.ProductState;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.action.ProductRouterAction;
import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.presentation.recommendedgroup.RecommendedGroupsViewModel;
import com.selmetec.youla.portfolio.presentation.product.PortfolioProductViewModel;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.delegate.ProductNewGalleryPhotoFetchDelegate;
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor;
import com.selmetec.youla.product.island.presentation.ProductWebViewChecker;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import selletor.reduktor.core.Actions;
import selletor.reduktor.rxjava2.Store;

import io.reactivex.Flowable;

/**
 * The scope is recorded only as a string in metadata for Dagger's processor; get itself caches
 * nothing and builds a new ProductViewModel on every call, so any single instance per activity
 * must come from whatever wraps this factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * All twenty-eight provider fields are final and set once in the constructor. None is
   * dereferenced before get, so a binding that cannot be satisfied surfaces only when a
   * ProductViewModel is first requested.
   */
  private final Provider<ProductCardPriceBuilder> priceBuilderProvider;

  /**
   * Supplies the action stream typed on ProductAction, the same action type the store at
   * storeProvider is parameterized with, so both work on one action hierarchy.
   */
  private final Provider<Actions<ProductAction>> actionsProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<CashbackAnalytics> cashbackAnalyticsProvider;

  private final Provider<DynamicItemCreator> dynamicItemCreatorProvider;

  private final Provider<FavoriteAnalytics> favoriteAnalyticsProvider;

  private final Provider<FavoriteManager> favoriteManagerProvider;

  /**
   * This view model and the tooltip and recommended groups ones below are injected into
   * ProductViewModel as finished collaborators rather than built by it.
   */
  private final Provider<PortfolioProductViewModel> portfolioProductViewModelProvider;

  private final Provider<ProductAdapterItemsFactory> productAdapterItemsFactoryProvider;

  private final Provider<ProductDatabaseHelper> productDatabaseHelperProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<ProductTooltipViewModel> productTooltipViewModelProvider;

  /**
   * Typed on the interface imported from the island dependencies package, not on
   * UserSuspectCheckInteractor used by the other factory in this package; which implementation
   * arrives is decided by the binding.
   */
  private final Provider<ProductUserSuspectCheckInteractor> productUserSuspectCheckInteractorProvider;

  private final Provider<ProductWebViewChecker> productWebViewCheckerProvider;

  private final Provider<RecommendedGroupsViewModel> recommendedGroupsViewModelProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The store is parameterized by ProductAction and ProductState; its action type must match
   * actionsProvider for the two to be passed together.
   */
  private final Provider<Store<ProductAction, ProductState>> storeProvider;

  private final Provider<AuthStatusProvider> authStatusProviderProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<BuyerAnalytics> buyerAnalyticsProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider;

  private final Provider<ProductPageTracker> productPageTrackerProvider;

  /**
   * The router and view action streams share the Flowable type and differ only in element type;
   * generics keep them from being swapped at compile time, and both go last, router before view.
   */
  private final Provider<Flowable<ProductRouterAction>> routerActionsFlowableProvider;

  private final Provider<Flowable<ProductViewAction>> viewActionsFlowableProvider;

  /**
   * Private so that create is the only entry point; it calls get on no provider, so building the
   * factory has no side effects and cannot fail on a missing dependency.
   */
  private ProductViewModel_Factory(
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
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Store<ProductAction, ProductState>> storeProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<Flowable<ProductRouterAction>> routerActionsFlowableProvider,
      Provider<Flowable<ProductViewAction>> viewActionsFlowableProvider) {
    // Plain field copies with no null checks; a null provider would only fail with a
    // NullPointerException inside get.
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
    this.resourceProviderProvider = resourceProviderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeProvider = storeProvider;
    this.authStatusProviderProvider = authStatusProviderProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.buyerAnalyticsProvider = buyerAnalyticsProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.galleryPhotoFetchDelegateProvider = galleryPhotoFetchDelegateProvider;
    this.productPageTrackerProvider = productPageTrackerProvider;
    this.routerActionsFlowableProvider = routerActionsFlowableProvider;
    this.viewActionsFlowableProvider = viewActionsFlowableProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in declaration order.
   * If one throws, the later ones are never queried and no ProductViewModel is built.
   */
  @Override
  public ProductViewModel get() {
    return newInstance(
        priceBuilderProvider.get(),
        actionsProvider.get(),
        activityWatcherProvider.get(),
        addToFavoriteInteractorProvider.get(),
        cashbackAnalyticsProvider.get(),
        dynamicItemCreatorProvider.get(),
        favoriteAnalyticsProvider.get(),
        favoriteManagerProvider.get(),
        portfolioProductViewModelProvider.get(),
        productAdapterItemsFactoryProvider.get(),
        productDatabaseHelperProvider.get(),
        productPageAnalyticsProvider.get(),
        productPageManagerProvider.get(),
        productTooltipViewModelProvider.get(),
        productUserSuspectCheckInteractorProvider.get(),
        productWebViewCheckerProvider.get(),
        recommendedGroupsViewModelProvider.get(),
        resourceProviderProvider.get(),
        schedulersFactoryProvider.get(),
        storeProvider.get(),
        authStatusProviderProvider.get(),
        currentUserInfoProviderProvider.get(),
        buyerAnalyticsProvider.get(),
        costFormatterProvider.get(),
        galleryPhotoFetchDelegateProvider.get(),
        productPageTrackerProvider.get(),
        routerActionsFlowableProvider.get(),
        viewActionsFlowableProvider.get());
  }

  /**
   * Takes the same twenty-eight providers in the same order as the constructor and returns a new
   * factory each call. It does not resolve any provider.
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
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Store<ProductAction, ProductState>> storeProvider,
      Provider<AuthStatusProvider> authStatusProviderProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<BuyerAnalytics> buyerAnalyticsProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductNewGalleryPhotoFetchDelegate> galleryPhotoFetchDelegateProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<Flowable<ProductRouterAction>> routerActionsFlowableProvider,
      Provider<Flowable<ProductViewAction>> viewActionsFlowableProvider) {
    // Pure pass-through to the private constructor; the order here must match the constructor's
    // parameter list, which generics check only where the types differ.
    return new ProductViewModel_Factory(
        priceBuilderProvider, 
        actionsProvider, 
        activityWatcherProvider, 
        addToFavoriteInteractorProvider, 
        cashbackAnalyticsProvider, 
        dynamicItemCreatorProvider, 
        favoriteAnalyticsProvider, 
        favoriteManagerProvider, 
        portfolioProductViewModelProvider, 
        productAdapterItemsFactoryProvider, 
        productDatabaseHelperProvider, 
        productPageAnalyticsProvider, 
        productPageManagerProvider, 
        productTooltipViewModelProvider, 
        productUserSuspectCheckInteractorProvider, 
        productWebViewCheckerProvider, 
        recommendedGroupsViewModelProvider, 
        resourceProviderProvider, 
        schedulersFactoryProvider, 
        storeProvider, 
        authStatusProviderProvider, 
        currentUserInfoProviderProvider, 
        buyerAnalyticsProvider, 
        costFormatterProvider, 
        galleryPhotoFetchDelegateProvider, 
        productPageTrackerProvider, 
        routerActionsFlowableProvider, 
        viewActionsFlowableProvider);
  }

  /**
   * Builds the view model directly from already resolved instances, without any provider, for
   * callers that already hold all twenty-eight values.
   */
  public static ProductViewModel newInstance(
      ProductCardPriceBuilder priceBuilder,
      Actions<ProductAction> actions,
      ActivityWatcher activityWatcher,
      AddToFavoriteInteractor addToFavoriteInteractor,
      CashbackAnalytics cashbackAnalytics,
      DynamicItemCreator dynamicItemCreator,
      FavoriteAnalytics favoriteAnalytics,
      FavoriteManager favoriteManager,
      PortfolioProductViewModel portfolioViewModel,
      ProductAdapterItemsFactory adapterItemsFactory,
      ProductDatabaseHelper databaseHelper,
      ProductPageAnalytics productPageAnalytics,
      ProductPageManager productPageManager,
      ProductTooltipViewModel tooltipViewModel,
      ProductUserSuspectCheckInteractor productUserSuspectCheckInteractor,
      ProductWebViewChecker productWebViewChecker,
      RecommendedGroupsViewModel recommendedGroupsViewModel,
      ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory,
      Store<ProductAction, ProductState> store,
      AuthStatusProvider authStatusProvider,
      CurrentUserInfoProvider currentUserInfoProvider,
      BuyerAnalytics buyerAnalytics,
      CostFormatter costFormatter,
      ProductNewGalleryPhotoFetchDelegate galleryPhotoFetchDelegate,
      ProductPageTracker productPageTracker,
      Flowable<ProductRouterAction> routerActionsFlowable,
      Flowable<ProductViewAction> viewActionsFlowable) {
    // Forwards every argument unchanged and in order. Four parameter names here differ from the
    // field names: portfolioViewModel, adapterItemsFactory, databaseHelper and tooltipViewModel.
    // Only position links them, so a reorder must keep them aligned with the ProductViewModel
    // constructor.
    return new ProductViewModel(
        priceBuilder,
        actions,
        activityWatcher,
        addToFavoriteInteractor,
        cashbackAnalytics,
        dynamicItemCreator,
        favoriteAnalytics,
        favoriteManager,
        portfolioViewModel,
        adapterItemsFactory,
        databaseHelper,
        productPageAnalytics,
        productPageManager,
        tooltipViewModel,
        productUserSuspectCheckInteractor,
        productWebViewChecker,
        recommendedGroupsViewModel,
        resourceProvider,
        schedulersFactory,
        store,
        authStatusProvider,
        currentUserInfoProvider,
        buyerAnalytics,
        costFormatter,
        galleryPhotoFetchDelegate,
        productPageTracker,
        routerActionsFlowable,
        viewActionsFlowable);
  }
}
