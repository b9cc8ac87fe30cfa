/*
 * Fills the dependency fields of a StoreShowCaseFragment that already exists, using six providers
 * handed to the static create method. injectMembers first sets the media-picker delegate through
 * the base fragment's injector, wrapped in DoubleCheck.lazy. It then assigns five fields declared
 * on the fragment by calling the static inject methods in turn. Each of those static methods only
 * writes one field, so they can also be called on their own with a ready value.
 */
package com.selmetec.youla.store.info.show_case.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.common.util.StoreDialogManager;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class StoreShowCaseFragment_MembersInjector implements MembersInjector<StoreShowCaseFragment> {
  /**
   * Kept as a provider rather than a value so that injectMembers can wrap it lazily, and no
   * delegate is requested until the fragment first asks for one.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider;

  private final Provider<StoreDialogManager> storeDialogManagerProvider;

  /**
   * Only stores the six providers and resolves none of them, so building the injector creates no
   * dependency.
   */
  private StoreShowCaseFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.storeDialogManagerProvider = storeDialogManagerProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain an injector; callers get it
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<StoreShowCaseFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ViewModelFactory<BaseVm<StoreShowCaseViewState>>> viewModelFactoryProvider,
      Provider<StoreDialogManager> storeDialogManagerProvider) {
    return new StoreShowCaseFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, schedulersFactoryProvider, workExecutorProvider, viewModelFactoryProvider, storeDialogManagerProvider);
  }

  @Override
  public void injectMembers(StoreShowCaseFragment instance) {
    // The base-class member is set first and as a Lazy: DoubleCheck.lazy calls the provider on the
    // first get() and hands back that same object on later calls, so no delegate is made if the
    // fragment never uses it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining five are resolved eagerly: each provider.get() runs now, once per
    // injectMembers call, and whatever it returns is stored without a null check.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStoreDialogManager(instance, storeDialogManagerProvider.get());
  }

  /**
   * The annotation names the exact field written; the field is assigned directly rather than
   * through a setter, so it must be reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment.imageLoader")
  public static void injectImageLoader(StoreShowCaseFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreShowCaseFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment.workExecutor")
  public static void injectWorkExecutor(StoreShowCaseFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreShowCaseFragment instance,
      ViewModelFactory<BaseVm<StoreShowCaseViewState>> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.info.show_case.presentation.fragment.StoreShowCaseFragment.storeDialogManager")
  public static void injectStoreDialogManager(StoreShowCaseFragment instance,
      StoreDialogManager storeDialogManager) {
    instance.storeDialogManager = storeDialogManager;
  }
}
