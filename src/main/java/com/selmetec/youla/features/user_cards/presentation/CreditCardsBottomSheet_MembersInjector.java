/*
 * Fills the injected fields of an existing CreditCardsBottomSheet rather than constructing it.
 * injectMembers() resolves the image loader and then the view model factory from their providers.
 * It writes them into the sheet through two static setters, which are public so other code can
 * inject one field on its own. The sheet must be created first and passed in, and its fields stay
 * unset until injectMembers() runs.
 */
package com.selmetec.youla.features.user_cards.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CreditCardsBottomSheet_MembersInjector implements MembersInjector<CreditCardsBottomSheet> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<CreditCardsViewModel>> viewModelFactoryProvider;

  private CreditCardsBottomSheet_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<CreditCardsViewModel>> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreditCardsBottomSheet> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<CreditCardsViewModel>> viewModelFactoryProvider) {
    return new CreditCardsBottomSheet_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreditCardsBottomSheet instance) {
    // Both providers are resolved on each injection, so two sheets may receive different loaders
    // unless that binding is shared.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheet.imageLoader")
  public static void injectImageLoader(CreditCardsBottomSheet instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.user_cards.presentation.CreditCardsBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(CreditCardsBottomSheet instance,
      ViewModelFactory<CreditCardsViewModel> viewModelFactory) {
    // Assigns the field directly, so the field must be visible to this package and cannot be
    // private.
    instance.viewModelFactory = viewModelFactory;
  }
}
