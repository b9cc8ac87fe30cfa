/*
 * Fills the injectable fields of an existing SettingsActivity. create captures twenty-seven
 * providers, and the constructor only stores them. injectMembers then runs for each activity: it
 * first hands four values to BaseActivity_MembersInjector for fields declared on the base
 * activity, then writes twenty-three fields of the settings screen through the static inject
 * methods below, in a fixed order. Most values are resolved from their providers during injection;
 * four are wrapped with DoubleCheck.lazy, so the activity obtains them only on first use. The
 * public static methods let other code set a single field without building the whole injector.
 */
package com.selmetec.youla.features.settings.settings;

import com.selmetec.youla.analitycs.api.model.EmailStat;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.interactor.CopyInteractor;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.user_cards.presentation.OpenUserCardsDelegate;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.profile_delete.ProfileDeleteInteractor;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds only providers, never resolved values, so one injector can fill any number of
 * SettingsActivity instances; each injection resolves its values and builds its Lazy wrappers
 * anew.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Never resolved eagerly: injectMembers wraps it with DoubleCheck.lazy, so a media picker
  // delegate is requested only when the activity first calls get on the wrapper.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  // Resolved eagerly in injectMembers, and the resulting DispatchingAndroidInjector is stored on
  // the base activity as is.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  // Wrapped lazily, like the media picker, before it reaches the base activity.
  private final Provider<ActivityTracker> activityTrackerProvider;

  // Also wrapped lazily, so the overlay is not obtained during injection.
  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<AppRouter> appRouterProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  // The field name drops the usual Provider suffix because the provided type already ends in
  // Provider; the value lands in the activity's resumeAnalytics field.
  private final Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  // Here and in userServiceProvider, abConfigProvider, authStatusProvider and resourceProvider,
  // the name comes from a provided type that itself ends in Provider; each is still a Dagger
  // Provider around that type.
  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<AuthUtils> authUtilsProvider;

  private final Provider<ChooseLocationDelegate> chooseLocationDelegateProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider;

  // Feeds the phoneValidator field, which receives a Lazy wrapper instead of a validator.
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  // Feeds the activity's accountManager field; the field name differs from the provided type's
  // name.
  private final Provider<YAccountManager> yAccountManagerProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<EmailStat> emailStatProvider;

  private final Provider<ProfileDeleteInteractor> profileDeleteInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FlavorBranch> flavorBranchProvider;

  private final Provider<CopyInteractor> copyInteractorProvider;

  // Private and reached only through create. It only stores each provider without calling get, so
  // building the injector triggers no dependency creation.
  private SettingsActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<AuthUtils> authUtilsProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<EmailStat> emailStatProvider,
      Provider<ProfileDeleteInteractor> profileDeleteInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<CopyInteractor> copyInteractorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.appRouterProvider = appRouterProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.resumeAnalyticsProvider = resumeAnalyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.supportLinkProvider = supportLinkProvider;
    this.userServiceProvider = userServiceProvider;
    this.authUtilsProvider = authUtilsProvider;
    this.chooseLocationDelegateProvider = chooseLocationDelegateProvider;
    this.abConfigProvider = abConfigProvider;
    this.profileConfirmationAnalyticsProvider = profileConfirmationAnalyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.openUserCardsDelegateProvider = openUserCardsDelegateProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.yAccountManagerProvider = yAccountManagerProvider;
    this.authStatusProvider = authStatusProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.emailStatProvider = emailStatProvider;
    this.profileDeleteInteractorProvider = profileDeleteInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.flavorBranchProvider = flavorBranchProvider;
    this.copyInteractorProvider = copyInteractorProvider;
  }

  // Returns the injector typed as MembersInjector. Parameters follow the injection order: the four
  // base-activity providers first, then those for the settings screen's own fields.
  public static MembersInjector<SettingsActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<ResumeAnalyticsProvider> resumeAnalyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<AuthUtils> authUtilsProvider,
      Provider<ChooseLocationDelegate> chooseLocationDelegateProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OpenUserCardsDelegate> openUserCardsDelegateProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<YAccountManager> yAccountManagerProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<EmailStat> emailStatProvider,
      Provider<ProfileDeleteInteractor> profileDeleteInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavorBranch> flavorBranchProvider,
      Provider<CopyInteractor> copyInteractorProvider) {
    return new SettingsActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, appRouterProvider, textRepositoryProvider, settingsAnalyticsProvider, resumeAnalyticsProvider, schedulersFactoryProvider, geoCoderInteractorProvider, supportLinkProvider, userServiceProvider, authUtilsProvider, chooseLocationDelegateProvider, abConfigProvider, profileConfirmationAnalyticsProvider, imageLoaderProvider, openUserCardsDelegateProvider, phoneValidatorProvider, yAccountManagerProvider, authStatusProvider, supportHelperProvider, emailStatProvider, profileDeleteInteractorProvider, resourceProvider, flavorBranchProvider, copyInteractorProvider);
  }

  // Must run before the activity reads any of these fields. Every eager provider is asked again on
  // each call, so whether two activities share an object depends on how that provider is bound. If
  // any get throws, the exception propagates and the fields after it in this sequence stay unset.
  @Override
  public void injectMembers(SettingsActivity instance) {
    // Base-activity fields are set through BaseActivity_MembersInjector's static methods, not
    // assigned here. DoubleCheck.lazy calls the provider on the wrapper's first get and returns
    // that cached value afterwards.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The only one of the four base dependencies that is resolved right away.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on, each field declared by SettingsActivity is set through this class's own static
    // methods, one call per field, in the same order as the constructor parameters.
    injectRouter(instance, appRouterProvider.get());
    injectTextRepository(instance, textRepositoryProvider.get());
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
    injectResumeAnalytics(instance, resumeAnalyticsProvider.get());
    injectSchedulers(instance, schedulersFactoryProvider.get());
    injectGeoCoder(instance, geoCoderInteractorProvider.get());
    injectSupportLinkProvider(instance, supportLinkProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAuthUtils(instance, authUtilsProvider.get());
    injectChooseLocationDelegate(instance, chooseLocationDelegateProvider.get());
    injectAbConfigProvider(instance, abConfigProvider.get());
    injectProfileConfirmationAnalytics(instance, profileConfirmationAnalyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectOpenUserCardsDelegate(instance, openUserCardsDelegateProvider.get());
    // The only settings field given a Lazy. A new wrapper is built for each injected activity, so
    // the validator is obtained on that activity's first get and reused after that.
    injectPhoneValidator(instance, DoubleCheck.lazy(phoneValidatorProvider));
    injectAccountManager(instance, yAccountManagerProvider.get());
    injectAuthStatusProvider(instance, authStatusProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectEmailStat(instance, emailStatProvider.get());
    injectProfileDeleteInteractor(instance, profileDeleteInteractorProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectFlavorBranch(instance, flavorBranchProvider.get());
    // Last step. A new injected field needs a provider field, a constructor and create parameter,
    // a call in this sequence and a static method like those below.
    injectCopyInteractor(instance, copyInteractorProvider.get());
  }

  // Plain assignment with no null check: whatever is passed, null included, is stored as is. The
  // InjectedFieldSignature string names the target field and has to match it if the field is
  // renamed. The same holds for every inject method below.
  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.router")
  public static void injectRouter(SettingsActivity instance, AppRouter appRouter) {
    instance.router = appRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.textRepository")
  public static void injectTextRepository(SettingsActivity instance,
      TextRepository textRepository) {
    instance.textRepository = textRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.settingsAnalytics")
  public static void injectSettingsAnalytics(SettingsActivity instance,
      SettingsAnalytics settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }

  // The parameter is named after its type, but the value is written to resumeAnalytics.
  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.resumeAnalytics")
  public static void injectResumeAnalytics(SettingsActivity instance,
      ResumeAnalyticsProvider resumeAnalyticsProvider) {
    instance.resumeAnalytics = resumeAnalyticsProvider;
  }

  // Stores a SchedulersFactory object itself in the schedulers field, not a scheduler taken from
  // it.
  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.schedulers")
  public static void injectSchedulers(SettingsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulers = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.geoCoder")
  public static void injectGeoCoder(SettingsActivity instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoder = geoCoderInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.supportLinkProvider")
  public static void injectSupportLinkProvider(SettingsActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.userService")
  public static void injectUserService(SettingsActivity instance,
      UserServiceProvider userService) {
    // Receives a UserServiceProvider object, not a Dagger Provider, and stores it in userService.
    instance.userService = userService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.authUtils")
  public static void injectAuthUtils(SettingsActivity instance, AuthUtils authUtils) {
    instance.authUtils = authUtils;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.chooseLocationDelegate")
  public static void injectChooseLocationDelegate(SettingsActivity instance,
      ChooseLocationDelegate chooseLocationDelegate) {
    instance.chooseLocationDelegate = chooseLocationDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.abConfigProvider")
  public static void injectAbConfigProvider(SettingsActivity instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.profileConfirmationAnalytics")
  public static void injectProfileConfirmationAnalytics(SettingsActivity instance,
      ProfileConfirmationAnalytics profileConfirmationAnalytics) {
    instance.profileConfirmationAnalytics = profileConfirmationAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.imageLoader")
  public static void injectImageLoader(SettingsActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.openUserCardsDelegate")
  public static void injectOpenUserCardsDelegate(SettingsActivity instance,
      OpenUserCardsDelegate openUserCardsDelegate) {
    instance.openUserCardsDelegate = openUserCardsDelegate;
  }

  // Takes the Lazy itself, so the activity's phoneValidator field holds a Lazy<YPhoneValidator>,
  // and the validator is obtained only when that field's get is called.
  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.phoneValidator")
  public static void injectPhoneValidator(SettingsActivity instance,
      Lazy<YPhoneValidator> phoneValidator) {
    instance.phoneValidator = phoneValidator;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.accountManager")
  public static void injectAccountManager(SettingsActivity instance,
      YAccountManager yAccountManager) {
    // Writes to accountManager, a field whose name differs from both the parameter and its type.
    instance.accountManager = yAccountManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.authStatusProvider")
  public static void injectAuthStatusProvider(SettingsActivity instance,
      AuthStatusProvider authStatusProvider) {
    instance.authStatusProvider = authStatusProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.supportHelper")
  public static void injectSupportHelper(SettingsActivity instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.emailStat")
  public static void injectEmailStat(SettingsActivity instance, EmailStat emailStat) {
    instance.emailStat = emailStat;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.profileDeleteInteractor")
  public static void injectProfileDeleteInteractor(SettingsActivity instance,
      ProfileDeleteInteractor profileDeleteInteractor) {
    instance.profileDeleteInteractor = profileDeleteInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.resourceProvider")
  public static void injectResourceProvider(SettingsActivity instance,
      ResourceProvider resourceProvider) {
    // Stores a ResourceProvider object directly; nothing is resolved from it here.
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.flavorBranch")
  public static void injectFlavorBranch(SettingsActivity instance, FlavorBranch flavorBranch) {
    // Only stores the FlavorBranch object; no branch is chosen in this class.
    instance.flavorBranch = flavorBranch;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.settings.SettingsActivity.copyInteractor")
  public static void injectCopyInteractor(SettingsActivity instance,
      CopyInteractor copyInteractor) {
    // Final setter reached by injectMembers; like the others it overwrites any earlier value of
    // the field.
    instance.copyInteractor = copyInteractor;
  }
}
