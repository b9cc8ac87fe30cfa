/*
 * Fills the injectable fields of an already constructed StoreEditAddAddressFragment. It holds one
 * Provider per field. injectMembers() first sets the base fragment's media picker delegate through
 * the base class's injector. It then resolves each remaining provider and assigns the result
 * through a static inject method, one per field. These static methods write the fields directly,
 * so those fields cannot be private, and each method can be called on its own to set a single
 * field.
 */
package com.selmetec.youla.store.edit.add_address.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.add_address.presentation.view_model.StoreEditAddAddressViewModel;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditAddAddressFragment_MembersInjector implements MembersInjector<StoreEditAddAddressFragment> {
  /**
   * Unlike the other providers, this one is not called during injection; it is wrapped in a lazy
   * holder instead.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreEditAddAddressViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  /**
   * Private so that instances come only from create(). Storing the providers resolves nothing
   * until injectMembers() runs.
   */
  private StoreEditAddAddressFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditAddAddressViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
    this.confirmExitDelegateProvider = confirmExitDelegateProvider;
  }

  public static MembersInjector<StoreEditAddAddressFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditAddAddressViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    return new StoreEditAddAddressFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, executorsProvider, routerProvider, storeActionMapperProvider, confirmExitDelegateProvider);
  }

  @Override
  public void injectMembers(StoreEditAddAddressFragment instance) {
    // DoubleCheck.lazy wraps the provider, so the media picker delegate is created only when the
    // fragment first calls get() on the Lazy, and it is cached for later calls. The field belongs
    // to the base fragment, so the base class's injector does the assignment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining fields are resolved eagerly, one provider call each, in this order. If any
    // provider throws, the fields after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
  }

  /**
   * The annotation records which fragment field this method fills. The method is a single direct
   * assignment with no null check, so passing null sets the field to null.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditAddAddressFragment instance,
      ViewModelFactory<StoreEditAddAddressViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling
   * injectMembers() twice replaces each field this class sets.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditAddAddressFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.executors")
  public static void injectExecutors(StoreEditAddAddressFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * The router set here is a StoreEditRouter, which its factory builds from a media picker,
   * schedulers, an external router, an intent provider and a fast-filters provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.router")
  public static void injectRouter(StoreEditAddAddressFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditAddAddressFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }

  /**
   * This is the last field set by injectMembers(), so it is assigned only if every earlier
   * provider succeeded.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.add_address.presentation.fragment.StoreEditAddAddressFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditAddAddressFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    instance.confirmExitDelegate = confirmExitDelegate;
  }
}
