/*
 * Fills the injectable fields of a PhotoWatchActivity from eighteen dependency providers held by
 * one MembersInjector object. The static create method is the only way to build the injector
 * because the constructor is private, and the providers are stored unchanged. Each injectMembers
 * call first passes four providers to BaseActivity_MembersInjector for the fields that belong to
 * the base activity. It then sets the activity's fourteen own fields through this class's public
 * static inject methods. Most values are fetched during injection with get, while the media picker
 * delegate, activity tracker, overlay and phone validator are wrapped by DoubleCheck.lazy and
 * built only when first read.
 */
package com.selmetec.youla.features.photo_watch;

import com.selmetec.youla.analytics.ContactsCallButtonAnalytics;
import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.analytics.UserContactsAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserContactsInteractor;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds providers but no injected values, so one injector can fill any number of activity objects,
 * and every eager provider is called again for each one.
 */
@DaggerGenerated
@QualifierMetadata
public final class PhotoWatchActivity_MembersInjector implements MembersInjector<PhotoWatchActivity> {
  /**
   * Every provider field is final and set once in the constructor, and none of them is called
   * until injectMembers runs.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Supplies the fragment injector given to the base activity; unlike the other three
   * base-activity providers, it is read eagerly.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<UserContactsInteractor> userContactsInteractorProvider;

  private final Provider<PhotoWatchAnalytics> photoWatchAnalyticsProvider;

  private final Provider<UserContactsAnalytics> userContactsAnalyticsProvider;

  private final Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider;

  private final Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider;

  private final Provider<GetChatByProductInteractor> getChatByProductInteractorProvider;

  /**
   * Among the activity's own fields, only this provider is wrapped lazily, so the phone validator
   * is not built during injection.
   */
  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<AppRouter> appRouterProvider;

