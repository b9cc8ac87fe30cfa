/*
 * Supplies MyProfileVm instances through Dagger's Factory contract, using six providers:
 * resources, the profile repository, a support helper, an image loader, a text repository and a
 * support link provider. The constructor and the static create method only store the providers.
 * The get method resolves each one in constructor order and forwards the values to newInstance,
 * which alone calls the MyProfileVm constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.repository.impl.ProfileRepository;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProfileVm_Factory implements Factory<MyProfileVm> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<TextRepository> textsRepositoryProvider;

  /**
   * The field is a Provider of the SupportLinkProvider type, so get() returns a
   * SupportLinkProvider object. The same double naming applies to resourceProvider.
   */
  private final Provider<SupportLinkProvider> supportLinkProvider;

  public MyProfileVm_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    this.resourceProvider = resourceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.textsRepositoryProvider = textsRepositoryProvider;
    this.supportLinkProvider = supportLinkProvider;
  }

  @Override
  public MyProfileVm get() {
    // Each call performs six fresh lookups and returns a new MyProfileVm. The
    // textsRepositoryProvider supplies the TextRepository argument, fifth in the list.
    return newInstance(resourceProvider.get(), profileRepositoryProvider.get(), supportHelperProvider.get(), imageLoaderProvider.get(), textsRepositoryProvider.get(), supportLinkProvider.get());
  }

  public static MyProfileVm_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SupportHelper> supportHelperProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<SupportLinkProvider> supportLinkProvider) {
    return new MyProfileVm_Factory(resourceProvider, profileRepositoryProvider, supportHelperProvider, imageLoaderProvider, textsRepositoryProvider, supportLinkProvider);
  }

  /**
   * All six parameter types differ, so any reordering of the MyProfileVm constructor breaks
   * compilation here instead of silently swapping dependencies.
   */
  public static MyProfileVm newInstance(ResourceProvider resourceProvider,
      ProfileRepository profileRepository, SupportHelper supportHelper, ImageLoader imageLoader,
      TextRepository textsRepository, SupportLinkProvider supportLinkProvider) {
    return new MyProfileVm(resourceProvider, profileRepository, supportHelper, imageLoader, textsRepository, supportLinkProvider);
  }
}
