/*
 * Fills the injectable fields of a CreateProductActivity from nineteen Dagger providers, which the
 * injector keeps for its whole lifetime. create() stores the providers. Each injectMembers call
 * then reads them and writes the activity: first four BaseActivity members through
 * BaseActivity_MembersInjector's static setters, then fifteen of the activity's own fields through
 * the static inject methods below. Three of the base members receive DoubleCheck.lazy wrappers, so
 * their providers are asked only when the activity first uses the value. The other sixteen are
 * fetched with get() during injection. The per-field setters are public and static, so they can be
 * called without an injector instance, the way injectMembers calls the base-class ones.
 */
package com.selmetec.youla.features.product.add_product.presentation;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.mediatag.MediatagAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.api.presentation.ChooseCategoryFragmentFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.add_product.domain.CreateProductInteractor;
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor;
import com.selmetec.youla.features.product.payment.PaymentConfigManagerProvider;
import com.selmetec.youla.features.product.productdraft.ProductDraftsAnalytics;
import com.selmetec.youla.features.product.productdraft.ProductDraftsDelegate;
import com.selmetec.youla.infoblock.api.InfoBlockCreateProductPopup;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreateProductActivity_MembersInjector implements MembersInjector<CreateProductActivity> {
  /**
   * Wrapped in DoubleCheck.lazy during injection, so the media picker delegate is requested only
   * when the activity first reads it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * The one base-class dependency that is fetched eagerly with get() at injection time.
   */
  private final Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider;

  /**
   * This provider and the overlay provider below are also handed to the activity behind lazy
   * wrappers rather than resolved at once.
   */
  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  /**
   * From here on, each provider supplies one field declared on CreateProductActivity itself, and
   * each is read with get() on every injectMembers call.
   */
  private final Provider<CreateProductInteractor> createProductInteractorProvider;

  /**
   * Despite the suffix, this holds a Dagger provider of PaymentConfigManagerProvider. Its get()
   * yields that object, which is stored in the activity field of the same name.
   */
  private final Provider<PaymentConfigManagerProvider> paymentConfigManagerProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductDraftsDelegate> productDraftsDelegateProvider;

  private final Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider;

  /**
   * Same pattern as above: get() returns an AbConfigProvider instance, not another Dagger
   * provider.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MediatagAnalytics> mediatagAnalyticsProvider;

  /**
   * Supplies the YAccountManager that is written to the activity's accountManager field.
   */
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  /**
   * Feeds the activity field chooseCategoryFragmentFactory; the names differ, so search by that
   * field name when tracing it.
   */
  private final Provider<ChooseCategoryFragmentFactory> categoryFragmentFactoryProvider;

  private final Provider<InfoBlockInteractor> infoBlockInteractorProvider;

  private final Provider<InfoBlockCreateProductPopup> infoBlockCreateProductPopupProvider;

  /**
   * Private, so create() is the only way to build the injector. The parameter order must stay
   * identical to the argument list in create(), because the providers are passed by position.
   */
  private CreateProductActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<CreateProductInteractor> createProductInteractorProvider,
      Provider<PaymentConfigManagerProvider> paymentConfigManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductDraftsDelegate> productDraftsDelegateProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<ChooseCategoryFragmentFactory> categoryFragmentFactoryProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider,
      Provider<InfoBlockCreateProductPopup> infoBlockCreateProductPopupProvider) {
    // Providers are stored without null checks. A null one fails with a NullPointerException only
    // when injectMembers dereferences it.
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.createProductInteractorProvider = createProductInteractorProvider;
    this.paymentConfigManagerProvider = paymentConfigManagerProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productDraftsDelegateProvider = productDraftsDelegateProvider;
    this.checkPaymentConfigInteractorProvider = checkPaymentConfigInteractorProvider;
    this.abConfigProvider = abConfigProvider;
    this.productDraftsAnalyticsProvider = productDraftsAnalyticsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mediatagAnalyticsProvider = mediatagAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.categoryFragmentFactoryProvider = categoryFragmentFactoryProvider;
    this.infoBlockInteractorProvider = infoBlockInteractorProvider;
    this.infoBlockCreateProductPopupProvider = infoBlockCreateProductPopupProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers. The
   * arguments are forwarded in the same positional order the constructor expects.
   */
  public static MembersInjector<CreateProductActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> fragmentInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<CreateProductInteractor> createProductInteractorProvider,
      Provider<PaymentConfigManagerProvider> paymentConfigManagerProvider,
      Provider<CategoryInteractor> categoryInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductDraftsDelegate> productDraftsDelegateProvider,
      Provider<CheckPaymentConfigInteractor> checkPaymentConfigInteractorProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProductDraftsAnalytics> productDraftsAnalyticsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MediatagAnalytics> mediatagAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<ChooseCategoryFragmentFactory> categoryFragmentFactoryProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider,
      Provider<InfoBlockCreateProductPopup> infoBlockCreateProductPopupProvider) {
    return new CreateProductActivity_MembersInjector(mediaPickerDelegateProvider, fragmentInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, createProductInteractorProvider, paymentConfigManagerProvider, categoryInteractorProvider, schedulersFactoryProvider, productDraftsDelegateProvider, checkPaymentConfigInteractorProvider, abConfigProvider, productDraftsAnalyticsProvider, analyticsTrackerProvider, mediatagAnalyticsProvider, accountManagerProvider, appAlertManagerProvider, categoryFragmentFactoryProvider, infoBlockInteractorProvider, infoBlockCreateProductPopupProvider);
  }

  /**
   * Writes every injectable member of the given activity, base-class members first. Each line
   * queries its provider (or, for the lazy ones, wraps it) at this moment. An exception from any
   * provider therefore stops the sequence and leaves the remaining fields unset. Calling this
   * again on the same instance overwrites all fields with new lookups.
   */
  @Override
  public void injectMembers(CreateProductActivity instance) {
    // DoubleCheck.lazy delays the provider's get() until the activity calls get() on the Lazy,
    // then caches that one result for later calls on the same Lazy.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Eager: the dispatching fragment injector is resolved now, unlike the three lazy neighbours
    // around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, fragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // The activity's own fields follow. Each is a plain get() whose result is assigned directly
    // with no laziness, in the same order as the setters are declared below.
    injectCreateProductInteractor(instance, createProductInteractorProvider.get());
    injectPaymentConfigManagerProvider(instance, paymentConfigManagerProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectProductDraftsDelegate(instance, productDraftsDelegateProvider.get());
    injectCheckPaymentConfigInteractor(instance, checkPaymentConfigInteractorProvider.get());
    injectAbConfigProvider(instance, abConfigProvider.get());
    injectProductDraftsAnalytics(instance, productDraftsAnalyticsProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMediatagAnalytics(instance, mediatagAnalyticsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAppAlertManager(instance, appAlertManagerProvider.get());
    injectChooseCategoryFragmentFactory(instance, categoryFragmentFactoryProvider.get());
    injectInfoBlockInteractor(instance, infoBlockInteractorProvider.get());
    injectInfoBlockCreateProductPopup(instance, infoBlockCreateProductPopupProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The setter assigns
   * the field directly, so that field on CreateProductActivity must not be private. It replaces
   * any previous value and accepts null without a check.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.createProductInteractor")
  public static void injectCreateProductInteractor(CreateProductActivity instance,
      CreateProductInteractor createProductInteractor) {
    instance.createProductInteractor = createProductInteractor;
  }

  /**
   * The value here is the PaymentConfigManagerProvider object itself, already taken from the
   * Dagger provider by injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.paymentConfigManagerProvider")
  public static void injectPaymentConfigManagerProvider(CreateProductActivity instance,
      PaymentConfigManagerProvider paymentConfigManagerProvider) {
    instance.paymentConfigManagerProvider = paymentConfigManagerProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.categoryInteractor")
  public static void injectCategoryInteractor(CreateProductActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.schedulersFactory")
  public static void injectSchedulersFactory(CreateProductActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.productDraftsDelegate")
  public static void injectProductDraftsDelegate(CreateProductActivity instance,
      ProductDraftsDelegate productDraftsDelegate) {
    instance.productDraftsDelegate = productDraftsDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.checkPaymentConfigInteractor")
  public static void injectCheckPaymentConfigInteractor(CreateProductActivity instance,
      CheckPaymentConfigInteractor checkPaymentConfigInteractor) {
    instance.checkPaymentConfigInteractor = checkPaymentConfigInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.abConfigProvider")
  public static void injectAbConfigProvider(CreateProductActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.productDraftsAnalytics")
  public static void injectProductDraftsAnalytics(CreateProductActivity instance,
      ProductDraftsAnalytics productDraftsAnalytics) {
    instance.productDraftsAnalytics = productDraftsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.analyticsTracker")
  public static void injectAnalyticsTracker(CreateProductActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.mediatagAnalytics")
  public static void injectMediatagAnalytics(CreateProductActivity instance,
      MediatagAnalytics mediatagAnalytics) {
    instance.mediatagAnalytics = mediatagAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.accountManager")
  public static void injectAccountManager(CreateProductActivity instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.appAlertManager")
  public static void injectAppAlertManager(CreateProductActivity instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  /**
   * The parameter is named categoryFragmentFactory, but it writes chooseCategoryFragmentFactory,
   * matching the field name in the annotation.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.chooseCategoryFragmentFactory")
  public static void injectChooseCategoryFragmentFactory(CreateProductActivity instance,
      ChooseCategoryFragmentFactory categoryFragmentFactory) {
    instance.chooseCategoryFragmentFactory = categoryFragmentFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.infoBlockInteractor")
  public static void injectInfoBlockInteractor(CreateProductActivity instance,
      InfoBlockInteractor infoBlockInteractor) {
    instance.infoBlockInteractor = infoBlockInteractor;
  }

  /**
   * The last of the fifteen own-field setters that injectMembers calls.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.product.add_product.presentation.CreateProductActivity.infoBlockCreateProductPopup")
  public static void injectInfoBlockCreateProductPopup(CreateProductActivity instance,
      InfoBlockCreateProductPopup infoBlockCreateProductPopup) {
    instance.infoBlockCreateProductPopup = infoBlockCreateProductPopup;
  }
}
