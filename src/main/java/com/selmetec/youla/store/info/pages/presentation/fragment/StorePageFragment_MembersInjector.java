/*
 * Fills the Dagger-injected fields of a StorePageFragment from seven providers that are held since
 * construction. The component gets an injector through create and then calls injectMembers on a
 * fragment. That call hands the media picker delegate to the base-fragment injector as a lazy
 * handle and assigns the six other dependencies straight onto the fragment's fields. Each static
 * inject method sets one field, so code can set a single dependency without building an injector.
 * The injector keeps no state beyond its providers, so one instance can inject many fragments.
 */
package com.selmetec.youla.store.info.pages.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.info.pages.presentation.view_model.StorePageViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class StorePageFragment_MembersInjector implements MembersInjector<StorePageFragment> {
  /**
   * Not resolved during injection: it is wrapped in a lazy handle, so the delegate is obtained
   * only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<StorePageViewModel>> viewModelFactoryProvider;

  private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  /**
   * Private, so instances come only through create; providers are stored as given and not checked
   * here, so a provider that cannot produce its value fails only later, inside injectMembers.
   */
  private StorePageFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<StorePageViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.showCaseViewModelFactoryProvider = showCaseViewModelFactoryProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
  }

  /**
   * Returns a new injector on every call around the given providers; nothing is cached between
   * injectors.
   */
  public static MembersInjector<StorePageFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<StorePageViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> showCaseViewModelFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider) {
    return new StorePageFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider, showCaseViewModelFactoryProvider, storeActionMapperProvider);
  }

  /**
   * Every provider lookup happens here, at injection time, with the base-class field first, so the
   * fragment must be injected before any code reads imageLoader, viewModelFactory or the other
   * fields.
   */
  @Override
  public void injectMembers(StorePageFragment instance) {
    // DoubleCheck.lazy defers the provider call until the first Lazy.get and reuses that result
    // afterwards, so injecting does not create the delegate.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShowCaseViewModelFactory(instance, showCaseViewModelFactoryProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must be visible from
   * this package for the line to compile; making it private would break it.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.imageLoader")
  public static void injectImageLoader(StorePageFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.schedulersFactory")
  public static void injectSchedulersFactory(StorePageFragment instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.workExecutor")
  public static void injectWorkExecutor(StorePageFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Receives the factory for the page's own StorePageViewModel; the showcase factory below is a
   * separate binding, told apart only by its BaseVm<StoreShowCaseViewState> type argument.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.viewModelFactory")
  public static void injectViewModelFactory(StorePageFragment instance,
      ViewModelFactory<StorePageViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.showCaseViewModelFactory")
  public static void injectShowCaseViewModelFactory(StorePageFragment instance,
      ViewModelFactory<BaseVm<StoreShowCaseViewState>> showCaseViewModelFactory) {
    instance.showCaseViewModelFactory = showCaseViewModelFactory;
  }

  /**
   * Supplies the mapper the fragment uses to turn store action entities into bottom sheet items;
   * like the other setters it overwrites any earlier value without checking it.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.pages.presentation.fragment.StorePageFragment.storeActionMapper")
  public static void injectStoreActionMapper(StorePageFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }
}
