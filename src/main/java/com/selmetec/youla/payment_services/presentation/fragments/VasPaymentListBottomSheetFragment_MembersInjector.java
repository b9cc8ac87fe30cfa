/*
 * Injects four fields of a VasPaymentListBottomSheetFragment: image loader, view-model factory,
 * schedulers factory and executors. create() holds one provider per field. injectMembers resolves
 * each once per call, in that order, and passes the values to public static setters that assign
 * the fragment's fields directly. Nothing here is lazy and no base-class fields are set, so every
 * dependency is created or fetched at injection time.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPaymentTypeViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VasPaymentListBottomSheetFragment_MembersInjector implements MembersInjector<VasPaymentListBottomSheetFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelFactory<VasPaymentTypeViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * Private, so the only way in is create(), which forwards its four providers unchanged.
   */
  private VasPaymentListBottomSheetFragment_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<VasPaymentTypeViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so holders of that reference see only
   * injectMembers.
   */
  public static MembersInjector<VasPaymentListBottomSheetFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<VasPaymentTypeViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new VasPaymentListBottomSheetFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider, schedulersFactoryProvider, executorsProvider);
  }

  @Override
  public void injectMembers(VasPaymentListBottomSheetFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment.imageLoader")
  public static void injectImageLoader(VasPaymentListBottomSheetFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPaymentListBottomSheetFragment instance,
      ViewModelFactory<VasPaymentTypeViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPaymentListBottomSheetFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The executors field receives the YExecutors value directly. Like the other setters, this one
   * can be called alone, for instance to set one field without building all four providers.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment.executors")
  public static void injectExecutors(VasPaymentListBottomSheetFragment instance,
      YExecutors executors) {
    instance.executors = executors;
  }
}
