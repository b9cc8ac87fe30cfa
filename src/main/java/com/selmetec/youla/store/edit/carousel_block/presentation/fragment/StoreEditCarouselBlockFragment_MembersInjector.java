/*
 * Fills the injectable fields of an already constructed StoreEditCarouselBlockFragment from seven
 * providers. create() captures the providers. injectMembers() first sets the base fragment's media
 * picker delegate as a lazy handle, then reads each remaining provider once and writes the result
 * through one static inject method per field. Those static methods assign the fragment's fields
 * directly, so the fields cannot be private, and each method can also be called alone to set a
 * single field. Calling injectMembers() again overwrites every field with newly obtained values.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.carousel_block.presentation.view_model.StoreEditCarouselViewModel;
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
public final class StoreEditCarouselBlockFragment_MembersInjector implements MembersInjector<StoreEditCarouselBlockFragment> {
  /**
   * Never read eagerly; injectMembers() wraps it so the delegate is requested only when the
   * fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Yields a factory typed for StoreEditCarouselViewModel rather than a view model instance, so
   * injection itself only hands over the factory.
   */
  private final Provider<ViewModelFactory<StoreEditCarouselViewModel>> viewModelFactoryProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  /**
   * Private, so instances come only from create(); the parameters follow the same order as the
   * field declarations.
   */
  private StoreEditCarouselBlockFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<StoreEditRouter> routerProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<StoreEditCarouselViewModel>> viewModelFactoryProvider,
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
  public void injectMembers(StoreEditCarouselBlockFragment instance) {
    // DoubleCheck.lazy memoises its result: the first get() on the wrapper calls the provider, and
    // later calls return that same delegate, so the picker delegate is not built during injection.
    // The field is set through the base fragment's injector because it belongs to the parent
    // class.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // This call and the ones after it invoke get() immediately, so these values are resolved at
    // injection time; if a provider throws, every field after it stays unset.
    injectRouter(instance, routerProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector; no provider is called until injectMembers()
   * runs.
   */
  public static MembersInjector<StoreEditCarouselBlockFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<StoreEditRouter> routerProvider, Provider<YExecutors> executorsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<StoreEditCarouselViewModel>> viewModelFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    return new StoreEditCarouselBlockFragment_MembersInjector(mediaPickerDelegateProvider, routerProvider, executorsProvider, schedulersFactoryProvider, viewModelFactoryProvider, storeActionMapperProvider, confirmExitDelegateProvider);
  }

  /**
   * Injects the confirmExitDelegate field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditCarouselBlockFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    // A plain field write with no null check, so a null argument leaves the fragment's field null.
    instance.confirmExitDelegate = confirmExitDelegate;
  }

  /**
   * Injects the executors field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.executors")
  public static void injectExecutors(StoreEditCarouselBlockFragment instance,
      YExecutors executors) {
    // Replaces whatever executors value the field held before.
    instance.executors = executors;
  }

  /**
   * Injects the router field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.router")
  public static void injectRouter(StoreEditCarouselBlockFragment instance, StoreEditRouter router) {
    // Overwrites any router already in the field; nothing here guards against injecting twice.
    instance.router = router;
  }

  /**
   * Injects the schedulersFactory field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditCarouselBlockFragment instance,
      SchedulersFactory schedulersFactory) {
    // Writes the value as given, with no wrapping or copying.
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Injects the storeActionMapper field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditCarouselBlockFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    // The same direct assignment as the other inject methods, bypassing any setter on the
    // fragment.
    instance.storeActionMapper = storeActionMapper;
  }

  /**
   * Injects the viewModelFactory field
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.carousel_block.presentation.fragment.StoreEditCarouselBlockFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditCarouselBlockFragment instance,
      ViewModelFactory<StoreEditCarouselViewModel> viewModelFactory) {
    // Stores the factory as given; obtaining the view model from it happens outside this injector.
    instance.viewModelFactory = viewModelFactory;
  }
}
