/*
 * Fills the injectable fields of StoreEditProductSelectFragment from six providers. create stores
 * the providers. injectMembers first sets the media picker delegate on the fragment's base class
 * as a lazy handle. It then sets the image loader, executors, view model factory, router and
 * resource provider, each fetched from its provider at that moment. The static inject methods each
 * write one field directly, so the target fields must be reachable from this package.
 */
package com.selmetec.youla.store.edit.product_select.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.product_select.presentation.view_model.StoreEditProductSelectViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditProductSelectFragment_MembersInjector implements MembersInjector<StoreEditProductSelectFragment> {
  /**
   * This provider is not read at injection time. It is wrapped in a lazy handle, so the delegate
   * is created only when the fragment first asks the handle for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ViewModelFactory<StoreEditProductSelectViewModel>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * The constructor is private, so create is the only way to obtain an injector. Both take the six
   * providers in the same order.
   */
  private StoreEditProductSelectFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<StoreEditProductSelectViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.executorsProvider = executorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<StoreEditProductSelectFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<StoreEditProductSelectViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new StoreEditProductSelectFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, executorsProvider, viewModelFactoryProvider, routerProvider, resourceProvider);
  }

  @Override
  public void injectMembers(StoreEditProductSelectFragment instance) {
    // DoubleCheck.lazy memoizes: the first get() on the handle calls the provider, and every later
    // get() returns that same delegate. The base-class member is set before any of the fragment's
    // own fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of the following fields gets whatever its provider returns now, so an injected fragment
    // holds concrete objects rather than providers. Calling injectMembers again overwrites them
    // with fresh provider results.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  /**
   * The annotation names the exact field this method writes. The method does no null check, so a
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment.imageLoader")
  public static void injectImageLoader(StoreEditProductSelectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment.executors")
  public static void injectExecutors(StoreEditProductSelectFragment instance,
      YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditProductSelectFragment instance,
      ViewModelFactory<StoreEditProductSelectViewModel> viewModelFactory) {
    // The fragment receives the factory rather than a StoreEditProductSelectViewModel instance.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment.router")
  public static void injectRouter(StoreEditProductSelectFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_select.presentation.fragment.StoreEditProductSelectFragment.resourceProvider")
  public static void injectResourceProvider(StoreEditProductSelectFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
