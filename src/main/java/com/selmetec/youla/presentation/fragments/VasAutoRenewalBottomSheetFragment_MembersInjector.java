/*
 * Sets four fields of a VasAutoRenewalBottomSheetFragment. The inherited media picker delegate is
 * wrapped in DoubleCheck.lazy and written through BaseFragment_MembersInjector. Then the two
 * view-model factories and the image loader are fetched eagerly, in that order, and assigned
 * directly. The two factory providers differ only in type argument, so each must stay paired with
 * its own field through create, the constructor and injectMembers.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.view_model.VasAutoRenewalFromTariffViewModel;
import com.selmetec.youla.presentation.view_model.VasPromotionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VasAutoRenewalBottomSheetFragment_MembersInjector implements MembersInjector<VasAutoRenewalBottomSheetFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Factory for VasAutoRenewalFromTariffViewModel; it goes into the fragment's viewModelFactory
   * field.
   */
  private final Provider<ViewModelFactory<VasAutoRenewalFromTariffViewModel>> viewModelFactoryProvider;

  /**
   * Factory for VasPromotionViewModel; it goes into promotionsViewModelFactory, a separate field
   * from viewModelFactory.
   */
  private final Provider<ViewModelFactory<VasPromotionViewModel>> promotionsViewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private VasAutoRenewalBottomSheetFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasAutoRenewalFromTariffViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<VasPromotionViewModel>> promotionsViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.promotionsViewModelFactoryProvider = promotionsViewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VasAutoRenewalBottomSheetFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VasAutoRenewalFromTariffViewModel>> viewModelFactoryProvider,
      Provider<ViewModelFactory<VasPromotionViewModel>> promotionsViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new VasAutoRenewalBottomSheetFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        viewModelFactoryProvider,
        promotionsViewModelFactoryProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(VasAutoRenewalBottomSheetFragment instance) {
    // The base field comes first, and because it is a Lazy no delegate is built during injection.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on every dependency is resolved eagerly. A throw in any of these three get() calls
    // stops injection and leaves the fields after it unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPromotionsViewModelFactory(instance, promotionsViewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment.imageLoader")
  public static void injectImageLoader(VasAutoRenewalBottomSheetFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the field directly, so it must be reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment.promotionsViewModelFactory")
  public static void injectPromotionsViewModelFactory(
      VasAutoRenewalBottomSheetFragment instance,
      ViewModelFactory<VasPromotionViewModel> promotionsViewModelFactory) {
    instance.promotionsViewModelFactory = promotionsViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(VasAutoRenewalBottomSheetFragment instance,
      ViewModelFactory<VasAutoRenewalFromTariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
