/*
 * Fills the injectable fields of StoreEditGalleryTextBlockFragment after the fragment object
 * already exists. The injector holds one provider per dependency. injectMembers first sets the
 * media picker delegate declared in the base fragment, through BaseFragment_MembersInjector. It
 * then assigns the eight fields declared on this fragment using the static per-field methods
 * below. Being public and static, those methods can also be called on their own with ready values.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.common.util.StoreDialogManager;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.gallery_text_block.presentation.view_model.StoreEditGalleryTextBlockViewModel;
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate;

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
public final class StoreEditGalleryTextBlockFragment_MembersInjector implements MembersInjector<StoreEditGalleryTextBlockFragment> {
  // Feeds the base fragment's lazy media picker delegate; unlike the other providers, it is not
  // called during injection.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Factory for the fragment's view model, typed to StoreEditGalleryTextBlockViewModel so the
  // fragment field receives exactly that parameterization.
  private final Provider<ViewModelFactory<StoreEditGalleryTextBlockViewModel>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  // Plain java.util.concurrent.Executor binding; the injector stores whatever instance the
  // provider returns.
  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  private final Provider<StoreDialogManager> storeDialogManagerProvider;

  // Provider for the exit-confirmation delegate, resolved eagerly like the rest rather than
  // lazily.
  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  // The constructor is private, so instances come from create(). create() returns the
  // MembersInjector interface type, so callers depend only on injectMembers.
  private StoreEditGalleryTextBlockFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<StoreEditGalleryTextBlockViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider, Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
    this.storeDialogManagerProvider = storeDialogManagerProvider;
    this.confirmExitDelegateProvider = confirmExitDelegateProvider;
  }

  public static MembersInjector<StoreEditGalleryTextBlockFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<StoreEditGalleryTextBlockViewModel>> viewModelFactoryProvider,
      Provider<StoreEditRouter> routerProvider, Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    return new StoreEditGalleryTextBlockFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, routerProvider, workExecutorProvider, schedulersFactoryProvider, storeActionMapperProvider, storeDialogManagerProvider, confirmExitDelegateProvider);
  }

  @Override
  public void injectMembers(StoreEditGalleryTextBlockFragment instance) {
    // The base-class field is injected first. DoubleCheck.lazy wraps the provider in a Lazy that
    // calls it only on the first get() and then keeps returning that same object. As a result, the
    // media picker delegate is not created unless the fragment uses it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each remaining provider is called exactly once per injectMembers call, in field order. If a
    // provider throws, the fields after it stay unset, while those before it remain assigned.
    injectImageLoader(instance, imageLoaderProvider.get());
    // The view model factory is only stored; injection itself creates no view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
    injectStoreDialogManager(instance, storeDialogManagerProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
  }

  // The annotation records the fully qualified field that this method writes. Because the method
  // assigns instance.imageLoader directly from another class, that field cannot be private.
  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.imageLoader")
  public static void injectImageLoader(StoreEditGalleryTextBlockFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditGalleryTextBlockFragment instance,
      ViewModelFactory<StoreEditGalleryTextBlockViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.router")
  public static void injectRouter(StoreEditGalleryTextBlockFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.workExecutor")
  public static void injectWorkExecutor(StoreEditGalleryTextBlockFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditGalleryTextBlockFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditGalleryTextBlockFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    // Same pattern as the other setters: a plain field write with no null check, so passing null
    // leaves the fragment's field null.
    instance.storeActionMapper = storeActionMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.storeDialogManager")
  public static void injectStoreDialogManager(StoreEditGalleryTextBlockFragment instance,
      StoreDialogManager storeDialogManager) {
    instance.storeDialogManager = storeDialogManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.gallery_text_block.presentation.fragment.StoreEditGalleryTextBlockFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditGalleryTextBlockFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    // Last field set. Once injectMembers returns without a provider throwing, all nine
    // dependencies this injector handles are in place.
    instance.confirmExitDelegate = confirmExitDelegate;
  }
}
