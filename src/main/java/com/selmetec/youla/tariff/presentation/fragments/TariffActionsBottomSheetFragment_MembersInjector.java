/*
 * Fills the injectable fields of a TariffActionsBottomSheetFragment that already exists. create
 * stores six providers; injectMembers then resolves them, hands the media picker delegate to the
 * base-fragment injector as a lazy wrapper, and assigns the other five values straight into the
 * fragment's fields through the static inject methods. The fragment must be constructed before
 * injectMembers runs, and its injected fields hold nothing from this injector until then.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.tariff.domain.router.ChargedServicesListRouter;
import com.selmetec.youla.tariff.presentation.viewmodels.TariffActionsBottomSheetViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffActionsBottomSheetFragment_MembersInjector implements MembersInjector<TariffActionsBottomSheetFragment> {
  // Kept as a provider rather than a resolved value because it is only read through a lazy wrapper
  // in injectMembers.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<TariffActionsBottomSheetViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ChargedServicesListRouter> routerProvider;

  // Private, so create is the way to obtain an injector; the providers are stored as given and
  // none is resolved here.
  private TariffActionsBottomSheetFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<TariffActionsBottomSheetViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ChargedServicesListRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(TariffActionsBottomSheetFragment instance) {
    // DoubleCheck.lazy defers the provider's get until the fragment first reads the delegate, then
    // caches that result for later reads; the base-class field is set before the fragment's own
    // fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of the remaining providers is resolved eagerly, once per injectMembers call, in the
    // order listed here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // Returned as the MembersInjector interface so callers depend only on injectMembers.
  public static MembersInjector<TariffActionsBottomSheetFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<TariffActionsBottomSheetViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ChargedServicesListRouter> routerProvider) {
    return new TariffActionsBottomSheetFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, workExecutorProvider, schedulersFactoryProvider, bundleFactoryProvider, routerProvider);
  }

  // Each static inject method writes one field directly, so the named field on the fragment must
  // stay visible to this package; the annotation records that field's full name, and renaming or
  // retyping the field needs matching changes to both the method and the annotation string.
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment.bundleFactory")
  public static void injectBundleFactory(TariffActionsBottomSheetFragment instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment.router")
  public static void injectRouter(TariffActionsBottomSheetFragment instance,
      ChargedServicesListRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment.schedulersFactory")
  public static void injectSchedulersFactory(TariffActionsBottomSheetFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffActionsBottomSheetFragment instance,
      ViewModelFactory<TariffActionsBottomSheetViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // These static methods can also be called on their own to set a single field without resolving
  // the other providers.
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.fragments.TariffActionsBottomSheetFragment.workExecutor")
  public static void injectWorkExecutor(TariffActionsBottomSheetFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
