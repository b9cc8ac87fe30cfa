/*
 * Populates the injectable fields of an AdditionCheckFragment in a fixed order. It first sets the
 * media picker delegate through BaseFragment_MembersInjector's setter, then sets its own three
 * fields. The media picker delegate is wrapped lazily. The executors, image loader and view model
 * factory are fetched from their providers at injection time. The static setters assign fields
 * directly, so they can set one field without running the whole sequence.
 */
package com.selmetec.youla.tariff.addition_chek.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class AdditionCheckFragment_MembersInjector implements MembersInjector<AdditionCheckFragment> {
  /**
   * This provider is never called during injection itself. It is only handed to DoubleCheck.lazy,
   * which defers the lookup.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<AdditionCheckViewModel>> viewModelFactoryProvider;

  private AdditionCheckFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<AdditionCheckViewModel>> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdditionCheckFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<AdditionCheckViewModel>> viewModelFactoryProvider) {
    return new AdditionCheckFragment_MembersInjector(mediaPickerDelegateProvider, executorsProvider, imageLoaderProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(AdditionCheckFragment instance) {
    // DoubleCheck.lazy wraps the provider so the delegate is created on the first Lazy.get() and
    // the same instance is returned afterwards. Injection stays cheap even if the picker is never
    // used. The base-class setter runs first, so base state is in place before the subclass
    // fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the delegate, these three values are resolved now, one get() each, in this order. A
    // throwing provider leaves the later fields unset.
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the target field name. The assignment requires the executors field to
   * be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment.executors")
  public static void injectExecutors(AdditionCheckFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment.imageLoader")
  public static void injectImageLoader(AdditionCheckFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckFragment.viewModelFactory")
  public static void injectViewModelFactory(AdditionCheckFragment instance,
      ViewModelFactory<AdditionCheckViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
