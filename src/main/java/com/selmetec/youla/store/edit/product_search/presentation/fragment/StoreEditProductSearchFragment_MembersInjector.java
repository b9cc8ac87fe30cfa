/*
 * Fills the injectable fields of StoreEditProductSearchFragment after the fragment object already
 * exists. create() captures six providers, and injectMembers resolves them and writes the results
 * into the fragment. The media picker delegate goes through BaseFragment_MembersInjector as a Lazy
 * wrapper. The view model factory, router, image loader, executors and schedulers factory are
 * fetched at once and assigned by the static inject methods below.
 */
package com.selmetec.youla.store.edit.product_search.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.product_search.presentation.view_model.StoreEditProductSearchViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Empty qualifier metadata: none of the injected fields carries a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class StoreEditProductSearchFragment_MembersInjector implements MembersInjector<StoreEditProductSearchFragment> {
  /**
   * Not resolved during injection. It is wrapped in a Lazy, so no delegate is obtained until the
   * fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  /**
   * Yields the factory for a view model whose state type is StoreEditProductSearchViewState. That
   * type must match the fragment's viewModelFactory field exactly.
   */
  private final Provider<ViewModelFactory<BaseVm<StoreEditProductSearchViewState>>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private StoreEditProductSearchFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<BaseVm<StoreEditProductSearchViewState>>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<StoreEditProductSearchFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<BaseVm<StoreEditProductSearchViewState>>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new StoreEditProductSearchFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, routerProvider, imageLoaderProvider, executorsProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(StoreEditProductSearchFragment instance) {
    // The base fragment's field is set first, through the base injector. DoubleCheck.lazy resolves
    // the delegate on the first Lazy.get() and returns that same object on every later call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of the remaining five providers is called once per injection, in this order. Calling
    // injectMembers again fetches fresh values from them and overwrites the fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. The annotation names
   * the exact field written, and the direct assignment needs that field to be visible from this
   * package.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditProductSearchFragment instance,
      ViewModelFactory<BaseVm<StoreEditProductSearchViewState>> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other static setters, assigns the given value as is, with no check on null.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment.router")
  public static void injectRouter(StoreEditProductSearchFragment instance,
      StoreEditRouter router) {
    instance.router = router;
  }

  /**
   * Receives whatever the image loader provider returned during injectMembers. It can also be
   * called on its own to replace that value.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment.imageLoader")
  public static void injectImageLoader(StoreEditProductSearchFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Sets the executors field directly. It runs after the image loader and before the schedulers
   * factory when called from injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment.executors")
  public static void injectExecutors(StoreEditProductSearchFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * Last field set by injectMembers. Once it returns, all six dependencies are in place.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditProductSearchFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
