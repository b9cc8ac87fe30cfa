/*
 * Fills two fields of a SubwaysFragment after it has been constructed. One is an
 * AndroidMediaPickerDelegate handed over lazily through BaseFragment_MembersInjector; the other is
 * the class's own imageLoaderProvider. injectMembers is the only method that uses both stored
 * Providers. It resolves the image loader at injection time, but only wraps the media picker
 * delegate, so that delegate is resolved later.
 */
package com.selmetec.youla.fragments.location;

import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubwaysFragment_MembersInjector implements MembersInjector<SubwaysFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public SubwaysFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SubwaysFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new SubwaysFragment_MembersInjector(androidMediaPickerDelegateProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SubwaysFragment instance) {
    // DoubleCheck.lazy does not call the provider here. The Lazy it returns calls get() on first
    // use and returns that same delegate afterwards, so injecting the fragment never builds a
    // picker delegate before something asks for it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoaderProvider(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.fragments.location.SubwaysFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(SubwaysFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    // Plain field write, so imageLoaderProvider cannot be private in SubwaysFragment; repeated
    // injection replaces it with a fresh provider result.
    instance.imageLoaderProvider = imageLoaderProvider;
  }
}
