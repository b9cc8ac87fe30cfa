/*
 * Fills the injectable fields of a CreateAutoAnswerSelectFieldFragment from six providers held
 * since construction. After create builds the injector, injectMembers sets the inherited media
 * picker delegate as a lazy handle via the base fragment's injector. It then resolves the view
 * model factory, schedulers factory, work executor, diff config and image loader and assigns each
 * to the fragment. Each static inject method performs one such assignment and can be used without
 * an injector instance.
 */
package com.selmetec.youla.autoanswers.ui.selectfields;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

/**
 * Keeps providers rather than values, so dependencies are resolved on each injectMembers call and
 * one injector can fill any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
public final class CreateAutoAnswerSelectFieldFragment_MembersInjector implements MembersInjector<CreateAutoAnswerSelectFieldFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<CreateAutoAnswerSelectFieldsViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Every parameter has a distinct type, so a swapped argument fails to compile. Nulls are not
   * checked here and surface only when injectMembers calls the provider.
   */
  private CreateAutoAnswerSelectFieldFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<CreateAutoAnswerSelectFieldsViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CreateAutoAnswerSelectFieldFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<CreateAutoAnswerSelectFieldsViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new CreateAutoAnswerSelectFieldFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, workExecutorProvider, diffConfigProvider, imageLoaderProvider);
  }

  /**
   * The inherited field is set before the fragment's own fields. The five eager providers are each
   * called once per injection, and this class keeps no value between calls.
   */
  @Override
  public void injectMembers(CreateAutoAnswerSelectFieldFragment instance) {
    // The media picker delegate is wrapped with DoubleCheck.lazy, so it is requested only on the
    // fragment's first use of the lazy handle and is then reused by that handle.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy( androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateAutoAnswerSelectFieldFragment instance,
      ViewModelFactory<CreateAutoAnswerSelectFieldsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment.schedulersFactory")
  public static void injectSchedulersFactory(CreateAutoAnswerSelectFieldFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment.workExecutor")
  public static void injectWorkExecutor(CreateAutoAnswerSelectFieldFragment instance,
      Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment.diffConfig")
  public static void injectDiffConfig(CreateAutoAnswerSelectFieldFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  /**
   * Like the other static setters, it assigns the field directly, which requires imageLoader to be
   * accessible from this package; the annotation records which field is written.
   */
  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldFragment.imageLoader")
  public static void injectImageLoader(CreateAutoAnswerSelectFieldFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
