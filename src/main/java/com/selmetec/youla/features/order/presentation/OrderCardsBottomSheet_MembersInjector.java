/*
 * Sets the two injectable fields of an OrderCardsBottomSheet. create stores an ImageLoader
 * provider and a provider of the OrderCardsBottomSheetVm factory, and injectMembers fetches one
 * value from each and writes it through the static setters. Unlike the activity injectors, it sets
 * no base-class fields.
 */
package com.selmetec.youla.features.order.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderCardsBottomSheet_MembersInjector implements MembersInjector<OrderCardsBottomSheet> {
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the factory the sheet uses for its view model, not the view model itself.
   */
  private final Provider<ViewModelFactory<OrderCardsBottomSheetVm>> vmFactoryProvider;

  private OrderCardsBottomSheet_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<OrderCardsBottomSheetVm>> vmFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<OrderCardsBottomSheet> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelFactory<OrderCardsBottomSheetVm>> vmFactoryProvider) {
    return new OrderCardsBottomSheet_MembersInjector(imageLoaderProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(OrderCardsBottomSheet instance) {
    // Both values are fetched eagerly, image loader first, so if the second provider throws, only
    // imageLoader has been assigned.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderCardsBottomSheet.imageLoader")
  public static void injectImageLoader(OrderCardsBottomSheet instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderCardsBottomSheet.vmFactory")
  public static void injectVmFactory(OrderCardsBottomSheet instance,
      ViewModelFactory<OrderCardsBottomSheetVm> vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
