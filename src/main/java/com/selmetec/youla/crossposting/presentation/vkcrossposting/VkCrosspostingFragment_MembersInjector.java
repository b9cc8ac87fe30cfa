/*
 * Fills the dependencies of a VkCrosspostingFragment from five providers that it keeps from
 * construction. injectMembers gives the base fragment its media picker delegate as a lazy handle.
 * It then reads the image loader, view-model factory, work executor and router providers at that
 * moment and writes the results straight into the fragment's fields. The static inject methods
 * each set one field from a value the caller already holds, without going through any provider.
 */
package com.selmetec.youla.crossposting.presentation.vkcrossposting;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class VkCrosspostingFragment_MembersInjector implements MembersInjector<VkCrosspostingFragment> {
  /**
   * Kept as a provider rather than a value, so the delegate is built only when the fragment first
   * asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<VkCrosspostingViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<VkCrosspostingRouter> routerProvider;

  /**
   * Private, so instances come only through create; the providers are stored and none is read
   * until injectMembers.
   */
  private VkCrosspostingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<ViewModelFactory<VkCrosspostingViewModel>> viewModelFactoryProvider, 
      Provider<Executor> workExecutorProvider, 
      Provider<VkCrosspostingRouter> routerProvider) {  
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<VkCrosspostingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<ViewModelFactory<VkCrosspostingViewModel>> viewModelFactoryProvider, 
      Provider<Executor> workExecutorProvider, 
      Provider<VkCrosspostingRouter> routerProvider) {  
      return new VkCrosspostingFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, workExecutorProvider, routerProvider);
  }

  @Override
  public void injectMembers(VkCrosspostingFragment instance) {  
      // Goes through the base-class injector because this field belongs to the base fragment.
      // DoubleCheck.lazy makes the delegate on the first Lazy.get() and returns that same one
      // afterwards, and each injectMembers call makes a new Lazy.
      BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining fields are read eagerly, so the fragment holds whatever instance each binding
    // returns now. If a provider throws, the fields after it stay unset.
    instance.imageLoader = imageLoaderProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.workExecutor = workExecutorProvider.get();
    instance.router = routerProvider.get();
  }

  /**
   * The annotation names the field this setter writes. It does the same single assignment as in
   * injectMembers, with the value passed in.
   */
  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment.imageLoader")
  public static void injectImageLoader(VkCrosspostingFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment.viewModelFactory")
  public static void injectViewModelFactory(VkCrosspostingFragment instance, ViewModelFactory<VkCrosspostingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment.workExecutor")
  public static void injectWorkExecutor(VkCrosspostingFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment.router")
  public static void injectRouter(VkCrosspostingFragment instance, VkCrosspostingRouter router) {
    instance.router = router;
  }
}
