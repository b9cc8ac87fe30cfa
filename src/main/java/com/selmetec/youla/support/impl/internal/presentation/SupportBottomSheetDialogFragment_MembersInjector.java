/*
 * Fills the two injectable fields of a SupportBottomSheetDialogFragment that already exists.
 * create() captures providers rather than values, and injectMembers asks each provider for a value
 * at injection time. It then passes that value to a static setter that assigns the fragment field
 * directly. The setters are public and static, so they can also set a single field without an
 * injector instance.
 */
package com.selmetec.youla.support.impl.internal.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SupportBottomSheetDialogFragment_MembersInjector implements MembersInjector<SupportBottomSheetDialogFragment> {
  /**
   * Stored as a provider, so the image loader is resolved at each injectMembers call rather than
   * at construction; whether calls share one loader depends on how the provider is bound.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider;

  /**
   * Private, so create() is the only way to build an injector.
   */
  private SupportBottomSheetDialogFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportBottomSheetDialogFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<SupportBottomSheetViewModel>> viewModelFactoryProvider) {
    return new SupportBottomSheetDialogFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(SupportBottomSheetDialogFragment instance) {
    // Each injectMembers call performs exactly one get() per provider, image loader first, so a
    // failing or throwing provider leaves the view model factory field unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact target field. The assignment below needs that field to be
   * non-private and visible from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetDialogFragment.imageLoader")
  public static void injectImageLoader(SupportBottomSheetDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.support.impl.internal.presentation.SupportBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(SupportBottomSheetDialogFragment instance,
      ViewModelFactory<SupportBottomSheetViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
