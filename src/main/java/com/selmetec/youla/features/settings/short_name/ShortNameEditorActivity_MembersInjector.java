/*
 * Supplies a ShortNameEditorActivity with its dependencies by copying values from six providers
 * into its fields. An instance comes from create and is then used for injection. Each
 * injectMembers call first fills the fields the activity inherits from BaseActivity, through
 * BaseActivity_MembersInjector, and then its own vmFactory and copyInteractor fields. Three of the
 * inherited fields receive Lazy wrappers, so their providers are consulted only when the activity
 * first asks for them. The other three values are fetched at once.
 */
package com.selmetec.youla.features.settings.short_name;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.interactor.CopyInteractor;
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
public final class ShortNameEditorActivity_MembersInjector implements MembersInjector<ShortNameEditorActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  private final Provider<ViewModelFactory<ShortNameVm>> vmFactoryProvider;

  private final Provider<CopyInteractor> copyInteractorProvider;

  /**
   * Private, so instances come only from create; each provider is stored as given and not called
   * here.
   */
  private ShortNameEditorActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ViewModelFactory<ShortNameVm>> vmFactoryProvider,
      Provider<CopyInteractor> copyInteractorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.copyInteractorProvider = copyInteractorProvider;
  }

  public static MembersInjector<ShortNameEditorActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ViewModelFactory<ShortNameVm>> vmFactoryProvider,
      Provider<CopyInteractor> copyInteractorProvider) {
    return new ShortNameEditorActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, vmFactoryProvider, copyInteractorProvider);
  }

  /**
   * Base-class fields are assigned before this class's own two, and no provider is called until
   * this method runs.
   */
  @Override
  public void injectMembers(ShortNameEditorActivity instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get and returns the
    // same cached value afterwards, so the media picker delegate, the activity tracker and the
    // overlay are not built during injection.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the lazy fields, the fragment injector and the two fields set below are obtained
    // right away, so any failure in building them surfaces during injection itself.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    injectVmFactory(instance, vmFactoryProvider.get());
    injectCopyInteractor(instance, copyInteractorProvider.get());
  }

  /**
   * Static setter that writes straight into the package-visible field; the annotation records
   * which field it targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.short_name.ShortNameEditorActivity.vmFactory")
  public static void injectVmFactory(ShortNameEditorActivity instance, ViewModelFactory<ShortNameVm> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  /**
   * Same pattern as injectVmFactory, for the copy interactor field.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.settings.short_name.ShortNameEditorActivity.copyInteractor")
  public static void injectCopyInteractor(ShortNameEditorActivity instance,
      CopyInteractor copyInteractor) {
    instance.copyInteractor = copyInteractor;
  }
}
