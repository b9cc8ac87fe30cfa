/*
 * Fills a WalletActivity with seven dependencies: four are handed to BaseActivity_MembersInjector
 * and three are written to WalletActivity's own fields. The constructor is private, so instances
 * come only from create, which stores the providers without checks. injectMembers first passes the
 * base-activity values, three as lazy handles and the fragment dispatching injector as a resolved
 * value. It then resolves the popup delegate, router and view-model factory and writes them
 * through the static inject methods, which callers may also use one at a time.
 */
package com.selmetec.youla.wallet.ui;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.wallet.WalletViewModel;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Resolved right away in injectMembers, unlike the three providers around it, which reach the
   * base activity as Lazy handles.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  private final Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider;

  /**
   * Private, so create is the only entry point. The fields are final and never reassigned, so one
   * injector can serve any number of activities.
   */
  private WalletActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.popupServiceEventDelegateProvider = popupServiceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    return new WalletActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingAndroidInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, popupServiceEventDelegateProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // DoubleCheck.lazy wraps the provider so the value is fetched on the first Lazy.get() and
    // cached afterwards. The activity tracker and notice overlay two lines down follow the same
    // pattern, while the dispatching injector on the next line is fetched at once.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingAndroidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // The activity's own fields are written only after every base-class value has been passed on.
    // If a provider throws here, the earlier fields stay set and the later ones remain unset.
    injectPopupServiceEventDelegate(instance, popupServiceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so WalletActivity.popupServiceEventDelegate must be non-private and
   * visible from this package. The same applies to router and viewModelFactory below, and a null
   * instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.popupServiceEventDelegate")
  public static void injectPopupServiceEventDelegate(WalletActivity instance, WalletPopupServiceEventDelegate popupServiceEventDelegate) {
    instance.popupServiceEventDelegate = popupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.router")
  public static void injectRouter(WalletActivity instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.viewModelFactory")
  public static void injectViewModelFactory(WalletActivity instance, ViewModelFactory<WalletViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
