/*
 * Fills the injectable fields of an existing TariffInfoFragment from eight stored providers.
 * create() captures the providers, and injectMembers resolves them and hands each value to a
 * static inject method that assigns one fragment field directly. The media picker delegate goes
 * through BaseFragment_MembersInjector as a lazy handle, while every other dependency is resolved
 * during injection. The static inject methods are public, so a single field can also be set on its
 * own.
 */
package com.selmetec.youla.tariff.tariff_info.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper;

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
public final class TariffInfoFragment_MembersInjector implements MembersInjector<TariffInfoFragment> {
  // Never resolved directly here; it is only wrapped in a lazy handle, so the delegate is obtained
  // when the fragment first asks for it.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<TariffInfoViewModel>> viewModelFactoryProvider;

  private final Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MarketIntentProvider> marketIntentProviderProvider;

  private final Provider<EditTariffActivityResultMapper> editResultMapperProvider;

  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  // Private, so instances come only from create().
  private TariffInfoFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<TariffInfoViewModel>> viewModelFactoryProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<EditTariffActivityResultMapper> editResultMapperProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buttonStyleMapperProvider = buttonStyleMapperProvider;
    this.executorsProvider = executorsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.marketIntentProviderProvider = marketIntentProviderProvider;
    this.editResultMapperProvider = editResultMapperProvider;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  public static MembersInjector<TariffInfoFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<TariffInfoViewModel>> viewModelFactoryProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider,
      Provider<YExecutors> executorsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<MarketIntentProvider> marketIntentProviderProvider,
      Provider<EditTariffActivityResultMapper> editResultMapperProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new TariffInfoFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, buttonStyleMapperProvider, executorsProvider, imageLoaderProvider, marketIntentProviderProvider, editResultMapperProvider, supportBottomSheetFragmentProvider);
  }

  @Override
  public void injectMembers(TariffInfoFragment instance) {
    // DoubleCheck.lazy delays the provider call until the Lazy's first get and then returns that
    // same value on later calls, so the media picker is not built unless the fragment uses it; the
    // target field lives in the base fragment class, hence the base injector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Each remaining provider is resolved once per injectMembers call; injecting the same fragment
    // again overwrites every field with freshly provided values, which are the same objects only
    // if the provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectButtonStyleMapper(instance, buttonStyleMapperProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMarketIntentProvider(instance, marketIntentProviderProvider.get());
    injectEditResultMapper(instance, editResultMapperProvider.get());
    injectSupportBottomSheetDialogFragment(instance, supportBottomSheetFragmentProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The method assigns it
  // directly, so the field cannot be private, and a null argument is stored as is with no check.
  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffInfoFragment instance,
      ViewModelFactory<TariffInfoViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.buttonStyleMapper")
  public static void injectButtonStyleMapper(TariffInfoFragment instance,
      TariffActionStyleToComponentButtonStyleMapper buttonStyleMapper) {
    instance.buttonStyleMapper = buttonStyleMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.executors")
  public static void injectExecutors(TariffInfoFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.imageLoader")
  public static void injectImageLoader(TariffInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.marketIntentProvider")
  public static void injectMarketIntentProvider(TariffInfoFragment instance,
      MarketIntentProvider marketIntentProvider) {
    instance.marketIntentProvider = marketIntentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.editResultMapper")
  public static void injectEditResultMapper(TariffInfoFragment instance,
      EditTariffActivityResultMapper editResultMapper) {
    instance.editResultMapper = editResultMapper;
  }

  // The field named supportBottomSheetDialogFragment receives a
  // SupportBottomSheetFragmentProvider, matching the declared parameter type.
  @InjectedFieldSignature("com.selmetec.youla.tariff.tariff_info.presentation.TariffInfoFragment.supportBottomSheetDialogFragment")
  public static void injectSupportBottomSheetDialogFragment(TariffInfoFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetDialogFragment) {
    instance.supportBottomSheetDialogFragment = supportBottomSheetDialogFragment;
  }
}
