/*
 * Supplies a MediaPicker obtained from ManagerModule.provideImagePicker, using a ResourceProvider
 * and a SchedulersFactory read from providers. get fetches both and calls the module on every
 * request, and the static method does the same with values passed in.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.media_picker.MediaPicker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and the class keeps no instance between calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagerModule_ProvideImagePickerFactory implements Factory<MediaPicker> {
  private final ManagerModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ManagerModule_ProvideImagePickerFactory(
      ManagerModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MediaPicker get() {
    // The ResourceProvider is read before the SchedulersFactory; a null MediaPicker from the
    // module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideImagePicker(resourceProvider.get(), schedulersFactoryProvider.get()));
  }

  public static ManagerModule_ProvideImagePickerFactory create(
      ManagerModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ManagerModule_ProvideImagePickerFactory(
        module, resourceProvider, schedulersFactoryProvider);
  }

  /** Proxies {@link ManagerModule#provideImagePicker(ResourceProvider, SchedulersFactory)}. */
  public static MediaPicker provideImagePicker(
      ManagerModule instance,
      ResourceProvider resourceProvider,
      SchedulersFactory schedulersFactory) {
    // Lets a caller that already holds both inputs skip the providers while keeping the null
    // check.
    return Preconditions.checkNotNullFromProvides(
        instance.provideImagePicker(resourceProvider, schedulersFactory));
  }
}
