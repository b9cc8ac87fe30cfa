/*
 * Fills the injectable members of a PushProductListActivity after the activity exists.
 * injectMembers first populates the fields declared by the base activity through
 * BaseActivity_MembersInjector, then sets the activity's own five fields. Three base members
 * receive DoubleCheck.lazy wrappers, so the media picker delegate, activity tracker and notice
 * overlay are fetched only when first used, while every other dependency is resolved immediately.
 * The static inject methods write package-visible fields directly and can be called one at a time.
 */
package com.selmetec.youla.features.push_product_list.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.features.recommended_list.domain.RecommendedProductsInteractor;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushProductListActivity_MembersInjector implements MembersInjector<PushProductListActivity> {
  // Wrapped lazily in injectMembers, so this provider is not called during injection itself.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecommendedProductsInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  // Factory typed for PushProductListViewModel; the activity receives the factory itself, not a
  // view model, so creating the view model is left to the activity.
  private final Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private PushProductListActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.noticeOverlayProvider = noticeOverlayProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  // Returns the interface type, so callers depend only on MembersInjector; the nine providers are
  // stored in the order given, and nothing is resolved until injectMembers.
  public static MembersInjector<PushProductListActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> noticeOverlayProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new PushProductListActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, noticeOverlayProvider, imageLoaderProvider, interactorProvider, schedulersFactoryProvider, viewModelFactoryProvider, executorsProvider);
  }

  @Override
  public void injectMembers(PushProductListActivity instance) {
    // Base-class members come first, so the inherited ones are in place before the subclass fields
    // are set; a provider failure in this block leaves the subclass fields unset.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Called at injection time: the dispatching injector is obtained now, unlike the neighbouring
    // lazy members.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get() and returns that
    // same object afterwards, using double-checked locking.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(noticeOverlayProvider));
    // From here on, each provider's get() is called immediately in declaration order; an exception
    // from any of them stops injection and leaves the later fields null.
    injectImageLoader(instance, imageLoaderProvider.get());
    // The activity gets its own RecommendedProductsInteractor, the same interactor type the
    // recommended settings holder is built from.
    injectInteractor(instance, interactorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactoryPush(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  // The annotation records the target field for injection metadata; the method assigns the field
  // directly, so the field must not be private.
  @InjectedFieldSignature("com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity.imageLoader")
  public static void injectImageLoader(PushProductListActivity instance, ImageLoader imageLoader) {
    // Plain assignment with no null check: whatever the caller passes, including null, is stored.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity.interactor")
  public static void injectInteractor(PushProductListActivity instance,
      RecommendedProductsInteractor interactor) {
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity.schedulersFactory")
  public static void injectSchedulersFactory(PushProductListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity.viewModelFactoryPush")
  public static void injectViewModelFactoryPush(PushProductListActivity instance,
      ViewModelFactory<PushProductListViewModel> viewModelFactoryPush) {
    instance.viewModelFactoryPush = viewModelFactoryPush;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.push_product_list.presentation.PushProductListActivity.executors")
  public static void injectExecutors(PushProductListActivity instance, YExecutors executors) {
    // Last field set by injectMembers; like the others, it overwrites any previous value if
    // injection runs again.
    instance.executors = executors;
  }
}
