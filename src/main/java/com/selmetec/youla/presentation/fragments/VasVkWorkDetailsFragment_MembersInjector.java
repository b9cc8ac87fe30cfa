/*
 * Fills the injectable fields of an existing VasVkWorkDetailsFragment from two providers.
 * injectMembers first passes the media picker delegate to the base fragment's injector, then sets
 * the fragment's own imageLoader field.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VasVkWorkDetailsFragment_MembersInjector implements MembersInjector<VasVkWorkDetailsFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  public VasVkWorkDetailsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<VasVkWorkDetailsFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider) {
    return new VasVkWorkDetailsFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(VasVkWorkDetailsFragment instance) {
    // DoubleCheck.lazy wraps the provider, so the media picker delegate is only created on first
    // use through that Lazy, and later calls on it return the same instance. The base class's
    // injector does the assignment because the field is declared there.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Unlike the picker, the image loader is resolved eagerly, once for each injection.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Assigns the field directly, so imageLoader must be visible to this package and cannot be
  // private; the annotation records which field this method targets.
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasVkWorkDetailsFragment.imageLoader")
  public static void injectImageLoader(VasVkWorkDetailsFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
