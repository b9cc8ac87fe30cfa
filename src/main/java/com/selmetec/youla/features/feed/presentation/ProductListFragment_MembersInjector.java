/*
 * Fills the injectable fields of a ProductListFragment from six providers stored at construction.
 * injectMembers first hands the media picker delegate to the base fragment's injector, wrapped in
 * DoubleCheck.lazy so it is built only when first requested. It then resolves the other five
 * providers at once with get(). Each of those values is assigned to a field of the fragment
 * through a static helper, in declaration order. The helpers are public and static, so any one
 * field can also be set on its own without going through injectMembers.
 */
package com.selmetec.youla.features.feed.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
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
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  /**
   * Kept as a Provider rather than a value, so every injectMembers call asks for its own lazy
   * wrapper; whether that yields a shared instance depends on the binding's scope.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<ProductListVm>> vmFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingsProvider> settingsProviderProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * Private; instances are obtained through create, which takes the same providers in the same
   * order.
   */
  private ProductListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<ProductListVm>> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<YExecutors> executorsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.executorsProvider = executorsProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<ProductListVm>> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<YExecutors> executorsProvider) {
    return new ProductListFragment_MembersInjector(mediaPickerDelegateProvider, vmFactoryProvider, imageLoaderProvider, settingsProviderProvider, rxFilterManagerProvider, executorsProvider);
  }

  /**
   * The base fragment's member is set before the subclass fields, and each get() here runs once
   * per injected fragment.
   */
  @Override
  public void injectMembers(ProductListFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get(),
    // and caches the result for that fragment.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // The factory is resolved now, not lazily, so the binding must be satisfiable when the
    // fragment is injected.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
    injectRxFilterManager(instance, rxFilterManagerProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * The annotation records the exact target field; the helper writes it directly, so the field
   * must stay visible to this package and keep that name.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductListFragment.vmFactory")
  public static void injectVmFactory(ProductListFragment instance,
      ViewModelFactory<ProductListVm> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductListFragment.imageLoader")
  public static void injectImageLoader(ProductListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductListFragment.settingsProvider")
  public static void injectSettingsProvider(ProductListFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductListFragment.rxFilterManager")
  public static void injectRxFilterManager(ProductListFragment instance,
      RxFilterManager rxFilterManager) {
    instance.rxFilterManager = rxFilterManager;
  }

  /**
   * The last of the five direct assignments made by injectMembers.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.feed.presentation.ProductListFragment.executors")
  public static void injectExecutors(ProductListFragment instance, YExecutors executors) {
    instance.executors = executors;
  }
}
