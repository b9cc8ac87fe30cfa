/*
 * Fills the injectable fields of StoreEditTextBlockFragment after the fragment object exists.
 * create stores seven providers. injectMembers then sets the media picker delegate as a lazy
 * handle, through the base fragment's injector. It assigns the six remaining fields one by one
 * through the static inject methods. Each static method writes one field directly, so those fields
 * hold null until injectMembers has run on that fragment.
 */
package com.selmetec.youla.store.edit.text_block.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate;
import com.selmetec.youla.store.edit.text_block.presentation.view_model.StoreEditTexBlockViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditTextBlockFragment_MembersInjector implements MembersInjector<StoreEditTextBlockFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The fragment receives a factory rather than the view model itself, so no view model is built
   * during injection; creating it is left to the code that uses this factory.
   */
  private final Provider<ViewModelFactory<StoreEditTexBlockViewModel>> viewModelFactoryProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  private StoreEditTextBlockFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<StoreEditRouter> routerProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<StoreEditTexBlockViewModel>> viewModelFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.routerProvider = routerProvider;
    this.executorsProvider = executorsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
    this.confirmExitDelegateProvider = confirmExitDelegateProvider;
  }

  @Override
  public void injectMembers(StoreEditTextBlockFragment instance) {
    // DoubleCheck.lazy wraps the provider so the media picker delegate is not created during
    // injection. It is obtained on the first Lazy.get, and that same object is returned on later
    // calls. This field belongs to the base fragment, so that class's own injector sets it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the base field, these six are resolved eagerly: each provider is called once here,
    // during injection.
    injectRouter(instance, routerProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers. The providers
   * are stored but not called until injection.
   */
  public static MembersInjector<StoreEditTextBlockFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<StoreEditRouter> routerProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<StoreEditTexBlockViewModel>> viewModelFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    return new StoreEditTextBlockFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider, executorsProvider, schedulersFactoryProvider, viewModelFactoryProvider, storeActionMapperProvider, confirmExitDelegateProvider);
  }

  /**
   * The annotation names the exact field each static method writes. The field must stay
   * non-private and keep that name for the direct assignment below to compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditTextBlockFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    instance.confirmExitDelegate = confirmExitDelegate;
  }

  /**
   * Like the other static injectors, this method can be called on its own to set one field without
   * running the full injectMembers pass.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.executors")
  public static void injectExecutors(StoreEditTextBlockFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.router")
  public static void injectRouter(StoreEditTextBlockFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditTextBlockFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditTextBlockFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }

  /**
   * Stores the typed factory for StoreEditTexBlockViewModel. The type argument must match the
   * fragment field's declared type.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.text_block.presentation.fragment.StoreEditTextBlockFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditTextBlockFragment instance,
      ViewModelFactory<StoreEditTexBlockViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
