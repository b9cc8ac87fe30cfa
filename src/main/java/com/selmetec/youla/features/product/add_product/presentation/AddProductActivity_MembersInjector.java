/*
 * Fills the dependency fields of an AddProductActivity from forty-two Provider objects. The static
 * create method passes all providers to the private constructor, which keeps them in final fields,
 * and the resulting MembersInjector can then be applied to any number of activity instances. Each
 * injectMembers call first fills four base-activity fields through BaseActivity_MembersInjector,
 * wrapping three of them as Lazy values. It then calls thirty-eight static inject methods, each
 * copying one provider's current value into one activity field. Other code can also call those
 * static methods alone to set a single field without running the full injection.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.analytics.AppAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.domain.YCategoryManager;
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator;
import com.selmetec.youla.features.product.add_product.data.EditProductRepository;
import com.selmetec.youla.features.product.add_product.data.ProductPromotionCheckerApi;
import com.selmetec.youla.features.product.add_product.data.SuggestsApi;
import com.selmetec.youla.features.product.add_product.domain.PriceCommissionInteractor;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsDelegate;
import com.selmetec.youla.features.product.productdraft.SaveAsDraftChecker;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository;
import com.selmetec.youla.providers.CanPromoteProductProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.tariff.domain.interactors.ChargedServicesInteractor;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds no state besides the providers: every field is final and set once in the constructor, so
 * the same injector can be applied to many activities without its own state changing between
 * calls.
 */
