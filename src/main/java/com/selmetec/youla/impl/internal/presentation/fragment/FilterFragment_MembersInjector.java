/*
 * Fills a FilterFragment with seven dependencies. The first is a media picker delegate, resolved
 * lazily and stored through the base fragment's injector. The others are an image loader, a view
 * model factory, a schedulers factory, filter resources, a resource provider and executors. create
 * captures the seven providers through the private constructor, and injectMembers resolves them on
 * each call, sending every value to a static setter that assigns one field. The setters are public
 * and static, so a caller can set a single field without building the injector.
 */
package com.selmetec.youla.impl.internal.presentation.fragment;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.domain.model.FilterResources;
import com.selmetec.youla.impl.internal.presentation.view_model.FilterViewModel;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  /**
   * injectMembers never calls get on this provider itself. It only hands it to DoubleCheck.lazy,
   * which defers creation until the fragment first uses it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * Parameter order matches the order in which create forwards its arguments. Adding a dependency
   * means changing the constructor, create, injectMembers and a new setter together.
   */
  private FilterFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YExecutors> executorsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.executorsProvider = executorsProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<YExecutors> executorsProvider) {
    return new FilterFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider, filterResourcesProvider, resourceProviderProvider, executorsProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // The base-class field is set first. Each call builds a separate Lazy, so the delegate is
    // fetched at most once per fragment, on that fragment's first Lazy.get().
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The other six providers are resolved at once, in this order. If one throws, the fields set
    // above stay assigned and the ones below keep their earlier values.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectFilterResources(instance, filterResourcesProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * This is a plain assignment with no null check, so a null from the provider is stored as it is.
   * The annotation records the exact field written, and that field must stay reachable from this
   * package.
   */
  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.imageLoader")
  public static void injectImageLoader(FilterFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelFactory<FilterViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.filterResources")
  public static void injectFilterResources(FilterFragment instance,
      FilterResources filterResources) {
    instance.filterResources = filterResources;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.resourceProvider")
  public static void injectResourceProvider(FilterFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment.executors")
  public static void injectExecutors(FilterFragment instance, YExecutors executors) {
    // executors is the last field set, so when this returns every listed field of the fragment has
    // been assigned by this injector.
    instance.executors = executors;
  }
}
