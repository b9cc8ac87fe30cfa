/*
 * Injects StoreEditListBlocksFragment with one dependency for its base fragment and four fields of
 * its own. create stores five providers. injectMembers first gives the base-fragment injector a
 * lazy wrapper around the media picker provider. It then fetches the executors, view model
 * factory, router and action mapper, and writes each one to its field through the static setters.
 * Only the media picker is deferred; the other four are resolved during injection.
 */
package com.selmetec.youla.store.edit.presentation.fragment;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditListBlocksViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditListBlocksFragment_MembersInjector implements MembersInjector<StoreEditListBlocksFragment> {
  /**
   * injectMembers never calls get on this provider directly. It wraps the provider in
   * DoubleCheck.lazy, so the delegate is obtained on the first get of that Lazy, and later gets on
   * the same Lazy return the cached value.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ViewModelFactory<StoreEditListBlocksViewModel>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  /**
   * The parameter order differs from the pages-fragment injector. Every parameter has a distinct
   * type, so a misordered argument fails to compile instead of wiring the wrong provider.
   */
  private StoreEditListBlocksFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<StoreEditListBlocksViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
  }

  public static MembersInjector<StoreEditListBlocksFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<StoreEditListBlocksViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    return new StoreEditListBlocksFragment_MembersInjector(androidMediaPickerDelegateProvider, executorsProvider, viewModelFactoryProvider, routerProvider, storeActionMapperProvider);
  }

  /**
   * The base-fragment dependency is set first, then this class's own fields in the order
   * executors, view model factory, router, action mapper. Keep that order if fields are added,
   * because a provider that throws stops the remaining assignments.
   */
  @Override
  public void injectMembers(StoreEditListBlocksFragment instance) {
    // Wrapping the provider in DoubleCheck.lazy puts off creating the picker delegate until the
    // fragment first asks the Lazy for it. A fragment that never picks media therefore never
    // builds one.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectExecutors(instance, executorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
  }

  /**
   * The annotation names the exact field written. Because the method is static, one field can be
   * set on its own, but a null instance throws NullPointerException.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment.executors")
  public static void injectExecutors(StoreEditListBlocksFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditListBlocksFragment instance,
      ViewModelFactory<StoreEditListBlocksViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment.router")
  public static void injectRouter(StoreEditListBlocksFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  /**
   * The mapper is stored unchecked, so a null from the provider ends up as a null field.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListBlocksFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditListBlocksFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }
}
