/*
 * Fills the injected fields of StoreActivity. Four inherited fields are set through
 * BaseActivity_MembersInjector, and five fields declared on StoreActivity are set through the
 * static inject methods here. create stores nine providers, and injectMembers reads them in a
 * fixed order, base-class fields first. Three of the inherited dependencies are wrapped in
 * DoubleCheck.lazy, so they are resolved only when the activity first asks for them; all the
 * others are resolved during injection itself. injectMembers has to run before the activity uses
 * any of these fields.
 */
package com.selmetec.youla.store.common.presentation.activity;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.delegate.SystemSharerProvider;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.data.cache.StoreCache;
import com.selmetec.youla.store.domain.router.StoreRouter;
import com.selmetec.youla.store.info.search.presentation.view_model.StoreSearchQueryViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  /**
   * Wrapped lazily in injectMembers, so no media picker delegate is created while the activity is
   * being injected.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Resolved eagerly, unlike the other three base-class providers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  /**
   * Factory for the search query view model. It is kept separate from the showcase view model
   * factory below, and both are resolved eagerly.
   */
  private final Provider<ViewModelFactory<StoreSearchQueryViewModel>> suggestViewModelFactoryProvider;

  private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider;

  private final Provider<SystemSharerProvider> sharerProviderProvider;

  private final Provider<StoreRouter> routerProvider;

  private final Provider<StoreCache> cacheProvider;

  private StoreActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ViewModelFactory<StoreSearchQueryViewModel>> suggestViewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider,
      Provider<SystemSharerProvider> sharerProviderProvider, Provider<StoreRouter> routerProvider,
      Provider<StoreCache> cacheProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.suggestViewModelFactoryProvider = suggestViewModelFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharerProviderProvider = sharerProviderProvider;
    this.routerProvider = routerProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
   * then caches the value. Later reads from the activity therefore see the same instance.
   */
  @Override
  public void injectMembers(StoreActivity instance) {
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The fragment injector is passed as an already resolved value, not as a lazy handle.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // From here on the fields belong to StoreActivity itself. Each of these five calls assigns
    // exactly one field, so their order only affects which fields are already set if a provider
    // throws partway through.
    injectSuggestViewModelFactory(instance, suggestViewModelFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharerProvider(instance, sharerProviderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectCache(instance, cacheProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<StoreActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<ViewModelFactory<StoreSearchQueryViewModel>> suggestViewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider,
      Provider<SystemSharerProvider> sharerProviderProvider, Provider<StoreRouter> routerProvider,
      Provider<StoreCache> cacheProvider) {
    return new StoreActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, suggestViewModelFactoryProvider, viewModelFactoryProvider, sharerProviderProvider, routerProvider, cacheProvider);
  }

  /**
   * Assigns the field directly, so StoreActivity.cache must not be private. The annotation names
   * the field this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreActivity.cache")
  public static void injectCache(StoreActivity instance, StoreCache cache) {
    instance.cache = cache;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreActivity.router")
  public static void injectRouter(StoreActivity instance, StoreRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreActivity.sharerProvider")
  public static void injectSharerProvider(StoreActivity instance,
      SystemSharerProvider sharerProvider) {
    instance.sharerProvider = sharerProvider;
  }

  /**
   * suggestViewModelFactory and viewModelFactory differ only in the view model type they build.
   * That generic parameter is what keeps the two from being swapped at compile time.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreActivity.suggestViewModelFactory")
  public static void injectSuggestViewModelFactory(StoreActivity instance,
      ViewModelFactory<StoreSearchQueryViewModel> suggestViewModelFactory) {
    instance.suggestViewModelFactory = suggestViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.common.presentation.activity.StoreActivity.viewModelFactory")
  public static void injectViewModelFactory(StoreActivity instance,
      ViewModelFactory<BaseVm<StoreShowCaseViewState>> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