@DaggerGenerated
@QualifierMetadata
public final class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
  /**
   * Read lazily: injectMembers wraps it with DoubleCheck.lazy, so this provider's get() runs only
   * when the activity first reads the resulting Lazy, not during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Unlike the three base-activity providers around it, this one is read eagerly with get() inside
   * injectMembers, so a failure while building its value surfaces during injection itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  /**
   * Also passed through DoubleCheck.lazy, so the first read on the activity side triggers get()
   * and later reads reuse that first result.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Lazy like the two before the dispatching injector; its value is not built at all if the
   * activity never reads the Lazy.
   */
  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * This field and every one after it feeds one of the activity's own fields, and each is read
   * with a plain get() exactly once per injectMembers call.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

  private final Provider<LimitsFlowInteractor> limitsFlowInteractorProvider;

  private final Provider<TariffFlowInteractor> tariffFlowInteractorProvider;

  private final Provider<ChargedServicesInteractor> chargedServicesInteractorProvider;

  /**
   * get() yields a CanPromoteProductProvider object, which injectCanPromoteProvider stores in the
   * activity field canPromoteProvider, a name that differs from this field's.
   */
  private final Provider<CanPromoteProductProvider> canPromoteProductProviderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  private final Provider<PriceCommissionInteractor> priceCommissionInteractorProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  /**
   * As with abConfigProviderProvider above and currentUserInfoProviderProvider below, get()
   * returns the provider-typed object itself, and that object, not this Provider, is what the
   * activity receives.
   */
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<EditProductRepository> editProductRepositoryProvider;

  private final Provider<SuggestsApi> suggestsApiProvider;

  /**
   * This field has no doubled suffix, though it holds a Provider of a UserServiceProvider. Its
   * get() yields the UserServiceProvider, which lands in the activity field named userServiceProvider.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  /**
   * The ProductActionBuilderHelper this supplies ends up in the activity field
   * actionBuilderHelper, without the Product prefix of its type.
   */
  private final Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider;

  private final Provider<ProductDraftsDelegate> productDraftsDelegateProvider;

  private final Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider;

  private final Provider<SaveAsDraftChecker> saveAsDraftCheckerProvider;

  private final Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  /**
   * Supplies a YExecutors value that lands in the activity field executors; SchedulersFactory from
   * schedulersFactoryProvider is a separate dependency stored in schedulers.
   */
  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  private final Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider;

  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private final Provider<DynamicItemCreator> dynamicItemCreatorProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  /**
   * Read eagerly like its neighbours, so the factory object is built during injection whether or
   * not the activity later asks it for a view model.
   */
  private final Provider<ViewModelFactory<AddProductViewModel>> addProductViewModelFactoryProvider;

  private final Provider<AddProductRouter> routerProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<UniqueAnalytics> uniqueAnalyticsProvider;

  private final Provider<AppAnalytics> appAnalyticsProvider;

  private final Provider<ProductPromotionCheckerApi> productPromotionCheckerApiProvider;

  private final Provider<ErrorReportHolder> errorReportHolderProvider;

  /**
   * Last field, matching the last constructor argument and the last step of injectMembers; keeping
   * these three in the same position makes a missing or extra dependency easy to spot.
   */
  private final Provider<YCategoryManager> categoryManagerProvider;

  /**
   * Stores each argument in the field of the same name, with no null check. Every parameter has a
   * distinct Provider type, so passing two of them in swapped order fails to compile instead of
   * wiring the wrong dependency.
   */
  private AddProductActivity_MembersInjector(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider, Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider, Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider, Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProviderProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<PriceCommissionInteractor> priceCommissionInteractorProvider, Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<SuggestsApi> suggestsApiProvider, Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider, Provider<ProductDraftsDelegate> productDraftsDelegateProvider,
      Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider, Provider<SaveAsDraftChecker> saveAsDraftCheckerProvider,
      Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider, Provider<ProductsRepository> productsRepositoryProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider, Provider<MediaPicker> mediaPickerProvider,
      Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider, Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider, Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ViewModelFactory<AddProductViewModel>> addProductViewModelFactoryProvider,
      Provider<AddProductRouter> routerProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider, Provider<AppAnalytics> appAnalyticsProvider,
      Provider<ProductPromotionCheckerApi> productPromotionCheckerApiProvider, Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<YCategoryManager> categoryManagerProvider) {
    // Providers are only stored here, never called, so building the injector triggers no
    // dependency construction; that work waits until injectMembers runs.
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    this.limitsFlowInteractorProvider = limitsFlowInteractorProvider;
    this.tariffFlowInteractorProvider = tariffFlowInteractorProvider;
    this.chargedServicesInteractorProvider = chargedServicesInteractorProvider;
    this.canPromoteProductProviderProvider = canPromoteProductProviderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.priceCommissionInteractorProvider = priceCommissionInteractorProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.editProductRepositoryProvider = editProductRepositoryProvider;
    this.suggestsApiProvider = suggestsApiProvider;
    this.userServiceProvider = userServiceProvider;
    this.productActionBuilderHelperProvider = productActionBuilderHelperProvider;
    this.productDraftsDelegateProvider = productDraftsDelegateProvider;
    this.productPhotoDirectoryClearerProvider = productPhotoDirectoryClearerProvider;
    this.saveAsDraftCheckerProvider = saveAsDraftCheckerProvider;
    this.productDraftsAnalyticsProvider = productDraftsAnalyticsProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
    this.mediaPickerProvider = mediaPickerProvider;
    this.autoRenewalRepositoryProvider = autoRenewalRepositoryProvider;
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
    this.dynamicItemCreatorProvider = dynamicItemCreatorProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.addProductViewModelFactoryProvider = addProductViewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.uniqueAnalyticsProvider = uniqueAnalyticsProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.productPromotionCheckerApiProvider = productPromotionCheckerApiProvider;
    this.errorReportHolderProvider = errorReportHolderProvider;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  /**
   * Only way to obtain an instance, since the constructor is private; it forwards the providers
   * unchanged and in the same order, and returns the injector typed as MembersInjector so callers
   * see only injectMembers.
   */
  public static MembersInjector<AddProductActivity> create(Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider, Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasFlowInteractor> vasFlowInteractorProvider, Provider<LimitsFlowInteractor> limitsFlowInteractorProvider,
      Provider<TariffFlowInteractor> tariffFlowInteractorProvider, Provider<ChargedServicesInteractor> chargedServicesInteractorProvider,
      Provider<CanPromoteProductProvider> canPromoteProductProviderProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<PriceCommissionInteractor> priceCommissionInteractorProvider, Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<SuggestsApi> suggestsApiProvider, Provider<UserServiceProvider> userServiceProvider,
      Provider<ProductActionBuilderHelper> productActionBuilderHelperProvider, Provider<ProductDraftsDelegate> productDraftsDelegateProvider,
      Provider<ProductPhotoDirectoryClearer> productPhotoDirectoryClearerProvider, Provider<SaveAsDraftChecker> saveAsDraftCheckerProvider,
      Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider, Provider<ProductsRepository> productsRepositoryProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider, Provider<MediaPicker> mediaPickerProvider,
      Provider<ProductAutoRenewalRepository> autoRenewalRepositoryProvider, Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<DynamicItemCreator> dynamicItemCreatorProvider, Provider<SupportHelper> supportHelperProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider, Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<ViewModelFactory<AddProductViewModel>> addProductViewModelFactoryProvider,
      Provider<AddProductRouter> routerProvider, Provider<AdAnalytics> adAnalyticsProvider,
      Provider<UniqueAnalytics> uniqueAnalyticsProvider, Provider<AppAnalytics> appAnalyticsProvider,
      Provider<ProductPromotionCheckerApi> productPromotionCheckerApiProvider, Provider<ErrorReportHolder> errorReportHolderProvider,
      Provider<YCategoryManager> categoryManagerProvider) {
    return new AddProductActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider,
        activityTrackerProvider, recommendationTechNoticeOverlayProvider, schedulersFactoryProvider, vasFlowInteractorProvider,
        limitsFlowInteractorProvider, tariffFlowInteractorProvider, chargedServicesInteractorProvider,
        canPromoteProductProviderProvider, abConfigProviderProvider, priceCommissionInteractorProvider,
        categoryInteractorProvider, resourceProviderProvider, editProductRepositoryProvider, suggestsApiProvider,
        userServiceProvider, productActionBuilderHelperProvider, productDraftsDelegateProvider,
        productPhotoDirectoryClearerProvider, saveAsDraftCheckerProvider, productDraftsAnalyticsProvider,
        productsRepositoryProvider, executorsProvider, imageLoaderProvider, analyticsTrackerProvider,
        mediatagAnalyticsProvider, mediaPickerProvider, autoRenewalRepositoryProvider, chooseLocationDelegateProvider,
        dynamicItemCreatorProvider, supportHelperProvider, currentUserInfoProviderProvider, geoCoderInteractorProvider,
        addProductViewModelFactoryProvider, routerProvider, adAnalyticsProvider, uniqueAnalyticsProvider,
        appAnalyticsProvider, productPromotionCheckerApiProvider, errorReportHolderProvider, categoryManagerProvider);
  }

  /**
   * Runs its steps in a fixed order: base-activity fields first, then the activity's own fields in
   * field-declaration order. Every call asks each eager provider anew and overwrites the earlier
   * values, so injecting the same activity twice replaces its dependencies; whether the values are
   * new objects depends on each provider. Nothing here checks instance for null.
   */
  @Override
  public void injectMembers(AddProductActivity instance) {
    // DoubleCheck.lazy defers the provider's get() until the activity first calls get() on the
    // returned Lazy; that first result is kept and returned on every later call.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The only base-activity value taken eagerly: get() runs now and the plain object, not a Lazy,
    // is handed to the base injector.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on each line reads one value and hands it to a static inject method of this class.
    // A provider that throws stops injection partway, so the fields written after that point keep
    // whatever value they had before.
    injectSchedulers(instance, schedulersFactoryProvider.get());
    injectVasFlowInteractor(instance, vasFlowInteractorProvider.get());
    injectLimitsFlowInteractor(instance, limitsFlowInteractorProvider.get());
    injectTariffFlowInteractor(instance, tariffFlowInteractorProvider.get());
    injectChargedServicesInteractor(instance, chargedServicesInteractorProvider.get());
    injectCanPromoteProvider(instance, canPromoteProductProviderProvider.get());
    injectAbConfigProvider(instance, abConfigProviderProvider.get());
    injectPriceCommissionInteractor(instance, priceCommissionInteractorProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectEditProductRepository(instance, editProductRepositoryProvider.get());
    injectSuggestsApi(instance, suggestsApiProvider.get());
    injectUserServiceProvider(instance, userServiceProvider.get());
    injectActionBuilderHelper(instance, productActionBuilderHelperProvider.get());
    injectDraftsDelegate(instance, productDraftsDelegateProvider.get());
    injectPhotoDirectoryClearer(instance, productPhotoDirectoryClearerProvider.get());
    injectSaveAsDraftChecker(instance, saveAsDraftCheckerProvider.get());
    injectDraftsAnalytics(instance, productDraftsAnalyticsProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMediatagAnalytics(instance, mediatagAnalyticsProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
    injectAutoRenewalRepository(instance, autoRenewalRepositoryProvider.get());
    injectChooseLocationDelegate(instance, chooseLocationDelegateProvider.get());
    injectDynamicItemCreator(instance, dynamicItemCreatorProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
    injectGeoCoderInteractor(instance, geoCoderInteractorProvider.get());
    injectViewModelFactory(instance, addProductViewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectAdAnalytics(instance, adAnalyticsProvider.get());
    injectUniqueAnalytics(instance, uniqueAnalyticsProvider.get());
    injectAppAnalytics(instance, appAnalyticsProvider.get());
    injectPromotionCheckerApi(instance, productPromotionCheckerApiProvider.get());
    injectErrorReportHolder(instance, errorReportHolderProvider.get());
    // Last step; once it returns, each field written by this class's static methods holds the
    // value its provider gave during this call.
    injectCategoryManager(instance, categoryManagerProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so that field must be visible from this
   * package, and the annotation records its fully qualified name. Calling one alone replaces just
   * that dependency without touching the other fields.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.schedulers")
  public static void injectSchedulers(AddProductActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulers = schedulersFactory;
  }

  /**
   * The value is stored as given, so passing null leaves the field null; the same holds for every
   * inject method below.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.vasFlowInteractor")
  public static void injectVasFlowInteractor(AddProductActivity instance,
      VasFlowInteractor vasFlowInteractor) {
    instance.vasFlowInteractor = vasFlowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.limitsFlowInteractor")
  public static void injectLimitsFlowInteractor(AddProductActivity instance,
      LimitsFlowInteractor limitsFlowInteractor) {
    instance.limitsFlowInteractor = limitsFlowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.tariffFlowInteractor")
  public static void injectTariffFlowInteractor(AddProductActivity instance,
      TariffFlowInteractor tariffFlowInteractor) {
    instance.tariffFlowInteractor = tariffFlowInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.chargedServicesInteractor")
  public static void injectChargedServicesInteractor(AddProductActivity instance,
      ChargedServicesInteractor chargedServicesInteractor) {
    instance.chargedServicesInteractor = chargedServicesInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.canPromoteProvider")
  public static void injectCanPromoteProvider(AddProductActivity instance,
      CanPromoteProductProvider canPromoteProductProvider) {
    instance.canPromoteProvider = canPromoteProductProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.abConfigProvider")
  public static void injectAbConfigProvider(AddProductActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.priceCommissionInteractor")
  public static void injectPriceCommissionInteractor(AddProductActivity instance,
      PriceCommissionInteractor priceCommissionInteractor) {
    instance.priceCommissionInteractor = priceCommissionInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.categoryInteractor")
  public static void injectCategoryInteractor(AddProductActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.resourceProvider")
  public static void injectResourceProvider(AddProductActivity instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.editProductRepository")
  public static void injectEditProductRepository(AddProductActivity instance,
      EditProductRepository editProductRepository) {
    instance.editProductRepository = editProductRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.suggestsApi")
  public static void injectSuggestsApi(AddProductActivity instance, SuggestsApi suggestsApi) {
    instance.suggestsApi = suggestsApi;
  }

  /**
   * The annotation records the target as userServiceProvider, the same name this class uses for
   * the Provider field that feeds it.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.userServiceProvider")
  public static void injectUserServiceProvider(AddProductActivity instance,
      UserServiceProvider userServiceProvider) {
    instance.userServiceProvider = userServiceProvider;
  }

  /**
   * The parameter name follows the type, ProductActionBuilderHelper, while the field written is
   * actionBuilderHelper.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.actionBuilderHelper")
  public static void injectActionBuilderHelper(AddProductActivity instance,
      ProductActionBuilderHelper productActionBuilderHelper) {
    instance.actionBuilderHelper = productActionBuilderHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.draftsDelegate")
  public static void injectDraftsDelegate(AddProductActivity instance,
      ProductDraftsDelegate productDraftsDelegate) {
    instance.draftsDelegate = productDraftsDelegate;
  }

  /**
   * Writes photoDirectoryClearer; this is an ordinary field write, and nothing here touches any
   * directory.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.photoDirectoryClearer")
  public static void injectPhotoDirectoryClearer(AddProductActivity instance,
      ProductPhotoDirectoryClearer productPhotoDirectoryClearer) {
    instance.photoDirectoryClearer = productPhotoDirectoryClearer;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.saveAsDraftChecker")
  public static void injectSaveAsDraftChecker(AddProductActivity instance,
      SaveAsDraftChecker saveAsDraftChecker) {
    instance.saveAsDraftChecker = saveAsDraftChecker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.draftsAnalytics")
  public static void injectDraftsAnalytics(AddProductActivity instance,
      ProductDraftsAnalytics productDraftsAnalytics) {
    instance.draftsAnalytics = productDraftsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.productsRepository")
  public static void injectProductsRepository(AddProductActivity instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.executors")
  public static void injectExecutors(AddProductActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.imageLoader")
  public static void injectImageLoader(AddProductActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.analyticsTracker")
  public static void injectAnalyticsTracker(AddProductActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.mediatagAnalytics")
  public static void injectMediatagAnalytics(AddProductActivity instance,
      MediatagAnalytics mediatagAnalytics) {
    instance.mediatagAnalytics = mediatagAnalytics;
  }

  /**
   * This MediaPicker is set eagerly and is separate from the AndroidMediaPickerDelegate that the
   * base-activity step wrapped in a Lazy.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.mediaPicker")
  public static void injectMediaPicker(AddProductActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.autoRenewalRepository")
  public static void injectAutoRenewalRepository(AddProductActivity instance,
      ProductAutoRenewalRepository autoRenewalRepository) {
    instance.autoRenewalRepository = autoRenewalRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.chooseLocationDelegate")
  public static void injectChooseLocationDelegate(AddProductActivity instance,
      ChooseLocationDelegate chooseLocationDelegate) {
    instance.chooseLocationDelegate = chooseLocationDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.dynamicItemCreator")
  public static void injectDynamicItemCreator(AddProductActivity instance,
      DynamicItemCreator dynamicItemCreator) {
    instance.dynamicItemCreator = dynamicItemCreator;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.supportHelper")
  public static void injectSupportHelper(AddProductActivity instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(AddProductActivity instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.geoCoderInteractor")
  public static void injectGeoCoderInteractor(AddProductActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  /**
   * The parameter is typed to the factory for AddProductViewModel, so the compiler rejects a
   * factory for any other view model type.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.viewModelFactory")
  public static void injectViewModelFactory(AddProductActivity instance,
      ViewModelFactory<AddProductViewModel> addProductViewModelFactory) {
    instance.viewModelFactory = addProductViewModelFactory;
  }

  /**
   * The AddProductRouter argument is written to the field router, fed by routerProvider during
   * injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.router")
  public static void injectRouter(AddProductActivity instance, AddProductRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.adAnalytics")
  public static void injectAdAnalytics(AddProductActivity instance, AdAnalytics adAnalytics) {
    instance.adAnalytics = adAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.uniqueAnalytics")
  public static void injectUniqueAnalytics(AddProductActivity instance,
      UniqueAnalytics uniqueAnalytics) {
    instance.uniqueAnalytics = uniqueAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.appAnalytics")
  public static void injectAppAnalytics(AddProductActivity instance, AppAnalytics appAnalytics) {
    instance.appAnalytics = appAnalytics;
  }

  /**
   * Writes the ProductPromotionCheckerApi into promotionCheckerApi, dropping the Product prefix
   * the type carries.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.promotionCheckerApi")
  public static void injectPromotionCheckerApi(AddProductActivity instance,
      ProductPromotionCheckerApi productPromotionCheckerApi) {
    instance.promotionCheckerApi = productPromotionCheckerApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.errorReportHolder")
  public static void injectErrorReportHolder(AddProductActivity instance,
      ErrorReportHolder errorReportHolder) {
    instance.errorReportHolder = errorReportHolder;
  }

  /**
   * Last of the static inject methods and last step of injectMembers; categoryManager is a
   * YCategoryManager and is distinct from the CategoryInteractor stored in categoryInteractor.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.AddProductActivity.categoryManager")
  public static void injectCategoryManager(AddProductActivity instance,
      YCategoryManager categoryManager) {
    instance.categoryManager = categoryManager;
  }
}
