/*
 * Fills the injectable members of an EditUserNameActivity from twelve providers held by one
 * injector instance. create stores the providers, and injectMembers then walks through them in a
 * fixed order. The first four members belong to the base activity and are passed on to
 * BaseActivity_MembersInjector: three go in as Lazy wrappers and the fragment injector is resolved
 * at once. The remaining eight are fields of the activity itself, and each is assigned through its
 * own static inject method. Those static methods write the activity's fields directly, so the
 * fields must stay visible to this package.
 */
package com.selmetec.youla.features.settings.user_name;

import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.login.old.OldAuthRouter;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.media_picker.MediaPicker;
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

@QualifierMetadata
@DaggerGenerated
public final class EditUserNameActivity_MembersInjector implements MembersInjector<EditUserNameActivity> {
  /**
   * Like the other two providers wrapped with DoubleCheck.lazy, this one is not called during
   * injection; it is called only when the activity first asks its Lazy for a value.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Unlike the other base-activity providers, this one is called eagerly inside injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<EditUserNameAnalytics> editUserNameAnalyticsProvider;

  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AuthDelegate> authDelegateProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<OldAuthRouter> oldAuthRouterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MediaPicker> mediaPickerProvider;

  /**
   * Private, so instances come only from create; the providers are stored as given and are not
   * checked for null.
   */
  private EditUserNameActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<EditUserNameAnalytics> editUserNameAnalyticsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<OldAuthRouter> oldAuthRouterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.editUserNameAnalyticsProvider = editUserNameAnalyticsProvider;
    this.userServiceProvider = userServiceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.authDelegateProvider = authDelegateProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.oldAuthRouterProvider = oldAuthRouterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mediaPickerProvider = mediaPickerProvider;
  }

  /**
   * Parameter order matches the constructor one to one, so two providers of different types cannot
   * be swapped without a compile error.
   */
  public static MembersInjector<EditUserNameActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<EditUserNameAnalytics> editUserNameAnalyticsProvider,
      Provider<UserServiceProvider> userServiceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AuthDelegate> authDelegateProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<OldAuthRouter> oldAuthRouterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<MediaPicker> mediaPickerProvider) {
    return new EditUserNameActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, editUserNameAnalyticsProvider, userServiceProvider, schedulersFactoryProvider, authDelegateProvider, authInteractorProvider, oldAuthRouterProvider, imageLoaderProvider, mediaPickerProvider);
  }

  /**
   * Every call resolves the eight activity-level providers plus the fragment injector right away,
   * so any failure in those providers surfaces here rather than later. It also builds three fresh
   * Lazy wrappers. Base-class members are set before the activity's own fields.
   */
  @Override
  public void injectMembers(EditUserNameActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and reuses that
    // value afterwards, so the media picker delegate is created only if the activity uses it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Each get here yields whatever the binding supplies; this injector keeps no cached copies
    // between calls to injectMembers.
    injectAnalytics(instance, editUserNameAnalyticsProvider.get());
    injectUserServiceProvider(instance, userServiceProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectAuthDelegate(instance, authDelegateProvider.get());
    injectAuthInteractor(instance, authInteractorProvider.get());
    injectOldAuthRouter(instance, oldAuthRouterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMediaPicker(instance, mediaPickerProvider.get());
  }

  /**
   * The annotation records which activity field this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.analytics")
  public static void injectAnalytics(EditUserNameActivity instance,
      EditUserNameAnalytics editUserNameAnalytics) {
    // Plain assignment with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.analytics = editUserNameAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.userServiceProvider")
  public static void injectUserServiceProvider(EditUserNameActivity instance,
      UserServiceProvider userService) {
    // The parameter name differs from the field name, but it fills the userServiceProvider field.
    instance.userServiceProvider = userService;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.schedulersFactory")
  public static void injectSchedulersFactory(EditUserNameActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.authDelegate")
  public static void injectAuthDelegate(EditUserNameActivity instance,
      AuthDelegate authDelegate) {
    instance.authDelegate = authDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.authInteractor")
  public static void injectAuthInteractor(EditUserNameActivity instance,
      AuthInteractor authInteractor) {
    instance.authInteractor = authInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.oldAuthRouter")
  public static void injectOldAuthRouter(EditUserNameActivity instance,
      OldAuthRouter oldAuthRouter) {
    instance.oldAuthRouter = oldAuthRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.imageLoader")
  public static void injectImageLoader(EditUserNameActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.settings.user_name.EditUserNameActivity.mediaPicker")
  public static void injectMediaPicker(EditUserNameActivity instance, MediaPicker mediaPicker) {
    instance.mediaPicker = mediaPicker;
  }
}
