/*
 * Fills CategoryActivity's injectable fields from seven providers. injectMembers first sets four
 * base-activity fields through BaseActivity_MembersInjector: the dispatching injector eagerly, and
 * the media picker delegate, activity tracker and recommendation overlay as DoubleCheck.lazy
 * wrappers that create their value on first use and reuse it after that. It then sets the
 * activity's own categoryApi, schedulersFactory and categoryInteractor through static setters that
 * other callers can use directly. create is the only way to build an injector, since the
 * constructor is private.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.categories.api.domain.CategoryInteractor;
import com.selmetec.youla.categories.impl.internal.data.CategoryApi;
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
public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  /**
   * Like the tracker and overlay providers, this one is passed on lazily instead of resolved
   * during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider;

  /**
   * The last three providers feed the activity's own fields. The activity uses all three for the
   * suggestion request and for mapping suggestions to top categories.
   */
  private final Provider<CategoryApi> categoryApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<CategoryInteractor> categoryInteractorProvider;

  private CategoryActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<CategoryApi> categoryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationOverlayProvider = recommendationOverlayProvider;
    this.categoryApiProvider = categoryApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.categoryInteractorProvider = categoryInteractorProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider, Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationOverlayProvider,
      Provider<CategoryApi> categoryApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<CategoryInteractor> categoryInteractorProvider) {
    return new CategoryActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, recommendationOverlayProvider, categoryApiProvider, schedulersFactoryProvider, categoryInteractorProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Lazy wrappers defer creation until the activity first reads the value, then return that same
    // instance on every later read.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Resolved immediately with get, unlike the three lazy base fields around it.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationOverlayProvider));
    // These three values are needed by loadSuggests, which uses categoryApi and schedulersFactory,
    // and by mapSuggestionsToCategories, which uses categoryInteractor.
    injectCategoryApi(instance, categoryApiProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectCategoryInteractor(instance, categoryInteractorProvider.get());
  }

  /**
   * The target field has no access modifier, so this setter works only because it sits in the
   * activity's package.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity.categoryApi")
  public static void injectCategoryApi(CategoryActivity instance, CategoryApi categoryApi) {
    instance.categoryApi = categoryApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity.schedulersFactory")
  public static void injectSchedulersFactory(CategoryActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Each get here runs once per injectMembers call. Whether the value is shared depends on the
   * provider's binding, not on this class.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.CategoryActivity.categoryInteractor")
  public static void injectCategoryInteractor(CategoryActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }
}
