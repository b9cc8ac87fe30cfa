/*
 * Supplies VideoHostingRepository for Dagger: get() resolves the OkVideoHostingApi and
 * SharedPreferences providers and passes both to
 * ImageUploaderModule.provideVideoHostingRepository. The constructor only stores references, so
 * neither the API nor the preferences are obtained before get(). Nothing is cached between calls.
 */
package com.selmetec.youla.di.modules;

import android.content.SharedPreferences;

import com.selmetec.youla.stories.videostories.OkVideoHostingApi;
import com.selmetec.youla.stories.videostories.VideoHostingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageUploaderModule_ProvideVideoHostingRepositoryFactory implements Factory<VideoHostingRepository> {
  private final ImageUploaderModule module;

  private final Provider<OkVideoHostingApi> apiProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ImageUploaderModule_ProvideVideoHostingRepositoryFactory(ImageUploaderModule module,
      Provider<OkVideoHostingApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VideoHostingRepository get() {
    return provideVideoHostingRepository(module, apiProvider.get(), sharedPreferencesProvider.get());
  }

  public static ImageUploaderModule_ProvideVideoHostingRepositoryFactory create(
      ImageUploaderModule module, Provider<OkVideoHostingApi> apiProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ImageUploaderModule_ProvideVideoHostingRepositoryFactory(module, apiProvider, sharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold both dependencies.
   */
  public static VideoHostingRepository provideVideoHostingRepository(ImageUploaderModule instance,
      OkVideoHostingApi api, SharedPreferences sharedPreferences) {
    // A null from the module triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideVideoHostingRepository(api, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
