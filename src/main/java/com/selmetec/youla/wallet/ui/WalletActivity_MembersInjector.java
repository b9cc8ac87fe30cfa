package com.selmetec.youla.wallet.ui;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.wallet.WalletViewModel;
import com.selmetec.youla.wallet.domain.WalletRouter;
import com.selmetec.youla.wallet.ui.utils.WalletPopupServiceEventDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills WalletActivity after the framework has created it. The two BaseActivity members are set
 * through that class's own injector, so the base-class wiring stays in one place.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletActivity_MembersInjector implements MembersInjector<WalletActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider;

  private final Provider<WalletRouter> routerProvider;

  private final Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider;

  public WalletActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.popupServiceEventDelegateProvider = popupServiceEventDelegateProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WalletActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletPopupServiceEventDelegate> popupServiceEventDelegateProvider,
      Provider<WalletRouter> routerProvider,
      Provider<ViewModelFactory<WalletViewModel>> viewModelFactoryProvider) {
    return new WalletActivity_MembersInjector(dispatchingFragmentsInjectorProvider, androidMediaPickerDelegateProvider, popupServiceEventDelegateProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WalletActivity instance) {
    // Base-class members go in before the activity's own fields, so superclass state exists first.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // Only the media picker delegate is deferred. DoubleCheck.lazy builds it on first use and
    // caches it for this injection, so an activity that never uses it never creates one.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each get() returns whatever the binding's scope yields. This injector caches nothing itself.
    injectPopupServiceEventDelegate(instance, popupServiceEventDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static setters let another injector or a test assign one field without a full set of
  // providers. This only works while the field stays non-private.
  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.popupServiceEventDelegate")
  public static void injectPopupServiceEventDelegate(WalletActivity instance,
      WalletPopupServiceEventDelegate popupServiceEventDelegate) {
    instance.popupServiceEventDelegate = popupServiceEventDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.router")
  public static void injectRouter(WalletActivity instance, WalletRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.ui.WalletActivity.viewModelFactory")
  public static void injectViewModelFactory(WalletActivity instance,
      ViewModelFactory<WalletViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
