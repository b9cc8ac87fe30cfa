/*
 * Fills the injectable fields of a StoreEditFragment that already exists, rather than constructing
 * it. The graph passes nine providers to create. injectMembers then sets a lazily resolved media
 * picker delegate through the base fragment's injector, and eight direct values on the fragment,
 * each through a static method that assigns one field. Those static methods can also be called one
 * by one with chosen values. Until injectMembers runs, the fragment's fields keep whatever they
 * held before.
 */
package com.selmetec.youla.store.edit.info.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.di.qualifier.StoreQualifier;
import com.selmetec.youla.presentation.adapters.gallery.PhotoGallerySettings;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.common.util.StoreDialogManager;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.info.presentation.view_model.StoreEditViewModel;
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

/**
 * StoreQualifier is the only qualifier listed, and the photo gallery settings injection is the one
 * method marked with it.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
public final class StoreEditFragment_MembersInjector implements MembersInjector<StoreEditFragment> {
  /**
   * This provider is never called here. injectMembers wraps it in a lazy holder, so the delegate
   * is only created when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies a factory typed to StoreEditViewModel, not the view model itself.
   */
  private final Provider<ViewModelFactory<StoreEditViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<StoreDialogManager> storeDialogManagerProvider;

  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<PhotoGallerySettings> photosSettingsProvider;

  /**
   * Private, so instances come only from create; it stores the providers and calls none of them.
   */
  private StoreEditFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<StoreEditViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<PhotoGallerySettings> photosSettingsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.storeDialogManagerProvider = storeDialogManagerProvider;
    this.confirmExitDelegateProvider = confirmExitDelegateProvider;
    this.routerProvider = routerProvider;
    this.photosSettingsProvider = photosSettingsProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers only see injectMembers;
   * the static inject methods stay reachable on the class itself.
   */
  public static MembersInjector<StoreEditFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<StoreEditViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider,
      Provider<StoreEditRouter> routerProvider,
      Provider<PhotoGallerySettings> photosSettingsProvider) {
    return new StoreEditFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider, storeDialogManagerProvider, confirmExitDelegateProvider, routerProvider, photosSettingsProvider);
  }

  /**
   * InjectedFieldSignature names the fully qualified field this method writes. The plain
   * assignment needs that field to be visible from this package, so it cannot be made private.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    instance.confirmExitDelegate = confirmExitDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.imageLoader")
  public static void injectImageLoader(StoreEditFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * StoreQualifier means the settings come from the binding that carries that qualifier, not from
   * an unqualified PhotoGallerySettings binding of the same type.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.photosSettings")
  @StoreQualifier
  public static void injectPhotosSettings(StoreEditFragment instance,
      PhotoGallerySettings photosSettings) {
    instance.photosSettings = photosSettings;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.router")
  public static void injectRouter(StoreEditFragment instance, StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.storeDialogManager")
  public static void injectStoreDialogManager(StoreEditFragment instance,
      StoreDialogManager storeDialogManager) {
    instance.storeDialogManager = storeDialogManager;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditFragment instance,
      ViewModelFactory<StoreEditViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The Executor carries no qualifier here, so it is matched by type alone.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.info.presentation.fragment.StoreEditFragment.workExecutor")
  public static void injectWorkExecutor(StoreEditFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * Sets the base fragment's member first, then the fragment's own fields. Each provider is called
   * once per injectMembers call, so calling it again overwrites every field with whatever the
   * providers return at that time.
   */
  @Override
  public void injectMembers(StoreEditFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // returns that same value afterwards, even across threads.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Direct fields are resolved eagerly, in this order. An exception from a provider stops
    // injection and leaves the later fields unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectStoreDialogManager(instance, storeDialogManagerProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPhotosSettings(instance, photosSettingsProvider.get());
  }
}
