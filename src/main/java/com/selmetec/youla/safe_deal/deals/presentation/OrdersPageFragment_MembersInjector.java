/*
 * Fills the injectable fields of an already constructed OrdersPageFragment. injectMembers first
 * gives the base fragment a lazy media picker delegate through BaseFragment_MembersInjector. It
 * then resolves the executors, image loader, scheduler factory, view model factory and router from
 * their providers. Each value is written into the fragment field named by the matching
 * @InjectedFieldSignature. Each static inject method assigns exactly one field, so the fragment
 * fields must be visible from this package.
 */
package com.selmetec.youla.safe_deal.deals.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.safe_deal.router.SafeDealRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
public final class OrdersPageFragment_MembersInjector implements MembersInjector<OrdersPageFragment> {
  // This provider is never called directly here. It is wrapped in DoubleCheck.lazy, so the
  // delegate is created on first use and then reused by that Lazy.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<OrdersPageViewModel.Factory> viewModelFactoryProvider;

  private final Provider<SafeDealRouter> routerProvider;

  private OrdersPageFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageViewModel.Factory> viewModelFactoryProvider,
      Provider<SafeDealRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<OrdersPageFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<OrdersPageViewModel.Factory> viewModelFactoryProvider,
      Provider<SafeDealRouter> routerProvider) {
    return new OrdersPageFragment_MembersInjector(androidMediaPickerDelegateProvider, executorsProvider, imageLoaderProvider, schedulersFactoryProvider, viewModelFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(OrdersPageFragment instance) {
    // The base class field is set first, through the base injector. Passing a Lazy instead of a
    // value means no media picker delegate is built during injection.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining providers are called eagerly, once per injectMembers call. Injecting the same
    // fragment twice overwrites every field with what the providers return the second time.
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment.executors")
  public static void injectExecutors(OrdersPageFragment instance, YExecutors executors) {
    // Direct field write with no null check; a null executors value is stored as is.
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment.imageLoader")
  public static void injectImageLoader(OrdersPageFragment instance, ImageLoader imageLoader) {
    // Same single-field pattern as injectExecutors, here for the image loader.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment.schedulersFactory")
  public static void injectSchedulersFactory(OrdersPageFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment.viewModelFactory")
  public static void injectViewModelFactory(OrdersPageFragment instance,
      OrdersPageViewModel.Factory viewModelFactory) {
    // This is an OrdersPageViewModel.Factory, whose create(SavedStateHandle) builds the view
    // model. OrdersPageViewModel_Factory_Impl is one implementation.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.safe_deal.deals.presentation.OrdersPageFragment.router")
  public static void injectRouter(OrdersPageFragment instance, SafeDealRouter router) {
    // Last field written by injectMembers. No inject method depends on another having run first,
    // apart from the base class call.
    instance.router = router;
  }
}
