/*
 * Fills the injected fields of a SupportBottomSheetDialogFragment that already exists, instead of
 * constructing it. injectMembers resolves an ImageLoaderProvider and a ViewModelFactory for
 * SupportBottomSheetViewModel from the stored Providers. It writes each value into the fragment
 * through its own static helper. It has to run before the fragment reads either field.
 */
package com.selmetec.youla.bottom_sheets.support.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportBottomSheetDialogFragment_MembersInjector implements MembersInjector<SupportBottomSheetDialogFragment> {
  // This is the Dagger Provider that yields the fragment's ImageLoaderProvider field, which is why
  // the name ends in Provider twice.
  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  private final Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider;

  public SupportBottomSheetDialogFragment_MembersInjector(
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider) {
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportBottomSheetDialogFragment> create(
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider) {
    return new SupportBottomSheetDialogFragment_MembersInjector(imageLoaderProviderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportBottomSheetDialogFragment instance) {
    // The image loader is set before the view model factory. Both Providers are queried once for
    // each fragment injected, so whether values are shared across fragments depends on how they
    // are bound.
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the exact field this method writes. Because this class assigns the
  // field directly, the field cannot be private.
  @InjectedFieldSignature("com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetDialogFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(SupportBottomSheetDialogFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  // Like the image loader helper, this does a plain field assignment with no null check, so a null
  // here leaves the fragment's factory null.
  @InjectedFieldSignature("com.selmetec.youla.bottom_sheets.support.presentation.SupportBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SupportBottomSheetDialogFragment instance,
      ViewModelFactory<SupportBottomSheetViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
