/*
 * Fills the dependency fields of an already constructed ProductPageFragment. A static create
 * method stores one provider per dependency, and injectMembers then walks them in a fixed order
 * and writes each result into the fragment through a public static setter. One value reaches the
 * base fragment as a memoizing lazy wrapper. Three providers are handed over unresolved so the
 * fragment can fetch those objects later, and every other provider is resolved with get() during
 * injection. The setters assign fields directly, so those fields must be reachable from this
 * package and stay unset until injectMembers runs.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.adverts.api.presentation.mt.MtNativeAdvertDelegateFactory;
import com.selmetec.youla.adverts.api.presentation.rb.RBAdActionsMapper;
import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics;
import com.selmetec.youla.analytics.FirePromoAnalytics;
import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.analytics.UserContactsAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.crossposting.analytics.VkCrosspostingAnalytics;
import com.selmetec.youla.domain.interactor.CopyInteractor;
import com.selmetec.youla.domain.provider.AlertManagerProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserContactsInteractor;
import com.selmetec.youla.domain.utils.PhoneNumberFormatter;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.callssettings.domain.CallsSettingsAnalytics;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.product.add_product.data.EditProductRepository;
import com.selmetec.youla.features.product.add_product.presentation.AddProductRouter;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.details.domain.DeleteProductInteractor;
import com.selmetec.youla.features.product.details.domain.FavoriteNotifyPopupAnalytics;
import com.selmetec.youla.features.product.details.domain.action.ProductAction;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.sold.SoldRepository;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.main.MainPageAnalytics;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.product.ProductPageTracker;
import com.selmetec.youla.product.island.dependencies.ProductShareManager;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.utils.CostFormatter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import selletor.reduktor.core.Actions;

import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * All provider fields are final and set once in the constructor, so one injector can fill any
 * number of fragments. Each call to injectMembers asks the providers again, and whether the
 * fragment gets a fresh or a shared object depends on how each provider was built, not on this
 * class.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPageFragment_MembersInjector implements MembersInjector<ProductPageFragment> {
  // This is the only provider wrapped in DoubleCheck.lazy. The base fragment receives a Lazy that
  // calls this provider on its first get() and returns that same instance afterwards, so no media
  // picker is created unless the fragment actually asks for one.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  // Despite the name, this is a provider of ResourceProvider. injectMembers calls get() on it once
  // and stores the result in the fragment's resourceProvider field.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<CopyInteractor> copyInteractorProvider;

  private final Provider<MessengerApi> messengerApiProvider;

  // Supplies the SchedulersFactory object itself; the fragment receives the factory, not any
  // particular scheduler taken from it.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductsRepository> productsRepositoryProvider;

  private final Provider<EditProductRepository> editProductRepositoryProvider;

  private final Provider<AdAnalytics> adAnalyticsProvider;

  private final Provider<SoldRepository> soldRepositoryProvider;

  private final Provider<DeleteProductInteractor> deleteProductInteractorProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  // Resolved once per injection, so the fragment keeps whichever Locale this provider returned at
  // the moment injectMembers ran.
  private final Provider<Locale> localeProvider;

  private final Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  // Supplies an AlertManagerProvider, which injectAlertManager writes to the fragment's
  // alertManager field. The field, the type and this provider each carry a different name, so
  // search by type when tracing it.
  private final Provider<AlertManagerProvider> alertManagerSource;

  private final Provider<FirePromoAnalytics> firePromoAnalyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  // Its value lands in the fragment's executor field, not a field named after the work executor.
  private final Provider<Executor> workExecutorProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider;

  private final Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider;

  private final Provider<UserContactsInteractor> userContactsInteractorProvider;

  private final Provider<UserContactsAnalytics> userContactsAnalyticsProvider;

  private final Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider;

  private final Provider<ProductFooterItemFactory> productFooterItemFactoryProvider;

  private final Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<ProductPageManager> pageManagerProvider;

  private final Provider<ProductRouter> productRouterProvider;

  private final Provider<ProductViewModel> productViewModelProvider;

  private final Provider<ProductShareManager> productShareManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<LocationItemFabric> locationItemFabricProvider;

  private final Provider<AddProductRouter> addProductRouterProvider;

  // The type argument matters: injectActions only accepts Actions<ProductAction>, so the provider
  // must be declared with exactly this parameterized type for the call in injectMembers to
  // compile.
  private final Provider<Actions<ProductAction>> productActionsProvider;

  private final Provider<RBAdActionsMapper> rbAdActionsMapperProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  // One of the three providers that injectMembers passes on without calling get(), so no
  // MainPageAnalytics object exists right after injection.
  private final Provider<MainPageAnalytics> mainPageAnalyticsProvider;

  // Also handed to the fragment as a provider rather than a value, into the field
  // favoriteNotifyAnalyticsProvider.
  private final Provider<FavoriteNotifyPopupAnalytics> favoriteNotifyPopupAnalyticsProvider;

  // The third unresolved provider; the fragment's raterProvider field receives this object itself,
  // so each Rater is obtained only when the fragment calls get().
  private final Provider<Rater> raterProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private final Provider<ProductPageBottomSheetDelegate> productPageBottomSheetDelegateProvider;

  private final Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider;

  private final Provider<ProductPageTracker> productPageTrackerProvider;

  // Feeds the fragment's supportSheetProvider field; the value it yields is itself a provider type
  // for the support bottom sheet.
  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetSource;

  // Private, so instances come only from create. It stores the 51 providers and calls none of
  // them, so building the injector is cheap and cannot fail because of a dependency. Nothing
  // checks for null here; a null provider fails with a NullPointerException only when
  // injectMembers calls get() on it.
  private ProductPageFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider,
      Provider<DeleteProductInteractor> deleteProductInteractorProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<Locale> localeProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<AlertManagerProvider> alertManagerSource,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<Executor> workExecutorProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<ProductFooterItemFactory> productFooterItemFactoryProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<ProductPageManager> pageManagerProvider,
      Provider<ProductRouter> productRouterProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<ProductShareManager> productShareManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<AddProductRouter> addProductRouterProvider,
      Provider<Actions<ProductAction>> productActionsProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<FavoriteNotifyPopupAnalytics> favoriteNotifyPopupAnalyticsProvider,
      Provider<Rater> raterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageBottomSheetDelegate> productPageBottomSheetDelegateProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetSource) {
    // The assignments follow parameter order one to one. Each field simply mirrors its parameter,
    // so adding a dependency means adding a parameter here, a field, a matching parameter in
    // create, and a line in injectMembers.
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.resourceProvider = resourceProvider;
    this.p2pAnalyticsDelegateProvider = p2pAnalyticsDelegateProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.copyInteractorProvider = copyInteractorProvider;
    this.messengerApiProvider = messengerApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productsRepositoryProvider = productsRepositoryProvider;
    this.editProductRepositoryProvider = editProductRepositoryProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.soldRepositoryProvider = soldRepositoryProvider;
    this.deleteProductInteractorProvider = deleteProductInteractorProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.localeProvider = localeProvider;
    this.callsSettingsAnalyticsProvider = callsSettingsAnalyticsProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.authStatusProvider = authStatusProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.alertManagerSource = alertManagerSource;
    this.firePromoAnalyticsProvider = firePromoAnalyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.vkCrosspostingAnalyticsProvider = vkCrosspostingAnalyticsProvider;
    this.profileConfirmationAnalyticsProvider = profileConfirmationAnalyticsProvider;
    this.userContactsInteractorProvider = userContactsInteractorProvider;
    this.userContactsAnalyticsProvider = userContactsAnalyticsProvider;
    this.contactsCallButtonAnalyticsProvider = contactsCallButtonAnalyticsProvider;
    this.productFooterItemFactoryProvider = productFooterItemFactoryProvider;
    this.suspectActionsAnalyticsProvider = suspectActionsAnalyticsProvider;
    this.userSuspectCheckInteractorProvider = userSuspectCheckInteractorProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.pageManagerProvider = pageManagerProvider;
    this.productRouterProvider = productRouterProvider;
    this.productViewModelProvider = productViewModelProvider;
    this.productShareManagerProvider = productShareManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.locationItemFabricProvider = locationItemFabricProvider;
    this.addProductRouterProvider = addProductRouterProvider;
    this.productActionsProvider = productActionsProvider;
    this.rbAdActionsMapperProvider = rbAdActionsMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mainPageAnalyticsProvider = mainPageAnalyticsProvider;
    this.favoriteNotifyPopupAnalyticsProvider = favoriteNotifyPopupAnalyticsProvider;
    this.raterProvider = raterProvider;
    this.costFormatterProvider = costFormatterProvider;
    this.productPageBottomSheetDelegateProvider = productPageBottomSheetDelegateProvider;
    this.advertDelegateFactoryProvider = advertDelegateFactoryProvider;
    this.productPageTrackerProvider = productPageTrackerProvider;
    this.supportBottomSheetSource = supportBottomSheetSource;
  }

  // The public entry point. It forwards its arguments unchanged and in the same order to the
  // private constructor, and it returns the result typed as MembersInjector, so callers depend
  // only on that interface.
  public static MembersInjector<ProductPageFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<P2pAnalyticsDelegate> p2pAnalyticsDelegateProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<CopyInteractor> copyInteractorProvider,
      Provider<MessengerApi> messengerApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductsRepository> productsRepositoryProvider,
      Provider<EditProductRepository> editProductRepositoryProvider,
      Provider<AdAnalytics> adAnalyticsProvider,
      Provider<SoldRepository> soldRepositoryProvider,
      Provider<DeleteProductInteractor> deleteProductInteractorProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<Locale> localeProvider,
      Provider<CallsSettingsAnalytics> callsSettingsAnalyticsProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<AlertManagerProvider> alertManagerSource,
      Provider<FirePromoAnalytics> firePromoAnalyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<Executor> workExecutorProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<VkCrosspostingAnalytics> vkCrosspostingAnalyticsProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<ProductFooterItemFactory> productFooterItemFactoryProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<ProductPageManager> pageManagerProvider,
      Provider<ProductRouter> productRouterProvider,
      Provider<ProductViewModel> productViewModelProvider,
      Provider<ProductShareManager> productShareManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<LocationItemFabric> locationItemFabricProvider,
      Provider<AddProductRouter> addProductRouterProvider,
      Provider<Actions<ProductAction>> productActionsProvider,
      Provider<RBAdActionsMapper> rbAdActionsMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<MainPageAnalytics> mainPageAnalyticsProvider,
      Provider<FavoriteNotifyPopupAnalytics> favoriteNotifyPopupAnalyticsProvider,
      Provider<Rater> raterProvider,
      Provider<CostFormatter> costFormatterProvider,
      Provider<ProductPageBottomSheetDelegate> productPageBottomSheetDelegateProvider,
      Provider<MtNativeAdvertDelegateFactory> advertDelegateFactoryProvider,
      Provider<ProductPageTracker> productPageTrackerProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetSource) {
    // Every parameter has a distinct provider type. A swapped pair of arguments therefore fails to
    // compile instead of silently wiring one dependency into another's slot.
    return new ProductPageFragment_MembersInjector(mediaPickerDelegateProvider, resourceProvider, p2pAnalyticsDelegateProvider, phoneNumberFormatterProvider, copyInteractorProvider, messengerApiProvider, schedulersFactoryProvider, productsRepositoryProvider, editProductRepositoryProvider, adAnalyticsProvider, soldRepositoryProvider, deleteProductInteractorProvider, supportHelperProvider, localeProvider, callsSettingsAnalyticsProvider, accountManagerProvider, authStatusProvider, textRepositoryProvider, alertManagerSource, firePromoAnalyticsProvider, imageLoaderProvider, productPageAnalyticsProvider, workExecutorProvider, browserHelperProvider, vkCrosspostingAnalyticsProvider, profileConfirmationAnalyticsProvider, userContactsInteractorProvider, userContactsAnalyticsProvider, contactsCallButtonAnalyticsProvider, productFooterItemFactoryProvider, suspectActionsAnalyticsProvider, userSuspectCheckInteractorProvider, appAlertManagerProvider, pageManagerProvider, productRouterProvider, productViewModelProvider, productShareManagerProvider, abConfigProvider, locationItemFabricProvider, addProductRouterProvider, productActionsProvider, rbAdActionsMapperProvider, analyticsTrackerProvider, mainPageAnalyticsProvider, favoriteNotifyPopupAnalyticsProvider, raterProvider, costFormatterProvider, productPageBottomSheetDelegateProvider, advertDelegateFactoryProvider, productPageTrackerProvider, supportBottomSheetSource);
  }

  // Writes the fields strictly in the order below, starting with the base fragment's field.
  // Calling it twice on one fragment overwrites every field with whatever the providers hand out
  // the second time, including a new Lazy for the media picker.
  @Override
  public void injectMembers(ProductPageFragment instance) {
    // The inherited field is set through the base fragment's own injector, so the setter for it
    // lives in one place and this class only supplies the lazy wrapper.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // From here on, each get() runs during injection. A provider that builds a heavy object does
    // so now, and one that throws aborts injectMembers, leaving every later field in this list
    // unset.
    injectResourceProvider(instance, resourceProvider.get());
    injectP2pAnalytics(instance, p2pAnalyticsDelegateProvider.get());
    injectPhoneFormatter(instance, phoneNumberFormatterProvider.get());
    injectCopyInteractor(instance, copyInteractorProvider.get());
    injectMessengerApi(instance, messengerApiProvider.get());
    injectSchedulers(instance, schedulersFactoryProvider.get());
    injectProductsRepository(instance, productsRepositoryProvider.get());
    injectEditProductRepository(instance, editProductRepositoryProvider.get());
    injectAdAnalytics(instance, adAnalyticsProvider.get());
    injectSoldRepository(instance, soldRepositoryProvider.get());
    injectDeleteInteractor(instance, deleteProductInteractorProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    // The Locale is copied into the fragment as a plain reference. It is not re-read later even if
    // the provider would return something else.
    injectLocale(instance, localeProvider.get());
    injectCallsSettingsAnalytics(instance, callsSettingsAnalyticsProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectAuthStatusProvider(instance, authStatusProvider.get());
    injectTextRepository(instance, textRepositoryProvider.get());
    // The setter's name follows the fragment field alertManager, while the value is an
    // AlertManagerProvider taken from alertManagerSource.
    injectAlertManager(instance, alertManagerSource.get());
    injectFirePromoAnalytics(instance, firePromoAnalyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectProductAnalytics(instance, productPageAnalyticsProvider.get());
    // The value from workExecutorProvider goes to the fragment's executor field through
    // injectExecutor.
    injectExecutor(instance, workExecutorProvider.get());
    injectBrowserHelper(instance, browserHelperProvider.get());
    injectVkCrosspostingAnalytics(instance, vkCrosspostingAnalyticsProvider.get());
    injectProfileConfirmationAnalytics(instance, profileConfirmationAnalyticsProvider.get());
    injectUserContactsInteractor(instance, userContactsInteractorProvider.get());
    injectUserContactsAnalytics(instance, userContactsAnalyticsProvider.get());
    injectContactsCallAnalytics(instance, contactsCallButtonAnalyticsProvider.get());
    injectFooterItemFactory(instance, productFooterItemFactoryProvider.get());
    injectSuspectAnalytics(instance, suspectActionsAnalyticsProvider.get());
    injectSuspectCheckInteractor(instance, userSuspectCheckInteractorProvider.get());
    injectAppAlertManager(instance, appAlertManagerProvider.get());
    injectPageManager(instance, pageManagerProvider.get());
    injectRouter(instance, productRouterProvider.get());
    // The view model is whatever the provider returns at this moment. The fragment holds it
    // directly, so any sharing of view models between fragments depends on how this provider is
    // built.
    injectViewModel(instance, productViewModelProvider.get());
    injectShareManager(instance, productShareManagerProvider.get());
    injectAbConfigProvider(instance, abConfigProvider.get());
    injectLocationItemFabric(instance, locationItemFabricProvider.get());
    injectAddProductRouter(instance, addProductRouterProvider.get());
    // The value is stored as the fragment's actions field with its generic type intact; the
    // unchecked and rawtypes suppressions on the class do not loosen this call.
    injectActions(instance, productActionsProvider.get());
    injectRbAdActionsMapper(instance, rbAdActionsMapperProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // No get() here: the provider object itself is stored. MainPageAnalytics is therefore not
    // created during injection, and the fragment's later get() calls decide when, and how often,
    // an instance is obtained.
    injectMainPageAnalyticsProvider(instance, mainPageAnalyticsProvider);
    // The constructor field has the dagger internal Provider type, while the setter expects
    // javax.inject.Provider. This call compiles only because the former is assignable to the
    // latter, so the same object is passed on.
    injectFavoriteNotifyAnalyticsProvider(instance, favoriteNotifyPopupAnalyticsProvider);
    // These three lines are the only places a provider is passed instead of a value. Turning one
    // into an eager field means changing the setter's parameter type, this call, and the fragment
    // field together.
    injectRaterProvider(instance, raterProvider);
    injectCostFormatter(instance, costFormatterProvider.get());
    injectBottomSheetDelegate(instance, productPageBottomSheetDelegateProvider.get());
    injectNativeAdvertFactory(instance, advertDelegateFactoryProvider.get());
    injectPageTracker(instance, productPageTrackerProvider.get());
    // This is the last assignment. Once it returns, every field named by the setters below has
    // been written, which is the state the fragment can rely on afterwards.
    injectSupportSheetProvider(instance, supportBottomSheetSource.get());
  }

  // Each static setter writes one field directly and does nothing else: there is no null check and
  // no wrapping. The annotation records the fully qualified name of the field being set and must
  // match the field in ProductPageFragment.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.resourceProvider")
  public static void injectResourceProvider(ProductPageFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  // The parameter is a P2pAnalyticsDelegate, but it is stored in p2pAnalytics. The annotation
  // string follows the field name, not the parameter or type name.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.p2pAnalytics")
  public static void injectP2pAnalytics(ProductPageFragment instance,
      P2pAnalyticsDelegate p2pAnalyticsDelegate) {
    instance.p2pAnalytics = p2pAnalyticsDelegate;
  }

  // A PhoneNumberFormatter goes into the shorter-named phoneFormatter field; renaming that field
  // requires updating both this assignment and the annotation string.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.phoneFormatter")
  public static void injectPhoneFormatter(ProductPageFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneFormatter = phoneNumberFormatter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.copyInteractor")
  public static void injectCopyInteractor(ProductPageFragment instance,
      CopyInteractor copyInteractor) {
    instance.copyInteractor = copyInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.messengerApi")
  public static void injectMessengerApi(ProductPageFragment instance, MessengerApi messengerApi) {
    instance.messengerApi = messengerApi;
  }

  // The factory object is stored unchanged in the fragment's schedulers field; picking concrete
  // schedulers is left to the fragment.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.schedulers")
  public static void injectSchedulers(ProductPageFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulers = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.productsRepository")
  public static void injectProductsRepository(ProductPageFragment instance,
      ProductsRepository productsRepository) {
    instance.productsRepository = productsRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.editProductRepository")
  public static void injectEditProductRepository(ProductPageFragment instance,
      EditProductRepository editProductRepository) {
    instance.editProductRepository = editProductRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.adAnalytics")
  public static void injectAdAnalytics(ProductPageFragment instance, AdAnalytics adAnalytics) {
    instance.adAnalytics = adAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.soldRepository")
  public static void injectSoldRepository(ProductPageFragment instance,
      SoldRepository soldRepository) {
    instance.soldRepository = soldRepository;
  }

  // The field is deleteInteractor while the parameter is deleteProductInteractor; only the field
  // name appears in the annotation.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.deleteInteractor")
  public static void injectDeleteInteractor(ProductPageFragment instance,
      DeleteProductInteractor deleteProductInteractor) {
    instance.deleteInteractor = deleteProductInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.supportHelper")
  public static void injectSupportHelper(ProductPageFragment instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  // Stores the given Locale as is. A null from localeProvider would be written as null, since
  // nothing here checks it.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.locale")
  public static void injectLocale(ProductPageFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.callsSettingsAnalytics")
  public static void injectCallsSettingsAnalytics(ProductPageFragment instance,
      CallsSettingsAnalytics callsSettingsAnalytics) {
    instance.callsSettingsAnalytics = callsSettingsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.accountManager")
  public static void injectAccountManager(ProductPageFragment instance,
      YAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.authStatusProvider")
  public static void injectAuthStatusProvider(ProductPageFragment instance,
      AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.textRepository")
  public static void injectTextRepository(ProductPageFragment instance,
      TextRepository textRepository) {
    instance.textRepository = textRepository;
  }

  // The parameter type is AlertManagerProvider, yet the target field is named alertManager, so the
  // field holds the provider-typed object, not something resolved from it.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.alertManager")
  public static void injectAlertManager(ProductPageFragment instance,
      AlertManagerProvider alertManagerProvider) {
    instance.alertManager = alertManagerProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.firePromoAnalytics")
  public static void injectFirePromoAnalytics(ProductPageFragment instance,
      FirePromoAnalytics firePromoAnalytics) {
    instance.firePromoAnalytics = firePromoAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.imageLoader")
  public static void injectImageLoader(ProductPageFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.productAnalytics")
  public static void injectProductAnalytics(ProductPageFragment instance,
      ProductPageAnalytics productPageAnalytics) {
    instance.productAnalytics = productPageAnalytics;
  }

  // The executor passed in is whatever workExecutorProvider returned, and it is written to the
  // field executor.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.executor")
  public static void injectExecutor(ProductPageFragment instance, Executor workExecutor) {
    instance.executor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.browserHelper")
  public static void injectBrowserHelper(ProductPageFragment instance, BrowserHelper browserHelper) {
    instance.browserHelper = browserHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.vkCrosspostingAnalytics")
  public static void injectVkCrosspostingAnalytics(ProductPageFragment instance,
      VkCrosspostingAnalytics vkCrosspostingAnalytics) {
    instance.vkCrosspostingAnalytics = vkCrosspostingAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.profileConfirmationAnalytics")
  public static void injectProfileConfirmationAnalytics(ProductPageFragment instance,
      ProfileConfirmationAnalytics profileConfirmationAnalytics) {
    instance.profileConfirmationAnalytics = profileConfirmationAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.userContactsInteractor")
  public static void injectUserContactsInteractor(ProductPageFragment instance,
      UserContactsInteractor userContactsInteractor) {
    instance.userContactsInteractor = userContactsInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.userContactsAnalytics")
  public static void injectUserContactsAnalytics(ProductPageFragment instance,
      UserContactsAnalytics userContactsAnalytics) {
    instance.userContactsAnalytics = userContactsAnalytics;
  }

  // The ContactsCallButtonAnalytics value is written to contactsCallAnalytics, a name that drops
  // the word Button.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.contactsCallAnalytics")
  public static void injectContactsCallAnalytics(ProductPageFragment instance,
      ContactsCallButtonAnalytics contactsCallButtonAnalytics) {
    instance.contactsCallAnalytics = contactsCallButtonAnalytics;
  }

  // A ProductFooterItemFactory goes into footerItemFactory, without the Product prefix.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.footerItemFactory")
  public static void injectFooterItemFactory(ProductPageFragment instance,
      ProductFooterItemFactory productFooterItemFactory) {
    instance.footerItemFactory = productFooterItemFactory;
  }

  // SuspectActionsAnalytics is stored in suspectAnalytics; the next setter follows the same
  // shortened pattern for the suspect check interactor.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.suspectAnalytics")
  public static void injectSuspectAnalytics(ProductPageFragment instance,
      SuspectActionsAnalytics suspectActionsAnalytics) {
    instance.suspectAnalytics = suspectActionsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.suspectCheckInteractor")
  public static void injectSuspectCheckInteractor(ProductPageFragment instance,
      UserSuspectCheckInteractor userSuspectCheckInteractor) {
    instance.suspectCheckInteractor = userSuspectCheckInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.appAlertManager")
  public static void injectAppAlertManager(ProductPageFragment instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.pageManager")
  public static void injectPageManager(ProductPageFragment instance, ProductPageManager pageManager) {
    instance.pageManager = pageManager;
  }

  // The field is simply router, typed ProductRouter. It is kept separate from addProductRouter,
  // which a later setter fills with a different router type.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.router")
  public static void injectRouter(ProductPageFragment instance, ProductRouter productRouter) {
    instance.router = productRouter;
  }

  // Writes the view model reference into the fragment's viewModel field; no lifecycle-aware lookup
  // happens here.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.viewModel")
  public static void injectViewModel(ProductPageFragment instance,
      ProductViewModel productViewModel) {
    instance.viewModel = productViewModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.shareManager")
  public static void injectShareManager(ProductPageFragment instance,
      ProductShareManager productShareManager) {
    instance.shareManager = productShareManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.abConfigProvider")
  public static void injectAbConfigProvider(ProductPageFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.locationItemFabric")
  public static void injectLocationItemFabric(ProductPageFragment instance,
      LocationItemFabric locationItemFabric) {
    instance.locationItemFabric = locationItemFabric;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.addProductRouter")
  public static void injectAddProductRouter(ProductPageFragment instance,
      AddProductRouter addProductRouter) {
    instance.addProductRouter = addProductRouter;
  }

  // The parameter keeps its full generic type Actions<ProductAction>, so only a matching
  // parameterized value can be passed to this public setter.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.actions")
  public static void injectActions(ProductPageFragment instance,
      Actions<ProductAction> productActions) {
    instance.actions = productActions;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.rbAdActionsMapper")
  public static void injectRbAdActionsMapper(ProductPageFragment instance,
      RBAdActionsMapper rbAdActionsMapper) {
    instance.rbAdActionsMapper = rbAdActionsMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.analyticsTracker")
  public static void injectAnalyticsTracker(ProductPageFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  // The parameter is javax.inject.Provider rather than the dagger internal type used for the
  // constructor arguments, so a caller outside this class can pass any standard provider. The
  // fragment field is therefore typed as a provider too.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.mainPageAnalyticsProvider")
  public static void injectMainPageAnalyticsProvider(ProductPageFragment instance,
      javax.inject.Provider<MainPageAnalytics> mainPageAnalytics) {
    instance.mainPageAnalyticsProvider = mainPageAnalytics;
  }

  // Like the previous setter, this stores a provider. The field name
  // favoriteNotifyAnalyticsProvider is shorter than the parameter's name, and the annotation uses
  // the field name.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.favoriteNotifyAnalyticsProvider")
  public static void injectFavoriteNotifyAnalyticsProvider(ProductPageFragment instance,
      javax.inject.Provider<FavoriteNotifyPopupAnalytics> favoriteNotifyPopupAnalyticsProvider) {
    instance.favoriteNotifyAnalyticsProvider = favoriteNotifyPopupAnalyticsProvider;
  }

  // Stores the Rater provider unresolved; the fragment field has the same name as the constructor
  // field feeding it.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.raterProvider")
  public static void injectRaterProvider(ProductPageFragment instance,
      javax.inject.Provider<Rater> raterProvider) {
    instance.raterProvider = raterProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.costFormatter")
  public static void injectCostFormatter(ProductPageFragment instance, CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }

  // A ProductPageBottomSheetDelegate is written into bottomSheetDelegate; the value is resolved
  // eagerly, unlike the three deferred providers above.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.bottomSheetDelegate")
  public static void injectBottomSheetDelegate(ProductPageFragment instance,
      ProductPageBottomSheetDelegate productPageBottomSheetDelegate) {
    instance.bottomSheetDelegate = productPageBottomSheetDelegate;
  }

  // The parameter is named advertDelegateFactory, but the field it fills is nativeAdvertFactory,
  // so the annotation string names nativeAdvertFactory.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.nativeAdvertFactory")
  public static void injectNativeAdvertFactory(ProductPageFragment instance,
      MtNativeAdvertDelegateFactory advertDelegateFactory) {
    instance.nativeAdvertFactory = advertDelegateFactory;
  }

  // The ProductPageTracker goes into pageTracker; it is assigned just before the support sheet
  // provider, the last step of injectMembers.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.pageTracker")
  public static void injectPageTracker(ProductPageFragment instance,
      ProductPageTracker productPageTracker) {
    instance.pageTracker = productPageTracker;
  }

  // The value is a SupportBottomSheetFragmentProvider, coming from the field
  // supportBottomSheetSource, and it is written to supportSheetProvider. That field therefore
  // holds a provider-typed object obtained by one get() call during injection.
  @InjectedFieldSignature("com.selmetec.youla.features.product.details.presentation.ProductPageFragment.supportSheetProvider")
  public static void injectSupportSheetProvider(ProductPageFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetFragmentProvider) {
    instance.supportSheetProvider = supportBottomSheetFragmentProvider;
  }
}
