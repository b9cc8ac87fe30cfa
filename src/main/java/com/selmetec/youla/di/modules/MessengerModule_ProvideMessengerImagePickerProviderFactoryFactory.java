/*
 * Supplies a MessengerImagePickerProviderFactory that MessengerModule builds from a
 * ContentResolver and a Picasso instance. get() resolves both Providers and delegates to the
 * static method, which returns the module's result after a non-null check.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.messenger.providers.MessengerImagePickerProviderFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessengerModule_ProvideMessengerImagePickerProviderFactoryFactory implements Factory<MessengerImagePickerProviderFactory> {
  private final MessengerModule module;
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<Picasso> picassoProvider;

  public MessengerModule_ProvideMessengerImagePickerProviderFactoryFactory(
      MessengerModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contentResolverProvider = contentResolverProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public MessengerImagePickerProviderFactory get() {
    // The content resolver is obtained before Picasso, matching the static method's parameter
    // order.
    return provideMessengerImagePickerProviderFactory(module, contentResolverProvider.get(), picassoProvider.get());
  }

  /**
   * Builds the factory without touching either Provider; values are pulled only when get() is
   * called.
   */
  public static MessengerModule_ProvideMessengerImagePickerProviderFactoryFactory create(
      MessengerModule module,
      Provider<ContentResolver> contentResolverProvider,
      Provider<Picasso> picassoProvider) {
    return new MessengerModule_ProvideMessengerImagePickerProviderFactoryFactory(module, contentResolverProvider, picassoProvider);
  }

  public static MessengerImagePickerProviderFactory provideMessengerImagePickerProviderFactory(
      MessengerModule module,
      ContentResolver contentResolver,
      Picasso picasso) {
    // checkNotNull turns a null module result into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMessengerImagePickerProviderFactory(contentResolver, picasso), "Cannot return null from a non-@Nullable @Provides method");
  }
}
