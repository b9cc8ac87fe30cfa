/*
 * Fills the injectable fields of a UserProfileFragment from eighteen providers that the injector
 * holds from construction onward. create builds the injector. injectMembers handles one fragment
 * instance: it first hands a lazily resolving media picker delegate to
 * BaseFragment_MembersInjector for the base-class field, then writes seventeen fragment fields
 * through the static inject methods. Sixteen of those are resolved with get() during injection.
 * The SystemSharer provider is stored as is, so a sharer is produced only when the fragment asks
 * for one. A SystemSharerProvider goes into the field systemSharerProvider, while the Provider of
 * SystemSharer goes into the field systemSharerFactory.
 */
package com.selmetec.youla.features.user_profile.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor;
import com.selmetec.youla.features.social.share.SystemSharer;
import com.selmetec.youla.features.user_profile.domain.UserProfileAnalytics;
import com.selmetec.youla.features.user_profile.domain.UserProfileTracker;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.delegate.SystemSharerProvider;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeAnalytics;
import com.selmetec.youla.subscriptions.api.SubscribeInteractor;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds no mutable state, since all providers are final and set once, so one injector can fill any
 * number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  /**
   * Lacks the Provider suffix most fields carry, yet it is still a Provider that yields an
   * AbConfigProvider.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserProfileAnalytics> userProfileAnalyticsProvider;

  private final Provider<SubscribeInteractor> subscribeInteractorProvider;

  private final Provider<SubscribeAnalytics> subscribeAnalyticsProvider;

  /**
   * Likewise a Provider that yields a UserServiceProvider; supportLinkProvider below is a Provider
   * that yields a SupportLinkProvider.
   */
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SupportLinkProvider> supportLinkProvider;

  private final Provider<UserProfileTracker> userProfileTrackerProvider;

  /**
   * Yields a SystemSharerProvider and is distinct from systemSharerProvider further down, which is
   * a Provider of SystemSharer.
   */
  private final Provider<SystemSharerProvider> systemSharerProviderProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider;

  private final Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  /**
   * The only provider here that reaches the fragment unresolved, through
   * injectSystemSharerFactory.
   */
  private final Provider<SystemSharer> systemSharerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  /**
   * Private, so instances come only from create; each argument is stored unchanged in the field of
   * the same name.
   */
  private UserProfileFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserProfileAnalytics> userProfileAnalyticsProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider,
      Provider<SystemSharerProvider> systemSharerProviderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SystemSharer> systemSharerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.userProfileAnalyticsProvider = userProfileAnalyticsProvider;
    this.subscribeInteractorProvider = subscribeInteractorProvider;
    this.subscribeAnalyticsProvider = subscribeAnalyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.supportLinkProvider = supportLinkProvider;
    this.userProfileTrackerProvider = userProfileTrackerProvider;
    this.systemSharerProviderProvider = systemSharerProviderProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.addToFavoriteInteractorProvider = addToFavoriteInteractorProvider;
    this.profileConfirmationAnalyticsProvider = profileConfirmationAnalyticsProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.systemSharerProvider = systemSharerProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
  }

  /**
   * The only way to obtain an injector. It passes the eighteen providers to the constructor in
   * this same order, so the caller must follow the parameter order exactly.
   */
  public static MembersInjector<UserProfileFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserProfileAnalytics> userProfileAnalyticsProvider,
      Provider<SubscribeInteractor> subscribeInteractorProvider,
      Provider<SubscribeAnalytics> subscribeAnalyticsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SupportLinkProvider> supportLinkProvider,
      Provider<UserProfileTracker> userProfileTrackerProvider,
      Provider<SystemSharerProvider> systemSharerProviderProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AddToFavoriteInteractor> addToFavoriteInteractorProvider,
      Provider<ProfileConfirmationAnalytics> profileConfirmationAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SystemSharer> systemSharerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider) {
    return new UserProfileFragment_MembersInjector(androidMediaPickerDelegateProvider, textRepositoryProvider, appAlertManagerProvider, abConfigProvider, schedulersFactoryProvider, userProfileAnalyticsProvider, subscribeInteractorProvider, subscribeAnalyticsProvider, userServiceProvider, supportLinkProvider, userProfileTrackerProvider, systemSharerProviderProvider, imageLoaderProvider, addToFavoriteInteractorProvider, profileConfirmationAnalyticsProvider, loginIntentFactoryProvider, systemSharerProvider, currentUserInfoProviderProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // DoubleCheck.lazy defers get() until first access and caches the result, so the media picker
    // delegate is not built during injection.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment's own fields follow; each static setter writes one field directly.
    injectTextRepository(instance, textRepositoryProvider.get());
    injectAppAlertManager(instance, appAlertManagerProvider.get());
    injectAbConfigProvider(instance, abConfigProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectUserProfileAnalytics(instance, userProfileAnalyticsProvider.get());
    injectSubscribeInteractor(instance, subscribeInteractorProvider.get());
    injectSubscribeAnalytics(instance, subscribeAnalyticsProvider.get());
    injectUserServiceProvider(instance, userServiceProvider.get());
    injectSupportLinkProvider(instance, supportLinkProvider.get());
    injectUserProfileTracker(instance, userProfileTrackerProvider.get());
    // Fills the field systemSharerProvider with a resolved SystemSharerProvider.
    injectSystemSharerProvider(instance, systemSharerProviderProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAddToFavoriteInteractor(instance, addToFavoriteInteractorProvider.get());
    injectProfileConfirmationAnalytics(instance, profileConfirmationAnalyticsProvider.get());
    injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    // Passes the provider rather than a resolved sharer; of the fragment's own fields, this is the
    // only one filled without calling get().
    injectSystemSharerFactory(instance, systemSharerProvider);
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
  }

  /**
   * The annotation names the fully qualified field this setter writes. Assigning it directly
   * requires that field to be visible from this package. The setters are public static so a single
   * field can be filled without the whole injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.textRepository")
  public static void injectTextRepository(UserProfileFragment instance,
      TextRepository textRepository) {
    instance.textRepository = textRepository;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.appAlertManager")
  public static void injectAppAlertManager(UserProfileFragment instance,
      AppAlertManager appAlertManager) {
    instance.appAlertManager = appAlertManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.abConfigProvider")
  public static void injectAbConfigProvider(UserProfileFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.schedulersFactory")
  public static void injectSchedulersFactory(UserProfileFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.userProfileAnalytics")
  public static void injectUserProfileAnalytics(UserProfileFragment instance,
      UserProfileAnalytics userProfileAnalytics) {
    instance.userProfileAnalytics = userProfileAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.subscribeInteractor")
  public static void injectSubscribeInteractor(UserProfileFragment instance,
      SubscribeInteractor subscribeInteractor) {
    instance.subscribeInteractor = subscribeInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.subscribeAnalytics")
  public static void injectSubscribeAnalytics(UserProfileFragment instance,
      SubscribeAnalytics subscribeAnalytics) {
    instance.subscribeAnalytics = subscribeAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.userServiceProvider")
  public static void injectUserServiceProvider(UserProfileFragment instance,
      UserServiceProvider userServiceProvider) {
    instance.userServiceProvider = userServiceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.supportLinkProvider")
  public static void injectSupportLinkProvider(UserProfileFragment instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.userProfileTracker")
  public static void injectUserProfileTracker(UserProfileFragment instance,
      UserProfileTracker userProfileTracker) {
    instance.userProfileTracker = userProfileTracker;
  }

  /**
   * Writes a resolved SystemSharerProvider; the Provider of SystemSharer goes to the field
   * systemSharerFactory through injectSystemSharerFactory instead.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.systemSharerProvider")
  public static void injectSystemSharerProvider(UserProfileFragment instance,
      SystemSharerProvider sharerProvier) {
    instance.systemSharerProvider = sharerProvier;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.imageLoader")
  public static void injectImageLoader(UserProfileFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.addToFavoriteInteractor")
  public static void injectAddToFavoriteInteractor(UserProfileFragment instance,
      AddToFavoriteInteractor addToFavoriteInteractor) {
    instance.addToFavoriteInteractor = addToFavoriteInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.profileConfirmationAnalytics")
  public static void injectProfileConfirmationAnalytics(UserProfileFragment instance,
      ProfileConfirmationAnalytics profileConfirmationAnalytics) {
    instance.profileConfirmationAnalytics = profileConfirmationAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.loginIntentFactory")
  public static void injectLoginIntentFactory(UserProfileFragment instance,
      LoginIntentFactory loginIntentFactory) {
    instance.loginIntentFactory = loginIntentFactory;
  }

  /**
   * Takes javax.inject.Provider so the fragment can call get() whenever it needs a sharer; the
   * dagger.internal.Provider held by this injector is passed in as that type.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.systemSharerFactory")
  public static void injectSystemSharerFactory(UserProfileFragment instance,
      javax.inject.Provider<SystemSharer> systemSharerProvider) {
    instance.systemSharerFactory = systemSharerProvider;
  }

  /**
   * Last field written in injectMembers, so it is set only if every earlier get() succeeded.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.user_profile.presentation.UserProfileFragment.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(UserProfileFragment instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }
}
