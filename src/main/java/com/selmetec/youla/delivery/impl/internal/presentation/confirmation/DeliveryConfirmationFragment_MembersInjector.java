/*
 * Fills the injected fields of an existing DeliveryConfirmationFragment from three stored
 * providers. injectMembers first sets the base fragment's media picker delegate as a lazy value
 * through BaseFragment_MembersInjector. It then resolves imageLoader and viewModelFactory and
 * assigns them through the two static inject methods, which write the fields directly.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.confirmation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryConfirmationFragment_MembersInjector implements MembersInjector<DeliveryConfirmationFragment> {
  // This provider is not resolved during injection. It is wrapped in a Lazy, so the delegate is
  // obtained only when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DeliveryConfirmationViewModel.Factory> viewModelFactoryProvider;

  private DeliveryConfirmationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DeliveryConfirmationViewModel.Factory> viewModelFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryConfirmationFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DeliveryConfirmationViewModel.Factory> viewModelFactoryProvider) {
    return new DeliveryConfirmationFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryConfirmationFragment instance) {
    // DoubleCheck.lazy makes the returned Lazy resolve the provider at most once and reuse that
    // value on later gets. The next two fields are resolved eagerly instead.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    // Each injectMembers call queries the providers again. Injecting the same fragment twice
    // therefore replaces imageLoader and viewModelFactory with whatever the providers return the
    // second time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so the fields can be set with ready values. The direct assignment requires both fields
  // to be non-private.
  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment.imageLoader")
  public static void injectImageLoader(DeliveryConfirmationFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.delivery.impl.internal.presentation.confirmation.DeliveryConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(DeliveryConfirmationFragment instance,
      DeliveryConfirmationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
