/*
 * Fills the dependencies of a VkCrosspostingGroupsFragment from four stored providers.
 * injectMembers first hands the media picker delegate to the base-fragment injector as a lazy
 * handle. It then reads the image loader, view-model factory and work executor providers and
 * assigns the results directly to the fragment's fields. The static inject methods each write one
 * field from a value already in hand.
 */
package com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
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
public final class VkCrosspostingGroupsFragment_MembersInjector implements MembersInjector<VkCrosspostingGroupsFragment> {
  /**
   * Held as a provider so the delegate can be wrapped lazily on each injection instead of being
   * built up front.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<VkCrosspostingGroupsViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private VkCrosspostingGroupsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<ViewModelFactory<VkCrosspostingGroupsViewModel>> viewModelFactoryProvider, 
      Provider<Executor> workExecutorProvider) {  
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  /**
   * The public entry point; the private constructor only stores the four providers, and nothing is
   * read from them until injectMembers.
   */
  public static MembersInjector<VkCrosspostingGroupsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider, 
      Provider<ImageLoader> imageLoaderProvider, 
      Provider<ViewModelFactory<VkCrosspostingGroupsViewModel>> viewModelFactoryProvider, 
      Provider<Executor> workExecutorProvider) {  
      return new VkCrosspostingGroupsFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(VkCrosspostingGroupsFragment instance) {  
      // The base-class field is set first, through the base injector. DoubleCheck.lazy creates the
      // delegate on first use and reuses it afterwards for that fragment.
      BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These reads happen eagerly and in this order. A provider that throws stops injection here
    // and leaves the later fields unset.
    instance.imageLoader = imageLoaderProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.workExecutor = workExecutorProvider.get();
  }

  /**
   * Same assignment as in injectMembers, but the value is passed in rather than taken from a
   * provider.
   */
  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment.imageLoader")
  public static void injectImageLoader(VkCrosspostingGroupsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment.viewModelFactory")
  public static void injectViewModelFactory(VkCrosspostingGroupsFragment instance, ViewModelFactory<VkCrosspostingGroupsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment.workExecutor")
  public static void injectWorkExecutor(VkCrosspostingGroupsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
