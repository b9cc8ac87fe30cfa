/*
 * Fills the injectable fields of an AutoAnswersActivity from six providers stored by create.
 * injectMembers first sets the four fields declared by the base activity through
 * BaseActivity_MembersInjector, then the router and view-model factory declared by this activity.
 * Three of the base fields receive DoubleCheck.lazy wrappers, so their providers are not called
 * during injection. The dispatching injector, router and view-model factory are fetched
 * immediately. The injector holds no state besides the providers, so it can inject any number of
 * activity instances.
 */
package com.selmetec.youla.autoanswers;

import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class AutoAnswersActivity_MembersInjector implements MembersInjector<AutoAnswersActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  private final Provider<AutoAnswersRouter> routerProvider;

  private final Provider<ViewModelFactory<AutoAnswersViewModel>> viewModelFactoryProvider;

  /**
   * Private, so instances come only through create, which takes the same six providers in the same
   * order.
   */
  private AutoAnswersActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<AutoAnswersRouter> routerProvider,
      Provider<ViewModelFactory<AutoAnswersViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AutoAnswersActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<AutoAnswersRouter> routerProvider,
      Provider<ViewModelFactory<AutoAnswersViewModel>> viewModelFactoryProvider) {
    return new AutoAnswersActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, noticeOverlayProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AutoAnswersActivity instance) {
    // DoubleCheck.lazy wraps the provider without calling it; the wrapper calls it on the first
    // get and then returns that same cached object on later calls.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Fetched eagerly, so the dispatching injector exists before any of the activity's own code
    // runs.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // The activity's own fields are set after the base-class ones; each get runs once per
    // injectMembers call.
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public static setter that writes the field directly; the annotation records which field it
   * targets, and other injectors can reuse it in the same way this class reuses
   * BaseActivity_MembersInjector.
   */
  @InjectedFieldSignature("com.selmetec.youla.autoanswers.AutoAnswersActivity.router")
  public static void injectRouter(AutoAnswersActivity instance, AutoAnswersRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.AutoAnswersActivity.viewModelFactory")
  public static void injectViewModelFactory(AutoAnswersActivity instance,
      ViewModelFactory<AutoAnswersViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
