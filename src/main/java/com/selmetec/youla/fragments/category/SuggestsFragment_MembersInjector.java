/*
 * Fills two fields of a SuggestsFragment after it has been constructed: the
 * currentUserInfoProvider it inherits and its own imageLoaderProvider. injectMembers resolves each
 * Provider once per call. It routes the inherited field through YFragment_MembersInjector's static
 * setter, so the same code writes that field for every YFragment subtype shown here.
 */
package com.selmetec.youla.fragments.category;

import com.selmetec.youla.fragments.YFragment_MembersInjector;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.providers.ImageLoaderProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SuggestsFragment_MembersInjector implements MembersInjector<SuggestsFragment> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public SuggestsFragment_MembersInjector(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SuggestsFragment> create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new SuggestsFragment_MembersInjector(currentUserInfoProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SuggestsFragment instance) {
    // Passing a SuggestsFragment where a YFragment is expected requires SuggestsFragment to be a
    // YFragment subtype; the inherited field is written before the class's own field.
    YFragment_MembersInjector.injectCurrentUserInfoProvider(instance, currentUserInfoProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.fragments.category.SuggestsFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(SuggestsFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    // Plain field write, so imageLoaderProvider cannot be private in SuggestsFragment, and a null
    // from the provider is stored unchanged.
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
