/*
 * Fills the injectable fields of a FilterFragment from seven providers captured at construction.
 * Unlike the activity injectors, no dispatching injector is set; the single base-class field, the
 * media picker delegate, goes through BaseFragment_MembersInjector as a Lazy. After that come six
 * fields declared on FilterFragment itself, each resolved eagerly with get(). The static per-field
 * methods hold the only code that touches the fragment's fields, and injectMembers decides the
 * order in which they run.
 */
package com.selmetec.youla.filters.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.filters.presentation.view_model.FilterViewModel;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  /**
   * Imported from the presentation.delegate package, so this is the fragment-side delegate type
   * that BaseFragment_MembersInjector accepts.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * A javax Provider whose get() yields an ImageLoaderProvider object; that object, not this
   * provider, is what the fragment receives.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  /**
   * A javax Provider of ResourceProvider, unwrapped in injectMembers like the other providers.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YExecutors> executorsProvider;

  public FilterFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<YExecutors> executorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.resourceProvider = resourceProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // The only Lazy here: the delegate is built on the fragment's first Lazy.get() and cached in
    // this wrapper, which is new for each injected fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on each get() runs during injection; an exception stops injection and leaves the
    // remaining fields unassigned.
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectFilterResources(instance, filterResourcesProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    // Executors are written last, after view-model factory, schedulers and resources.
    injectExecutors(instance, executorsProvider.get());
  }

  public static MembersInjector<FilterFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<ViewModelFactory<FilterViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<ResourceProvider> resourceProvider, Provider<YExecutors> executorsProvider) {
    // Static factory mirroring the constructor; the seven providers must be passed in the same
    // positions.
    return new FilterFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider, filterResourcesProvider, resourceProvider, executorsProvider);
  }

  /**
   * Like every static injector here, this one only assigns its argument and can set a single field
   * without running the others.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.executors")
  public static void injectExecutors(FilterFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.filterResources")
  public static void injectFilterResources(FilterFragment instance,
      FilterResources filterResources) {
    instance.filterResources = filterResources;
  }

  /**
   * Stores the already resolved ImageLoaderProvider object into the fragment field of the same
   * name.
   */
  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(FilterFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.resourceProvider")
  public static void injectResourceProvider(FilterFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.schedulersFactory")
  public static void injectSchedulersFactory(FilterFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.filters.presentation.fragment.FilterFragment.viewModelFactory")
  public static void injectViewModelFactory(FilterFragment instance,
      ViewModelFactory<FilterViewModel> viewModelFactory) {
    // The factory type is parameterised with FilterViewModel, the same view-model type the
    // FilterActivity injector supplies.
    instance.viewModelFactory = viewModelFactory;
  }
}
