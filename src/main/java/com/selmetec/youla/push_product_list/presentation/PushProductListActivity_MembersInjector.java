/*
 * Sets the injectable fields of a PushProductListActivity from nine Dagger providers. The static
 * create method builds the injector and stores one provider per field. injectMembers first passes
 * four values to BaseActivity_MembersInjector for the fields the base activity declares, then sets
 * the five fields of this activity through the static inject methods. Three of the base values are
 * wrapped with DoubleCheck.lazy, so their providers are only consulted when the activity first
 * reads them; every other value is fetched during the injection call itself.
 */
package com.selmetec.youla.push_product_list.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one provider per injected field. The constructor and create take them in the same
 * positional order, so adding or reordering a dependency means changing the fields, both parameter
 * lists and injectMembers together.
 */
@QualifierMetadata
@DaggerGenerated
public final class PushProductListActivity_MembersInjector implements MembersInjector<PushProductListActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecommendedProductsInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private PushProductListActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryPushProvider = viewModelFactoryPushProvider;
  }

  /**
   * Each call builds a new injector around the given providers. Nothing is cached here, so callers
   * that need one shared injector must keep the returned object.
   */
  public static MembersInjector<PushProductListActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider) {
    // Arguments are forwarded positionally. Every provider has a distinct type, so a swapped pair
    // fails to compile instead of wiring the wrong object.
    return new PushProductListActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, executorsProvider, imageLoaderProvider, interactorProvider, schedulersFactoryProvider, viewModelFactoryPushProvider);
  }

  /**
   * The base activity's fields are injected before this activity's own fields. The two groups
   * write different fields, so neither group's values depend on the other.
   */
  @Override
  public void injectMembers(PushProductListActivity instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // caches the result. Each injection creates its own Lazy, so two activity instances do not
    // share the cached value through this wrapper.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the lazy values around it, the dispatching injector is resolved immediately, so a
    // failure to build it surfaces during injection rather than later.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // Each get here may return a new object or a shared one, depending on how the binding is
    // scoped in the component. The injector itself adds no caching.
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // The activity receives a factory rather than the view model itself, so it can create the view
    // model on its own terms.
    injectViewModelFactoryPush(instance, viewModelFactoryPushProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes. The method can also
   * be called alone, for example to set one field in a test.
   */
  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.executors")
  public static void injectExecutors(PushProductListActivity instance, YExecutors executors) {
    // A direct field write, so the activity's field must be visible to this class in the same
    // package.
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.imageLoader")
  public static void injectImageLoader(PushProductListActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.interactor")
  public static void injectInteractor(PushProductListActivity instance, RecommendedProductsInteractor interactor) {
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.schedulersFactory")
  public static void injectSchedulersFactory(PushProductListActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.viewModelFactoryPush")
  public static void injectViewModelFactoryPush(PushProductListActivity instance, ViewModelFactory<PushProductListViewModel> viewModelFactoryPush) {
    instance.viewModelFactoryPush = viewModelFactoryPush;
  }
}