  /**
   * Stores each provider as given without calling it, so no dependency is created when the
   * injector is built.
   */
  private PhotoWatchActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<PhotoWatchAnalytics> photoWatchAnalyticsProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.userContactsInteractorProvider = userContactsInteractorProvider;
    this.photoWatchAnalyticsProvider = photoWatchAnalyticsProvider;
    this.userContactsAnalyticsProvider = userContactsAnalyticsProvider;
    this.contactsCallButtonAnalyticsProvider = contactsCallButtonAnalyticsProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.suspectActionsAnalyticsProvider = suspectActionsAnalyticsProvider;
    this.userSuspectCheckInteractorProvider = userSuspectCheckInteractorProvider;
    this.getChatByProductInteractorProvider = getChatByProductInteractorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  /**
   * Public entry point for building the injector; it takes the providers in the same order as the
   * constructor and passes them straight through, so the result can be kept and reused for every
   * PhotoWatchActivity that needs injecting.
   */
  public static MembersInjector<PhotoWatchActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<UserContactsInteractor> userContactsInteractorProvider,
      Provider<PhotoWatchAnalytics> photoWatchAnalyticsProvider,
      Provider<UserContactsAnalytics> userContactsAnalyticsProvider,
      Provider<ContactsCallButtonAnalytics> contactsCallButtonAnalyticsProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<SuspectActionsAnalytics> suspectActionsAnalyticsProvider,
      Provider<UserSuspectCheckInteractor> userSuspectCheckInteractorProvider,
      Provider<GetChatByProductInteractor> getChatByProductInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<AppRouter> appRouterProvider) {
    return new PhotoWatchActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, imageLoaderProvider, schedulersFactoryProvider, productPageAnalyticsProvider, currentUserInfoProviderProvider, userContactsInteractorProvider, photoWatchAnalyticsProvider, userContactsAnalyticsProvider, contactsCallButtonAnalyticsProvider, loginIntentFactoryProvider, suspectActionsAnalyticsProvider, userSuspectCheckInteractorProvider, getChatByProductInteractorProvider, phoneValidatorProvider, appRouterProvider);
  }

  /**
   * Base-class fields are set before the activity's own fields. Every eager get runs at this
   * point, so if a provider throws, the exception stops injection and leaves all later fields
   * unset.
   */
  @Override
  public void injectMembers(PhotoWatchActivity instance) {
    // DoubleCheck.lazy wraps the provider so the delegate is fetched on the first Lazy.get call
    // and the same object is returned on every later call.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is fetched now, so its provider runs during injection even if no
    // fragment ever uses it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // The tracker and overlay are passed as Lazy wrappers, which defers their creation until the
    // base activity first reads them.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on, the activity's own fields are set through this class's static methods; each is
    // a plain field write, so those fields must be visible from this package.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectProductPageAnalytics(instance, productPageAnalyticsProvider.get());
    injectCurrentUserInfoProvider(instance, currentUserInfoProviderProvider.get());
    injectUserContactsInteractor(instance, userContactsInteractorProvider.get());
    injectPhotoWatchAnalytics(instance, photoWatchAnalyticsProvider.get());
    injectUserContactsAnalytics(instance, userContactsAnalyticsProvider.get());
    injectContactsCallButtonAnalytics(instance, contactsCallButtonAnalyticsProvider.get());
    injectLoginIntentFactory(instance, loginIntentFactoryProvider.get());
    injectSuspectActionsAnalytics(instance, suspectActionsAnalyticsProvider.get());
    injectUserSuspectCheckInteractor(instance, userSuspectCheckInteractorProvider.get());
    injectGetChatByProductInteractor(instance, getChatByProductInteractorProvider.get());
    // Passed as a Lazy, so the activity reaches the validator through phoneValidatorLazy.get(),
    // which builds it once and then reuses it.
    injectPhoneValidatorLazy(instance, DoubleCheck.lazy(phoneValidatorProvider));
    injectAppRouter(instance, appRouterProvider.get());
  }

  /**
   * Each static inject method assigns one field directly with no checks, so a null argument leaves
   * the field null; the annotation names the field being written.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.imageLoader")
  public static void injectImageLoader(PhotoWatchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.schedulersFactory")
  public static void injectSchedulersFactory(PhotoWatchActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.productPageAnalytics")
  public static void injectProductPageAnalytics(PhotoWatchActivity instance,
      ProductPageAnalytics productPageAnalytics) {
    instance.productPageAnalytics = productPageAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.currentUserInfoProvider")
  public static void injectCurrentUserInfoProvider(PhotoWatchActivity instance,
      CurrentUserInfoProvider currentUserInfoProvider) {
    instance.currentUserInfoProvider = currentUserInfoProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.userContactsInteractor")
  public static void injectUserContactsInteractor(PhotoWatchActivity instance,
      UserContactsInteractor userContactsInteractor) {
    instance.userContactsInteractor = userContactsInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.photoWatchAnalytics")
  public static void injectPhotoWatchAnalytics(PhotoWatchActivity instance, PhotoWatchAnalytics analytics) {
    instance.photoWatchAnalytics = analytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.userContactsAnalytics")
  public static void injectUserContactsAnalytics(PhotoWatchActivity instance,
      UserContactsAnalytics userContactsAnalytics) {
    instance.userContactsAnalytics = userContactsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.contactsCallButtonAnalytics")
  public static void injectContactsCallButtonAnalytics(PhotoWatchActivity instance,
      ContactsCallButtonAnalytics contactsCallButtonAnalytics) {
    instance.contactsCallButtonAnalytics = contactsCallButtonAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.loginIntentFactory")
  public static void injectLoginIntentFactory(PhotoWatchActivity instance,
      LoginIntentFactory loginIntentFactory) {
    instance.loginIntentFactory = loginIntentFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.suspectActionsAnalytics")
  public static void injectSuspectActionsAnalytics(PhotoWatchActivity instance,
      SuspectActionsAnalytics suspectActionsAnalytics) {
    instance.suspectActionsAnalytics = suspectActionsAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.userSuspectCheckInteractor")
  public static void injectUserSuspectCheckInteractor(PhotoWatchActivity instance,
      UserSuspectCheckInteractor userSuspectCheckInteractor) {
    instance.userSuspectCheckInteractor = userSuspectCheckInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.getChatByProductInteractor")
  public static void injectGetChatByProductInteractor(PhotoWatchActivity instance,
      GetChatByProductInteractor getChatByProductInteractor) {
    instance.getChatByProductInteractor = getChatByProductInteractor;
  }

  /**
   * Stores the Lazy wrapper itself, so this call creates no validator.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.phoneValidatorLazy")
  public static void injectPhoneValidatorLazy(PhotoWatchActivity instance,
      Lazy<YPhoneValidator> phoneValidator) {
    instance.phoneValidatorLazy = phoneValidator;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.photo_watch.PhotoWatchActivity.appRouter")
  public static void injectAppRouter(PhotoWatchActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
