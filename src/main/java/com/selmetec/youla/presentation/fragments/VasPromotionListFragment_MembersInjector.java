/*
 * Fills the injected fields of a VasPromotionListFragment from five Dagger providers. create
 * builds the injector around those providers. injectMembers then hands the media picker delegate
 * to BaseFragment_MembersInjector as a lazy value, resolves each of the other four providers once,
 * and writes the results through the static inject methods. The static setters assign the
 * fragment's fields directly, so those fields must stay non-private and reachable from this
 * package.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.view_model.VasPromotionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VasPromotionListFragment_MembersInjector implements MembersInjector<VasPromotionListFragment> {
  /**
   * Kept unresolved here; injectMembers wraps it in a lazy value instead of calling it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<VasPromotionViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private VasPromotionListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasPromotionViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  /**
   * The injector holds only the providers, so one instance can inject any number of fragments.
   */
  public static MembersInjector<VasPromotionListFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasPromotionViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new VasPromotionListFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, schedulersFactoryProvider, executorsProvider);
  }

  @Override
  public void injectMembers(VasPromotionListFragment instance) {
    // DoubleCheck.lazy defers the provider call until the fragment first asks for the delegate,
    // and then returns that same instance on later calls. The write goes through the injector
    // named for the base fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining dependencies are resolved eagerly, with one get() per provider per
    // injectMembers call, so whether fragments share an instance depends on each provider's
    // scoping.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * The annotation names the field this setter writes. As a public static method, it can also set
   * the field without running injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasPromotionListFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPromotionListFragment instance,
      ViewModelFactory<VasPromotionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasPromotionListFragment.imageLoader")
  public static void injectImageLoader(VasPromotionListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasPromotionListFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPromotionListFragment instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasPromotionListFragment.executors")
  public static void injectExecutors(VasPromotionListFragment instance, YExecutors executors) {
    instance.executors = executors;
  }
}
