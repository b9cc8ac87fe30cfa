/*
 * Fills the three injectable fields of a VasPopupSuccessDialogFragment from Dagger providers.
 * create wraps the providers in an injector. Each injectMembers call then pulls one value from
 * every provider and hands it to a static setter, which writes it straight into the fragment's
 * field. The setters can also be called alone to set one field. Because they assign the fields
 * directly from this package, those fields must not be private in the fragment.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasSuccessPaymentViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VasPopupSuccessDialogFragment_MembersInjector implements MembersInjector<VasPopupSuccessDialogFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks each provider again.
   * Whether that yields a fresh object or a shared one depends on the provider, not on this class.
   */
  private final Provider<ViewModelFactory<VasSuccessPaymentViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private VasPopupSuccessDialogFragment_MembersInjector(
      Provider<ViewModelFactory<VasSuccessPaymentViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<VasPopupSuccessDialogFragment> create(
      Provider<ViewModelFactory<VasSuccessPaymentViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasPopupSuccessDialogFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(VasPopupSuccessDialogFragment instance) {
    // Fields are set in this order: view-model factory, then image loader, then schedulers
    // factory. If a provider throws, the fields after it stay unset. There is no null check, so a
    // null from a provider is stored in the field as it is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * The annotation string names the fragment field that this setter writes. It has to match the
   * assignment below.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPopupSuccessDialogFragment instance,
      ViewModelFactory<VasSuccessPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment.imageLoader")
  public static void injectImageLoader(VasPopupSuccessDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupSuccessDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPopupSuccessDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
