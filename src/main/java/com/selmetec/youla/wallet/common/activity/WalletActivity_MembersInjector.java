/*
 * Injects a WalletActivity's fields from seven providers. injectMembers first fills the four
 * fields declared in the base activity through the base activity injector. It then sets the
 * activity's own service event delegate, router and view model factory. Three base fields, the
 * media picker delegate, activity tracker and tech notice overlay, receive DoubleCheck lazy
 * wrappers, so their providers run only on first use. The fragment dispatching injector and the
 * three wallet fields are resolved during injection. The static per-field methods let the same
 * assignments be reused apart from injectMembers.
 */
package com.selmetec.youla.wallet.common.activity;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;
import com.selmetec.youla.wallet.common.domain.router.WalletRouter;
import com.selmetec.youla.wallet.common.presentation.view_model.WalletViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  // Read eagerly, so the activity holds a ready injector as soon as injection ends.
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider;

  private WalletActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.techNoticeOverlayProvider = techNoticeOverlayProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // create only captures the providers and resolves nothing, so building the injector has no side
  // effects until injectMembers runs.
  public static MembersInjector<WalletActivity> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> techNoticeOverlayProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    return new WalletActivity_MembersInjector(mediaPickerDelegateProvider, dispatchingInjectorProvider, activityTrackerProvider, techNoticeOverlayProvider, serviceEventDelegateProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // Base-class fields are set first. Each lazy wrapper keeps the first value its provider
    // returns, so repeated reads by the activity see the same object.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike its neighbours, this value is obtained immediately through get rather than wrapped
    // lazily.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(techNoticeOverlayProvider));
    // The wallet-specific fields come only after every base field, and each of these providers is
    // called once per injectMembers call.
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // A plain field write, so the router field must stay accessible from this package.
  @InjectedFieldSignature("com.selmetec.youla.wallet.common.activity.WalletActivity.router")
  public static void injectRouter(WalletActivity instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.common.activity.WalletActivity.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletActivity instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    instance.serviceEventDelegate = serviceEventDelegate;
  }

  // Stores the factory as given. The activity later uses this field to obtain its WalletViewModel.
  @InjectedFieldSignature("com.selmetec.youla.wallet.common.activity.WalletActivity.viewModelFactory")
  public static void injectViewModelFactory(WalletActivity instance,
      ViewModelFactory<WalletViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
