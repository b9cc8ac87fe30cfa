/*
 * Supplies a MessengerImageLoaderDelegate by handing MessengerModule the ImageLoaderProvider
 * pulled from its Provider. get() does that pull on every call and delegates to the static method,
 * which adds the non-null check.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.messenger.providers.MessengerImageLoaderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerImageLoaderDelegateFactory implements Factory<MessengerImageLoaderDelegate> {
  private final MessengerModule module;

  /**
   * Resolved only inside get(), so building the factory creates no image loader.
   */
  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public MessengerModule_ProvideMessengerImageLoaderDelegateFactory(MessengerModule module,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public MessengerImageLoaderDelegate get() {
    return provideMessengerImageLoaderDelegate(module, imageLoaderProvider.get());
  }

  public static MessengerImageLoaderDelegate provideMessengerImageLoaderDelegate(
      MessengerModule instance, ImageLoaderProvider imageLoader) {
    // A null module result throws a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideMessengerImageLoaderDelegate(imageLoader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
