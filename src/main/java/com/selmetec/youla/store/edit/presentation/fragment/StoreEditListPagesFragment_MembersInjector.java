/*
 * Injects StoreEditListPagesFragment the same way the blocks-fragment injector does. A lazy media
 * picker goes to the base fragment, followed by four direct fields. The graph calls create once
 * with five providers and then calls injectMembers per fragment. That method resolves each direct
 * dependency through its provider and assigns it with the static setter of the same name. The
 * setters are public so the fields can also be set one by one without this injector.
 */
package com.selmetec.youla.store.edit.presentation.fragment;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditListPagesViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditListPagesFragment_MembersInjector implements MembersInjector<StoreEditListPagesFragment> {
  /**
   * Never resolved during injection. It is handed to DoubleCheck.lazy, and the fragment's Lazy
   * calls it only on first use, then reuses the result on later calls.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreEditListPagesViewModel>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  /**
   * Here the router comes before the executors, unlike in the blocks injector. Since no two
   * parameter types match, the compiler rejects any swapped argument.
   */
  private StoreEditListPagesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditListPagesViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<YExecutors> executorsProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.executorsProvider = executorsProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
  }

  public static MembersInjector<StoreEditListPagesFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditListPagesViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider, Provider<YExecutors> executorsProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    return new StoreEditListPagesFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, routerProvider, executorsProvider, storeActionMapperProvider);
  }

  /**
   * The base dependency is injected before the fragment's own fields: view model factory, router,
   * executors, then action mapper. An exception from any provider leaves the earlier fields
   * already set and the later ones untouched.
   */
  @Override
  public void injectMembers(StoreEditListPagesFragment instance) {
    // The Lazy lets the delegate be built on demand instead of at injection time. Repeated gets on
    // the same Lazy return one cached delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
  }

  /**
   * Writes the factory the fragment uses to obtain its view model. The field must be non-private
   * because it is assigned from outside the fragment class.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditListPagesFragment instance,
      ViewModelFactory<StoreEditListPagesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment.router")
  public static void injectRouter(StoreEditListPagesFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment.executors")
  public static void injectExecutors(StoreEditListPagesFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * Direct assignment with no null check; whatever the provider returned, including null, becomes
   * the field value.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.fragment.StoreEditListPagesFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditListPagesFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }
}
